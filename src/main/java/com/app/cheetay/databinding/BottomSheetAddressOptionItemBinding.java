/*
 * Binding for the bottom_sheet_address_option_item layout that holds its one TextView and builds
 * instances either by inflating the layout or by wrapping an existing view of it.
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

public abstract class BottomSheetAddressOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAddressName;

  protected BottomSheetAddressOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvAddressName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddressName = tvAddressName;
  }

  @NonNull
  public static BottomSheetAddressOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the deprecated overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAddressOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, adds it to root only when attachToRoot is
    // true, and returns the concrete subclass typed as this class.
    return ViewDataBinding.<BottomSheetAddressOptionItemBinding>inflateInternal(inflater, R.layout.bottom_sheet_address_option_item, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAddressOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAddressOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for this layout id and wraps the given view; the
    // cast narrows the result to this type.
    return (BottomSheetAddressOptionItemBinding)bind(component, view, R.layout.bottom_sheet_address_option_item);
  }
}
