/*
 * Gives typed access to the two views of the group-order basket row, a TextView and a
 * RecyclerView, and supplies the static factories that create or attach the binding for
 * item_group_order_basket. The binding has no data variable, so callers fill both views directly
 * after inflating or binding.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;

public abstract class ItemGroupOrderBasketBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView personBasket;

  @NonNull
  public final TextView personName;

  /**
   * Stores the two views found in the inflated layout in final fields; they cannot be replaced
   * later.
   */
  protected ItemGroupOrderBasketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView personBasket, TextView personName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personBasket = personBasket;
    this.personName = personName;
  }

  /**
   * With attachToRoot false, root only lends layout parameters, and the caller must add the row to
   * a parent.
   */
  @NonNull
  public static ItemGroupOrderBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupOrderBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupOrderBasketBinding>inflateInternal(inflater, R.layout.item_group_order_basket, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller must attach the returned root.
   */
  @NonNull
  public static ItemGroupOrderBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupOrderBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with a false attach flag yields a detached row.
    return ViewDataBinding.<ItemGroupOrderBasketBinding>inflateInternal(inflater, R.layout.item_group_order_basket, null, false, component);
  }

  @NonNull
  public static ItemGroupOrderBasketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupOrderBasketBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an already-inflated view by the item_group_order_basket layout id and
    // narrows it to this type.
    return (ItemGroupOrderBasketBinding)bind(component, view, R.layout.item_group_order_basket);
  }
}
