/*
 * Concrete address row binding: it maps the root and two id views into a three-slot array, stores
 * the Address variable and tracks two dirty bits. Bit 0x1 marks a new address and 0x2 a full
 * invalidate. setVariable routes binding id 2 to setAddress, which sets bit 0x1, notifies
 * listeners and requests a rebind; executeBindings then clears both bits.
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.cheetay.R;

/**
 * Holds the bound address for the row. The adapter writes the label, its checked state and the
 * edit button itself, so a rebind writes no view.
 */
public class ItemAddressesBindingImpl extends ItemAddressesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.address_label, 1);
        sViewsWithIds.put(R.id.iv_edit_review, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAddressesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, address_label at 1 and iv_edit_review at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAddressesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout: slot 1 an AppSupportRadioButton and slot 2 an
        // ImageView, or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the whole-binding bit, not the address bit; after construction
                // mDirtyFlags is 2.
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
        // 2: binding id of address
        if (2 == variableId) {
            // A null value is accepted; a non-null value of another type throws
            // ClassCastException.
            setAddress((com.app.cheetay.communication.models.Address) variable);
        }
        else {
            // Any other id yields false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddress(@Nullable com.app.cheetay.communication.models.Address Address) {
        this.mAddress = Address;
        synchronized(this) {
            // OR keeps a pending invalidate bit: invalidateAll followed by setAddress leaves the
            // flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 2 changed; this runs outside the lock.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Both bits are dropped together, so hasPendingBindings turns false after any pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): null
    flag mapping end*/
}
