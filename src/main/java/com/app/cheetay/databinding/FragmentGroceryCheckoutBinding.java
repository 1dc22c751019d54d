/*
 * Holds typed references to the views of the grocery checkout layout
 * (R.layout.fragment_grocery_checkout): the cart list, charge and address frames, checkout
 * buttons, progress bar and empty-cart text. The inflate overloads build the views and the binding
 * together, and bind wraps a tree that is already inflated. The forms without a component argument
 * add DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * ViewDataBinding. The public final fields are set once in the constructor, so a screen can reach
 * any listed view without looking up ids.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;
import com.app.cheetay.v2.widget.PriceSuffixSwipeToActionButton;
import com.app.cheetay.v2.widget.ScreenInfo;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract so a subclass can supply the views found in the tree; this class only keeps them.
 */
public abstract class FragmentGroceryCheckoutBinding extends ViewDataBinding {
   public final FrameLayout address;
   public final TextView basketPartnerName;
   public final ImageView cartCloseBtn;
   public final FrameLayout charges;
   public final View chargesReceiptDivider;
   public final LinearLayout checkoutBottomToolbar;
   public final TextView emptyCart;
   public final Button goToCheckout;
   public final LinearLayout groupOrders;
   public final View headerDivider;
   public final MaterialCardView materialCardView;
   public final TextView moveToSavedCart;
   public final LinearLayout parentLayout;
   public final PriceSuffixSwipeToActionButton performCheckout;
   public final ProgressBar progressBar;
   public final RecyclerView recyclerView;
   public final ScreenInfo screenInfo;
   public final NestedScrollView staggeredCheckout;
   public final TextView title;
   public final TextView viewMenu;

   /**
    * obj is the data binding component, view the root, and i the number of local observable
    * fields; the concrete subclass passes 0. Views are taken in parameter order, which differs
    * from their slot order in the subclass's bindings array.
    */
   protected FragmentGroceryCheckoutBinding(Object obj, View view, int i, FrameLayout address, TextView basketPartnerName, ImageView cartCloseBtn, FrameLayout charges, View chargesReceiptDivider, LinearLayout checkoutBottomToolbar, TextView emptyCart, Button goToCheckout, LinearLayout groupOrders, View headerDivider, MaterialCardView materialCardView, TextView moveToSavedCart, LinearLayout parentLayout, PriceSuffixSwipeToActionButton performCheckout, ProgressBar progressBar, RecyclerView recyclerView, ScreenInfo screenInfo, NestedScrollView staggeredCheckout, TextView title, TextView viewMenu) {
      super(obj, view, i);
      this.address = address;
      this.basketPartnerName = basketPartnerName;
      this.cartCloseBtn = cartCloseBtn;
      this.charges = charges;
      this.chargesReceiptDivider = chargesReceiptDivider;
      this.checkoutBottomToolbar = checkoutBottomToolbar;
      this.emptyCart = emptyCart;
      this.goToCheckout = goToCheckout;
      this.groupOrders = groupOrders;
      this.headerDivider = headerDivider;
      this.materialCardView = materialCardView;
      this.moveToSavedCart = moveToSavedCart;
      this.parentLayout = parentLayout;
      this.performCheckout = performCheckout;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
      this.screenInfo = screenInfo;
      this.staggeredCheckout = staggeredCheckout;
      this.title = title;
      this.viewMenu = viewMenu;
   }

   public static FragmentGroceryCheckoutBinding inflate(LayoutInflater layoutInflater) {
      // Adds the default component; the result is not attached to any parent.
      return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentGroceryCheckoutBinding inflate(LayoutInflater layoutInflater, Object obj) {
      // A null parent with attach false builds the tree detached and without parent layout params,
      // so the caller places the root.
      return (FragmentGroceryCheckoutBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_grocery_checkout, (ViewGroup)null, false, obj);
   }

   public static FragmentGroceryCheckoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b) {
      // When b is true the root is added to viewGroup; when it is false, viewGroup only supplies
      // layout params.
      return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentGroceryCheckoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b, Object obj) {
      // All inflate paths end here or in the detached variant above, and both use the same layout
      // id.
      return (FragmentGroceryCheckoutBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_grocery_checkout, viewGroup, b, obj);
   }

   public static FragmentGroceryCheckoutBinding bind(View view) {
      // For a view tree already inflated from the checkout layout; nothing is inflated here.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentGroceryCheckoutBinding bind(View view, Object obj) {
      // The layout id tells ViewDataBinding which layout the view came from, and the cast assumes
      // it matches this class.
      return (FragmentGroceryCheckoutBinding)bind(obj, view, R.layout.fragment_grocery_checkout);
   }
}
