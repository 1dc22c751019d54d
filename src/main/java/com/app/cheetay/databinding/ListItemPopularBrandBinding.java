/*
 * Wraps the list_item_popular_brand layout, which exposes no views as fields. Instead it holds a
 * PopularBrand that the concrete binding reads when it refreshes the tile. Callers inflate or bind
 * through the static methods, which forward with DataBindingUtil's default component to
 * ViewDataBinding using R.layout.list_item_popular_brand. Callers then pass the brand to
 * setBrandModel.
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
import com.app.cheetay.v2.models.homeScreen.PopularBrand;

/**
 * Binding for list_item_popular_brand, one popular brand tile showing the brand image.
 */
public abstract class ListItemPopularBrandBinding extends ViewDataBinding {
  @Bindable
  protected PopularBrand mBrandModel;

  protected ListItemPopularBrandBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete class stores the brand, marks its flag dirty and requests a rebind, so the image
   * changes on the next binding pass.
   */
  public abstract void setBrandModel(@Nullable PopularBrand brandModel);

  @Nullable
  public PopularBrand getBrandModel() {
    return mBrandModel;
  }

  @NonNull
  public static ListItemPopularBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPopularBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemPopularBrandBinding>inflateInternal(inflater, R.layout.list_item_popular_brand, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPopularBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPopularBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the tile has to be added to a container separately.
    return ViewDataBinding.<ListItemPopularBrandBinding>inflateInternal(inflater, R.layout.list_item_popular_brand, null, false, component);
  }

  @NonNull
  public static ListItemPopularBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPopularBrandBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemPopularBrandBinding)bind(component, view, R.layout.list_item_popular_brand);
  }
}
