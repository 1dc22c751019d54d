/*
 * Gives typed access to the four text views of a tracked order's product line and to the OrderLine
 * that fills them. Every inflate and bind overload resolves
 * R.layout.list_item_tracking_order_product_line through ViewDataBinding and returns the concrete
 * binding for it. The overloads without a component use DataBindingUtil.getDefaultComponent().
 * Callers inflate or bind first, then hand an OrderLine to setOrderLine, which the subclass turns
 * into view updates.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.data.entities.OrderLine;

public abstract class ListItemTrackingOrderProductLineBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemPriceView;

  @NonNull
  public final TextView itemSummaryView;

  @NonNull
  public final TextView itemTitleView;

  @NonNull
  public final TextView quantityView;

  @Bindable
  protected OrderLine mOrderLine;

  /**
   * The subclass passes views it already found in the inflated layout; each field is assigned once
   * here and cannot change later.
   */
  protected ListItemTrackingOrderProductLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemPriceView, TextView itemSummaryView, TextView itemTitleView,
      TextView quantityView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPriceView = itemPriceView;
    this.itemSummaryView = itemSummaryView;
    this.itemTitleView = itemTitleView;
    this.quantityView = quantityView;
  }

  public abstract void setOrderLine(@Nullable OrderLine orderLine);

  @Nullable
  public OrderLine getOrderLine() {
    return mOrderLine;
  }

  @NonNull
  public static ListItemTrackingOrderProductLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the caller adds the
    // returned view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTrackingOrderProductLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTrackingOrderProductLineBinding>inflateInternal(inflater, R.layout.list_item_tracking_order_product_line, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTrackingOrderProductLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTrackingOrderProductLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach give a detached view whose layout parameters are not resolved
    // against a parent.
    return ViewDataBinding.<ListItemTrackingOrderProductLineBinding>inflateInternal(inflater, R.layout.list_item_tracking_order_product_line, null, false, component);
  }

  public static ListItemTrackingOrderProductLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTrackingOrderProductLineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for the root view of this layout, because the lookup is keyed by that
    // layout id.
    return (ListItemTrackingOrderProductLineBinding)bind(component, view, R.layout.list_item_tracking_order_product_line);
  }
}
