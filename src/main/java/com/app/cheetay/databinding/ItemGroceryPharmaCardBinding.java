/*
 * Holds typed references to the views of the partner card layout, together with the BasePartner
 * model the layout renders, and offers static factories that build the binding. Callers either
 * inflate a new card or bind a view that is already inflated. Both paths end in ViewDataBinding
 * with the item_grocery_pharma_card layout and either the default or a supplied binding component.
 * The model is passed in through the abstract setModel, whose subclass stores it in mModel and
 * schedules the view update; getModel only reads that field back.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.cheetay.R;
import com.app.cheetay.v2.models.food.BasePartner;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ItemGroceryPharmaCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView closedNowView;

  @NonNull
  public final CardView cvPartnerItem;

  @NonNull
  public final TextView deliveryDealTagTextView;

  @NonNull
  public final LottieAnimationView isFavouriteAnimated;

  @NonNull
  public final MaterialCheckBox isFavouriteButton;

  @NonNull
  public final ImageView ivDealImg;

  @NonNull
  public final ImageView ivSaleBadge;

  @NonNull
  public final ImageView ivShareDeal;

  @NonNull
  public final ImageView ivXoom;

  @NonNull
  public final CardView logoLayout;

  @NonNull
  public final TextView restaurantSummary;

  @NonNull
  public final TextView tvLoyaltyPointMultiplier;

  @NonNull
  public final TextView tvPartnerDeliveryCharges;

  @NonNull
  public final TextView tvPartnerDeliveryDistance;

  @NonNull
  public final TextView tvPartnerName;

  @NonNull
  public final TextView tvPartnerRating;

  @NonNull
  public final TextView tvPartnerTime;

  @NonNull
  public final TextView tvSale;

  /**
   * Latest partner passed to setModel; it is null until one is set, and getModel returns it
   * unchanged.
   */
  @Bindable
  protected BasePartner mModel;

  /**
   * Receives each view already located in the inflated layout and keeps it in a final field, so
   * the view references are fixed for the life of the binding; _localFieldCount goes to the base
   * class unchanged.
   */
  protected ItemGroceryPharmaCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closedNowView, CardView cvPartnerItem, TextView deliveryDealTagTextView,
      LottieAnimationView isFavouriteAnimated, MaterialCheckBox isFavouriteButton, ImageView ivDealImg,
      ImageView ivSaleBadge, ImageView ivShareDeal, ImageView ivXoom, CardView logoLayout,
      TextView restaurantSummary, TextView tvLoyaltyPointMultiplier, TextView tvPartnerDeliveryCharges,
      TextView tvPartnerDeliveryDistance, TextView tvPartnerName, TextView tvPartnerRating,
      TextView tvPartnerTime, TextView tvSale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closedNowView = closedNowView;
    this.cvPartnerItem = cvPartnerItem;
    this.deliveryDealTagTextView = deliveryDealTagTextView;
    this.isFavouriteAnimated = isFavouriteAnimated;
    this.isFavouriteButton = isFavouriteButton;
    this.ivDealImg = ivDealImg;
    this.ivSaleBadge = ivSaleBadge;
    this.ivShareDeal = ivShareDeal;
    this.ivXoom = ivXoom;
    this.logoLayout = logoLayout;
    this.restaurantSummary = restaurantSummary;
    this.tvLoyaltyPointMultiplier = tvLoyaltyPointMultiplier;
    this.tvPartnerDeliveryCharges = tvPartnerDeliveryCharges;
    this.tvPartnerDeliveryDistance = tvPartnerDeliveryDistance;
    this.tvPartnerName = tvPartnerName;
    this.tvPartnerRating = tvPartnerRating;
    this.tvPartnerTime = tvPartnerTime;
    this.tvSale = tvSale;
  }

  /**
   * Implementations must store the model and request a rebind so the card reflects it; null is
   * accepted.
   */
  public abstract void setModel(@Nullable BasePartner model);

  @Nullable
  public BasePartner getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only lends layout parameters
   * and the caller adds the card to a parent itself.
   */
  @NonNull
  public static ItemGroceryPharmaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroceryPharmaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroceryPharmaCardBinding>inflateInternal(inflater, R.layout.item_grocery_pharma_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the card gets no parent layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemGroceryPharmaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroceryPharmaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the caller must place the returned root view.
    return ViewDataBinding.<ItemGroceryPharmaCardBinding>inflateInternal(inflater, R.layout.item_grocery_pharma_card, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_grocery_pharma_card instead of creating a new one.
   */
  @NonNull
  public static ItemGroceryPharmaCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroceryPharmaCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view by the item_grocery_pharma_card layout id and narrows it
    // to this type.
    return (ItemGroceryPharmaCardBinding)bind(component, view, R.layout.item_grocery_pharma_card);
  }
}
