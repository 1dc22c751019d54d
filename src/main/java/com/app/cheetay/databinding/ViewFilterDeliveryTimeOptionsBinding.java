/*
 * Declares the typed binding for the delivery-time options layout. It holds the bindable view
 * model and offers static factories that either inflate that layout or bind an existing view, each
 * returning the concrete subclass that does the actual wiring.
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

import com.app.cheetay.R;
import com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryTimeFilterViewModel;

public abstract class ViewFilterDeliveryTimeOptionsBinding extends ViewDataBinding {

  /**
   * Changed only through the abstract setter below, so the subclass can mark itself dirty; read
   * back by getViewModel.
   */
  @Bindable
  protected DeliveryTimeFilterViewModel mViewModel;

  protected ViewFilterDeliveryTimeOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating the views at once.
   */
  public abstract void setViewModel(@Nullable DeliveryTimeFilterViewModel viewModel);

  @Nullable
  public DeliveryTimeFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewFilterDeliveryTimeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFilterDeliveryTimeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which XML is inflated, and the cast relies on that layout being
    // generated with this binding class.
    return (ViewFilterDeliveryTimeOptionsBinding)ViewDataBinding.<ViewFilterDeliveryTimeOptionsBinding>inflateInternal(inflater, R.layout.view_filter_delivery_time_options, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFilterDeliveryTimeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFilterDeliveryTimeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params on the root element are not applied until the
    // caller adds the view somewhere.
    return (ViewFilterDeliveryTimeOptionsBinding)ViewDataBinding.<ViewFilterDeliveryTimeOptionsBinding>inflateInternal(inflater, R.layout.view_filter_delivery_time_options, null, false, component);
  }

  public static ViewFilterDeliveryTimeOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFilterDeliveryTimeOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout, reusing the binding stored on the view when
    // there is one.
    return (ViewFilterDeliveryTimeOptionsBinding)bind(component, view, R.layout.view_filter_delivery_time_options);
  }
}
