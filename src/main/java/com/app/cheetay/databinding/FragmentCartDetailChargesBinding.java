/*
 * Binding for the fragment_cart_detail_charges layout, holding final references to its tip,
 * promo-code and charges views. These include TextViews named for subtotal, delivery fee,
 * discount, markup, tax, tip, wallet balance, total and cashback, LinearLayout containers around
 * several of them, a tip seek bar, a divider and a PromoCode widget. The class binds no variables,
 * so it is only a set of view references filled once by the concrete subclass's constructor.
 * Static inflate and bind factories create instances, and the short overloads pass
 * DataBindingUtil's default component to the deprecated ones.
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

public abstract class FragmentCartDetailChargesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addPromoCode;

  @NonNull
  public final android.widget.TextView cashback;

  @NonNull
  public final android.widget.TextView deliveryFee;

  @NonNull
  public final android.widget.TextView deliveryFeeInstruction;

  @NonNull
  public final android.widget.TextView deliveryText;

  @NonNull
  public final android.widget.TextView discount;

  @NonNull
  public final android.widget.TextView markup;

  /**
   * Containers such as this one, taxContainer, tipContainer and walletBalanceContainer hold their
   * row as a separate LinearLayout from the TextView inside it.
   */
  @NonNull
  public final android.widget.LinearLayout markupContainer;

  /**
   * An app widget class rather than a framework view. The subclass must cast the matching slot to
   * exactly this type.
   */
  @NonNull
  public final com.app.cheetay.v2.widget.PromoCode promoCode;

  @NonNull
  public final android.widget.TextView subTotal;

  @NonNull
  public final android.widget.TextView tax;

  @NonNull
  public final android.widget.LinearLayout taxContainer;

  @NonNull
  public final android.widget.TextView tip;

  @NonNull
  public final android.widget.TextView tipAmount;

  @NonNull
  public final android.widget.LinearLayout tipContainer;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View tipDivider;

  @NonNull
  public final android.widget.LinearLayout tipPromoContainer;

  /**
   * An AppCompatSeekBar, so callers work with its integer progress range.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar tipSeekBar;

  @NonNull
  public final android.widget.LinearLayout tipSeekContainer;

  @NonNull
  public final android.widget.TextView total;

  @NonNull
  public final android.widget.TextView tvTipDescription;

  @NonNull
  public final android.widget.TextView tvTipTitle;

  @NonNull
  public final android.widget.TextView walletBalance;

  @NonNull
  public final android.widget.LinearLayout walletBalanceContainer;

  /**
   * Parameters are in alphabetical order of field name, and the subclass must pass views in this
   * same order. Swapping two arguments of the same type still compiles but binds the wrong view.
   */
  protected FragmentCartDetailChargesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView addPromoCode,
      android.widget.TextView cashback,
      android.widget.TextView deliveryFee,
      android.widget.TextView deliveryFeeInstruction,
      android.widget.TextView deliveryText,
      android.widget.TextView discount,
      android.widget.TextView markup,
      android.widget.LinearLayout markupContainer,
      com.app.cheetay.v2.widget.PromoCode promoCode,
      android.widget.TextView subTotal,
      android.widget.TextView tax,
      android.widget.LinearLayout taxContainer,
      android.widget.TextView tip,
      android.widget.TextView tipAmount,
      android.widget.LinearLayout tipContainer,
      android.view.View tipDivider,
      android.widget.LinearLayout tipPromoContainer,
      androidx.appcompat.widget.AppCompatSeekBar tipSeekBar,
      android.widget.LinearLayout tipSeekContainer,
      android.widget.TextView total,
      android.widget.TextView tvTipDescription,
      android.widget.TextView tvTipTitle,
      android.widget.TextView walletBalance,
      android.widget.LinearLayout walletBalanceContainer) {
    // The base constructor must run first, and then every field is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.addPromoCode = addPromoCode;
    this.cashback = cashback;
    this.deliveryFee = deliveryFee;
    this.deliveryFeeInstruction = deliveryFeeInstruction;
    this.deliveryText = deliveryText;
    this.discount = discount;
    this.markup = markup;
    this.markupContainer = markupContainer;
    this.promoCode = promoCode;
    this.subTotal = subTotal;
    this.tax = tax;
    this.taxContainer = taxContainer;
    this.tip = tip;
    this.tipAmount = tipAmount;
    this.tipContainer = tipContainer;
    this.tipDivider = tipDivider;
    this.tipPromoContainer = tipPromoContainer;
    this.tipSeekBar = tipSeekBar;
    this.tipSeekContainer = tipSeekContainer;
    this.total = total;
    this.tvTipDescription = tvTipDescription;
    this.tvTipTitle = tvTipTitle;
    this.walletBalance = walletBalance;
    this.walletBalanceContainer = walletBalanceContainer;
  }

  @NonNull
  public static FragmentCartDetailChargesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartDetailChargesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<FragmentCartDetailChargesBinding>inflateInternal(inflater, R.layout.fragment_cart_detail_charges, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCartDetailChargesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartDetailChargesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the inherited bind result for this layout id to this type.
    return (FragmentCartDetailChargesBinding)bind(component, view, R.layout.fragment_cart_detail_charges);
  }
}
