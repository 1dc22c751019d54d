/*
 * Binds the all-filters bottom sheet to an AllFilterViewModel: it mirrors the xoom filter's
 * ObservableBoolean onto a switch in both directions, hands six sub-filter view models to their
 * included child bindings, and routes three button clicks to cancel, reset and applyFilters.
 * Changes are recorded as bits in mDirtyFlags (0x1 filter value, 0x2 to 0x40 the six included
 * bindings, 0x80 the view model, 0x100 a full invalidate) and consumed in executeBindings, which
 * then runs every included binding. Until setViewModel supplies a view model the switch reads
 * false and clicks do nothing.
 */
package com.app.cheetay.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.app.cheetay.R;
import com.app.cheetay.generated.callback.OnClickListener;
import com.app.cheetay.v2.ui.dashBoard.filters.viewModels.AllFilterViewModel;
import com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryDistanceFilterViewModel;
import com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryFeeFilterViewModel;
import com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryTimeFilterViewModel;
import com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryTypeFilterViewModel;
import com.app.cheetay.v2.ui.dashBoard.filters.viewModels.MenuPriceFilterViewModel;
import com.app.cheetay.v2.ui.dashBoard.filters.viewModels.RatingFilterViewModel;
import com.app.cheetay.v2.ui.dashBoard.filters.viewModels.XoomFilterViewModel;

/**
 * Implements the click callback interface so the three OnClickListener instances can report back
 * to _internalCallbackOnClick with their source id.
 */
