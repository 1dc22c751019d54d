/*
 * Declares the binding type for the delivery-fee options layout. It holds the bound
 * DeliveryFeeFilterViewModel in mViewModel, leaves setViewModel to the subclass, and offers static
 * inflate and bind entry points. Those entry points resolve the layout resource and cast the
 * result to this type. The overloads without a component pass DataBindingUtil's default component.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewFilterDeliveryFeeOptionsBinding extends ViewDataBinding {


    // getters
    public com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryFeeFilterViewModel getViewModel() {
        // Returns the model last passed to setViewModel, or null before one is set.
        return mViewModel;
    }


    //setters
    public abstract void setViewModel(@Nullable com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryFeeFilterViewModel ViewModel);


    // variables
    @Bindable
    protected com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryFeeFilterViewModel mViewModel;


    /**
     * _localFieldCount sizes the base class's table of watched observables; no view references are
     * kept here, since the subclass holds the layout's views itself.
     */
    protected ViewFilterDeliveryFeeOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
         ) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    // Inflate
    @NonNull
    public static ViewFilterDeliveryFeeOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is false, root only supplies layout parameters and the returned view is
     * not added to it.
     */
    @NonNull
    @Deprecated
    public static ViewFilterDeliveryFeeOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewFilterDeliveryFeeOptionsBinding>inflateInternal(inflater, com.app.cheetay.R.layout.view_filter_delivery_fee_options, root, attachToRoot, component);
    }
    @NonNull
    public static ViewFilterDeliveryFeeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    @Deprecated
    public static ViewFilterDeliveryFeeOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewFilterDeliveryFeeOptionsBinding>inflateInternal(inflater, com.app.cheetay.R.layout.view_filter_delivery_fee_options, null, false, component);
    }

    /**
     * view is expected to be the root inflated from view_filter_delivery_fee_options.
     */
    public static ViewFilterDeliveryFeeOptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewFilterDeliveryFeeOptionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general binding, which this cast narrows to this layout's type.
        return (ViewFilterDeliveryFeeOptionsBinding)bind(component, view, com.app.cheetay.R.layout.view_filter_delivery_fee_options);
    }
}
