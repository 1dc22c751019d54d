/*
 * Exposes the order-preference layout's action button, information icon and two
 * AppSupportRadioButton options as final fields, and offers static entry points that either
 * inflate the layout or attach to a view already inflated from it. The three-argument inflate and
 * the one-argument bind each pass the library's default component to their deprecated overloads.
 * Those overloads do the work against R.layout.fragment_order_preference and cast the library's
 * result to this type.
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

public abstract class FragmentOrderPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAction;

  @NonNull
  public final android.widget.ImageView icInformation;

  @NonNull
  public final com.app.cheetay.ui.widgets.AppSupportRadioButton rbCancelOrder;

  @NonNull
  public final com.app.cheetay.ui.widgets.AppSupportRadioButton rbDeliverPartial;

  /**
   * Receives views that the concrete subclass has already located; _localFieldCount tells the base
   * class how many observable fields it will watch.
   */
  protected FragmentOrderPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnAction,
      android.widget.ImageView icInformation,
      com.app.cheetay.ui.widgets.AppSupportRadioButton rbCancelOrder,
      com.app.cheetay.ui.widgets.AppSupportRadioButton rbDeliverPartial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.icInformation = icInformation;
    this.rbCancelOrder = rbCancelOrder;
    this.rbDeliverPartial = rbDeliverPartial;
  }

  @NonNull
  public static FragmentOrderPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding it maps to this layout id.
    return ViewDataBinding.<FragmentOrderPreferenceBinding>inflateInternal(inflater, R.layout.fragment_order_preference, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderPreferenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderPreferenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding through this layout id, so the view passed in must be the
    // root of a fragment_order_preference layout for the cast to succeed.
    return (FragmentOrderPreferenceBinding)bind(component, view, R.layout.fragment_order_preference);
  }
}
