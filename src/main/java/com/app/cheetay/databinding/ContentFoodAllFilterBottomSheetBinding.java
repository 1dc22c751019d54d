/*
 * Binding for the content_food_all_filter_bottom_sheet layout. It holds a scroll view, six title
 * TextViews, a switch, six nested bindings for included option layouts and a bindable view-model
 * reference. The constructor stores each nested binding and registers it with setContainedBinding,
 * so a rebind requested by a nested binding is routed through this one. setViewModel is left
 * abstract for the concrete subclass, and getViewModel only returns the stored field. Instances
 * come from static inflate and bind factories, whose short forms pass DataBindingUtil's default
 * component to the deprecated forms.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public abstract class ContentFoodAllFilterBottomSheetBinding extends ViewDataBinding {
  /**
   * Typed as another binding class, not a view, because the layout includes a separate option
   * layout here. The same holds for the other four option fields and viewScheduleDelivery.
   */
  @NonNull
  public final com.app.cheetay.databinding.ViewFilterDeliveryDistanceOptionsBinding deliveryDistanceOption;

  @NonNull
  public final com.app.cheetay.databinding.ViewFilterDeliveryFeeOptionsBinding deliveryPriceOptions;

  @NonNull
  public final com.app.cheetay.databinding.ViewFilterDeliveryTimeOptionsBinding deliveryTimeOption;

  @NonNull
  public final com.app.cheetay.databinding.ViewFilterMenuPriceOptionsBinding menuPriceOptions;

  @NonNull
  public final com.app.cheetay.databinding.ViewFilterRatingOptionsBinding ratingOptions;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final android.widget.TextView titleDeliveryDistance;

  @NonNull
  public final android.widget.TextView titleDeliveryPrice;

  @NonNull
  public final android.widget.TextView titleDeliveryTime;

  @NonNull
  public final android.widget.TextView titleMenuPrice;

  @NonNull
  public final android.widget.TextView titleRating;

  @NonNull
  public final android.widget.TextView titleXoom;

  @NonNull
  public final com.app.cheetay.databinding.ViewFilterDeliveryTypeBinding viewScheduleDelivery;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat xoomSwitch;

  @Bindable
  protected com.app.cheetay.v2.ui.dashBoard.filters.viewModels.AllFilterViewModel mViewModel;

  protected ContentFoodAllFilterBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.app.cheetay.databinding.ViewFilterDeliveryDistanceOptionsBinding deliveryDistanceOption,
      com.app.cheetay.databinding.ViewFilterDeliveryFeeOptionsBinding deliveryPriceOptions,
      com.app.cheetay.databinding.ViewFilterDeliveryTimeOptionsBinding deliveryTimeOption,
      com.app.cheetay.databinding.ViewFilterMenuPriceOptionsBinding menuPriceOptions,
      com.app.cheetay.databinding.ViewFilterRatingOptionsBinding ratingOptions,
      android.widget.ScrollView scrollView,
      android.widget.TextView titleDeliveryDistance,
      android.widget.TextView titleDeliveryPrice,
      android.widget.TextView titleDeliveryTime,
      android.widget.TextView titleMenuPrice,
      android.widget.TextView titleRating,
      android.widget.TextView titleXoom,
      com.app.cheetay.databinding.ViewFilterDeliveryTypeBinding viewScheduleDelivery,
      androidx.appcompat.widget.SwitchCompat xoomSwitch) {
    // The base constructor must run before any nested binding can be registered against this
    // instance.
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryDistanceOption = deliveryDistanceOption;
    // Each setContainedBinding call follows the assignment it refers to, so it always receives the
    // field just stored. All six nested bindings are registered this way, while the plain views
    // are not.
    setContainedBinding(this.deliveryDistanceOption);
    this.deliveryPriceOptions = deliveryPriceOptions;
    setContainedBinding(this.deliveryPriceOptions);
    this.deliveryTimeOption = deliveryTimeOption;
    setContainedBinding(this.deliveryTimeOption);
    this.menuPriceOptions = menuPriceOptions;
    setContainedBinding(this.menuPriceOptions);
    this.ratingOptions = ratingOptions;
    setContainedBinding(this.ratingOptions);
    this.scrollView = scrollView;
    this.titleDeliveryDistance = titleDeliveryDistance;
    this.titleDeliveryPrice = titleDeliveryPrice;
    this.titleDeliveryTime = titleDeliveryTime;
    this.titleMenuPrice = titleMenuPrice;
    this.titleRating = titleRating;
    this.titleXoom = titleXoom;
    this.viewScheduleDelivery = viewScheduleDelivery;
    // viewScheduleDelivery is registered the same way as the five option groups, even though it
    // comes after the plain views in parameter order.
    setContainedBinding(this.viewScheduleDelivery);
    this.xoomSwitch = xoomSwitch;
  }

  /**
   * Abstract here, so how the model is stored and when views refresh is decided by the concrete
   * subclass.
   */
  public abstract void setViewModel(@Nullable com.app.cheetay.v2.ui.dashBoard.filters.viewModels.AllFilterViewModel viewModel);

  @Nullable
  public com.app.cheetay.v2.ui.dashBoard.filters.viewModels.AllFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentFoodAllFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The short overload supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentFoodAllFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflating this layout also inflates the included option layouts that back the nested binding
    // fields.
    return ViewDataBinding.<ContentFoodAllFilterBottomSheetBinding>inflateInternal(inflater, R.layout.content_food_all_filter_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ContentFoodAllFilterBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentFoodAllFilterBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind wraps a view already inflated from this layout id, and the cast narrows
    // the result.
    return (ContentFoodAllFilterBottomSheetBinding)bind(component, view, R.layout.content_food_all_filter_bottom_sheet);
  }
}
