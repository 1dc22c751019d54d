/*
 * Exposes the three children of the address toolbar view as final fields: an address label, the
 * address text and a dropdown icon. The constructor only stores them, with no included binding or
 * variable. inflate creates the tree from R.layout.address_toolbar_view, optionally under a
 * parent, and bind wraps an existing tree. The short overloads pass DataBindingUtil's default
 * component.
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

public abstract class AddressToolbarViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iconDropdownAddress;

  @NonNull
  public final android.widget.TextView labelAddress;

  @NonNull
  public final android.widget.TextView tvAddress;

  protected AddressToolbarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iconDropdownAddress,
      android.widget.TextView labelAddress,
      android.widget.TextView tvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconDropdownAddress = iconDropdownAddress;
    this.labelAddress = labelAddress;
    this.tvAddress = tvAddress;
  }

  @NonNull
  public static AddressToolbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressToolbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new root is added to the parent; either way a binding for
    // the inflated layout is returned.
    return ViewDataBinding.<AddressToolbarViewBinding>inflateInternal(inflater, R.layout.address_toolbar_view, root, attachToRoot, component);
  }

  @NonNull
  public static AddressToolbarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressToolbarViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddressToolbarViewBinding)bind(component, view, R.layout.address_toolbar_view);
  }
}
