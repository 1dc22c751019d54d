package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

/**
 * Wraps item_store_product_listing, which exposes just a title view and no bindable variable.
 */
public abstract class ItemStoreProductListingBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  protected ItemStoreProductListingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    // The title receives no bound values. Callers set its text directly.
    this.title = title;
  }

  @NonNull
  public static ItemStoreProductListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreProductListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with an explicit component. When attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_store_product_listing, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoreProductListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreProductListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the caller must attach the returned view itself.
    return ViewDataBinding.<ItemStoreProductListingBinding>inflateInternal(inflater, R.layout.item_store_product_listing, null, false, component);
  }

  @NonNull
  public static ItemStoreProductListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreProductListingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of item_store_product_listing, or the cast to this type fails.
    return (ItemStoreProductListingBinding)bind(component, view, R.layout.item_store_product_listing);
  }
}
