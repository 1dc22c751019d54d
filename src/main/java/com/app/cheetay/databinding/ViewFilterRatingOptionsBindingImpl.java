/*
 * Keeps five radio buttons in step with the ObservableInt filterValue of a RatingFilterViewModel,
 * and routes their clicks to that view model. Setting the view model or changing filterValue
 * raises dirty bits. executeBindings then reads the int once and derives all five checked states
 * from it by threshold, so one value can check several buttons at once. Click listeners are built
 * once in the constructor with source ids 1 to 5 and are attached only on a full rebind.
 * _internalCallbackOnClick turns an id into a setValue call on whichever view model is current at
 * click time.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.generated.callback.OnClickListener;
import com.app.cheetay.ui.widgets.AppSupportRadioButton;

/**
 * Binds five rating buttons to the view model's filterValue like a star row: button i is checked
 * while the value is at least i. Clicking button i writes i back; the view model lowers a repeated
 * choice by one.
 */
public class ViewFilterRatingOptionsBindingImpl extends ViewFilterRatingOptionsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All six slots come from binding tags: the root LinearLayout at 0 and the buttons at 1 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppSupportRadioButton mboundView1;
    @NonNull
    private final AppSupportRadioButton mboundView2;
    @NonNull
    private final AppSupportRadioButton mboundView3;
    @NonNull
    private final AppSupportRadioButton mboundView4;
    @NonNull
    private final AppSupportRadioButton mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;

    public ViewFilterRatingOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of slots mapBindings fills, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewFilterRatingOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, reserved for the filterValue observable.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag that was used to find this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 1);
        // mCallback43 above carries source id 1, and this one and the following ones carry 2 to 5.
        // Each id matches a case in _internalCallbackOnClick, so button n passes n.
        mCallback44 = new OnClickListener(this, 2);
        mCallback45 = new OnClickListener(this, 3);
        mCallback46 = new OnClickListener(this, 4);
        mCallback47 = new OnClickListener(this, 5);
        // Raises bit 0x4L, so the first pass computes the checked states and attaches the
        // listeners. It also replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 32: binding id of viewModel
        if (32 == variableId) {
            // Any id other than 32 returns false and changes nothing.
            setViewModel((com.app.cheetay.v2.ui.dashBoard.filters.viewModels.RatingFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.cheetay.v2.ui.dashBoard.filters.viewModels.RatingFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2L recomputes the checked states against the new view model's filterValue but
            // leaves the existing listeners in place.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is filterValue; any other slot reports no change.
                return onChangeViewModelFilterValue((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilterValue(androidx.databinding.ObservableInt ViewModelFilterValue, int fieldId) {
        // Only fieldId 0, the id an ObservableInt sends when set, marks the checks dirty.
        // Returning true asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps changes made during this pass for the next one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelFilterValue = null;
        int viewModelFilterValueGetInt = 0;
        boolean viewModelFilterValue1 = false;
        boolean viewModelFilterValue2 = false;
        boolean viewModelFilterValue3 = false;
        boolean viewModelFilterValue4 = false;
        boolean viewModelFilterValue5 = false;
        com.app.cheetay.v2.ui.dashBoard.filters.viewModels.RatingFilterViewModel viewModel = mViewModel;

        // For example, a value of 3 checks buttons 1 to 3 and clears 4 and 5. A value of 0, a
        // negative value or a missing view model checks none. Any value of 5 or more checks all
        // five.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.filterValue
                    viewModelFilterValue = viewModel.getFilterValue();
                }
                // Passing null when there is no view model drops the watch on any earlier
                // filterValue, so an old view model no longer triggers rebinds.
                updateRegistration(0, viewModelFilterValue);

                if (viewModelFilterValue != null) {
                    // read viewModel.filterValue.get()
                    viewModelFilterValueGetInt = viewModelFilterValue.get();
                }

                // read viewModel.filterValue.get() >= 1
                viewModelFilterValue1 = (viewModelFilterValueGetInt) >= (1);
                // read viewModel.filterValue.get() >= 2
                viewModelFilterValue2 = (viewModelFilterValueGetInt) >= (2);
                // read viewModel.filterValue.get() >= 3
                viewModelFilterValue3 = (viewModelFilterValueGetInt) >= (3);
                // read viewModel.filterValue.get() >= 4
                viewModelFilterValue4 = (viewModelFilterValueGetInt) >= (4);
                // read viewModel.filterValue.get() >= 5
                viewModelFilterValue5 = (viewModelFilterValueGetInt) >= (5);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelFilterValue1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelFilterValue2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelFilterValue3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelFilterValue4);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, viewModelFilterValue5);
        }
        // Listeners are attached only on a full rebind. They stay valid across view model swaps
        // because the callback reads mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback43);
            this.mboundView2.setOnClickListener(mCallback44);
            this.mboundView3.setOnClickListener(mCallback45);
            this.mboundView4.setOnClickListener(mCallback46);
            this.mboundView5.setOnClickListener(mCallback47);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.app.cheetay.v2.ui.dashBoard.filters.viewModels.RatingFilterViewModel viewModel = mViewModel;
        // a click with no view model does nothing, and every source id sets its own option
        if ((viewModel) != (null)) {
            // An id outside 1 to 5 makes no call. Which buttons end up checked is decided only by
            // the value setValue leaves in filterValue, through the threshold checks above.
            switch(sourceId) {
                case 1: {
                    viewModel.setValue(1);
                    break;
                }
                case 2: {
                    viewModel.setValue(2);
                    break;
                }
                case 3: {
                    viewModel.setValue(3);
                    break;
                }
                case 4: {
                    viewModel.setValue(4);
                    break;
                }
                case 5: {
                    viewModel.setValue(5);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filterValue
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind, click listeners
    flag mapping end*/
}
