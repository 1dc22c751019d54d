/*
 * Declares the binding for a dashboard list item that holds one order tracking card and has no
 * data variables. Callers get it by inflating the layout or by binding an already inflated view,
 * and both paths resolve by layout id to the implementing binding. Only the card reference is
 * exposed for callers to fill directly.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.ui.widgets.OrderTrackingCardView;

public abstract class ListItemDashboardOrderTrackingBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor from the view the implementing binding located.
   */
  @NonNull
  public final OrderTrackingCardView orderTracker;

  protected ListItemDashboardOrderTrackingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrderTrackingCardView orderTracker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderTracker = orderTracker;
  }

  @NonNull
  public static ListItemDashboardOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDashboardOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_dashboard_order_tracking, root, attachToRoot, component)
      ;
  }

  @NonNull
  public static ListItemDashboardOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDashboardOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_dashboard_order_tracking, null, false, component)
      ;
  }

  public static ListItemDashboardOrderTrackingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDashboardOrderTrackingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from the dashboard order tracking layout.
    return (ListItemDashboardOrderTrackingBinding)bind(component, view, R.layout.list_item_dashboard_order_tracking);
  }
}
