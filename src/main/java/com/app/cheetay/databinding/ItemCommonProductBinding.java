/*
 * Typed handle for the product card layout. It holds seven view fields and a bindable StoreItem in
 * mProduct. setProduct is abstract, so the implementation stores the item, marks it dirty and
 * schedules a rebind, while getProduct only returns the stored reference. The inflate overloads
 * create the card from R.layout.item_common_product, and the bind overloads wrap an existing view.
 * The short overloads supply DataBindingUtil's default component.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.v2.models.store.StoreItem;
import com.app.cheetay.v2.widget.QuantityPicker;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binding for item_common_product, one product card bound to a StoreItem.
 */
public abstract class ItemCommonProductBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox btnProductFavourite;

  @NonNull
  public final ImageView btnProductShare;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final QuantityPicker ivProductQuantityPicker;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductSlashPrice;

  @NonNull
  public final TextView tvProductTitle;

  @Bindable
  protected StoreItem mProduct;

  protected ItemCommonProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox btnProductFavourite, ImageView btnProductShare, ImageView ivProduct,
      QuantityPicker ivProductQuantityPicker, TextView tvProductPrice, TextView tvProductSlashPrice,
      TextView tvProductTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProductFavourite = btnProductFavourite;
    this.btnProductShare = btnProductShare;
    this.ivProduct = ivProduct;
    this.ivProductQuantityPicker = ivProductQuantityPicker;
    this.tvProductPrice = tvProductPrice;
    this.tvProductSlashPrice = tvProductSlashPrice;
    this.tvProductTitle = tvProductTitle;
  }

  /**
   * The implementation also sets a dirty bit and calls notifyPropertyChanged, so assigning
   * mProduct directly would not refresh the views.
   */
  public abstract void setProduct(@Nullable StoreItem product);

  @Nullable
  public StoreItem getProduct() {
    // Null until setProduct is called, or after setProduct(null).
    return mProduct;
  }

  @NonNull
  public static ItemCommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the card is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemCommonProductBinding>inflateInternal(inflater, R.layout.item_common_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false return a detached card for the caller to place.
    return ViewDataBinding.<ItemCommonProductBinding>inflateInternal(inflater, R.layout.item_common_product, null, false, component);
  }

  @NonNull
  public static ItemCommonProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates with the product layout id; the cast narrows the result to this type.
    return (ItemCommonProductBinding)bind(component, view, R.layout.item_common_product);
  }
}
