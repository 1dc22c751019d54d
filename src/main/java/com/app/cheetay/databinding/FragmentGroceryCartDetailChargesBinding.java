/*
 * Holds typed references to the views of the cart charges layout
 * (R.layout.fragment_grocery_cart_detail_charges) and offers static factories that produce them.
 * The inflate overloads build the views and the binding in one step, while bind wraps a view tree
 * that already exists. The forms without a component argument fetch DataBindingUtil's default
 * component and hand it to the deprecated overloads, which do the work through ViewDataBinding.
 * Callers read amounts, containers and tip controls straight from the public final fields, which
 * the constructor sets once and nothing reassigns.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.v2.widget.PromoCode;

/**
 * Abstract so the concrete subclass can supply the views it pulled out of the inflated tree; this
 * class only stores them.
 */
public abstract class FragmentGroceryCartDetailChargesBinding extends ViewDataBinding {
   public final TextView addPromoCode;
   public final TextView cashback;
   public final TextView deliveryFee;
   public final TextView deliveryFeeInstruction;
   public final TextView deliveryText;
   public final TextView discount;
   public final TextView markup;
   public final LinearLayout markupContainer;
   public final PromoCode promoCode;
   public final TextView subTotal;
   public final TextView tax;
   public final LinearLayout taxContainer;
   public final TextView tip;
   public final TextView tipAmount;
   public final LinearLayout tipContainer;
   public final View tipDivider;
   public final LinearLayout tipPromoContainer;
   public final AppCompatSeekBar tipSeekBar;
   public final LinearLayout tipSeekContainer;
   public final TextView total;
   public final TextView tvTipDescription;
   public final TextView tvTipTitle;
   public final TextView walletBalance;
   public final LinearLayout walletBalanceContainer;

   /**
    * Views arrive in this fixed parameter order, not in the order of their slots in the subclass's
    * bindings array. obj is the data binding component, view the root, and i the count of local
    * observable fields passed to ViewDataBinding; the concrete subclass passes 0.
    */
   protected FragmentGroceryCartDetailChargesBinding(Object obj, View view, int i, TextView addPromoCode, TextView cashback, TextView deliveryFee, TextView deliveryFeeInstruction, TextView deliveryText, TextView discount, TextView markup, LinearLayout markupContainer, PromoCode promoCode, TextView subTotal, TextView tax, LinearLayout taxContainer, TextView tip, TextView tipAmount, LinearLayout tipContainer, View tipDivider, LinearLayout tipPromoContainer, AppCompatSeekBar tipSeekBar, LinearLayout tipSeekContainer, TextView total, TextView tvTipDescription, TextView tvTipTitle, TextView walletBalance, LinearLayout walletBalanceContainer) {
      super(obj, view, i);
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

   public static FragmentGroceryCartDetailChargesBinding inflate(LayoutInflater layoutInflater) {
      // Supplies the default component so callers need not; the result has no parent, as in the
      // overload below.
      return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentGroceryCartDetailChargesBinding inflate(LayoutInflater layoutInflater, Object obj) {
      // A null parent with attach set to false builds the views without parent layout params and
      // adds them to no hierarchy, so the caller must place the root itself.
      return (FragmentGroceryCartDetailChargesBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_grocery_cart_detail_charges, (ViewGroup)null, false, obj);
   }

   public static FragmentGroceryCartDetailChargesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b) {
      // When b is true the new root is added to viewGroup; with b false, viewGroup still supplies
      // the root's layout params but the root stays detached.
      return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentGroceryCartDetailChargesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b, Object obj) {
      return (FragmentGroceryCartDetailChargesBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_grocery_cart_detail_charges, viewGroup, b, obj);
   }

   /**
    * Use this for a view tree already inflated from this layout; nothing new is inflated.
    */
   public static FragmentGroceryCartDetailChargesBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentGroceryCartDetailChargesBinding bind(View view, Object obj) {
      // The layout id tells ViewDataBinding which layout the view came from; the cast assumes the
      // view was inflated from this layout.
      return (FragmentGroceryCartDetailChargesBinding)bind(obj, view, R.layout.fragment_grocery_cart_detail_charges);
   }
}
