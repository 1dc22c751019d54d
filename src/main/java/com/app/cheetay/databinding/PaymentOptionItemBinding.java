/*
 * Gives typed access to the four views of a payment option row: a radio button, two text views and
 * a delete icon. The layout declares no data variables, so the binding offers no setter and
 * callers write to the views directly. Every inflate and bind overload resolves
 * R.layout.payment_option_item through ViewDataBinding. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.ui.widgets.AppSupportRadioButton;

public abstract class PaymentOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final AppSupportRadioButton rbPaymentOption;

  @NonNull
  public final TextView tvCardExpires;

  @NonNull
  public final TextView tvCardHolderName;

  /**
   * Stores views the subclass found in the inflated layout; each public field is final and
   * assigned only here.
   */
  protected PaymentOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconDelete, AppSupportRadioButton rbPaymentOption, TextView tvCardExpires,
      TextView tvCardHolderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconDelete = iconDelete;
    this.rbPaymentOption = rbPaymentOption;
    this.tvCardExpires = tvCardExpires;
    this.tvCardHolderName = tvCardHolderName;
  }

  @NonNull
  public static PaymentOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only shapes layout parameters, and the caller must add the
    // returned view to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentOptionItemBinding>inflateInternal(inflater, R.layout.payment_option_item, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attach returns a standalone view whose layout parameters are not
    // resolved against a parent.
    return ViewDataBinding.<PaymentOptionItemBinding>inflateInternal(inflater, R.layout.payment_option_item, null, false, component);
  }

  public static PaymentOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for the root view of this layout, since bind looks the binding up by
    // that layout id.
    return (PaymentOptionItemBinding)bind(component, view, R.layout.payment_option_item);
  }
}
