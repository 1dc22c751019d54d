/*
 * Fills the voucher list item: voucherTitle shows the voucher's title and voucherSubTitle its
 * code, while the icon and root are only held. Setting the voucher sets bit 0x1 and invalidateAll
 * sets 0x2. executeBindings takes and clears the flags under the lock and rewrites both texts if
 * either bit is set.
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public class ListItemHomeScreenVoucherBindingImpl extends ListItemHomeScreenVoucherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ivVoucherIcon has no binding expression, so it is found by id and given slot 3, after
        // the tagged slots 0 to 2.
        sViewsWithIds.put(R.id.ivVoucherIcon, 3);
    }

    private long mDirtyFlags = -1L;

    public ListItemHomeScreenVoucherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 title, 2 subtitle, 3 icon, matching the casts in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemHomeScreenVoucherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only views located by tag get their tag cleared; the icon was located by id.
        this.rootLayout.setTag(null);
        this.voucherSubTitle.setTag(null);
        this.voucherTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full invalidation rewrites the texts even
                // before any voucher is set.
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
        // 34 is the id that setVoucherModel also notifies; any other id leaves the binding
        // unchanged and returns false.
        if (34 == variableId) {
            setVoucherModel((com.app.cheetay.v2.models.homeScreen.Voucher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoucherModel(@Nullable com.app.cheetay.v2.models.homeScreen.Voucher VoucherModel) {
        this.mVoucherModel = VoucherModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 34 hear of the change before the rebind is scheduled.
        notifyPropertyChanged(34);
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
            // Copying and clearing in one locked step means a setter that runs mid-pass sets its
            // bit afresh and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.cheetay.v2.models.homeScreen.Voucher voucherModel = mVoucherModel;
        java.lang.String voucherModelGetVoucherTitle = null;
        java.lang.String voucherModelGetCode = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null voucher both strings stay null and both text views receive null
                // text.
                if (voucherModel != null) {
                    // read voucherModel.voucherTitle
                    voucherModelGetVoucherTitle = voucherModel.getVoucherTitle();
                    // read voucherModel.code
                    voucherModelGetCode = voucherModel.getCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voucherSubTitle, voucherModelGetCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voucherTitle, voucherModelGetVoucherTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): voucherModel
        flag 1 (0x2L): null
    flag mapping end*/
}
