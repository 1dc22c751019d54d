/*
 * Abstract data binding for the view_popular_brands layout, exposing its one RecyclerView and
 * static ways to inflate or bind it. Every overload without a component passes DataBindingUtil's
 * default component to the deprecated overload that takes one. That overload hands the layout id
 * to ViewDataBinding's inflateInternal or bind. The concrete subclass passes the RecyclerView in
 * through the constructor.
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

/**
 * Binding for view_popular_brands, the home screen popular brands section.
 */
public abstract class ViewPopularBrandsBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the concrete binding found and never reassigned.
   */
  @NonNull
  public final RecyclerView rvPopularBrands;

  protected ViewPopularBrandsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPopularBrands) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPopularBrands = rvPopularBrands;
  }

  @NonNull
  public static ViewPopularBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPopularBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ViewPopularBrandsBinding>inflateInternal(inflater, R.layout.view_popular_brands, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPopularBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPopularBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<ViewPopularBrandsBinding>inflateInternal(inflater, R.layout.view_popular_brands, null, false, component);
  }

  @NonNull
  public static ViewPopularBrandsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPopularBrandsBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated view instead of inflating a new one, so the view must come from
    // view_popular_brands or the cast fails.
    return (ViewPopularBrandsBinding)bind(component, view, R.layout.view_popular_brands);
  }
}
