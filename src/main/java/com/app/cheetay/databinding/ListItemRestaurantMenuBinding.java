/*
 * Declares the typed handle for the restaurant menu row layout: four view fields plus an Item
 * variable that a subclass fills in. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.list_item_restaurant_menu. The overloads
 * without a component argument first pass DataBindingUtil.getDefaultComponent(). A caller gets a
 * binding whose views already exist, then calls setItem to supply the data they show.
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

import com.app.cheetay.R;
import com.app.cheetay.v2.models.restaurant.Item;

/**
 * Binding for list_item_restaurant_menu, one menu item: the bound Item drives the image and name,
 * the adapter sets the prices.
 */
public abstract class ListItemRestaurantMenuBinding extends ViewDataBinding {
  /**
   * Non-null view references handed in by the subclass constructor and never reassigned, since
   * they are final.
   */
  @NonNull
  public final TextView itemActualPrice;

  @NonNull
  public final TextView itemDiscountedPrice;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  /**
   * Backing field for the item variable; getItem returns it as is, and in the shown code only
   * setItem writes it, so it is null until setItem runs.
   */
  @Bindable
  protected Item mItem;

  protected ListItemRestaurantMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemActualPrice, TextView itemDiscountedPrice,
      ImageView itemImage, TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemActualPrice = itemActualPrice;
    this.itemDiscountedPrice = itemDiscountedPrice;
    this.itemImage = itemImage;
    this.itemName = itemName;
  }

  /**
   * The generated subclass implements this by storing the item and scheduling a rebind.
   */
  public abstract void setItem(@Nullable Item item);

  @Nullable
  public Item getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemRestaurantMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so this form and the component form inflate the same way;
    // root and attachToRoot are forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRestaurantMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemRestaurantMenuBinding>inflateInternal(inflater, R.layout.list_item_restaurant_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRestaurantMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRestaurantMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is created detached, and the layout params of its root
    // element are not resolved against any parent.
    return ViewDataBinding.<ListItemRestaurantMenuBinding>inflateInternal(inflater, R.layout.list_item_restaurant_menu, null, false, component);
  }

  @NonNull
  public static ListItemRestaurantMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRestaurantMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from list_item_restaurant_menu, because bind
    // resolves the binding class from that layout id.
    return (ListItemRestaurantMenuBinding)bind(component, view, R.layout.list_item_restaurant_menu);
  }
}
