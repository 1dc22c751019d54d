/*
 * Keeps the delivery-fee radio group in step with a DeliveryFeeFilterViewModel. Each rebind reads
 * the model's ObservableInt filter value and checks the one button whose fixed fee matches it, and
 * clicks on buttons 2 to 4 write 50, 100 or 150 back through setValue. Model and value changes
 * only set bits in mDirtyFlags and request a rebind; executeBindings later snapshots and clears
 * those bits under the lock before touching views. The constructor's invalidateAll sets the
 * full-rebind bit 0x4, so the first pass both checks the right button and attaches the click
 * listeners, which later passes leave alone.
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

public class ViewFilterDeliveryFeeOptionsBindingImpl extends ViewFilterDeliveryFeeOptionsBinding implements OnClickListener.Listener {

    /**
     * There are no includes and no views known only by id, so mapBindings fills five slots: the
     * root at 0 and the buttons at 1 to 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Button 1 is checked for -1 and gets no listener here; buttons 2, 3 and 4 stand for 50, 100
     * and 150, both when checked and when clicked.
     */
    @NonNull
    private final AppSupportRadioButton mboundView1;
    @NonNull
    private final AppSupportRadioButton mboundView2;
    @NonNull
    private final AppSupportRadioButton mboundView3;
    @NonNull
    private final AppSupportRadioButton mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Source ids 1, 2 and 3 sit in mCallback23, mCallback24 and mCallback25, and
     * _internalCallbackOnClick switches on them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public ViewFilterDeliveryFeeOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five-slot array from mapBindings is unpacked by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewFilterDeliveryFeeOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, for the filter value; the base type takes no views, so the
        // root is kept here as mboundView0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag drops the marker used to find the view while mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 3);
        mCallback23 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs the bits: 0x4 alone already triggers every
                // recomputation and reattaches the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Non-zero bits, including the initial all-ones value, mean a rebind is still owed.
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
        // Only variable id 32 is accepted and any other id returns false; a value that is not a
        // DeliveryFeeFilterViewModel fails the cast.
        if (32 == variableId) {
            setViewModel((com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryFeeFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryFeeFilterViewModel ViewModel) {
        // null is allowed: the next pass then watches nothing and unchecks all four buttons.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies the observers of variable 32, then only schedules the rebind.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilterValue((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilterValue(androidx.databinding.ObservableInt ViewModelFilterValue, int fieldId) {
        // ObservableInt reports field id 0 on set; any other id is ignored and causes no rebind.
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
        // The bits are copied and cleared under one lock, so a change arriving mid-pass sets new
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelFilterValue = null;
        boolean viewModelFilterValue3100Int = false;

        boolean viewModelFilterValue2FiftyInt = false;

        boolean viewModelFilterValue150Int = false;
        boolean viewModelFilterValue1100Int = false;

        int viewModelFilterValueGetInt = 0;
        com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryFeeFilterViewModel viewModel = mViewModel;

        // Any of the three bits recomputes all four checked states.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.filterValue
                    viewModelFilterValue = viewModel.getFilterValue();
                }
                // Points the watcher at the current observable and drops the old model's one; a
                // null model leaves nothing watched.
                updateRegistration(0, viewModelFilterValue);


                // Without a model or an observable the value stays 0, which matches no option, so
                // nothing is checked.
                if (viewModelFilterValue != null) {
                    // read viewModel.filterValue.get()
                    viewModelFilterValueGetInt = viewModelFilterValue.get();
                }


                // read viewModel.filterValue.get() == 100
                viewModelFilterValue1100Int = (viewModelFilterValueGetInt) == (100);
                // read viewModel.filterValue.get() == 150
                viewModelFilterValue150Int = (viewModelFilterValueGetInt) == (150);
                // read viewModel.filterValue.get() == 50
                viewModelFilterValue2FiftyInt = (viewModelFilterValueGetInt) == (50);
                // read viewModel.filterValue.get() == -1
                viewModelFilterValue3100Int = (viewModelFilterValueGetInt) == (-1);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // A value of 100 gives true only for mboundView3; any value outside -1, 50, 100 and
            // 150, such as 75, checks no button.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelFilterValue3100Int);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelFilterValue2FiftyInt);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelFilterValue1100Int);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelFilterValue150Int);
        }
        // The listeners never change after construction, so they are attached only when 0x4 is
        // set.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback23);
            this.mboundView3.setOnClickListener(mCallback24);
            this.mboundView4.setOnClickListener(mCallback25);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Switches on the source id fixed in the constructor; other ids do nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryFeeFilterViewModel viewModel = mViewModel;



                // mViewModel is copied to a local first, so a concurrent setViewModel(null) cannot
                // null it between the check and the call; with no model the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 3, from mboundView4.
                    viewModel.setValue(150);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryFeeFilterViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 1, from mboundView2.
                    viewModel.setValue(50);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryFeeFilterViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 2, from mboundView3.
                    viewModel.setValue(100);
                }
                break;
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
