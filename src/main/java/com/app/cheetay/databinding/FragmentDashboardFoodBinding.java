/*
 * Gives typed access to the views of fragment_dashboard_food, including a row of chips inside a
 * horizontal scroller and a nested filter binding. It also carries two bindable properties, a
 * PartnerViewModel and an IPartnerFilterClickListener. The factories inflate the layout or wrap an
 * existing view through inflateInternal or bind with R.layout.fragment_dashboard_food. The setters
 * are abstract, so how a stored value reaches the views is up to the concrete subclass, and the
 * getters return the protected fields.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;
import com.app.cheetay.v2.ui.dashBoard.common.interfaaces.IPartnerFilterClickListener;
import com.app.cheetay.v2.ui.food.PartnerViewModel;
import com.app.cheetay.v2.widget.ScreenInfo;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

@SuppressWarnings("unchecked")
public abstract class FragmentDashboardFoodBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipScrollView;

  @NonNull
  public final Chip cuisinesChip;

  @NonNull
  public final Chip deliveryChip;

  @NonNull
  public final Chip deliveryTimeChip;

  /**
   * This field is itself a binding, for a layout included in this one, rather than a single view;
   * its own views are reached through it.
   */
  @NonNull
  public final ListItemPartnerFiltersBinding filterChips;

  @NonNull
  public final RecyclerView foodCategoriesRv;

  @NonNull
  public final Chip moneyChip;

  @NonNull
  public final FrameLayout notifyMeFrame;

  @NonNull
  public final Chip ratingsChip;

  @NonNull
  public final ScreenInfo screenInfo;

  @NonNull
  public final Chip xoomChip;

  @Bindable
  protected IPartnerFilterClickListener mIPartnerFilterClickListener;

  @Bindable
  protected PartnerViewModel mModel;

  /**
   * _localFieldCount is how many observable objects the concrete subclass will track, and it is
   * passed to ViewDataBinding unchanged.
   */
  protected FragmentDashboardFoodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChipGroup chipGroup, HorizontalScrollView chipScrollView,
      Chip cuisinesChip, Chip deliveryChip, Chip deliveryTimeChip,
      ListItemPartnerFiltersBinding filterChips, RecyclerView foodCategoriesRv, Chip moneyChip,
      FrameLayout notifyMeFrame, Chip ratingsChip, ScreenInfo screenInfo, Chip xoomChip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.chipScrollView = chipScrollView;
    this.cuisinesChip = cuisinesChip;
    this.deliveryChip = deliveryChip;
    this.deliveryTimeChip = deliveryTimeChip;
    this.filterChips = filterChips;
    // Registers filterChips as a child of this binding, so a rebind the child requests is routed
    // through this binding and runs when this binding executes its pending bindings. The child
    // must be assigned before this call, as it is here.
    setContainedBinding(this.filterChips);
    this.foodCategoriesRv = foodCategoriesRv;
    this.moneyChip = moneyChip;
    this.notifyMeFrame = notifyMeFrame;
    this.ratingsChip = ratingsChip;
    this.screenInfo = screenInfo;
    this.xoomChip = xoomChip;
  }

  /**
   * Abstract because the concrete subclass must both store the listener and mark the dependent
   * bindings dirty; null is accepted.
   */
  public abstract void setIPartnerFilterClickListener(
      @Nullable IPartnerFilterClickListener iPartnerFilterClickListener);

  /**
   * Returns the stored field as is, which may be null.
   */
  @Nullable
  public IPartnerFilterClickListener getIPartnerFilterClickListener() {
    return mIPartnerFilterClickListener;
  }

  /**
   * Accepts null, for example to detach the model.
   */
  public abstract void setModel(@Nullable PartnerViewModel model);

  /**
   * Returns the last stored model, or null.
   */
  @Nullable
  public PartnerViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDashboardFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null parent with attachToRoot false only supplies layout parameters for the new root.
    return ViewDataBinding.<FragmentDashboardFoodBinding>inflateInternal(inflater, R.layout.fragment_dashboard_food, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and the false attach flag leave the returned root detached.
    return ViewDataBinding.<FragmentDashboardFoodBinding>inflateInternal(inflater, R.layout.fragment_dashboard_food, null, false, component);
  }

  @NonNull
  public static FragmentDashboardFoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardFoodBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding keyed by this layout id, so the result is cast to
    // this type.
    return (FragmentDashboardFoodBinding)bind(component, view, R.layout.fragment_dashboard_food);
  }
}
