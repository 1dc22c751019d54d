/*
 * Holds typed references to the widget_cheetay_wallet_layout views: a LinearLayout and two
 * TextViews. It declares no bindable variables, so beyond the view fields it offers only the
 * static inflate and bind entry points. Each forwards the layout id to the ViewDataBinding helpers
 * and returns the concrete subclass they create. Use the three-argument inflate to attach to a
 * parent; the one-argument form leaves the view detached.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public abstract class WidgetCheetayWalletLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cheetayCashTv;

  @NonNull
  public final LinearLayout cheetayWidget;

  @NonNull
  public final TextView textView;

  /**
   * The parameter order here differs from the slot order in the concrete subclass, which passes
   * bindings[2], bindings[0] and bindings[1] in this order.
   */
  protected WidgetCheetayWalletLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cheetayCashTv, LinearLayout cheetayWidget, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cheetayCashTv = cheetayCashTv;
    this.cheetayWidget = cheetayWidget;
    this.textView = textView;
  }

  @NonNull
  public static WidgetCheetayWalletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCheetayWalletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetCheetayWalletLayoutBinding>inflateInternal(inflater, R.layout.widget_cheetay_wallet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetCheetayWalletLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCheetayWalletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root for the caller to place.
    return ViewDataBinding.<WidgetCheetayWalletLayoutBinding>inflateInternal(inflater, R.layout.widget_cheetay_wallet_layout, null, false, component);
  }

  public static WidgetCheetayWalletLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCheetayWalletLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component argument is forwarded to the lookup, so the overload above passes
    // DataBindingUtil's current default.
    return (WidgetCheetayWalletLayoutBinding)bind(component, view, R.layout.widget_cheetay_wallet_layout);
  }
}
