/*
 * Declares the view handles and the food variable for the deal home card layout, leaving the
 * binding logic to a subclass that implements setFood. The constructor stores each view it is
 * given, the fields stay fixed for the life of the binding, and getFood returns whatever setFood
 * last stored. The static inflate and bind methods resolve the item_deal_home_layout resource and
 * return a binding of this type. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated variants that take one.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.cheetay.R;
import com.app.cheetay.v2.models.restaurant.Partner;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ItemDealHomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView closedNowView;

  @NonNull
  public final TextView deliveryDealTagTextView;

  @NonNull
  public final TextView discountTag;

  @NonNull
  public final TextView freeDeliveryTag;

  @NonNull
  public final LottieAnimationView isFavouriteAnimated;

  @NonNull
  public final MaterialCheckBox isFavouriteButton;

  @NonNull
  public final ImageView ivDealImg;

  @NonNull
  public final ImageView ivXoom;

  @NonNull
  public final TextView restaurantSummary;

  @NonNull
  public final TextView tvPartnerDeliveryCharges;

  @NonNull
  public final TextView tvPartnerDistance;

  @NonNull
  public final TextView tvPartnerName;

  @NonNull
  public final TextView tvPartnerRating;

  /**
   * Holds the Partner last passed to setFood; it may be null and is read through getFood.
   */
  @Bindable
  protected Partner mFood;

  /**
   * The subclass passes views already found in the inflated layout; _localFieldCount tells
   * ViewDataBinding how many observable fields it must track.
   */
  protected ItemDealHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closedNowView, TextView deliveryDealTagTextView, TextView discountTag,
      TextView freeDeliveryTag, LottieAnimationView isFavouriteAnimated,
      MaterialCheckBox isFavouriteButton, ImageView ivDealImg, ImageView ivXoom,
      TextView restaurantSummary, TextView tvPartnerDeliveryCharges, TextView tvPartnerDistance,
      TextView tvPartnerName, TextView tvPartnerRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closedNowView = closedNowView;
    this.deliveryDealTagTextView = deliveryDealTagTextView;
    this.discountTag = discountTag;
    this.freeDeliveryTag = freeDeliveryTag;
    this.isFavouriteAnimated = isFavouriteAnimated;
    this.isFavouriteButton = isFavouriteButton;
    this.ivDealImg = ivDealImg;
    this.ivXoom = ivXoom;
    this.restaurantSummary = restaurantSummary;
    this.tvPartnerDeliveryCharges = tvPartnerDeliveryCharges;
    this.tvPartnerDistance = tvPartnerDistance;
    this.tvPartnerName = tvPartnerName;
    this.tvPartnerRating = tvPartnerRating;
  }

  /**
   * Implementations store the partner in mFood and schedule a rebind so the views show its values.
   */
  public abstract void setFood(@Nullable Partner food);

  @Nullable
  public Partner getFood() {
    return mFood;
  }

  @NonNull
  public static ItemDealHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDealHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<ItemDealHomeLayoutBinding>inflateInternal(inflater, R.layout.item_deal_home_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDealHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDealHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and its root's layout params are not
    // taken from a container.
    return ViewDataBinding.<ItemDealHomeLayoutBinding>inflateInternal(inflater, R.layout.item_deal_home_layout, null, false, component);
  }

  public static ItemDealHomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDealHomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (ItemDealHomeLayoutBinding)bind(component, view, R.layout.item_deal_home_layout);
  }
}
