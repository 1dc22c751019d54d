/*
 * Gives typed access to the four views of the featured restaurant menu item layout and to the Item
 * that fills them. Every inflate and bind overload ends in ViewDataBinding, which builds or wraps
 * R.layout.list_item_restaurant_menu_featured and returns the concrete binding for it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). A caller first
 * inflates or binds, then passes an Item to setItem, which the concrete subclass turns into view
 * updates.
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

public abstract class ListItemRestaurantMenuFeaturedBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemActualPrice;

  @NonNull
  public final TextView itemDiscountedPrice;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @Bindable
  protected Item mItem;

  /**
   * Takes views the subclass has already found in the inflated layout; each public field is set
   * once here and is final afterwards.
   */
  protected ListItemRestaurantMenuFeaturedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemActualPrice, TextView itemDiscountedPrice,
      ImageView itemImage, TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemActualPrice = itemActualPrice;
    this.itemDiscountedPrice = itemDiscountedPrice;
    this.itemImage = itemImage;
    this.itemName = itemName;
  }

  public abstract void setItem(@Nullable Item item);

  @Nullable
  public Item getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemRestaurantMenuFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRestaurantMenuFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemRestaurantMenuFeaturedBinding>inflateInternal(inflater, R.layout.list_item_restaurant_menu_featured, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRestaurantMenuFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRestaurantMenuFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives an unattached view whose own layout parameters are
    // not resolved against any parent.
    return ViewDataBinding.<ListItemRestaurantMenuFeaturedBinding>inflateInternal(inflater, R.layout.list_item_restaurant_menu_featured, null, false, component);
  }

  public static ListItemRestaurantMenuFeaturedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemRestaurantMenuFeaturedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of this layout; bind looks the binding up by
    // that layout id.
    return (ListItemRestaurantMenuFeaturedBinding)bind(component, view, R.layout.list_item_restaurant_menu_featured);
  }
}
