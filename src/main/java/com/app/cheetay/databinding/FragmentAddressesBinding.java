/*
 * Declares the typed views of the addresses screen together with a bindable AddressesViewModel
 * slot, plus the usual static inflate and bind entry points. The subclass receives the views
 * through the constructor and implements setModel, while getModel returns whatever was last
 * stored. Callers inflate or bind first, then set the model, and reach the address list, area
 * radio group, progress bar and save button through the public fields.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;
import com.app.cheetay.v2.ui.address.viewmodels.AddressesViewModel;
import com.app.cheetay.v2.widget.ScreenInfo;

public abstract class FragmentAddressesBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView addressLabel;

    @NonNull
    public final Group groupSelectAreas;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RadioGroup rgSelectArea;

    @NonNull
    public final RecyclerView rvMyAddresses;

    @NonNull
    public final Button save;

    @NonNull
    public final ScreenInfo screenInfo;

    @NonNull
    public final AppCompatTextView selectAreaLabel;

    @Bindable
    protected AddressesViewModel mModel;

    /**
     * View arguments arrive in alphabetical field order, and _localFieldCount is the number of
     * observables the subclass tracks.
     */
    protected FragmentAddressesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       AppCompatTextView addressLabel, Group groupSelectAreas,
                                       ProgressBar progress, RadioGroup rgSelectArea, RecyclerView rvMyAddresses,
                                       Button save, ScreenInfo screenInfo, AppCompatTextView selectAreaLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLabel = addressLabel;
        this.groupSelectAreas = groupSelectAreas;
        this.progress = progress;
        this.rgSelectArea = rgSelectArea;
        this.rvMyAddresses = rvMyAddresses;
        this.save = save;
        this.screenInfo = screenInfo;
        this.selectAreaLabel = selectAreaLabel;
    }

    public abstract void setModel(@Nullable AddressesViewModel model);

    @Nullable
    public AddressesViewModel getModel() {
        // Null until setModel, or setVariable with the model id, has stored a model.
        return mModel;
    }

    @NonNull
    public static FragmentAddressesBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null, and defers to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddressesBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout parameters; with true the
        // inflated view is added to it.
        return ViewDataBinding.<FragmentAddressesBinding>inflateInternal(inflater, R.layout.fragment_addresses, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAddressesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddressesBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // No parent, so the root view gets no container layout parameters.
        return ViewDataBinding.<FragmentAddressesBinding>inflateInternal(inflater, R.layout.fragment_addresses, null, false, component);
    }

    public static FragmentAddressesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddressesBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this layout, since the layout id selects the binding class to
        // build.
        return (FragmentAddressesBinding) bind(component, view, R.layout.fragment_addresses);
    }
}
