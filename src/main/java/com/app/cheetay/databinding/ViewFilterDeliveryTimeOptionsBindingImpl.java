/*
 * Connects four radio buttons to a delivery-time filter view model. executeBindings reads the pair
 * held in the model's filterValue and takes the pair's second ObservableInt. It checks at most one
 * button by testing that int for below zero, 30, 45 or 60. Clicks on the last three buttons go
 * through numbered callbacks into _internalCallbackOnClick, which writes a fixed range back with
 * setValue. Changes to the observed field or to the nested int set bits in mDirtyFlags and
 * schedule a rebind, so view updates happen later in one pass rather than on each change.
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.BR;

/**
 * Implements the callback Listener so each wrapped click listener reports back here with its
 * source id.
 */
public class ViewFilterDeliveryTimeOptionsBindingImpl extends ViewFilterDeliveryTimeOptionsBinding implements com.app.cheetay.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings collects just the tagged
        // views.
        sIncludes = null;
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
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewFilterDeliveryTimeOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout at index 0 and the four buttons at indexes 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewFilterDeliveryTimeOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for filterValue and slot 1 for the nested second int.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags held the markers mapBindings used to find each view; they are cleared once the
        // views are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback38 = new com.app.cheetay.generated.callback.OnClickListener(this, 2);
        mCallback39 = new com.app.cheetay.generated.callback.OnClickListener(this, 3);
        mCallback37 = new com.app.cheetay.generated.callback.OnClickListener(this, 1);
        // Leaves only the full-rebind bit set; the first executeBindings still runs every block
        // because each mask test includes that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means a full rebind, while 0x1, 0x2 and 0x4 mark filterValue, its second
                // int and the view model.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a field change that has not been
            // executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 32 is the only variable this layout accepts and it maps to setViewModel; any other id
        // returns false.
        if (32 == variableId) {
            setViewModel((com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryTimeFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryTimeFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The model bit makes the next pass re-read filterValue and re-register both observers
            // on the new objects.
            mDirtyFlags |= 0x4L;
        }
        // Lets an enclosing binding that observes this one see the view model change.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilterValue((androidx.databinding.ObservableField<kotlin.Pair<androidx.databinding.ObservableInt, androidx.databinding.ObservableInt>>) object, fieldId);
            case 1 :
                return onChangeViewModelFilterValueSecond((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilterValue(androidx.databinding.ObservableField<kotlin.Pair<androidx.databinding.ObservableInt, androidx.databinding.ObservableInt>> ViewModelFilterValue, int fieldId) {
        // Only whole-object notifications are handled; a change reported under a specific property
        // id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterValueSecond(androidx.databinding.ObservableInt ViewModelFilterValueSecond, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Snapshot and clear the flags under the lock, so changes that arrive during the pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<kotlin.Pair<androidx.databinding.ObservableInt, androidx.databinding.ObservableInt>> viewModelFilterValue = null;
        boolean viewModelFilterValueSecondInt30 = false;
        androidx.databinding.ObservableInt viewModelFilterValueSecond = null;
        com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryTimeFilterViewModel viewModel = mViewModel;
        int viewModelFilterValueSecondGet = 0;
        boolean viewModelFilterValueSecondInt60 = false;
        boolean viewModelFilterValueSecondInt0 = false;
        boolean viewModelFilterValueSecondInt45 = false;
        kotlin.Pair<androidx.databinding.ObservableInt, androidx.databinding.ObservableInt> viewModelFilterValueGetValue = null;

        // 0xf covers every bit, so any change re-reads the whole chain from the model down to the
        // int.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.filterValue
                    viewModelFilterValue = viewModel.getFilterValue();
                }
                // Registering null when the model is absent drops any earlier listener on slot 0.
                updateRegistration(0, viewModelFilterValue);
                if (viewModelFilterValue != null) {
                    // read viewModel.filterValue.get()
                    viewModelFilterValueGetValue = viewModelFilterValue.get();
                }


                if (viewModelFilterValueGetValue != null) {
                    // read viewModel.filterValue.get().second
                    viewModelFilterValueSecond = viewModelFilterValueGetValue.getSecond();
                }
                // Re-registration follows the current pair, so replacing the pair in filterValue
                // moves the listener to the new second int.
                updateRegistration(1, viewModelFilterValueSecond);


                // If any link in the chain is null the value stays 0, which matches none of the
                // four tests and leaves every button unchecked.
                if (viewModelFilterValueSecond != null) {
                    // read viewModel.filterValue.get().second.get()
                    viewModelFilterValueSecondGet = viewModelFilterValueSecond.get();
                }


                // read viewModel.filterValue.get().second.get() < 0
                viewModelFilterValueSecondInt0 = (viewModelFilterValueSecondGet) < (0);
                // read viewModel.filterValue.get().second.get() == 30
                viewModelFilterValueSecondInt30 = (viewModelFilterValueSecondGet) == (30);
                // read viewModel.filterValue.get().second.get() == 45
                viewModelFilterValueSecondInt45 = (viewModelFilterValueSecondGet) == (45);
                // read viewModel.filterValue.get().second.get() == 60
                viewModelFilterValueSecondInt60 = (viewModelFilterValueSecondGet) == (60);
        }

        // Example: a second value of 45 makes only the 45 test true, so mboundView3 is checked and
        // the other three are cleared; a value of -1 checks only mboundView1.
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelFilterValueSecondInt0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelFilterValueSecondInt30);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelFilterValueSecondInt45);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelFilterValueSecondInt60);
        }
        // Listeners are attached only on a full rebind, because the callbacks never change after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {

            // mboundView2 asks for 0 to 30, mboundView3 for 30 to 45 and mboundView4 for 45 to 60;
            // mboundView1 gets no click listener here.
            this.mboundView2.setOnClickListener(mCallback37);
            this.mboundView3.setOnClickListener(mCallback38);
            this.mboundView4.setOnClickListener(mCallback39);
        }
    }

    /**
     * The model is read once into a local, so a concurrent setViewModel cannot swap it between the
     * null test and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryTimeFilterViewModel viewModel = mViewModel;



        // A null model makes every click a no-op, and an unknown source id also does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.setValue(int, int): 30, 45
                    viewModel.setValue(30, 45);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.setValue(int, int): 45, 60
                    viewModel.setValue(45, 60);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.setValue(int, int): 0, 30
                    viewModel.setValue(0, 30);
                }
                break;
            }
        }
    }
}
