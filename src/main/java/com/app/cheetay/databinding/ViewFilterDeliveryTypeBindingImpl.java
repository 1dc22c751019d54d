/*
 * Wires four radio buttons and an included schedule layout to a delivery-type filter view model.
 * executeBindings follows the model's filterValue to its deliveryChoice field. It checks at most
 * one button by comparing that choice with NONE, DELIVERY, PICKUP and SCHEDULE, and shows the
 * schedule layout only for SCHEDULE. It also hands the model's schedule-timer view model to the
 * child binding, then runs the child's pending bindings in the same pass. Clicks on three buttons
 * come back through numbered callbacks and call setValue with a fixed choice, while invalidateAll,
 * pending checks and the lifecycle owner are passed on to the child.
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.BR;

/**
 * Receives clicks from the three wrapped callbacks through the Listener interface.
 */
public class ViewFilterDeliveryTypeBindingImpl extends ViewFilterDeliveryTypeBinding implements com.app.cheetay.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root; the include found there fills binding slot 5 with the schedule
        // layout binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_filter_delivery_schedule_day_time"},
            new int[] {5},
            new int[] {com.app.cheetay.R.layout.view_filter_delivery_schedule_day_time});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.app.cheetay.ui.widgets.AppSupportRadioButton mboundView1;
    @NonNull
    private final com.app.cheetay.ui.widgets.AppSupportRadioButton mboundView2;
    @NonNull
    private final com.app.cheetay.ui.widgets.AppSupportRadioButton mboundView3;
    @NonNull
    private final com.app.cheetay.ui.widgets.AppSupportRadioButton mboundView4;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewFilterDeliveryTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the buttons at 1 to 4 and the included child at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewFilterDeliveryTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots, matching the three cases handled in onFieldChange.
        super(bindingComponent, root, 3
            , (com.app.cheetay.databinding.ViewFilterDeliveryScheduleDayTimeBinding) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The marker tags used by mapBindings are cleared once each view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so a later bind call on it can reuse it.
        setRootTag(root);
        // listeners
        mCallback10 = new com.app.cheetay.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.app.cheetay.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.app.cheetay.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x10 set, which every mask in executeBindings includes, so the first
        // pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 filterValue, 0x2 deliveryChoice, 0x4 the child, 0x8 the view model and
                // 0x10 a full rebind.
                mDirtyFlags = 0x10L;
        }
        // The child is reset as well, so its own views are rebuilt on the next pass.
        scheduleLaterLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts here, because this binding executes it.
        if (scheduleLaterLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the only variable id this layout accepts.
        if (32 == variableId) {
            setViewModel((com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryTypeFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryTypeFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The model bit reaches both the choice checks under mask 0x1b and the timer-model
            // lookup under mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child can observe LiveData with the same owner.
        scheduleLaterLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilterValue((androidx.databinding.ObservableField<com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryTypeModel>) object, fieldId);
            case 1 :
                return onChangeViewModelFilterValueDeliveryChoice((androidx.databinding.ObservableField<com.app.cheetay.v2.common.enums.FilterDeliverySchedule>) object, fieldId);
            case 2 :
                // A child change sets bit 0x4; the child's own views are refreshed by
                // executeBindingsOn at the end of each pass.
                return onChangeScheduleLaterLayout((com.app.cheetay.databinding.ViewFilterDeliveryScheduleDayTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilterValue(androidx.databinding.ObservableField<com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryTypeModel> ViewModelFilterValue, int fieldId) {
        // Only whole-object notifications count, which is what ObservableField.set sends.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterValueDeliveryChoice(androidx.databinding.ObservableField<com.app.cheetay.v2.common.enums.FilterDeliverySchedule> ViewModelFilterValueDeliveryChoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScheduleLaterLayout(com.app.cheetay.databinding.ViewFilterDeliveryScheduleDayTimeBinding ScheduleLaterLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Take and clear the flags under the lock, so changes made during the pass are kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryTypeModel> viewModelFilterValue = null;
        androidx.databinding.ObservableField<com.app.cheetay.v2.common.enums.FilterDeliverySchedule> viewModelFilterValueDeliveryChoice = null;
        com.app.cheetay.v2.common.enums.FilterDeliverySchedule viewModelFilterValueDeliveryChoiceGet = null;
        boolean viewModelFilterValueDeliveryChoiceNONE = false;
        boolean viewModelFilterValueDeliveryChoiceSCHEDULE = false;
        boolean viewModelFilterValueDeliveryChoiceDELIVERY = false;
        boolean viewModelFilterValueDeliveryChoicePICKUP = false;
        com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryScheduleTimerViewModel viewModelDeliveryScheduleTimerViewModel = null;
        com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryTypeFilterViewModel viewModel = mViewModel;
        int viewModelFilterValueDeliveryChoiceSCHEDULEViewVISIBLEViewGONE = 0;
        com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryTypeModel viewModelFilterValueGet = null;

        // Mask 0x1b reacts to filterValue, deliveryChoice, the model or a full rebind.
        if ((dirtyFlags & 0x1bL) != 0) {



                if (viewModel != null) {
                    // read viewModel.filterValue
                    viewModelFilterValue = viewModel.getFilterValue();
                }
                // Passing null when the model is missing unregisters the old filterValue listener.
                updateRegistration(0, viewModelFilterValue);
                if (viewModelFilterValue != null) {
                    // read viewModel.filterValue.get()
                    viewModelFilterValueGet = viewModelFilterValue.get();
                }


                if (viewModelFilterValueGet != null) {
                    // read viewModel.filterValue.deliveryChoice
                    viewModelFilterValueDeliveryChoice = viewModelFilterValueGet.getDeliveryChoice();
                }
                // Follows the current DeliveryTypeModel, so swapping the model in filterValue
                // moves the listener to its new deliveryChoice field.
                updateRegistration(1, viewModelFilterValueDeliveryChoice);


                // A null anywhere in the chain leaves the choice null, so all four tests are
                // false, no button is checked and the schedule layout is hidden.
                if (viewModelFilterValueDeliveryChoice != null) {
                    // read viewModel.filterValue.deliveryChoice.get()
                    viewModelFilterValueDeliveryChoiceGet = viewModelFilterValueDeliveryChoice.get();
                }


                // read viewModel.filterValue.deliveryChoice.get() == FilterDeliverySchedule.NONE
                viewModelFilterValueDeliveryChoiceNONE = (viewModelFilterValueDeliveryChoiceGet) == (com.app.cheetay.v2.common.enums.FilterDeliverySchedule.NONE);
                // read viewModel.filterValue.deliveryChoice.get() == FilterDeliverySchedule.SCHEDULE
                viewModelFilterValueDeliveryChoiceSCHEDULE = (viewModelFilterValueDeliveryChoiceGet) == (com.app.cheetay.v2.common.enums.FilterDeliverySchedule.SCHEDULE);
                // read viewModel.filterValue.deliveryChoice.get() == FilterDeliverySchedule.DELIVERY
                viewModelFilterValueDeliveryChoiceDELIVERY = (viewModelFilterValueDeliveryChoiceGet) == (com.app.cheetay.v2.common.enums.FilterDeliverySchedule.DELIVERY);
                // read viewModel.filterValue.deliveryChoice.get() == FilterDeliverySchedule.PICKUP
                viewModelFilterValueDeliveryChoicePICKUP = (viewModelFilterValueDeliveryChoiceGet) == (com.app.cheetay.v2.common.enums.FilterDeliverySchedule.PICKUP);
            // Records the SCHEDULE branch as 0x40 and the other branch as 0x20, in the local flags
            // for this pass only.
            if((dirtyFlags & 0x1bL) != 0) {
                if(viewModelFilterValueDeliveryChoiceSCHEDULE) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.filterValue.deliveryChoice.get() == FilterDeliverySchedule.SCHEDULE ? View.VISIBLE : View.GONE
                viewModelFilterValueDeliveryChoiceSCHEDULEViewVISIBLEViewGONE = ((viewModelFilterValueDeliveryChoiceSCHEDULE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The timer model depends only on the view model, so field changes alone skip this lookup.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deliveryScheduleTimerViewModel
                    viewModelDeliveryScheduleTimerViewModel = viewModel.getDeliveryScheduleTimerViewModel();
                }
        }

        if ((dirtyFlags & 0x1bL) != 0) {

            // Example: choice PICKUP checks mboundView3, clears the other three and sets the child
            // root to GONE; SCHEDULE checks mboundView4 and makes the child root VISIBLE.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelFilterValueDeliveryChoiceNONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelFilterValueDeliveryChoiceDELIVERY);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelFilterValueDeliveryChoicePICKUP);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelFilterValueDeliveryChoiceSCHEDULE);


            this.scheduleLaterLayout.getRoot().setVisibility(viewModelFilterValueDeliveryChoiceSCHEDULEViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full rebind, since the callbacks are fixed at
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {

            // mboundView2 selects DELIVERY with id 1, mboundView3 PICKUP with id 2 and mboundView4
            // SCHEDULE with id 3; mboundView1 gets no listener here.
            this.mboundView2.setOnClickListener(mCallback9);
            this.mboundView3.setOnClickListener(mCallback10);
            this.mboundView4.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // When the view model is null the timer model stays null and is passed on as null.
            this.scheduleLaterLayout.setViewModel(viewModelDeliveryScheduleTimerViewModel);
        }
        // Runs the child after its view model is set, so it binds the value just passed.
        executeBindingsOn(scheduleLaterLayout);
    }

    /**
     * Reads mViewModel once into a local, so the null test and the call use the same object.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryTypeFilterViewModel viewModel = mViewModel;



        // Unknown ids and a null model both do nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.setValue(FilterDeliverySchedule)
                    viewModel.setValue(com.app.cheetay.v2.common.enums.FilterDeliverySchedule.PICKUP);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.setValue(FilterDeliverySchedule)
                    viewModel.setValue(com.app.cheetay.v2.common.enums.FilterDeliverySchedule.SCHEDULE);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.setValue(FilterDeliverySchedule)
                    viewModel.setValue(com.app.cheetay.v2.common.enums.FilterDeliverySchedule.DELIVERY);
                }
                break;
            }
        }
    }
}
