/*
 * Gives typed access to the views of the fragment_ramadan_packages layout and holds three bindable
 * values that feed it: the view model, the line quantity and the price. The static inflate and
 * bind methods pass the layout id to ViewDataBinding, which builds the concrete subclass. That
 * subclass fills the public final view fields through the protected constructor and implements the
 * three abstract setters. Callers get an instance from inflate or bind, assign variables through
 * the setters and reach views through the fields; the getters only return what was last set.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;
import com.app.cheetay.ramadan.viewmodel.RamadanViewModel;
import com.app.cheetay.ui.widgets.CollapsingMotionToolbarLayout;
import com.app.cheetay.v2.widget.ScreenInfo;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract, so every instance comes from inflate or bind; the view fields are final and set once
 * in the constructor, so they never change for the life of the binding.
 */
public abstract class FragmentRamadanPackagesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageFilterView backButton;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final CollapsingMotionToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout containerViewCart;

  @NonNull
  public final NestedScrollView contentPager;

  @NonNull
  public final ConstraintLayout layoutBannerImage;

  @NonNull
  public final RecyclerView rvPackages;

  @NonNull
  public final ScreenInfo screenInfo;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCart;

  @NonNull
  public final TextView viewCartCount;

  @NonNull
  public final ImageFilterView viewCartImageButton;

  /**
   * Protected so the subclass setter can store it; null until setViewModel is called, and the
   * getter returns it as stored.
   */
  @Bindable
  protected RamadanViewModel mViewModel;

  /**
   * Boxed, so it may be null; FragmentRamadanPackagesBindingImpl unboxes null to 0 before showing
   * it.
   */
  @Bindable
  protected Integer mLineQuantity;

  @Bindable
  protected Integer mPrice;

  /**
   * _localFieldCount tells the base class how many observable values it tracks;
   * FragmentRamadanPackagesBindingImpl passes 2 and supplies the views from its mapped array.
   */
  protected FragmentRamadanPackagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageFilterView backButton, ImageView bannerImage,
      CollapsingMotionToolbarLayout collapsingToolbar, ConstraintLayout constraintLayout,
      ConstraintLayout containerViewCart, NestedScrollView contentPager,
      ConstraintLayout layoutBannerImage, RecyclerView rvPackages, ScreenInfo screenInfo,
      TextView totalPrice, TextView tvTitle, TextView tvViewCart, TextView viewCartCount,
      ImageFilterView viewCartImageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.bannerImage = bannerImage;
    this.collapsingToolbar = collapsingToolbar;
    this.constraintLayout = constraintLayout;
    this.containerViewCart = containerViewCart;
    this.contentPager = contentPager;
    this.layoutBannerImage = layoutBannerImage;
    this.rvPackages = rvPackages;
    this.screenInfo = screenInfo;
    this.totalPrice = totalPrice;
    this.tvTitle = tvTitle;
    this.tvViewCart = tvViewCart;
    this.viewCartCount = viewCartCount;
    this.viewCartImageButton = viewCartImageButton;
  }

  /**
   * FragmentRamadanPackagesBindingImpl stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable RamadanViewModel viewModel);

  @Nullable
  public RamadanViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLineQuantity(@Nullable Integer lineQuantity);

  @Nullable
  public Integer getLineQuantity() {
    return mLineQuantity;
  }

  public abstract void setPrice(@Nullable Integer price);

  @Nullable
  public Integer getPrice() {
    return mPrice;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated views are added to
   * root, as with LayoutInflater.
   */
  @NonNull
  public static FragmentRamadanPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; the three-argument form above passes the default
   * one.
   */
  @NonNull
  @Deprecated
  public static FragmentRamadanPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRamadanPackagesBinding>inflateInternal(inflater, R.layout.fragment_ramadan_packages, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static FragmentRamadanPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRamadanPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRamadanPackagesBinding>inflateInternal(inflater, R.layout.fragment_ramadan_packages, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_ramadan_packages; the result is cast, so the view
   * must be the root of that layout.
   */
  public static FragmentRamadanPackagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRamadanPackagesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRamadanPackagesBinding)bind(component, view, R.layout.fragment_ramadan_packages);
  }
}
