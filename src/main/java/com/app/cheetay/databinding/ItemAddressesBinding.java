/*
 * Declares the address row binding: a radio-button label, an edit icon and one bindable Address
 * variable. The setter is abstract, so a subclass decides how a new address is recorded and
 * rebound, while the getter reads the shared protected field directly. Static inflate and bind
 * overloads without a component use DataBindingUtil's default and defer to deprecated twins that
 * pass the layout id to ViewDataBinding.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.communication.models.Address;
import com.app.cheetay.ui.widgets.AppSupportRadioButton;

/**
 * Binding for item_addresses, one address row. The adapter writes the label text and checked state
 * itself.
 */
public abstract class ItemAddressesBinding extends ViewDataBinding {
  @NonNull
  public final AppSupportRadioButton addressLabel;

  @NonNull
  public final ImageView ivEditReview;

  /**
   * Written by the subclass's setAddress; null means no address is bound, and getAddress returns
   * the field as it is.
   */
  @Bindable
  protected Address mAddress;

  protected ItemAddressesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppSupportRadioButton addressLabel, ImageView ivEditReview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLabel = addressLabel;
    this.ivEditReview = ivEditReview;
  }

  /**
   * The subclass shown stores the value, sets its dirty bit, notifies property id 2 and requests a
   * rebind.
   */
  public abstract void setAddress(@Nullable Address address);

  @Nullable
  public Address getAddress() {
    return mAddress;
  }

  @NonNull
  public static ItemAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_addresses and returns the binding built for it, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemAddressesBinding>inflateInternal(inflater, R.layout.item_addresses, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the row view comes back unattached.
    return ViewDataBinding.<ItemAddressesBinding>inflateInternal(inflater, R.layout.item_addresses, null, false, component);
  }

  @NonNull
  public static ItemAddressesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for this layout id from view, and the cast narrows it to
    // this type.
    return (ItemAddressesBinding)bind(component, view, R.layout.item_addresses);
  }
}
