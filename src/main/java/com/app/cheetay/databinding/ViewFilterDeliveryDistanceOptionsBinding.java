package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryDistanceFilterViewModel;

/**
 * Binding for view_filter_delivery_distance_options. It exposes one view, rbVendor, and one
 * bindable variable, viewModel.
 */
public abstract class ViewFilterDeliveryDistanceOptionsBinding extends ViewDataBinding {
    public final LinearLayout rbVendor;
    @Bindable
    protected DeliveryDistanceFilterViewModel mViewModel;
    protected ViewFilterDeliveryDistanceOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rbVendor) {
        // The local field count comes from the subclass. It sets how many observable slots exist.
        super(_bindingComponent, _root, _localFieldCount);
        this.rbVendor = rbVendor;
    }

    /**
     * Inflates the view hierarchy represented by this binding and binds to params being passed.
     * @return {@link ViewFilterDeliveryDistanceOptionsBinding}
     */
    public static ViewFilterDeliveryDistanceOptionsBinding inflate(LayoutInflater inflater) {
        // Delegates with the default component so both overloads inflate the same way.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy represented by this binding and binds to params being passed.
     *
     * @param component DataBindingComponent or null
     * @return {@link ViewFilterDeliveryDistanceOptionsBinding}
     */
    @Deprecated
    public static ViewFilterDeliveryDistanceOptionsBinding inflate(LayoutInflater inflater,
            Object component) {
        // A null parent means no layout params are resolved and nothing is attached.
        return ViewDataBinding.<ViewFilterDeliveryDistanceOptionsBinding>inflateInternal(inflater, R.layout.view_filter_delivery_distance_options, null, false, component);
    }

    /**
     * Inflates the view hierarchy represented by this binding and binds to params being passed.
     *
     * @param root The parent of the view hierarchy.
     * @return {@link ViewFilterDeliveryDistanceOptionsBinding}
     */
    public static ViewFilterDeliveryDistanceOptionsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy represented by this binding and binds to params being passed.
     *
     * @param component DataBindingComponent or null
     * @param root The parent of the view hierarchy.
     * @return {@link ViewFilterDeliveryDistanceOptionsBinding}
     */
    @Deprecated
    public static ViewFilterDeliveryDistanceOptionsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The parent supplies layout params. Whether the view is attached follows attachToRoot.
        return ViewDataBinding.<ViewFilterDeliveryDistanceOptionsBinding>inflateInternal(inflater, R.layout.view_filter_delivery_distance_options, root, attachToRoot, component);
    }

    /**
     * Binds to the view represented by the binding provided.
     *
     * @param view member of the view hierarchy represented by this binding
     * @return {@link ViewFilterDeliveryDistanceOptionsBinding}
     */
    public static ViewFilterDeliveryDistanceOptionsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to the view represented by the binding provided.
     *
     * @param view member of the view hierarchy represented by this binding
     * @param component DataBindingComponent or null
     * @return {@link ViewFilterDeliveryDistanceOptionsBinding}
     */
    @Deprecated
    public static ViewFilterDeliveryDistanceOptionsBinding bind(View view,
            Object component) {
        // The cast requires that the view belongs to this layout.
        return (ViewFilterDeliveryDistanceOptionsBinding)bind(component, view, R.layout.view_filter_delivery_distance_options);
    }

    /**
     * Gets the viewModel.
     * @return {@link DeliveryDistanceFilterViewModel}
     */
    public DeliveryDistanceFilterViewModel getViewModel() {
        // Null until setViewModel is called. It can also be set back to null.
        return mViewModel;
    }

    /**
     * Sets the viewModel.
     *
     * @param ViewModel the viewModel
     */
    public abstract void setViewModel(DeliveryDistanceFilterViewModel ViewModel);

}
