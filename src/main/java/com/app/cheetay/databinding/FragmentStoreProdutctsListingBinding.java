/*
 * Holds the typed views of the store products listing layout, which are two RecyclerViews, a
 * divider View and a ScreenInfo. It also offers static factories that create the binding. The
 * inflate overloads funnel into ViewDataBinding.inflateInternal with
 * R.layout.fragment_store_produtcts_listing, and the bind overloads into ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent is supplied when no component is given.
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

public abstract class FragmentStoreProdutctsListingBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvStoreItems;

  @NonNull
  public final ScreenInfo screenInfoFilter;

  @NonNull
  public final RecyclerView subCategoryRv;

  /**
   * Assigns each located view once; a subclass passes them after finding them in the inflated
   * root.
   */
  protected FragmentStoreProdutctsListingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, RecyclerView rvStoreItems, ScreenInfo screenInfoFilter,
      RecyclerView subCategoryRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.rvStoreItems = rvStoreItems;
    this.screenInfoFilter = screenInfoFilter;
    this.subCategoryRv = subCategoryRv;
  }

  @NonNull
  public static FragmentStoreProdutctsListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that adds the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreProdutctsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout parameters applied to the root.
    return ViewDataBinding.<FragmentStoreProdutctsListingBinding>inflateInternal(inflater, R.layout.fragment_store_produtcts_listing, null, false, component);
  }

  @NonNull
  public static FragmentStoreProdutctsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreProdutctsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent, when given, supplies layout parameters; the root is added to it only if
    // attachToParent is true.
    return ViewDataBinding.<FragmentStoreProdutctsListingBinding>inflateInternal(inflater, R.layout.fragment_store_produtcts_listing, parent, attachToParent, component);
  }

  public static FragmentStoreProdutctsListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreProdutctsListingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the binding found for view and this layout to this type.
    return (FragmentStoreProdutctsListingBinding)bind(component, view, R.layout.fragment_store_produtcts_listing);
  }
}
