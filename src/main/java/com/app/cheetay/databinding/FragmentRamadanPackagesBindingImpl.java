/*
 * Implements the Ramadan packages binding: it finds the layout's views, tracks what changed in a
 * bit mask and pushes view-model and variable values into those views. Setters and LiveData change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * mask under the lock, recomputes only the values whose bits are set, and applies them through
 * DataBindingHelperUtils and DataBindingAdapterKt. The view model's banner and packages LiveData
 * are registered as local fields 0 and 1, so their updates come back through onFieldChange. Bit 5
 * is a catch-all that every mask includes, so setting it refreshes everything.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;
import com.app.cheetay.application.DataBindingAdapterKt;
import com.app.cheetay.ramadan.model.RamadanPackage;
import com.app.cheetay.ramadan.model.RamadanVerticalModel;
import com.app.cheetay.ramadan.viewmodel.RamadanViewModel;
import com.app.cheetay.ui.widgets.CollapsingMotionToolbarLayout;
import com.app.cheetay.v2.utils.DataBindingHelperUtils;
import com.app.cheetay.v2.widget.ScreenInfo;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

public class FragmentRamadanPackagesBindingImpl extends FragmentRamadanPackagesBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the view ids of slots 6 to 14 of the bindings array; slots 0 to 5 are not listed
        // here and are the views whose tags the constructor clears and that executeBindings writes
        // to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 6);
        sViewsWithIds.put(R.id.collapsing_toolbar, 7);
        sViewsWithIds.put(R.id.layout_banner_image, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.back_button, 10);
        sViewsWithIds.put(R.id.content_pager, 11);
        sViewsWithIds.put(R.id.view_cart_image_button, 12);
        sViewsWithIds.put(R.id.tv_view_cart, 13);
        sViewsWithIds.put(R.id.screen_info, 14);
    }

    public FragmentRamadanPackagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size, one slot for each index 0 to 14 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRamadanPackagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData fields, matching the registration slots 0 and 1
        // used in executeBindings.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[6]
            , (ImageFilterView) bindings[10]
            , (ImageView) bindings[1]
            , (CollapsingMotionToolbarLayout) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[3]
            , (NestedScrollView) bindings[11]
            , (ConstraintLayout) bindings[8]
            , (RecyclerView) bindings[2]
            , (ScreenInfo) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (ImageFilterView) bindings[12]
            );
        // The tags are cleared once mapBindings has located these views.
        this.bannerImage.setTag(null);
        this.constraintLayout.setTag(null);
        this.containerViewCart.setTag(null);
        this.rvPackages.setTag(null);
        this.totalPrice.setTag(null);
        this.viewCartCount.setTag(null);
        // Stores this binding on the root so it can be looked up again from the view.
        setRootTag(root);
        // Schedules the first full pass; until now mDirtyFlags has held all ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 5, which every check in executeBindings includes; for example,
                // 0x20 & 0x24 is nonzero, so every view is refreshed on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids match those each setter passes to notifyPropertyChanged; an unknown id returns
        // false, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (16 == variableId) {
            setLineQuantity((Integer) variable);
        }
        else if (23 == variableId) {
            setPrice((Integer) variable);
        }
        else if (32 == variableId) {
            setViewModel((RamadanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 2, so the next pass redoes the cart container visibility and count (mask 0x24) and
     * nothing else.
     */
    public void setLineQuantity(@Nullable Integer LineQuantity) {
        this.mLineQuantity = LineQuantity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Sets bit 3, which only the price block (mask 0x28) reads.
     */
    public void setPrice(@Nullable Integer Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Sets bit 4, which is in both view-model masks 0x31 and 0x32, so both LiveData are read again
     * and their observers are re-registered against the new view model.
     */
    public void setViewModel(@Nullable RamadanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, 0 for the vertical model
        // and 1 for the packages list; returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRamadanVerticalModel((LiveData<RamadanVerticalModel>) object, fieldId);
            case 1 :
                return onChangeViewModelRamadanPackages((LiveData<List<RamadanPackage>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRamadanVerticalModel(LiveData<RamadanVerticalModel> ViewModelRamadanVerticalModel, int fieldId) {
        // Only fieldId 0 sets bit 0; any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRamadanPackages(LiveData<List<RamadanPackage>> ViewModelRamadanPackages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask in one locked step means a setter that runs during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxLineQuantity = 0;
        boolean viewModelRamadanPackagesGetValueSizeInt0 = false;
        String viewModelRamadanVerticalModelBanner = null;
        int viewModelRamadanPackagesGetValueSize = 0;
        Integer lineQuantity = mLineQuantity;
        boolean androidxDatabindingViewDataBindingSafeUnboxLineQuantityInt0 = false;
        Integer price = mPrice;
        int androidxDatabindingViewDataBindingSafeUnboxPrice = 0;
        boolean viewModelRamadanVerticalModelBannerIsEmptyViewModelRamadanVerticalModelBannerInt0 = false;
        RamadanViewModel viewModel = mViewModel;
        LiveData<RamadanVerticalModel> viewModelRamadanVerticalModel = null;
        RamadanVerticalModel viewModelRamadanVerticalModelGetValue = null;
        LiveData<List<RamadanPackage>> viewModelRamadanPackages = null;
        List<RamadanPackage> viewModelRamadanPackagesGetValue = null;

        // Runs for lineQuantity or a full refresh. safeUnbox turns null into 0; for example, 3
        // gives count 3 and flag true, while null gives 0 and false.
        if ((dirtyFlags & 0x24L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(lineQuantity)
                androidxDatabindingViewDataBindingSafeUnboxLineQuantity = ViewDataBinding.safeUnbox(lineQuantity);
                // read androidx.databinding.ViewDataBinding.safeUnbox(lineQuantity) > 0
                androidxDatabindingViewDataBindingSafeUnboxLineQuantityInt0 = (androidxDatabindingViewDataBindingSafeUnboxLineQuantity) > (0);
        }
        // A null price becomes 0 before it reaches totalPrice.
        if ((dirtyFlags & 0x28L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(price)
                androidxDatabindingViewDataBindingSafeUnboxPrice = ViewDataBinding.safeUnbox(price);
        }
        // 0x33 covers bits 0, 1, 4 and 5, so the view model is read if either LiveData, the view
        // model itself or a full refresh is pending.
        if ((dirtyFlags & 0x33L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getRamadanVerticalModel()
                        viewModelRamadanVerticalModel = viewModel.getRamadanVerticalModel();
                    }
                    // Called even when viewModel is null, so a cleared or replaced view model
                    // drops the observer on the old LiveData.
                    updateLiveDataRegistration(0, viewModelRamadanVerticalModel);

                    if (viewModelRamadanVerticalModel != null) {
                        // read viewModel.getRamadanVerticalModel().getValue()
                        viewModelRamadanVerticalModelGetValue = viewModelRamadanVerticalModel.getValue();
                    }

                    // Each step tolerates null, leaving the banner null when the view model, the
                    // LiveData or its value is missing.
                    if (viewModelRamadanVerticalModelGetValue != null) {
                        // read viewModel.getRamadanVerticalModel().getValue().getBanner()
                        viewModelRamadanVerticalModelBanner = viewModelRamadanVerticalModelGetValue.getBanner();
                    }

                    // After the negation below, a non-empty banner ends as true and an empty one
                    // as false.
                    if (viewModelRamadanVerticalModelBanner != null) {
                        // read viewModel.getRamadanVerticalModel().getValue().getBanner().isEmpty()
                        viewModelRamadanVerticalModelBannerIsEmptyViewModelRamadanVerticalModelBannerInt0 = viewModelRamadanVerticalModelBanner.isEmpty();
                    }

                    // read !viewModel.getRamadanVerticalModel().getValue().getBanner().isEmpty()
                    viewModelRamadanVerticalModelBannerIsEmptyViewModelRamadanVerticalModelBannerInt0 = !viewModelRamadanVerticalModelBannerIsEmptyViewModelRamadanVerticalModelBannerInt0;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getRamadanPackages()
                        viewModelRamadanPackages = viewModel.getRamadanPackages();
                    }
                    updateLiveDataRegistration(1, viewModelRamadanPackages);

                    if (viewModelRamadanPackages != null) {
                        // read viewModel.getRamadanPackages().getValue()
                        viewModelRamadanPackagesGetValue = viewModelRamadanPackages.getValue();
                    }

                    // A missing list leaves size 0, so the flag is false; for example, three
                    // packages give size 3 and true.
                    if (viewModelRamadanPackagesGetValue != null) {
                        // read viewModel.getRamadanPackages().getValue().size()
                        viewModelRamadanPackagesGetValueSize = viewModelRamadanPackagesGetValue.size();
                    }

                    // read viewModel.getRamadanPackages().getValue().size() > 0
                    viewModelRamadanPackagesGetValueSizeInt0 = (viewModelRamadanPackagesGetValueSize) > (0);
            }
        }
        // The banner URL and its visibility flag are applied together, only when bit 0, 4 or 5 is
        // set.
        if ((dirtyFlags & 0x31L) != 0) {
            DataBindingHelperUtils.setImageUrl(this.bannerImage, viewModelRamadanVerticalModelBanner);
            DataBindingHelperUtils.setMoreVisibility(this.bannerImage, viewModelRamadanVerticalModelBannerIsEmptyViewModelRamadanVerticalModelBannerInt0);
        }
        // The count and the cart container share the unboxed lineQuantity computed above.
        if ((dirtyFlags & 0x24L) != 0) {
            DataBindingHelperUtils.setMoreVisibility(this.containerViewCart, androidxDatabindingViewDataBindingSafeUnboxLineQuantityInt0);
            DataBindingHelperUtils.setIntText(this.viewCartCount, androidxDatabindingViewDataBindingSafeUnboxLineQuantity);
        }
        // Only the list's visibility is set here; this class binds no items into it.
        if ((dirtyFlags & 0x32L) != 0) {
            DataBindingHelperUtils.setMoreVisibility(this.rvPackages, viewModelRamadanPackagesGetValueSizeInt0);
        }
        // Formats through DataBindingAdapterKt.setPrice with the unboxed value.
        if ((dirtyFlags & 0x28L) != 0) {
            DataBindingAdapterKt.setPrice(this.totalPrice, androidxDatabindingViewDataBindingSafeUnboxPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ramadanVerticalModel
        flag 1 (0x2L): viewModel.ramadanPackages
        flag 2 (0x4L): lineQuantity
        flag 3 (0x8L): price
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
