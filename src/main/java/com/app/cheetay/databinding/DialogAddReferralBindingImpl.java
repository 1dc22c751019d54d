/*
 * Concrete binding for the add-referral dialog. The root linear layout sits in slot 0, and the
 * input layout and edit text are found by id into slots 1 and 2. The layout binds no expressions,
 * so invalidation only sets bit 0x1, and executeBindings clears the flags without touching any
 * view.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.core.customViews.AppTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public class DialogAddReferralBindingImpl extends DialogAddReferralBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only id lookups are needed. Each id's value is the slot the constructor later reads from
        // the three-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ilReferralCode, 1);
        sViewsWithIds.put(R.id.referral_code, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DialogAddReferralBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogAddReferralBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing in this layout is observed for changes.
        super(bindingComponent, root, 0
            , (AppTextInputLayout) bindings[1]
            , (TextInputEditText) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, before the root tag is set.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report is ignored and returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
