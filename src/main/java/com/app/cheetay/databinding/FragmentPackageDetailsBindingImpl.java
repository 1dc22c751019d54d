/*
 * Connects the package details layout to a RamadanViewModel so that the title text, the package
 * list's visibility and whether the add-to-cart button is enabled all follow the view model's
 * selected package. Setting the view model, or a change to its selected-package LiveData, only
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later reads and clears those
 * bits under the same lock and pushes the values to the views. Bit 0x1 means the LiveData value
 * changed, 0x2 means a new view model and 0x4 means a full invalidation. The other views of the
 * layout are located and exposed but not bound here.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public class FragmentPackageDetailsBindingImpl extends FragmentPackageDetailsBinding {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array passed to the constructor. Slots 0 to 3
     * are absent because they hold the root, title, list and button, whose tags the constructor
     * clears after mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.collapse_toolbar, 5);
        sViewsWithIds.put(R.id.back_button, 6);
        sViewsWithIds.put(R.id.screen_info, 7);
        sViewsWithIds.put(R.id.container_add_to_cart, 8);
        sViewsWithIds.put(R.id.quantity_picker, 9);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPackageDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into a 10-slot array, slots 0 to 9, which the private
        // constructor then casts to each view's type. If a view has a different type, the cast
        // throws ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private FragmentPackageDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, which executeBindings uses for
        // the selected-package LiveData.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[3]
                , (com.google.android.material.appbar.AppBarLayout) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[8]
                , (com.app.cheetay.ui.widgets.MaterialQuantityPicker) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.app.cheetay.v2.widget.ScreenInfo) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        this.addToCartButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvPackages.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first bind. Until a view model is set, that bind leaves the button
        // disabled, the title null and false passed for the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask, so executeBindings recomputes all three views even
            // when there is no view model.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 32 is the binding id of the viewModel variable
        if (32 == variableId) {
            setViewModel((com.app.cheetay.ramadan.viewmodel.RamadanViewModel) variable);
        } else {
            // Unknown ids return false, so the caller knows this layout has no such variable. For
            // id 32, a non-null value of another type throws ClassCastException in the cast.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.cheetay.ramadan.viewmodel.RamadanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 records a new view model. Observation moves to its LiveData only when
            // executeBindings next calls updateLiveDataRegistration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the slot registered through updateLiveDataRegistration(0, …).
                // With a local field count of 1, no other slot exists.
                return onChangeViewModelSelectedPackageItem((androidx.lifecycle.LiveData<com.app.cheetay.ramadan.model.RamadanPackage>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelectedPackageItem(androidx.lifecycle.LiveData<com.app.cheetay.ramadan.model.RamadanPackage> ViewModelSelectedPackageItem, int fieldId) {
        // 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized (this) {
                // Returning true lets the base class schedule a rebind. Other field ids return
                // false and leave the views alone.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means that a change arriving during this
            // pass sets fresh bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectedPackageItemName = null;
        java.util.List<com.app.cheetay.ramadan.model.RamadanPackage> viewModelSelectedPackageItemItems = null;
        boolean viewModelSelectedPackageItemInStock = false;
        androidx.lifecycle.LiveData<com.app.cheetay.ramadan.model.RamadanPackage> viewModelSelectedPackageItem = null;
        int viewModelSelectedPackageItemItemsSize = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedPackageItemItemsSize = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedPackageItemItemsSizeInt0 = false;
        com.app.cheetay.ramadan.viewmodel.RamadanViewModel viewModel = mViewModel;
        com.app.cheetay.ramadan.model.RamadanPackage viewModelSelectedPackageItemJavaLangObjectNull = null;

        // Any of the three bits forces a full recompute, because every bound view depends on the
        // same chain: viewModel, then selectedPackageItem, then its value.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.selectedPackageItem
                viewModelSelectedPackageItem = viewModel.getSelectedPackageItem();
            }
            // Re-registers slot 0 on each pass. With a new view model this moves observation to
            // that model's LiveData, and a null view model leaves nothing observed.
            updateLiveDataRegistration(0, viewModelSelectedPackageItem);


            if (viewModelSelectedPackageItem != null) {
                // read viewModel.selectedPackageItem.getValue()
                viewModelSelectedPackageItemJavaLangObjectNull = viewModelSelectedPackageItem.getValue();
            }


            // A null view model, LiveData or value keeps the defaults: a null name, a null item
            // list and inStock false.
            if (viewModelSelectedPackageItemJavaLangObjectNull != null) {
                // read viewModel.selectedPackageItem.getValue().name
                viewModelSelectedPackageItemName = viewModelSelectedPackageItemJavaLangObjectNull.getName();
                // read viewModel.selectedPackageItem.getValue().items
                viewModelSelectedPackageItemItems = viewModelSelectedPackageItemJavaLangObjectNull.getItems();
                // read viewModel.selectedPackageItem.getValue().inStock
                viewModelSelectedPackageItemInStock = viewModelSelectedPackageItemJavaLangObjectNull.getInStock();
            }


            // A null item list counts as size 0.
            if (viewModelSelectedPackageItemItems != null) {
                // read viewModel.selectedPackageItem.getValue().items.size()
                viewModelSelectedPackageItemItemsSize = viewModelSelectedPackageItemItems.size();
            }


            // read viewModel.selectedPackageItem.getValue().items.size() > 0
            androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedPackageItemItemsSize = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedPackageItemItemsSize);
            // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectedPackageItem.getValue().items.size()) > 0)
            androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedPackageItemItemsSizeInt0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedPackageItemItemsSize) > (0);
        }
        // Example: an in-stock package with 3 items enables the button, passes true (3 > 0) for
        // the list and shows its name. An empty or null item list passes false, and an
        // out-of-stock package disables the button.
        if ((dirtyFlags & 0x7L) != 0) {

            this.addToCartButton.setEnabled(viewModelSelectedPackageItemInStock);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setMoreVisibility(this.rvPackages, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedPackageItemItemsSizeInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelSelectedPackageItemName);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
