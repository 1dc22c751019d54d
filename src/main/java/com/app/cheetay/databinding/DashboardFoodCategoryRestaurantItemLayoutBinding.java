package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.v2.models.food.BasePartner;

/**
 * View holder for a restaurant item: an included food card and a title. The partner model set here
 * is handed on to the card.
 */
public abstract class DashboardFoodCategoryRestaurantItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ItemFoodCardBinding card;

  @NonNull
  public final TextView title;

  /**
   * Set this only through setFood, which marks the model dirty and schedules a rebind. A direct
   * write would leave the card bound to the previous partner.
   */
  @Bindable
  protected BasePartner mFood;

  protected DashboardFoodCategoryRestaurantItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemFoodCardBinding card, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    // Links the card holder to this one, so the card's rebinds run as part of this holder's pass.
    setContainedBinding(this.card);
    this.title = title;
  }

  public abstract void setFood(@Nullable BasePartner Food);

  @Nullable
  public BasePartner getFood() {
    return mFood;
  }

  @NonNull
  public static DashboardFoodCategoryRestaurantItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use this method to provide custom logic to
   * component such as BindingAdapters and renderers used by DataBinding, such binding can be used in xml
   * layout file.
   * 
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DashboardFoodCategoryRestaurantItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Typed through the shared inflater. This layout id must match the one used in bind.
    return ViewDataBinding.<DashboardFoodCategoryRestaurantItemLayoutBinding>inflateInternal(inflater, R.layout.dashboard_food_category_restaurant_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardFoodCategoryRestaurantItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use this method to provide custom logic to
   * component such as BindingAdapters and renderers used by DataBinding, such binding can be used in xml
   * layout file.
   * 
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DashboardFoodCategoryRestaurantItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attaching, the root comes back detached and no parent layout
    // params are applied.
    return ViewDataBinding.<DashboardFoodCategoryRestaurantItemLayoutBinding>inflateInternal(inflater, R.layout.dashboard_food_category_restaurant_item_layout, null, false, component);
  }

  @NonNull
  public static DashboardFoodCategoryRestaurantItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use this method to provide custom logic to
   * component such as BindingAdapters and renderers used by DataBinding, such binding can be used in xml
   * layout file.
   * 
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static DashboardFoodCategoryRestaurantItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the holder made for the view is of this type and the cast holds.
    return (DashboardFoodCategoryRestaurantItemLayoutBinding)bind(component, view, R.layout.dashboard_food_category_restaurant_item_layout);
  }
}
