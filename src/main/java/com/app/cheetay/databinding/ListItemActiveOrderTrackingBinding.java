/*
 * Wraps the active order tracking list item, whose only exposed view is an OrderTrackingCardView,
 * and provides inflate and bind entry points for the list_item_active_order_tracking layout. The
 * class declares no bindable variables, so after inflating, callers drive the card directly
 * through orderTracker.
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

public abstract class ListItemActiveOrderTrackingBinding extends ViewDataBinding {
  @NonNull
  public final OrderTrackingCardView orderTracker;

  /**
   * The subclass locates the card view, and it is stored once in a final field.
   */
  protected ListItemActiveOrderTrackingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrderTrackingCardView orderTracker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderTracker = orderTracker;
  }

  @NonNull
  public static ListItemActiveOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so it matches the deprecated overload called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemActiveOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the card row is not
    // added to it.
    return ViewDataBinding.<ListItemActiveOrderTrackingBinding>inflateInternal(inflater, R.layout.list_item_active_order_tracking, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemActiveOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemActiveOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root to a container itself.
    return ViewDataBinding.<ListItemActiveOrderTrackingBinding>inflateInternal(inflater, R.layout.list_item_active_order_tracking, null, false, component);
  }

  public static ListItemActiveOrderTrackingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemActiveOrderTrackingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding that the runtime returns for the
    // list_item_active_order_tracking layout id.
    return (ListItemActiveOrderTrackingBinding)bind(component, view, R.layout.list_item_active_order_tracking);
  }
}
