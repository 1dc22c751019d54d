/*
 * Concrete binding for the tiffin dashboard that applies the TiffinViewModel's two visibility
 * flags to the add-to-cart button and the quantity selector container. mapBindings fills ten
 * slots. Slots 7 and 9, the two views with expressions, are absent from sViewsWithIds, and their
 * tags are cleared together with the root's. Two dirty bits drive rebinding: 0x1 marks a new model
 * from setModel and 0x2 a full invalidation. executeBindings snapshots and clears them under the
 * lock, then reads the model only when either bit is set.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public class FragmentDashboardTiffinBindingImpl extends FragmentDashboardTiffinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chip_tiffin_weekly, 1);
        sViewsWithIds.put(R.id.chip_tiffin_daily, 2);
        sViewsWithIds.put(R.id.chip_tiffin_custom, 3);
        sViewsWithIds.put(R.id.tiffin_categories_rv, 4);
        sViewsWithIds.put(R.id.screen_info, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        // Index 7 has no entry; it belongs to quantitySelectorContainer, which, like
        // addToCartButton at 9, is reached without an id.
        sViewsWithIds.put(R.id.quantity_selector, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDashboardTiffinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 and views at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentDashboardTiffinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.app.cheetay.v2.widget.PriceSuffixButton) bindings[9]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[2]
            , (com.google.android.material.chip.Chip) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (com.app.cheetay.v2.widget.QuantityPicker) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.app.cheetay.v2.widget.ScreenInfo) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These two views carry the visibility expressions. Their tags are cleared along with the
        // root's before setRootTag attaches the binding.
        this.quantitySelectorContainer.setTag(null);
        this.addToCartButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the invalidation bit 0x2, which still falls inside the 0x3 mask checked in
            // executeBindings, so the next pass rereads the model.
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
        // 18 is the same id that setModel passes to notifyPropertyChanged. Any other id returns
        // false and the value is ignored.
        if (18 == variableId) {
            setModel((com.app.cheetay.v2.ui.tiffin.viewmodels.TiffinViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.cheetay.v2.ui.tiffin.viewmodels.TiffinViewModel model) {
        this.mModel = model;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 invalidation instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            // Because the flags are copied and zeroed under the lock, a setModel arriving during
            // the rest of this pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelQuantitySelectorVisibility = false;
        boolean modelAddCartBtnVisibility = false;
        com.app.cheetay.v2.ui.tiffin.viewmodels.TiffinViewModel model = mModel;
        // The mask passes for both 0x1 after setModel and 0x2 after invalidateAll. With no model,
        // both locals stay false, and false is passed to the helper for each view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelQuantitySelectorVisibility = model.getQuantitySelectorVisibility();
                modelAddCartBtnVisibility = model.getAddCartBtnVisibility();
            }
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setViewVisibility(this.addToCartButton, modelAddCartBtnVisibility);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setViewVisibility(this.quantitySelectorContainer, modelQuantitySelectorVisibility);
        }
    }
}
