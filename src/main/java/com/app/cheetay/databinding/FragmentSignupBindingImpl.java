/*
 * Connects the signup layout's ten id-bearing views to the fields of its base binding and keeps a
 * dirty state that no view update reads. The public constructor maps the view tree into an array,
 * and the private one hands the typed slots to the base and then marks the binding dirty.
 * executeBindings only clears that state, and every read or write of the flags goes through the
 * binding's own monitor.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public class FragmentSignupBindingImpl extends FragmentSignupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot index in the bindings array below; slot 0 is kept for the root
        // ScrollView, so the ids take slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.il_email, 1);
        sViewsWithIds.put(R.id.et_email, 2);
        sViewsWithIds.put(R.id.il_password, 3);
        sViewsWithIds.put(R.id.etpassword, 4);
        sViewsWithIds.put(R.id.il_re_password, 5);
        sViewsWithIds.put(R.id.et_re_password, 6);
        sViewsWithIds.put(R.id.btn_sign_up, 7);
        sViewsWithIds.put(R.id.tv_fb_login, 8);
        sViewsWithIds.put(R.id.tv_google_login, 9);
        sViewsWithIds.put(R.id.tv_login, 10);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Starts with every bit set; the constructor body runs after this initializer, so its
     * invalidateAll call narrows the flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSignupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: the root at slot 0 plus ten ids at slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentSignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the base constructor's parameters, not slot order; each
        // cast must match the view type at that id or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, yet reports every id as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; clearing the flags is what turns hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }
}
