/*
 * Ties the today and tomorrow radio buttons to a DeliveryScheduleTimerViewModel. Each rebind reads
 * the model's ObservableField of DeliveryScheduleDays and checks the button whose enum constant
 * equals the value, and clicking either button writes TODAY or TOMORROW back through setValue.
 * setViewModel and changes to the observed field set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits under the lock, attaches the listeners only on a
 * full rebind (0x4), and then sets both checked states. The time picker is captured as a view, but
 * nothing here binds to it.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.generated.callback.OnClickListener;

public class ViewFilterDeliveryScheduleDayTimeBindingImpl extends ViewFilterDeliveryScheduleDayTimeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The time picker has an id but no expression, so it is listed here to get slot 3; the
        // root and both buttons take slots 0 to 2, four slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timePicker, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * mCallback21 carries source id 1 for todayBtn, and mCallback22 carries id 2 for tomorrowBtn.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ViewFilterDeliveryScheduleDayTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root, the two buttons and the id-only time picker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewFilterDeliveryScheduleDayTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: the picker comes from slot 3 and the
        // buttons from slots 1 and 2.
        super(bindingComponent, root, 1
            , (android.widget.TimePicker) bindings[3]
            , (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[1]
            , (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags on the tagged views are cleared after capture, dropping the marker used while
        // mapping.
        this.mboundView0.setTag(null);
        this.todayBtn.setTag(null);
        this.tomorrowBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 2);
        // The first pass attaches both listeners and sets both checked states.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits, since 0x4 alone reruns every step.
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
        // Only id 32 is accepted; other ids return false, and a value of another type fails the
        // cast.
        if (32 == variableId) {
            setViewModel((com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryScheduleTimerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryScheduleTimerViewModel ViewModel) {
        // null is allowed; the next pass then unchecks both buttons.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilterValue((androidx.databinding.ObservableField<com.app.cheetay.v2.common.enums.DeliveryScheduleDays>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilterValue(androidx.databinding.ObservableField<com.app.cheetay.v2.common.enums.DeliveryScheduleDays> ViewModelFilterValue, int fieldId) {
        // ObservableField reports field id 0 on set; other ids leave the bits unchanged and return
        // false.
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
            // The bits are copied and cleared together under the lock, so changes that arrive
            // during the pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object viewModelFilterValueGetObject = null;
        boolean viewModelFilterValueGetObjectViewModelFilterValueGetObjectTOMORROW = false;
        com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryScheduleTimerViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.app.cheetay.v2.common.enums.DeliveryScheduleDays> viewModelFilterValue = null;
        boolean viewModelFilterValueGetObjectViewModelFilterValueGetObjectTODAY = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.filterValue
                    viewModelFilterValue = viewModel.getFilterValue();
                }
                // Re-targets the watcher at the current observable field, so the old model stops
                // triggering rebinds.
                updateRegistration(0, viewModelFilterValue);


                // With no model, no field, or a field holding null, the value stays null and
                // neither button is checked.
                if (viewModelFilterValue != null) {
                    // read viewModel.filterValue.get()
                    viewModelFilterValueGetObject = viewModelFilterValue.get();
                }


                // read viewModel.filterValue.get() == DeliveryScheduleDays.TODAY
                viewModelFilterValueGetObjectViewModelFilterValueGetObjectTODAY = (viewModelFilterValueGetObject) == (com.app.cheetay.v2.common.enums.DeliveryScheduleDays.TODAY);
                // read viewModel.filterValue.get() == DeliveryScheduleDays.TOMORROW
                viewModelFilterValueGetObjectViewModelFilterValueGetObjectTOMORROW = (viewModelFilterValueGetObject) == (com.app.cheetay.v2.common.enums.DeliveryScheduleDays.TOMORROW);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listeners never change after construction, so they are attached only on a full
            // rebind.
            this.todayBtn.setOnClickListener(mCallback21);
            this.tomorrowBtn.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The checks compare identity with the enum constants: a value of TOMORROW gives false
            // for todayBtn and true for tomorrowBtn, and any other value checks neither button.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.todayBtn, viewModelFilterValueGetObjectViewModelFilterValueGetObjectTODAY);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tomorrowBtn, viewModelFilterValueGetObjectViewModelFilterValueGetObjectTOMORROW);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor; unknown ids do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryScheduleTimerViewModel viewModel = mViewModel;



                // The model is read once into a local, so a concurrent setViewModel(null) cannot
                // null it between the check and the call; without a model the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 1, from todayBtn.
                    viewModel.setValue(com.app.cheetay.v2.common.enums.DeliveryScheduleDays.TODAY);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryScheduleTimerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 2, from tomorrowBtn.
                    viewModel.setValue(com.app.cheetay.v2.common.enums.DeliveryScheduleDays.TOMORROW);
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
