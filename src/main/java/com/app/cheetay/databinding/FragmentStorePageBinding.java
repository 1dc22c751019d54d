/*
 * Declares the typed view fields of the store page layout and the static factories that produce
 * them. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind overload in
 * ViewDataBinding.bind, both with R.layout.fragment_store_page. The overloads without a component
 * fill it in from DataBindingUtil.getDefaultComponent. The fields are final and assigned once in
 * the constructor, which a subclass calls after it has located the views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.app.cheetay.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentStorePageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView cannotDeliverView;

  @NonNull
  public final ViewPager2 categoryPager;

  @NonNull
  public final TextView searchHeaderView;

  @NonNull
  public final TabLayout tabCategories;

  @NonNull
  public final ConstraintLayout viewCartButtonGroup;

  @NonNull
  public final TextView viewCartCount;

  @NonNull
  public final ImageFilterView viewCartImageButton;

  /**
   * Receives the views already found in the inflated layout; _localFieldCount tells the superclass
   * how many observable fields the subclass tracks.
   */
  protected FragmentStorePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView cannotDeliverView, ViewPager2 categoryPager,
      TextView searchHeaderView, TabLayout tabCategories, ConstraintLayout viewCartButtonGroup,
      TextView viewCartCount, ImageFilterView viewCartImageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cannotDeliverView = cannotDeliverView;
    this.categoryPager = categoryPager;
    this.searchHeaderView = searchHeaderView;
    this.tabCategories = tabCategories;
    this.viewCartButtonGroup = viewCartButtonGroup;
    this.viewCartCount = viewCartCount;
    this.viewCartImageButton = viewCartImageButton;
  }

  @NonNull
  public static FragmentStorePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that supplies the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStorePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated unattached and without a parent's layout parameters.
    return ViewDataBinding.<FragmentStorePageBinding>inflateInternal(inflater, R.layout.fragment_store_page, null, false, component);
  }

  @NonNull
  public static FragmentStorePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the component form with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStorePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent, when given, supplies layout parameters, and the root is added to it only when
    // attachToParent is true.
    return ViewDataBinding.<FragmentStorePageBinding>inflateInternal(inflater, R.layout.fragment_store_page, parent, attachToParent, component);
  }

  public static FragmentStorePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStorePageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view against this layout and narrows it to this
    // type.
    return (FragmentStorePageBinding)bind(component, view, R.layout.fragment_store_page);
  }
}
