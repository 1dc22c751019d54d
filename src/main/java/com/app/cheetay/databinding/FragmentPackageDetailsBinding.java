/*
 * Binding base for the package-details layout. It holds nine views, among them the add-to-cart
 * button, quantity picker, package list, toolbar and ScreenInfo, plus one bindable
 * RamadanViewModel. Callers obtain an instance through inflate or bind, which supply
 * R.layout.fragment_package_details and, in the short forms, the default component. They then hand
 * over the view model through the abstract setViewModel, which the concrete binding implements.
 * getViewModel only reads the stored field, so it returns null until a view model has been stored.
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

public abstract class FragmentPackageDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button addToCartButton;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.LinearLayout containerAddToCart;

  @NonNull
  public final com.app.cheetay.ui.widgets.MaterialQuantityPicker quantityPicker;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPackages;

  @NonNull
  public final com.app.cheetay.v2.widget.ScreenInfo screenInfo;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected com.app.cheetay.ramadan.viewmodel.RamadanViewModel mViewModel;

  /**
   * The views arrive in the same order as the fields; a subclass must pass each view in the
   * position of its field, because they all share a few types and a swap would not be caught.
   */
  protected FragmentPackageDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button addToCartButton,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      android.widget.ImageView backButton,
      android.widget.LinearLayout containerAddToCart,
      com.app.cheetay.ui.widgets.MaterialQuantityPicker quantityPicker,
      androidx.recyclerview.widget.RecyclerView rvPackages,
      com.app.cheetay.v2.widget.ScreenInfo screenInfo,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCartButton = addToCartButton;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.containerAddToCart = containerAddToCart;
    this.quantityPicker = quantityPicker;
    this.rvPackages = rvPackages;
    this.screenInfo = screenInfo;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract here, so each concrete binding decides how a new view model is stored and which views
   * it refreshes; getViewModel reads whatever is in mViewModel.
   */
  public abstract void setViewModel(@Nullable com.app.cheetay.ramadan.viewmodel.RamadanViewModel viewModel);

  @Nullable
  public com.app.cheetay.ramadan.viewmodel.RamadanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPackageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPackageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding mapped to this layout id.
    return ViewDataBinding.<FragmentPackageDetailsBinding>inflateInternal(inflater, R.layout.fragment_package_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPackageDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPackageDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through this layout id, so the view must be the root of fragment_package_details
    // for the cast to hold.
    return (FragmentPackageDetailsBinding)bind(component, view, R.layout.fragment_package_details);
  }
}
