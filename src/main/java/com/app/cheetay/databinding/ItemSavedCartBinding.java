/*
 * Declares the binding for the item_saved_cart layout and exposes its views and a bindable Basket.
 * The views are a description, a quantity, a subtotal and a move-to-cart button. Subclasses
 * implement setBasket, and getBasket returns the stored field. Static inflate and bind methods
 * supply DataBindingUtil's default component when none is given and delegate to ViewDataBinding
 * with this layout id.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.v2.models.order.Basket;

public abstract class ItemSavedCartBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemDescription;

  /**
   * This class declares no click handling for the button, so any listener must be set by callers
   * through this field.
   */
  @NonNull
  public final Button moveToCart;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView subTotal;

  /**
   * The value may be null, and getBasket returns whatever was last stored here.
   */
  @Bindable
  protected Basket mBasket;

  /**
   * localFieldCount tells ViewDataBinding how many observable fields subclasses track. The four
   * views arrive already located in the tree.
   */
  protected ItemSavedCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemDescription, Button moveToCart, TextView quantity, TextView subTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDescription = itemDescription;
    this.moveToCart = moveToCart;
    this.quantity = quantity;
    this.subTotal = subTotal;
  }

  public abstract void setBasket(@Nullable Basket basket);

  @Nullable
  public Basket getBasket() {
    return mBasket;
  }

  @NonNull
  public static ItemSavedCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSavedCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_saved_cart under root and attaches it only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemSavedCartBinding>inflateInternal(inflater, R.layout.item_saved_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSavedCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSavedCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a container itself.
    return ViewDataBinding.<ItemSavedCartBinding>inflateInternal(inflater, R.layout.item_saved_cart, null, false, component);
  }

  public static ItemSavedCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSavedCartBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for this layout id on a view that is already inflated, and the
    // result is cast to this type.
    return (ItemSavedCartBinding)bind(component, view, R.layout.item_saved_cart);
  }
}
