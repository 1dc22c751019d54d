/*
 * Declares the typed binding for the delivery-type layout, which embeds a nested schedule
 * day-and-time binding and holds the bindable delivery-type view model. Static factories inflate
 * the layout or bind an existing view and return the concrete subclass that performs the wiring.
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
import com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryTypeFilterViewModel;

public abstract class ViewFilterDeliveryTypeBinding extends ViewDataBinding {

  /**
   * Binding of the included schedule layout; the subclass shows or hides its root and passes it
   * its own view model.
   */
  @NonNull
  public final ViewFilterDeliveryScheduleDayTimeBinding scheduleLaterLayout;

  @Bindable
  protected DeliveryTypeFilterViewModel mViewModel;

  protected ViewFilterDeliveryTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ViewFilterDeliveryScheduleDayTimeBinding scheduleLaterLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scheduleLaterLayout = scheduleLaterLayout;
    // Marks the child as contained in this binding, so its rebinds are driven by this binding's
    // pass instead of its own.
    setContainedBinding(this.scheduleLaterLayout);
  }

  /**
   * Implementations store the model and schedule a rebind; the child layout is updated in the same
   * pass.
   */
  public abstract void setViewModel(@Nullable DeliveryTypeFilterViewModel viewModel);

  @Nullable
  public DeliveryTypeFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewFilterDeliveryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFilterDeliveryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout id being generated with this binding class.
    return (ViewFilterDeliveryTypeBinding)ViewDataBinding.<ViewFilterDeliveryTypeBinding>inflateInternal(inflater, R.layout.view_filter_delivery_type, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFilterDeliveryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFilterDeliveryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are ignored until the view is added
    // somewhere.
    return (ViewFilterDeliveryTypeBinding)ViewDataBinding.<ViewFilterDeliveryTypeBinding>inflateInternal(inflater, R.layout.view_filter_delivery_type, null, false, component);
  }

  public static ViewFilterDeliveryTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFilterDeliveryTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout, reusing a binding stored on the view when
    // present.
    return (ViewFilterDeliveryTypeBinding)bind(component, view, R.layout.view_filter_delivery_type);
  }
}
