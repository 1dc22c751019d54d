/*
 * Typed handle on the activity_saved_cart_detail layout, exposing a TextView and a bindable Basket
 * variable. Callers set the basket through the abstract setBasket, which the concrete subclass
 * implements to store it in mBasket and schedule a rebind, and read it back through getBasket. The
 * inflate and bind overloads without a component fetch DataBindingUtil's default component and
 * delegate to the deprecated ones.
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

public abstract class ActivitySavedCartDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView viewMenu;

  @Bindable
  protected com.app.cheetay.v2.models.order.Basket mBasket;

  protected ActivitySavedCartDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView viewMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewMenu = viewMenu;
  }

  public abstract void setBasket(@Nullable com.app.cheetay.v2.models.order.Basket basket);

  @Nullable
  public com.app.cheetay.v2.models.order.Basket getBasket() {
    // Returns the stored reference, so it reflects only what setBasket was given.
    return mBasket;
  }

  @NonNull
  public static ActivitySavedCartDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySavedCartDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySavedCartDetailBinding>inflateInternal(inflater, R.layout.activity_saved_cart_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySavedCartDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySavedCartDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySavedCartDetailBinding)bind(component, view, R.layout.activity_saved_cart_detail);
  }
}
