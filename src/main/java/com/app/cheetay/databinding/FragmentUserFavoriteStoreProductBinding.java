/*
 * Holds the typed views of the user favorites layout, which are two RecyclerViews for favorite
 * products and stores and a ScreenInfo. It also provides the static factories that create the
 * binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_user_favorite_store_product, and both bind overloads end in
 * ViewDataBinding.bind. The forms without a component use DataBindingUtil.getDefaultComponent.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;
import com.app.cheetay.v2.widget.ScreenInfo;

public abstract class FragmentUserFavoriteStoreProductBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFavoriteProducts;

  @NonNull
  public final RecyclerView rvFavoriteStores;

  @NonNull
  public final ScreenInfo screenInfo;

  /**
   * Assigns the views that a subclass found in the inflated root; each field is final and set only
   * here.
   */
  protected FragmentUserFavoriteStoreProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvFavoriteProducts, RecyclerView rvFavoriteStores,
      ScreenInfo screenInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFavoriteProducts = rvFavoriteProducts;
    this.rvFavoriteStores = rvFavoriteStores;
    this.screenInfo = screenInfo;
  }

  @NonNull
  public static FragmentUserFavoriteStoreProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Short form that adds the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserFavoriteStoreProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is returned unattached and without parent layout parameters.
    return ViewDataBinding.<FragmentUserFavoriteStoreProductBinding>inflateInternal(inflater, R.layout.fragment_user_favorite_store_product, null, false, component);
  }

  @NonNull
  public static FragmentUserFavoriteStoreProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserFavoriteStoreProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // parent, if not null, supplies layout parameters, and attachToParent decides whether the root
    // is added to it.
    return ViewDataBinding.<FragmentUserFavoriteStoreProductBinding>inflateInternal(inflater, R.layout.fragment_user_favorite_store_product, parent, attachToParent, component);
  }

  public static FragmentUserFavoriteStoreProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserFavoriteStoreProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for view and this layout to this type.
    return (FragmentUserFavoriteStoreProductBinding)bind(component, view, R.layout.fragment_user_favorite_store_product);
  }
}
