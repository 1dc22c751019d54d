/*
 * Binds the home screen layout: a scroll view whose inner linear layout holds six included child
 * bindings, a banner frame and two separator views, plus one view model variable. A change can
 * come from setViewModel, from a LiveData read off the view model, or from a child binding. Each
 * one sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits, pushes the emergency-status text and image into its include only when a matching bit
 * is set, then runs every child's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner pass through to all six includes so parent and children stay in step.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.cheetay.R;
import com.app.cheetay.BR;

public class FragmentHomeScreenBindingImpl extends FragmentHomeScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots cover every mapped view: index 0 is the scroll view, 1 the linear layout,
        // the includes sit at 2, 3, 4, 6, 8 and 10, and the views found by id sit at 5, 7 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The three arrays run in parallel: the i-th tag name, slot index and layout resource
        // together describe one include under slot 1, so "view_popular_brands" lands in slot 8.
        // They must keep the same length and order.
        sIncludes.setIncludes(1,
            new String[] {"layout_emergency_status", "widget_cheetay_wallet_layout", "dashboard_verticals_item_layout", "view_deals_home_layout", "view_popular_brands", "view_homescreen_vouchers"},
            new int[] {2, 3, 4, 6, 8, 10},
            new int[] {R.layout.layout_emergency_status, R.layout.widget_cheetay_wallet_layout, R.layout.dashboard_verticals_item_layout, R.layout.view_deals_home_layout, R.layout.view_popular_brands, R.layout.view_homescreen_vouchers});
        // These views are found by id rather than by include tag, and each id maps to its slot in
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannersContainer, 5);
        sViewsWithIds.put(R.id.view_brands_separator, 7);
        sViewsWithIds.put(R.id.view_vouchers_separator, 9);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x100. Bits
     * 0x1 to 0x20 are the six includes in local field order 0 to 5, 0x40 is the emergency-status
     * LiveData, 0x80 the view model and 0x100 a full invalidation. Every access is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 11-slot array that the private
        // constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentHomeScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable local fields, ids 0 to 6 as handled in onFieldChange.
        // Each cast depends on the slot indices set in the static block.
        super(bindingComponent, root, 7
            , (android.widget.FrameLayout) bindings[5]
            , (com.app.cheetay.databinding.ViewDealsHomeLayoutBinding) bindings[6]
            , (com.app.cheetay.databinding.LayoutEmergencyStatusBinding) bindings[2]
            , (com.app.cheetay.databinding.ViewPopularBrandsBinding) bindings[8]
            , (com.app.cheetay.databinding.DashboardVerticalsItemLayoutBinding) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (com.app.cheetay.databinding.ViewHomescreenVouchersBinding) bindings[10]
            , (com.app.cheetay.databinding.WidgetCheetayWalletLayoutBinding) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the view's tag once it has been mapped into the bindings array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the emergency include gets its
        // values even before a view model is set; both values are then null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed: 0x100 on its own is enough, because the mask in
            // executeBindings includes it.
            mDirtyFlags = 0x100L;
        }
        // Children are invalidated as well, since this binding sets only two values on the
        // emergency include and relies on each child to rebind its own content.
        layoutEmergencyStatus.invalidateAll();
        walletWidget.invalidateAll();
        verticalsLayout.invalidateAll();
        dealsLayout.invalidateAll();
        popularBrandsLayout.invalidateAll();
        vouchersLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any own bit counts, including the include bits 0x1 to 0x20, which executeBindings
            // never tests one by one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutEmergencyStatus.hasPendingBindings()) {
            return true;
        }
        if (walletWidget.hasPendingBindings()) {
            return true;
        }
        if (verticalsLayout.hasPendingBindings()) {
            return true;
        }
        if (dealsLayout.hasPendingBindings()) {
            return true;
        }
        if (popularBrandsLayout.hasPendingBindings()) {
            return true;
        }
        if (vouchersLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 32 is accepted. Any other id returns false, so the caller learns the variable is
        // not declared here. A value of the wrong type fails at the cast.
        if (32 == variableId) {
            setViewModel((com.app.cheetay.v2.ui.dashBoard.homeScreen.HomeScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.cheetay.v2.ui.dashBoard.homeScreen.HomeScreenViewModel viewModel) {
        // The model is stored before bit 0x80 is set, so the next executeBindings reads it. Null
        // is allowed and yields a null message and image.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding under the same id 32 that setVariable accepts.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included binding has its own owner, so without this pass-through their LiveData
        // expressions would not update.
        super.setLifecycleOwner(lifecycleOwner);
        layoutEmergencyStatus.setLifecycleOwner(lifecycleOwner);
        walletWidget.setLifecycleOwner(lifecycleOwner);
        verticalsLayout.setLifecycleOwner(lifecycleOwner);
        dealsLayout.setLifecycleOwner(lifecycleOwner);
        popularBrandsLayout.setLifecycleOwner(lifecycleOwner);
        vouchersLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 5 are the child bindings and 6 is the LiveData registered in
        // executeBindings. An unknown id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmergencyStatus((com.app.cheetay.databinding.LayoutEmergencyStatusBinding) object, fieldId);
            case 1 :
                return onChangeWalletWidget((com.app.cheetay.databinding.WidgetCheetayWalletLayoutBinding) object, fieldId);
            case 2 :
                return onChangeVerticalsLayout((com.app.cheetay.databinding.DashboardVerticalsItemLayoutBinding) object, fieldId);
            case 3 :
                return onChangeDealsLayout((com.app.cheetay.databinding.ViewDealsHomeLayoutBinding) object, fieldId);
            case 4 :
                return onChangePopularBrandsLayout((com.app.cheetay.databinding.ViewPopularBrandsBinding) object, fieldId);
            case 5 :
                return onChangeVouchersLayout((com.app.cheetay.databinding.ViewHomescreenVouchersBinding) object, fieldId);
            case 6 :
                return onChangeViewModelEmergencyStatusResponse((androidx.lifecycle.LiveData<com.app.cheetay.v2.ui.dashBoard.homeScreen.model.EmergencyStatusResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEmergencyStatus(com.app.cheetay.databinding.LayoutEmergencyStatusBinding LayoutEmergencyStatus, int fieldId) {
        // Only a whole-object change of the child marks its bit; a change to a single property
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWalletWidget(com.app.cheetay.databinding.WidgetCheetayWalletLayoutBinding WalletWidget, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerticalsLayout(com.app.cheetay.databinding.DashboardVerticalsItemLayoutBinding VerticalsLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDealsLayout(com.app.cheetay.databinding.ViewDealsHomeLayoutBinding DealsLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePopularBrandsLayout(com.app.cheetay.databinding.ViewPopularBrandsBinding PopularBrandsLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVouchersLayout(com.app.cheetay.databinding.ViewHomescreenVouchersBinding VouchersLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmergencyStatusResponse(androidx.lifecycle.LiveData<com.app.cheetay.v2.ui.dashBoard.homeScreen.model.EmergencyStatusResponse> ViewModelEmergencyStatusResponse, int fieldId) {
        // Set when the registered LiveData emits, so the next pass reads getValue() again.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Snapshots and clears the bits under the lock. A change that arrives while bindings
            // run sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmergencyStatusResponseText = null;
        java.lang.String viewModelEmergencyStatusResponseImage = null;
        androidx.lifecycle.LiveData<com.app.cheetay.v2.ui.dashBoard.homeScreen.model.EmergencyStatusResponse> viewModelEmergencyStatusResponse = null;
        com.app.cheetay.v2.ui.dashBoard.homeScreen.model.EmergencyStatusResponse viewModelEmergencyStatusResponseValue = null;
        com.app.cheetay.v2.ui.dashBoard.homeScreen.HomeScreenViewModel viewModel = mViewModel;
        // The mask equals 0x1C0, covering the LiveData, view model and full-invalidate bits. After
        // setViewModel the flags hold 0x80, so 0x80 & 0x1C0 is non-zero and this block runs. A
        // flag of only 0x4 from verticalsLayout gives zero, so the block is skipped and only the
        // child passes run.
        if ((dirtyFlags & (0x180L | 0x140L)) != 0) {
            if (viewModel != null) {
                viewModelEmergencyStatusResponse = viewModel.getEmergencyStatusResponse();
            }
            // Local field 6 is registered again on every pass through this block, so switching
            // view models moves the observer to the new LiveData. A null source leaves field 6
            // with nothing to observe.
            updateLiveDataRegistration(6, viewModelEmergencyStatusResponse);
            if (viewModelEmergencyStatusResponse != null) {
                viewModelEmergencyStatusResponseValue = viewModelEmergencyStatusResponse.getValue();
            }
            if (viewModelEmergencyStatusResponseValue != null) {
                viewModelEmergencyStatusResponseText = viewModelEmergencyStatusResponseValue.getText();
                viewModelEmergencyStatusResponseImage = viewModelEmergencyStatusResponseValue.getImage();
            }
            // Both setters run even when the response or its value is null, which clears the
            // previous message and image.
            this.layoutEmergencyStatus.setMessage(viewModelEmergencyStatusResponseText);
            this.layoutEmergencyStatus.setImageUrl(viewModelEmergencyStatusResponseImage);
        }
        // Runs each child's pending bindings in a fixed order, so all children are current when
        // this pass returns.
        executeBindingsOn(layoutEmergencyStatus);
        executeBindingsOn(walletWidget);
        executeBindingsOn(verticalsLayout);
        executeBindingsOn(dealsLayout);
        executeBindingsOn(popularBrandsLayout);
        executeBindingsOn(vouchersLayout);
    }
}
