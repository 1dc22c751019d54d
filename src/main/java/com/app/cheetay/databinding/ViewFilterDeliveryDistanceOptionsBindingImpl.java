/*
 * Binds a four-option radio list to a DeliveryDistanceFilterViewModel. Each rebind reads the view
 * model's ObservableFloat filter value and checks the button whose fixed distance matches it.
 * Clicks on three of the buttons write their distance back through setValue. setViewModel and
 * changes to the observed float only set bits in mDirtyFlags and ask for a rebind; executeBindings
 * later takes and clears those bits under the object's lock and applies the view updates. Click
 * listeners are attached only on a full rebind (bit 0x4), which invalidateAll requests from the
 * constructor, so the first pass both checks the right button and wires the listeners.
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

public class ViewFilterDeliveryDistanceOptionsBindingImpl extends ViewFilterDeliveryDistanceOptionsBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts and no views known only by id, so mapBindings fills five
     * slots: the root at 0 and the buttons at 1 to 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final AppSupportRadioButton mboundView1;
    /**
     * Buttons 2, 3 and 4 stand for 3.0f, 5.0f and 10.0f, both when checked and when clicked;
     * button 1 is checked for -1.0f and gets no listener in this class.
     */
    @NonNull
    private final AppSupportRadioButton mboundView2;
    @NonNull
    private final AppSupportRadioButton mboundView3;
    @NonNull
    private final AppSupportRadioButton mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    /**
     * Each listener carries a source id (1, 2 or 3) that _internalCallbackOnClick switches on; the
     * field names do not follow the id order, for example mCallback36 carries id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    /**
     * The five-slot array from mapBindings is unpacked by the private constructor.
     */
    public ViewFilterDeliveryDistanceOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewFilterDeliveryDistanceOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, for the observed filter value; slot 0, the root
        // LinearLayout, is passed up to the base class as rbVendor.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            );
        this.mboundView1 = (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[1];
        // Each tag is cleared once its view is captured, dropping the binding marker used to find
        // the view while mapping.
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[4];
        this.mboundView4.setTag(null);
        this.rbVendor.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view finds it again.
        setRootTag(root);
        // listeners
        mCallback36 = new OnClickListener(this, 3);
        mCallback34 = new OnClickListener(this, 1);
        mCallback35 = new OnClickListener(this, 2);
        // Forces the first full pass, which checks the matching button and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the bits: 0x4 already lies in the 0x7 mask, so
                // every checked state is recomputed and the listeners are reattached, which makes
                // any other pending bits redundant.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial all-ones value, counts as pending; executeBindings
        // resets the bits to 0.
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
        // Only variable id 32 is accepted; any other id returns false and leaves the binding
        // unchanged. A value of another type fails the cast with ClassCastException.
        if (32 == variableId) {
            setViewModel((com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryDistanceFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryDistanceFilterViewModel ViewModel) {
        // The model is assigned before the dirty bit is set so the next rebind sees it; null is
        // allowed and leaves every button unchecked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers that variable 32 changed, then only schedules the rebind instead of
        // running it now.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the filter value registered in executeBindings; returning true tells
        // the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilterValue((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilterValue(androidx.databinding.ObservableFloat ViewModelFilterValue, int fieldId) {
        // Field id 0 is the whole-value change an ObservableFloat reports on set; other ids are
        // ignored and cause no rebind.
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
        // The bits are copied and cleared under the lock, so a change landing during this pass
        // sets fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableFloat viewModelFilterValue = null;
        boolean viewModelFilterValueTenFloat = false;

        boolean viewModelFilterValue2FivePointZeroF = false;

        float viewModelFilterValueGetFloat = 0f;
        boolean viewModelFilterValueThreeFloat = false;

        boolean viewModelFilterValue3OnePointZeroF = false;
        com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryDistanceFilterViewModel viewModel = mViewModel;

        // The 0x7 mask covers all three bits: a new model, a changed value or a full rebind each
        // recompute all four checked states.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.filterValue
                    viewModelFilterValue = viewModel.getFilterValue();
                }
                // Moves the change listener to the current observable, so swapping view models
                // stops updates from the old one; with a null model nothing is watched.
                updateRegistration(0, viewModelFilterValue);


                // With no model or no observable the value stays 0f, which matches none of the
                // four options, so every button ends up unchecked.
                if (viewModelFilterValue != null) {
                    // read viewModel.filterValue.get()
                    viewModelFilterValueGetFloat = viewModelFilterValue.get();
                }
            // read viewModel.filterValue.get() == 10.0f
            viewModelFilterValueTenFloat = (viewModelFilterValueGetFloat) == (10.0f);
            // read viewModel.filterValue.get() == 5.0f
            viewModelFilterValue2FivePointZeroF = (viewModelFilterValueGetFloat) == (5.0f);
            // read viewModel.filterValue.get() == 3.0f
            viewModelFilterValueThreeFloat = (viewModelFilterValueGetFloat) == (3.0f);
            // read viewModel.filterValue.get() == -1.0f
            viewModelFilterValue3OnePointZeroF = (viewModelFilterValueGetFloat) == (-1.0f);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // For 5.0f only mboundView3 gets true. The comparisons use exact float equality, so a
            // value such as 5.0001f checks no button.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelFilterValue3OnePointZeroF);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelFilterValueThreeFloat);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelFilterValue2FivePointZeroF);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelFilterValueTenFloat);
        }
        // The listeners never change after construction, so they are attached only when the
        // full-rebind bit is set.
        if ((dirtyFlags & 0x4L) != 0) {

            // mboundView2, mboundView3 and mboundView4 get source ids 1, 2 and 3, which write
            // 3.0f, 5.0f and 10.0f.
            this.mboundView2.setOnClickListener(mCallback34);
            this.mboundView3.setOnClickListener(mCallback35);
            this.mboundView4.setOnClickListener(mCallback36);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes a click by the source id fixed in the constructor; an unknown id does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryDistanceFilterViewModel viewModel = mViewModel;



                // mViewModel is read once into a local, so a concurrent setViewModel(null) between
                // the check and the call cannot cause a NullPointerException; with no model the
                // click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 3, from mboundView4.
                    viewModel.setValue(10.0f);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryDistanceFilterViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 1, from mboundView2.
                    viewModel.setValue(3.0f);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryDistanceFilterViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 2, from mboundView3.
                    viewModel.setValue(5.0f);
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
