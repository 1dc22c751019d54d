/*
 * Concrete binding for the edit-profile layout that copies a User's first name, last name and
 * email into three edit texts. mapBindings fills nine slots. Five views come from the id table,
 * while slots 2, 4 and 7 hold the bound edit texts whose tags the constructor clears with the
 * root's. Slot 7, the email field, is kept in the private mboundView7. Dirty bit 0x1 records a new
 * user from setUser and 0x2 a full invalidation, and executeBindings rewrites the text whenever
 * either bit is set.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_name_edit_text, 1);
        sViewsWithIds.put(R.id.last_name_edit_text, 3);
        sViewsWithIds.put(R.id.label_email, 5);
        sViewsWithIds.put(R.id.email_edit_text, 6);
        // Indices 2, 4 and 7 have no entry here; they are the three edit texts bound to the user.
        sViewsWithIds.put(R.id.save, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView7;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and views at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentEditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.Button) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstName.setTag(null);
        this.lastName.setTag(null);
        // Not passed to the parent constructor, so the email edit text is reachable only inside
        // this class.
        this.mboundView7 = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the invalidation bit, which the 0x3 mask in executeBindings still catches.
            mDirtyFlags = 0x2L;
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
        // 30 is the same id setUser sends through notifyPropertyChanged. Other ids return false
        // and leave mUser unchanged.
        if (30 == variableId) {
            setUser((com.app.cheetay.v2.models.User) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable com.app.cheetay.v2.models.User user) {
        this.mUser = user;
        synchronized(this) {
            // OR-ing keeps any pending 0x2 bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed under the lock, a setUser during the rest of
            // this pass schedules its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userFirstName = null;
        java.lang.String userLastName = null;
        java.lang.String userEmail = null;
        com.app.cheetay.v2.models.User user = mUser;
        // For example, after setUser(null) dirtyFlags is 0x1, the mask passes, and all three
        // strings stay null when written to the views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (user != null) {
                userFirstName = user.getFirstName();
                userLastName = user.getLastName();
                userEmail = user.getEmail();
            }
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // rebinding the same user leaves the field as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstName, userFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastName, userLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, userEmail);
        }
    }
}
