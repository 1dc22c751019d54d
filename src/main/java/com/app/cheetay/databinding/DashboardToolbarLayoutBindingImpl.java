/*
 * Binds the dashboard toolbar layout: a root constraint layout that holds an included address
 * toolbar binding plus back, search header and cart views. The constructor maps the inflated tree
 * into a seven-slot array, passes the typed views up to the parent, then invalidates to schedule a
 * first pass. The included binding is observed as local field 0. Invalidation, pending checks, the
 * lifecycle owner and execution are all forwarded to it, so the two rebind together.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.cheetay.R;

public class DashboardToolbarLayoutBindingImpl extends DashboardToolbarLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Root slot 0 holds one include, the view tagged address_toolbar_view, which lands in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"address_toolbar_view"},
            new int[] {1},
            new int[] {R.layout.address_toolbar_view});
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array. Slots 2 to 6 follow root 0 and
        // include 1, which gives the count of 7.
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.search_header_view, 3);
        sViewsWithIds.put(R.id.view_cart_button_group, 4);
        sViewsWithIds.put(R.id.view_cart_image_button, 5);
        sViewsWithIds.put(R.id.view_cart_count, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public DashboardToolbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DashboardToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so slot 6 (cart count)
        // comes before slot 5 (cart image).
        super(bindingComponent, root, 1
            , (AddressToolbarViewBinding) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[6]
            , (ImageFilterView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // A full refresh also invalidates the included binding, so the address picker redraws too.
        addressPicker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are 0.
        if (addressPicker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        addressPicker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddressPicker((AddressToolbarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddressPicker(AddressToolbarViewBinding AddressPicker, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and is reported as handled; any other field id returns
            // false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being read, since the only work here, rebinding the
            // include, runs on every pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(addressPicker);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addressPicker
        flag 1 (0x2L): null
    flag mapping end*/
}
