/*
 * Declares the typed views of the store search layout, including the binding of an included store
 * page header, along with static factories. Inflate overloads go to
 * ViewDataBinding.inflateInternal with R.layout.fragment_store_search, and bind overloads go to
 * ViewDataBinding.bind. The short forms add DataBindingUtil.getDefaultComponent. Unlike the plain
 * view fields, collapsingToolbar is itself a binding, and the constructor registers it as
 * contained in this one.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;
import com.app.cheetay.v2.widget.ScreenInfo;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentStoreSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Barrier barrierCategoriesAndSearchHeader;

  @NonNull
  public final Button clearSearchResultsButton;

  /**
   * Binding for the included header layout rather than a single view.
   */
  @NonNull
  public final LayoutStorePageHeaderBinding collapsingToolbar;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final ScreenInfo screenInfoFilter;

  @NonNull
  public final TextView searchResultsHeadingView;

  @NonNull
  public final RecyclerView searchesRv;

  /**
   * Called by the subclass with the views and the included binding already located.
   */
  protected FragmentStoreSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Barrier barrierCategoriesAndSearchHeader,
      Button clearSearchResultsButton, LayoutStorePageHeaderBinding collapsingToolbar,
      RecyclerView rvSearchResults, ScreenInfo screenInfoFilter, TextView searchResultsHeadingView,
      RecyclerView searchesRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.barrierCategoriesAndSearchHeader = barrierCategoriesAndSearchHeader;
    this.clearSearchResultsButton = clearSearchResultsButton;
    this.collapsingToolbar = collapsingToolbar;
    // Registers the included binding as a child of this one right after it is assigned, so the
    // child's rebind requests are routed through this binding.
    setContainedBinding(this.collapsingToolbar);
    this.rvSearchResults = rvSearchResults;
    this.screenInfoFilter = screenInfoFilter;
    this.searchResultsHeadingView = searchResultsHeadingView;
    this.searchesRv = searchesRv;
  }

  @NonNull
  public static FragmentStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that adds the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached from any parent.
    return ViewDataBinding.<FragmentStoreSearchBinding>inflateInternal(inflater, R.layout.fragment_store_search, null, false, component);
  }

  @NonNull
  public static FragmentStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The root is added to parent only when attachToParent is true; otherwise parent only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentStoreSearchBinding>inflateInternal(inflater, R.layout.fragment_store_search, parent, attachToParent, component);
  }

  public static FragmentStoreSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for view against the store search layout.
    return (FragmentStoreSearchBinding)bind(component, view, R.layout.fragment_store_search);
  }
}
