/*
 * Gives the checkout screen typed, final references to twelve views of R.layout.fragment_checkout.
 * These are the address and charges FrameLayouts, two LinearLayouts, a RecyclerView, the
 * SwipeToActionButton performCheckout, a ScreenInfo, a ProgressBar, and the text views emptyCart,
 * moveToSavedCart, title and viewMenu. Callers create it only through the static inflate and bind
 * factories. The short overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones, which name the layout resource so ViewDataBinding can build the matching
 * concrete binding. No bindable variable is declared.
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

public abstract class FragmentCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout address;

  @NonNull
  public final android.widget.FrameLayout charges;

  @NonNull
  public final android.widget.TextView emptyCart;

  @NonNull
  public final android.widget.LinearLayout groupOrders;

  @NonNull
  public final android.widget.TextView moveToSavedCart;

  @NonNull
  public final android.widget.LinearLayout parentLayout;

  @NonNull
  public final com.app.cheetay.v2.widget.SwipeToActionButton performCheckout;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.app.cheetay.v2.widget.ScreenInfo screenInfo;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView viewMenu;

  /**
   * Several parameters share a type: two FrameLayouts, two LinearLayouts and four TextViews. A
   * subclass passing them out of order still compiles but wires fields to the wrong views.
   */
  protected FragmentCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout address,
      android.widget.FrameLayout charges,
      android.widget.TextView emptyCart,
      android.widget.LinearLayout groupOrders,
      android.widget.TextView moveToSavedCart,
      android.widget.LinearLayout parentLayout,
      com.app.cheetay.v2.widget.SwipeToActionButton performCheckout,
      android.widget.ProgressBar progressBar,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.app.cheetay.v2.widget.ScreenInfo screenInfo,
      android.widget.TextView title,
      android.widget.TextView viewMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.charges = charges;
    this.emptyCart = emptyCart;
    this.groupOrders = groupOrders;
    this.moveToSavedCart = moveToSavedCart;
    this.parentLayout = parentLayout;
    this.performCheckout = performCheckout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.screenInfo = screenInfo;
    this.title = title;
    this.viewMenu = viewMenu;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default component was last set on DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the checkout layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentCheckoutBinding>inflateInternal(inflater, R.layout.fragment_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated checkout layout, because the layout id decides
    // which binding class is produced before the cast.
    return (FragmentCheckoutBinding)bind(component, view, R.layout.fragment_checkout);
  }
}
