package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.ui.widgets.MaterialQuantityPicker;
import com.app.cheetay.v2.models.store.StoreItem;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Exposes the views of item_store_product and the bindable StoreItem. The subclass supplies
 * setProduct.
 */
public abstract class ItemStoreProductBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox btnProductFavourite;

  @NonNull
  public final ImageView btnProductShare;

  /**
   * The guide only shapes the layout and never receives bound values.
   */
  @NonNull
  public final Guideline centerGuide;

  @NonNull
  public final ImageView ivProduct;

  /**
   * The quantity picker is only exposed as a field. No product value is bound to it.
   */
  @NonNull
  public final MaterialQuantityPicker ivProductQuantityPicker;

  @NonNull
  public final TextView labelOutOfStock;

  @NonNull
  public final TextView tvPrescriptionRequired;

  @NonNull
  public final AppCompatTextView tvProductDescription;

  @NonNull
  public final AppCompatTextView tvProductPrice;

  @NonNull
  public final AppCompatTextView tvProductSlashPrice;

  @NonNull
  public final AppCompatTextView tvProductTitle;

  @NonNull
  public final ImageView xoomDealIndicator;

  /**
   * getProduct returns this field. Assigning it directly skips the rebind that setProduct
   * performs.
   */
  @Bindable
  protected StoreItem mProduct;

  protected ItemStoreProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox btnProductFavourite, ImageView btnProductShare, Guideline centerGuide,
      ImageView ivProduct, MaterialQuantityPicker ivProductQuantityPicker, TextView labelOutOfStock,
      TextView tvPrescriptionRequired, AppCompatTextView tvProductDescription,
      AppCompatTextView tvProductPrice, AppCompatTextView tvProductSlashPrice,
      AppCompatTextView tvProductTitle, ImageView xoomDealIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProductFavourite = btnProductFavourite;
    this.btnProductShare = btnProductShare;
    this.centerGuide = centerGuide;
    this.ivProduct = ivProduct;
    this.ivProductQuantityPicker = ivProductQuantityPicker;
    this.labelOutOfStock = labelOutOfStock;
    this.tvPrescriptionRequired = tvPrescriptionRequired;
    this.tvProductDescription = tvProductDescription;
    this.tvProductPrice = tvProductPrice;
    this.tvProductSlashPrice = tvProductSlashPrice;
    this.tvProductTitle = tvProductTitle;
    this.xoomDealIndicator = xoomDealIndicator;
  }

  public abstract void setProduct(@Nullable StoreItem product);

  @Nullable
  public StoreItem getProduct() {
    return mProduct;
  }

  /**
   * The store item is the same variable as product; callers that set it as "store" reach setProduct.
   */
  public void setStore(@Nullable StoreItem store) {
    setProduct(store);
  }

  @Nullable
  public StoreItem getStore() {
    return mProduct;
  }

  @NonNull
  public static ItemStoreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with an explicit component. When attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_store_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoreProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemStoreProductBinding>inflateInternal(inflater, R.layout.item_store_product, null, false, component);
  }

  @NonNull
  public static ItemStoreProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_store_product, or the cast to this type fails.
    return (ItemStoreProductBinding)bind(component, view, R.layout.item_store_product);
  }
}
