/*
 * Declares the typed handle for the home screen vouchers layout, exposing its RecyclerView as
 * rvVouchers, with no variables. Every inflate and bind overload resolves
 * R.layout.view_homescreen_vouchers. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;

/**
 * Binding for view_homescreen_vouchers, the home screen vouchers section.
 */
public abstract class ViewHomescreenVouchersBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor; the binding itself sets nothing on this view beyond
   * holding the reference.
   */
  @NonNull
  public final RecyclerView rvVouchers;

  protected ViewHomescreenVouchersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvVouchers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVouchers = rvVouchers;
  }

  @NonNull
  public static ViewHomescreenVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomescreenVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomescreenVouchersBinding>inflateInternal(inflater, R.layout.view_homescreen_vouchers, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomescreenVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomescreenVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is created detached, and its root layout params are not
    // applied against a parent.
    return ViewDataBinding.<ViewHomescreenVouchersBinding>inflateInternal(inflater, R.layout.view_homescreen_vouchers, null, false, component);
  }

  @NonNull
  public static ViewHomescreenVouchersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomescreenVouchersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_homescreen_vouchers.
    return (ViewHomescreenVouchersBinding)bind(component, view, R.layout.view_homescreen_vouchers);
  }
}
