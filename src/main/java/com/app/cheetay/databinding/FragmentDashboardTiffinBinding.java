/*
 * Exposes the tiffin dashboard's views as typed, final fields and carries one bindable variable, a
 * TiffinViewModel held in mModel. The view fields are fixed at construction. The model is supplied
 * later through the abstract setModel, whose subclass stores it and schedules the visibility
 * expressions that read it. getModel returns whatever was last set, or null before that. Instances
 * come only from the static inflate and bind factories, which name
 * R.layout.fragment_dashboard_tiffin and fall back to DataBindingUtil's default component in their
 * short forms.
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

public abstract class FragmentDashboardTiffinBinding extends ViewDataBinding {
  @NonNull
  public final com.app.cheetay.v2.widget.PriceSuffixButton addToCartButton;

  @NonNull
  public final com.google.android.material.chip.Chip chipTiffinCustom;

  @NonNull
  public final com.google.android.material.chip.Chip chipTiffinDaily;

  @NonNull
  public final com.google.android.material.chip.Chip chipTiffinWeekly;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.app.cheetay.v2.widget.QuantityPicker quantitySelector;

  @NonNull
  public final android.widget.LinearLayout quantitySelectorContainer;

  @NonNull
  public final com.app.cheetay.v2.widget.ScreenInfo screenInfo;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tiffinCategoriesRv;

  /**
   * Written only through setModel. While it is null, the subclass's expressions pass false for
   * both visibility flags.
   */
  @Bindable
  protected com.app.cheetay.v2.ui.tiffin.viewmodels.TiffinViewModel mModel;

  /**
   * The three Chip parameters sit side by side. Their order (custom, daily, weekly) must be kept,
   * or the fields point at the wrong chips.
   */
  protected FragmentDashboardTiffinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.app.cheetay.v2.widget.PriceSuffixButton addToCartButton,
      com.google.android.material.chip.Chip chipTiffinCustom,
      com.google.android.material.chip.Chip chipTiffinDaily,
      com.google.android.material.chip.Chip chipTiffinWeekly,
      android.widget.ProgressBar progressBar,
      com.app.cheetay.v2.widget.QuantityPicker quantitySelector,
      android.widget.LinearLayout quantitySelectorContainer,
      com.app.cheetay.v2.widget.ScreenInfo screenInfo,
      androidx.recyclerview.widget.RecyclerView tiffinCategoriesRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCartButton = addToCartButton;
    this.chipTiffinCustom = chipTiffinCustom;
    this.chipTiffinDaily = chipTiffinDaily;
    this.chipTiffinWeekly = chipTiffinWeekly;
    this.progressBar = progressBar;
    this.quantitySelector = quantitySelector;
    this.quantitySelectorContainer = quantitySelectorContainer;
    this.screenInfo = screenInfo;
    this.tiffinCategoriesRv = tiffinCategoriesRv;
  }

  /**
   * The shown implementation stores the model, sets dirty bit 0x1, notifies property id 18 and
   * requests a rebind.
   */
  public abstract void setModel(@Nullable com.app.cheetay.v2.ui.tiffin.viewmodels.TiffinViewModel model);

  @Nullable
  public com.app.cheetay.v2.ui.tiffin.viewmodels.TiffinViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDashboardTiffinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardTiffinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the tiffin layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentDashboardTiffinBinding>inflateInternal(inflater, R.layout.fragment_dashboard_tiffin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardTiffinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardTiffinBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated tiffin dashboard layout.
    return (FragmentDashboardTiffinBinding)bind(component, view, R.layout.fragment_dashboard_tiffin);
  }
}
