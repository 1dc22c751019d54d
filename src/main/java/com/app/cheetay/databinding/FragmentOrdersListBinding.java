/*
 * Binding base for the orders-list layout. It declares no view fields, so callers reach the layout
 * only through the root that the base class holds. The static inflate and bind helpers supply
 * R.layout.fragment_orders_list and, in the short forms, the library's default component.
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

public abstract class FragmentOrdersListBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, because there are no view fields to store.
   */
  protected FragmentOrdersListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding that the library maps to this layout.
    return ViewDataBinding.<FragmentOrdersListBinding>inflateInternal(inflater, R.layout.fragment_orders_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrdersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrdersListBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes through this layout id, so the view must come from fragment_orders_list for
    // the cast to hold.
    return (FragmentOrdersListBinding)bind(component, view, R.layout.fragment_orders_list);
  }
}
