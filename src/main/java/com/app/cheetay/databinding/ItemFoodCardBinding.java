/*
 * Declares the view handles and the BasePartner food variable for the food card layout, while a
 * subclass supplies setFood and the binding pass. Views arrive through the constructor already
 * resolved from the inflated tree and are held in public final fields. These include cvDealImg,
 * ivShareDeal, partnerRatingContainer and isFavouriteAnimated, which the binding pass never sets.
 * getFood returns what setFood last stored, and the static factories resolve item_food_card, with
 * the plain overloads fetching DataBindingUtil's default component before forwarding.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class ItemFoodCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView closedNowView;

  @NonNull
  public final CardView cvDealImg;

  @NonNull
  public final TextView deliveryDealTagTextView;

  @NonNull
  public final LottieAnimationView isFavouriteAnimated;

  @NonNull
  public final MaterialCheckBox isFavouriteButton;

  @NonNull
  public final ImageView ivDealImg;

  @NonNull
  public final ImageView ivShareDeal;

  @NonNull
  public final ImageView ivXoom;

  @NonNull
  public final LinearLayout partnerRatingContainer;

  @NonNull
  public final TextView restaurantSummary;

  @NonNull
  public final TextView tvPartnerDeliveryCharges;

  @NonNull
  public final TextView tvPartnerDeliveryTime;

  @NonNull
  public final TextView tvPartnerDistance;

  @NonNull
  public final TextView tvPartnerName;

  @NonNull
  public final TextView tvPartnerRating;

  /**
   * Nullable; holds the last BasePartner handed to setFood and is typed to the base class, so any
   * subtype can be shown.
   */
  @Bindable
  protected BasePartner mFood;

  /**
   * The subclass supplies views already located in the inflated layout; _localFieldCount sizes the
   * observable-field tracking in ViewDataBinding.
   */
  protected ItemFoodCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closedNowView, CardView cvDealImg, TextView deliveryDealTagTextView,
      LottieAnimationView isFavouriteAnimated, MaterialCheckBox isFavouriteButton,
      ImageView ivDealImg, ImageView ivShareDeal, ImageView ivXoom, LinearLayout partnerRatingContainer,
      TextView restaurantSummary, TextView tvPartnerDeliveryCharges, TextView tvPartnerDeliveryTime,
      TextView tvPartnerDistance, TextView tvPartnerName, TextView tvPartnerRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closedNowView = closedNowView;
    this.cvDealImg = cvDealImg;
    this.deliveryDealTagTextView = deliveryDealTagTextView;
    this.isFavouriteAnimated = isFavouriteAnimated;
    this.isFavouriteButton = isFavouriteButton;
    this.ivDealImg = ivDealImg;
    this.ivShareDeal = ivShareDeal;
    this.ivXoom = ivXoom;
    this.partnerRatingContainer = partnerRatingContainer;
    this.restaurantSummary = restaurantSummary;
    this.tvPartnerDeliveryCharges = tvPartnerDeliveryCharges;
    this.tvPartnerDeliveryTime = tvPartnerDeliveryTime;
    this.tvPartnerDistance = tvPartnerDistance;
    this.tvPartnerName = tvPartnerName;
    this.tvPartnerRating = tvPartnerRating;
  }

  /**
   * Implementations store the partner in mFood and schedule a rebind so the card shows its values.
   */
  public abstract void setFood(@Nullable BasePartner food);

  @Nullable
  public BasePartner getFood() {
    return mFood;
  }

  @NonNull
  public static ItemFoodCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFoodCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_food_card into root, attaching it only when attachToRoot is
    // true, and returns the matching binding.
    return ViewDataBinding.<ItemFoodCardBinding>inflateInternal(inflater, R.layout.item_food_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFoodCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFoodCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same resource with no parent and no attach, for callers that add the root view
    // themselves.
    return ViewDataBinding.<ItemFoodCardBinding>inflateInternal(inflater, R.layout.item_food_card, null, false, component);
  }

  /**
   * Uses the default component so callers need not pass one.
   */
  public static ItemFoodCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFoodCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_food_card in a binding rather than inflating a new
    // one.
    return (ItemFoodCardBinding)bind(component, view, R.layout.item_food_card);
  }
}
