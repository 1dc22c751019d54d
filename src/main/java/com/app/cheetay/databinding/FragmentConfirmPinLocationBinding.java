/*
 * Gives typed access to the two id-bearing views of fragment_confirm_pin_location, a Button and an
 * ImageView, and offers static factories that inflate the layout or attach to an existing view of
 * it. All factories end in inflateInternal or bind with R.layout.fragment_confirm_pin_location.
 * The overloads without a component use DataBindingUtil.getDefaultComponent(), and
 * FragmentConfirmPinLocationBindingImpl passes the located views into the protected constructor.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

/**
 * Both fields are final and set once in the constructor, so they stay tied to the tree this
 * binding was made for.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentConfirmPinLocationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddAddress;

  @NonNull
  public final ImageView imPin;

  /**
   * The order of the view parameters must match the casts in the subclass constructor, which
   * passes bindings[2] first and bindings[1] second.
   */
  protected FragmentConfirmPinLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddAddress, ImageView imPin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAddress = btnAddAddress;
    this.imPin = imPin;
  }

  @NonNull
  public static FragmentConfirmPinLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmPinLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null parent only supplies layout parameters for the new root.
    return ViewDataBinding.<FragmentConfirmPinLocationBinding>inflateInternal(inflater, R.layout.fragment_confirm_pin_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfirmPinLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmPinLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and the false attach flag mean the inflated root comes back with no parent.
    return ViewDataBinding.<FragmentConfirmPinLocationBinding>inflateInternal(inflater, R.layout.fragment_confirm_pin_location, null, false, component);
  }

  @NonNull
  public static FragmentConfirmPinLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmPinLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding keyed by the layout id, so the result is cast to
    // this type.
    return (FragmentConfirmPinLocationBinding)bind(component, view, R.layout.fragment_confirm_pin_location);
  }
}
