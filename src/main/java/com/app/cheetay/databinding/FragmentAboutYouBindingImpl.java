/*
 * Concrete binding for the about-you form, with one expression: the visibility of the referral
 * input follows isReferralEnabled. The constructor maps twelve slots, with the root at 0, the
 * referral layout at 1 and the rest found by id, then invalidates. setIsReferralEnabled, called
 * directly or through setVariable, stores the value, sets bit 0x1 and requests a rebind.
 * executeBindings then snapshots and clears the flags and shows or hides the referral layout.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.core.customViews.AppTextInputLayout;
import com.app.cheetay.v2.utils.DataBindingHelperUtils;

public class FragmentAboutYouBindingImpl extends FragmentAboutYouBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ilReferralCode has no entry in this id table yet still lands in slot 1; it is the one
        // view with an expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ilFirstName, 2);
        sViewsWithIds.put(R.id.etFirstName, 3);
        sViewsWithIds.put(R.id.ilLastName, 4);
        sViewsWithIds.put(R.id.etLastName, 5);
        sViewsWithIds.put(R.id.phoneNumberLayout, 6);
        sViewsWithIds.put(R.id.ilPhoneNumber, 7);
        sViewsWithIds.put(R.id.etPhoneNumber, 8);
        sViewsWithIds.put(R.id.etReferralCode, 9);
        sViewsWithIds.put(R.id.btnContinue, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
    }
    @Nullable
    private final ScrollView mboundView0;

    public FragmentAboutYouBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAboutYouBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (EditText) bindings[3]
            , (EditText) bindings[5]
            , (EditText) bindings[8]
            , (EditText) bindings[9]
            , (AppTextInputLayout) bindings[2]
            , (AppTextInputLayout) bindings[4]
            , (AppTextInputLayout) bindings[7]
            , (AppTextInputLayout) bindings[1]
            , (FrameLayout) bindings[6]
            , (ProgressBar) bindings[11]
            );
        // Only the root and the bound referral layout have their tags cleared.
        this.ilReferralCode.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first pass applies the visibility expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 12 is the id of the isReferralEnabled variable
        if (12 == variableId) {
            // The cast throws ClassCastException if id 12 arrives with a value that is not a
            // Boolean.
            setIsReferralEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsReferralEnabled(@Nullable Boolean IsReferralEnabled) {
        this.mIsReferralEnabled = IsReferralEnabled;
        synchronized(this) {
            // The flag is set under the lock before the rebind is requested, so the scheduled pass
            // sees the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
            // Snapshot and reset happen together under the lock. A setter call during this pass
            // therefore sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isReferralEnabled = mIsReferralEnabled;
        boolean isReferralEnabledValue = false;

        // Mask 0x3 matches either bit. After the constructor the flags are 0x2, and
        // setIsReferralEnabled(true) adds 0x1, so both cases unbox the value. A null Boolean
        // unboxes to false.
        if ((dirtyFlags & 0x3L) != 0) {
                    isReferralEnabledValue = ViewDataBinding.safeUnbox(isReferralEnabled);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingHelperUtils.setViewVisibility(this.ilReferralCode, isReferralEnabledValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isReferralEnabled
        flag 1 (0x2L): null
    flag mapping end*/
}
