/*
 * Binds the views of the SMS and email code screen to typed fields, with no bound expressions or
 * variables. The public constructor walks the inflated root once through mapBindings, using
 * sViewsWithIds to place each view it finds in a 13-slot array. It then hands those slots to the
 * superclass in that class's parameter order. mDirtyFlags is shared under the instance lock by
 * invalidateAll, hasPendingBindings and executeBindings. Invalidation sets a bit and asks for a
 * rebind, and the rebind only clears the bits again because nothing is bound.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.v2.widget.ScreenInfo;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentSmsEmailOtpBindingImpl extends FragmentSmsEmailOtpBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id in the layout to its slot in the bindings array; slot 0 is kept for the
     * root, so the entries fill slots 1 to 12.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because this layout includes no other binding layouts.
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362541, 1);
        sViewsWithIds.put(2131363094, 2);
        sViewsWithIds.put(2131362950, 3);
        sViewsWithIds.put(2131362951, 4);
        sViewsWithIds.put(2131362952, 5);
        sViewsWithIds.put(R.id.email_code_view, 6);
        sViewsWithIds.put(2131362233, 7);
        sViewsWithIds.put(2131362234, 8);
        sViewsWithIds.put(2131362230, 9);
        sViewsWithIds.put(zendesk.commonui.R.id.container, 10);
        sViewsWithIds.put(2131361978, 11);
        sViewsWithIds.put(2131362892, 12);
    }
    @NonNull
    private final ScrollView mboundView0;

    public FragmentSmsEmailOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the twelve id slots; for example the view with
        // R.id.email_code_view lands in slot 6 and is passed on as the fourth view argument, a
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSmsEmailOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; slots go in the superclass's parameter
        // order, not slot order, so slot 11 is passed first.
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (FrameLayout) bindings[10]
            , (Group) bindings[9]
            , (TextView) bindings[6]
            , (TextInputLayout) bindings[7]
            , (TextInputEditText) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (ScreenInfo) bindings[12]
            , (TextView) bindings[3]
            , (TextInputLayout) bindings[4]
            , (TextInputEditText) bindings[5]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the tag the inflated root carried before setRootTag records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings reports true until executeBindings
        // has run.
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
        // Reports every variable id as set without storing anything, since this layout declares no
        // variables.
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
            // With nothing bound, clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