public class ContentFoodAllFilterBottomSheetBindingImpl extends ContentFoodAllFilterBottomSheetBinding implements com.app.cheetay.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots cover every tracked view: 0 to 6 the root and expression-bound views, 7 to
        // 12 the included layouts, 13 to 19 the id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The included delivery-type layout sits inside the view at slot 3 and its binding lands
        // in slot 7.
        sIncludes.setIncludes(3, 
            new String[] {"view_filter_delivery_type"},
            new int[] {7},
            new int[] {R.layout.view_filter_delivery_type});
        // Five option layouts are included inside the view at slot 5; their bindings take slots 8
        // to 12 in the order listed.
        sIncludes.setIncludes(5, 
            new String[] {"view_filter_rating_options", "view_filter_menu_price_options", "view_filter_delivery_fee_options", "view_filter_delivery_time_options", "view_filter_delivery_distance_options"},
            new int[] {8, 9, 10, 11, 12},
            new int[] {R.layout.view_filter_rating_options, R.layout.view_filter_menu_price_options, R.layout.view_filter_delivery_fee_options, R.layout.view_filter_delivery_time_options, R.layout.view_filter_delivery_distance_options});
        // Views that carry only an id and no expressions are found by id and stored at slots 13 to
        // 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.title_xoom, 14);
        sViewsWithIds.put(R.id.title_rating, 15);
        sViewsWithIds.put(R.id.title_menu_price, 16);
        sViewsWithIds.put(R.id.title_delivery_price, 17);
        sViewsWithIds.put(R.id.title_delivery_time, 18);
        sViewsWithIds.put(R.id.title_delivery_distance, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    private final View.OnClickListener mCallback19;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on: mCallback18 is
     * 1, mCallback19 is 2, mCallback20 is 3.
     */
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback18;
    // Writes the switch state back into viewModel.xoomFilterViewModel.filterValue
    private InverseBindingListener xoomSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = xoomSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.app.cheetay.v2.ui.dashBoard.filters.viewModels.AllFilterViewModel viewModel = mViewModel;
            // viewModel.xoomFilterViewModel != null
            boolean viewModelXoomFilterViewModelJavaLangObjectNull = false;
            // viewModel.xoomFilterViewModel
            com.app.cheetay.v2.ui.dashBoard.filters.viewModels.XoomFilterViewModel viewModelXoomFilterViewModel = null;
            // viewModel.xoomFilterViewModel.filterValue != null
            boolean viewModelXoomFilterViewModelFilterValueJavaLangObjectNull = false;
            // viewModel.xoomFilterViewModel.filterValue
            androidx.databinding.ObservableBoolean viewModelXoomFilterViewModelFilterValue = null;

            // Each link of the viewModel.xoomFilterViewModel.filterValue chain is checked; if any
            // is null the toggled state is dropped and nothing in the view model changes.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelXoomFilterViewModel = viewModel.getXoomFilterViewModel();

                viewModelXoomFilterViewModelJavaLangObjectNull = (viewModelXoomFilterViewModel) != (null);
                if (viewModelXoomFilterViewModelJavaLangObjectNull) {

                    viewModelXoomFilterViewModelFilterValue = viewModelXoomFilterViewModel.getFilterValue();

                    viewModelXoomFilterViewModelFilterValueJavaLangObjectNull = (viewModelXoomFilterViewModelFilterValue) != (null);
                    if (viewModelXoomFilterViewModelFilterValueJavaLangObjectNull) {

                        // Setting the value notifies the listener registered as local field 0,
                        // which marks 0x1 dirty and schedules a rebind that sets the switch to the
                        // value it already shows.
                        viewModelXoomFilterViewModelFilterValue.set(((boolean) (checked)));
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x100 so the
     * first pass is a full bind.
     */
    private long mDirtyFlags = -1L;

    public ContentFoodAllFilterBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 20-element array using sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its view or child
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ContentFoodAllFilterBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, matching cases 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
            , (com.app.cheetay.databinding.ViewFilterDeliveryDistanceOptionsBinding) bindings[12]
            , (com.app.cheetay.databinding.ViewFilterDeliveryFeeOptionsBinding) bindings[10]
            , (com.app.cheetay.databinding.ViewFilterDeliveryTimeOptionsBinding) bindings[11]
            , (com.app.cheetay.databinding.ViewFilterMenuPriceOptionsBinding) bindings[9]
            , (com.app.cheetay.databinding.ViewFilterRatingOptionsBinding) bindings[8]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.app.cheetay.databinding.ViewFilterDeliveryTypeBinding) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapping used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.xoomSwitch.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 2);
        mCallback20 = new OnClickListener(this, 3);
        mCallback18 = new OnClickListener(this, 1);
        // Schedules the first full bind, which attaches the click listeners and the switch's
        // inverse listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is set; every mask tested in executeBindings includes it, so the
                // whole layout is rebound.
                mDirtyFlags = 0x100L;
        }
        // Included bindings keep their own dirty state, so each is invalidated separately.
        viewScheduleDelivery.invalidateAll();
        ratingOptions.invalidateAll();
        menuPriceOptions.invalidateAll();
        deliveryPriceOptions.invalidateAll();
        deliveryTimeOption.invalidateAll();
        deliveryDistanceOption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending bit here, or in any of the six included bindings checked below, means a
            // rebind is outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewScheduleDelivery.hasPendingBindings()) {
            return true;
        }
        if (ratingOptions.hasPendingBindings()) {
            return true;
        }
        if (menuPriceOptions.hasPendingBindings()) {
            return true;
        }
        if (deliveryPriceOptions.hasPendingBindings()) {
            return true;
        }
        if (deliveryTimeOption.hasPendingBindings()) {
            return true;
        }
        if (deliveryDistanceOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the variable id this binding answers to; any other id returns false so the caller
        // can tell the variable was not applied.
        if (32 == variableId) {
            setViewModel((com.app.cheetay.v2.ui.dashBoard.filters.viewModels.AllFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.cheetay.v2.ui.dashBoard.filters.viewModels.AllFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 makes the next pass re-read the xoom value and reassign all six child view
            // models, but not reattach listeners.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding's view model property, using the same id that
        // setVariable accepts.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed to each included binding so lifecycle-aware data they
        // observe follows the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        viewScheduleDelivery.setLifecycleOwner(lifecycleOwner);
        ratingOptions.setLifecycleOwner(lifecycleOwner);
        menuPriceOptions.setLifecycleOwner(lifecycleOwner);
        deliveryPriceOptions.setLifecycleOwner(lifecycleOwner);
        deliveryTimeOption.setLifecycleOwner(lifecycleOwner);
        deliveryDistanceOption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observed object was registered under; each handler sets one
        // dirty bit, 0x1 through 0x40 for ids 0 through 6.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelXoomFilterViewModelFilterValue((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDeliveryTimeOption((com.app.cheetay.databinding.ViewFilterDeliveryTimeOptionsBinding) object, fieldId);
            case 2 :
                return onChangeRatingOptions((com.app.cheetay.databinding.ViewFilterRatingOptionsBinding) object, fieldId);
            case 3 :
                return onChangeDeliveryPriceOptions((com.app.cheetay.databinding.ViewFilterDeliveryFeeOptionsBinding) object, fieldId);
            case 4 :
                return onChangeMenuPriceOptions((com.app.cheetay.databinding.ViewFilterMenuPriceOptionsBinding) object, fieldId);
            case 5 :
                return onChangeViewScheduleDelivery((com.app.cheetay.databinding.ViewFilterDeliveryTypeBinding) object, fieldId);
            case 6 :
                return onChangeDeliveryDistanceOption((com.app.cheetay.databinding.ViewFilterDeliveryDistanceOptionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelXoomFilterViewModelFilterValue(androidx.databinding.ObservableBoolean ViewModelXoomFilterViewModelFilterValue, int fieldId) {
        // Only fieldId 0 counts as a change; returning true makes the base class schedule a
        // rebind, while other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeliveryTimeOption(com.app.cheetay.databinding.ViewFilterDeliveryTimeOptionsBinding DeliveryTimeOption, int fieldId) {
        // Marks 0x2, which keeps hasPendingBindings true until the next pass clears mDirtyFlags;
        // the included binding itself is executed at the end of every pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRatingOptions(com.app.cheetay.databinding.ViewFilterRatingOptionsBinding RatingOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeliveryPriceOptions(com.app.cheetay.databinding.ViewFilterDeliveryFeeOptionsBinding DeliveryPriceOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuPriceOptions(com.app.cheetay.databinding.ViewFilterMenuPriceOptionsBinding MenuPriceOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewScheduleDelivery(com.app.cheetay.databinding.ViewFilterDeliveryTypeBinding ViewScheduleDelivery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeliveryDistanceOption(com.app.cheetay.databinding.ViewFilterDeliveryDistanceOptionsBinding DeliveryDistanceOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock lets changes that arrive during this pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.xoomFilterViewModel.filterValue.get()
        boolean viewModelXoomFilterViewModelFilterValueGet = false;
        // viewModel.menuPriceFilterViewModel
        MenuPriceFilterViewModel viewModelMenuPriceFilterViewModel = null;
        // viewModel.ratingFilterViewModel
        RatingFilterViewModel viewModelRatingFilterViewModel = null;
        // viewModel.deliveryTimeFilterViewModel
        DeliveryTimeFilterViewModel viewModelDeliveryTimeFilterViewModel = null;
        // viewModel.deliveryFeeFilterViewModel
        DeliveryFeeFilterViewModel viewModelDeliveryFeeFilterViewModel = null;
        // viewModel.deliveryTypeFilter
        DeliveryTypeFilterViewModel viewModelDeliveryTypeFilter = null;
        // viewModel.deliveryDistanceViewModel
        DeliveryDistanceFilterViewModel viewModelDeliveryDistanceViewModel = null;
        // viewModel.xoomFilterViewModel
        XoomFilterViewModel viewModelXoomFilterViewModel = null;
        // viewModel.xoomFilterViewModel.filterValue
        ObservableBoolean viewModelXoomFilterViewModelFilterValue = null;
        // viewModel
        AllFilterViewModel viewModel = mViewModel;

        // 0x181 covers the filter value, the view model or a full invalidate; after only
        // filterValue changes the flags are 0x1, so this block runs but the 0x180 block inside it
        // does not.
        if ((dirtyFlags & 0x181L) != 0) {
            if (viewModel != null) {
                viewModelXoomFilterViewModel = viewModel.getXoomFilterViewModel();
            }
            if (viewModelXoomFilterViewModel != null) {
                viewModelXoomFilterViewModelFilterValue = viewModelXoomFilterViewModel.getFilterValue();
            }
            // Registers the current filterValue as local field 0, replacing any earlier one; with
            // null nothing stays observed and the switch is bound to false.
            updateRegistration(0, viewModelXoomFilterViewModelFilterValue);
            if (viewModelXoomFilterViewModelFilterValue != null) {
                viewModelXoomFilterViewModelFilterValueGet = viewModelXoomFilterViewModelFilterValue.get();
            }
            // Sub-filter view models are read only when the view model itself changed or
            // everything was invalidated.
            if ((dirtyFlags & 0x180L) != 0) {
                if (viewModel != null) {
                    viewModelMenuPriceFilterViewModel = viewModel.getMenuPriceFilterViewModel();
                    viewModelRatingFilterViewModel = viewModel.getRatingFilterViewModel();
                    viewModelDeliveryTimeFilterViewModel = viewModel.getDeliveryTimeFilterViewModel();
                    viewModelDeliveryFeeFilterViewModel = viewModel.getDeliveryFeeFilterViewModel();
                    viewModelDeliveryTypeFilter = viewModel.getDeliveryTypeFilter();
                    viewModelDeliveryDistanceViewModel = viewModel.getDeliveryDistanceViewModel();
                }
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // With a null view model all six children receive null.
            this.deliveryDistanceOption.setViewModel(viewModelDeliveryDistanceViewModel);
            this.deliveryPriceOptions.setViewModel(viewModelDeliveryFeeFilterViewModel);
            this.deliveryTimeOption.setViewModel(viewModelDeliveryTimeFilterViewModel);
            this.menuPriceOptions.setViewModel(viewModelMenuPriceFilterViewModel);
            this.ratingOptions.setViewModel(viewModelRatingFilterViewModel);
            this.viewScheduleDelivery.setViewModel(viewModelDeliveryTypeFilter);
        }
        // Listeners are attached only on a full invalidate, since setViewModel sets 0x80 alone and
        // 0x80 & 0x100 is 0.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView1.setOnClickListener(mCallback18);
            this.mboundView2.setOnClickListener(mCallback19);
            this.mboundView6.setOnClickListener(mCallback20);
            // The inverse listener writes user toggles back to filterValue; no plain
            // checked-change listener is set.
            CompoundButtonBindingAdapter.setListeners(this.xoomSwitch, (CompoundButton.OnCheckedChangeListener) null, xoomSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The switch shows false when any link of the filter value chain is null.
            CompoundButtonBindingAdapter.setChecked(this.xoomSwitch, viewModelXoomFilterViewModelFilterValueGet);
        }
        // Included bindings run on every pass, in this order, whatever bits were set.
        executeBindingsOn(viewScheduleDelivery);
        executeBindingsOn(ratingOptions);
        executeBindingsOn(menuPriceOptions);
        executeBindingsOn(deliveryPriceOptions);
        executeBindingsOn(deliveryTimeOption);
        executeBindingsOn(deliveryDistanceOption);
    }

    // click callbacks: 1 = cancel, 2 = reset, 3 = apply
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // The view model is read at click time, so clicks before setViewModel, or after it is set
        // to null, do nothing.
        com.app.cheetay.v2.ui.dashBoard.filters.viewModels.AllFilterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // method viewModel.cancel()
                    viewModel.cancel();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // method viewModel.reset()
                    viewModel.reset();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // method viewModel.applyFilters()
                    viewModel.applyFilters();
                }
                break;
            }
        }
    }
}
