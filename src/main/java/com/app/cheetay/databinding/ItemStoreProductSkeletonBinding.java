/*
 * Declares the base binding for item_store_product_skeleton: eight public final view references
 * plus static factories that either inflate the layout or wrap a view that is already inflated.
 * Each inflate and bind overload without a component argument forwards to its counterpart, passing
 * DataBindingUtil.getDefaultComponent(). That counterpart then calls
 * ViewDataBinding.inflateInternal or bind with R.layout.item_store_product_skeleton. The concrete
 * subclass finds the views and hands them to the protected constructor.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public abstract class ItemStoreProductSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final View btnAddQuantity;

  @NonNull
  public final Guideline centerGuide;

  @NonNull
  public final View ivProduct;

  @NonNull
  public final AppCompatTextView tvProductDescription;

  @NonNull
  public final AppCompatTextView tvProductPrice;

  @NonNull
  public final AppCompatTextView tvProductSlashPrice;

  @NonNull
  public final AppCompatTextView tvProductTitle;

  @NonNull
  public final View xoomDealIndicator;

  /**
   * Stores the views supplied by the subclass in this parameter order; _localFieldCount is passed
   * straight to ViewDataBinding. Swapping two arguments of the same type, such as two
   * AppCompatTextViews, would still compile but point a field at the wrong view.
   */
  protected ItemStoreProductSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnAddQuantity, Guideline centerGuide, View ivProduct, AppCompatTextView tvProductDescription,
      AppCompatTextView tvProductPrice, AppCompatTextView tvProductSlashPrice,
      AppCompatTextView tvProductTitle, View xoomDealIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddQuantity = btnAddQuantity;
    this.centerGuide = centerGuide;
    this.ivProduct = ivProduct;
    this.tvProductDescription = tvProductDescription;
    this.tvProductPrice = tvProductPrice;
    this.tvProductSlashPrice = tvProductSlashPrice;
    this.tvProductTitle = tvProductTitle;
    this.xoomDealIndicator = xoomDealIndicator;
  }

  /**
   * Follows LayoutInflater's attachToRoot rule: when true, the inflated view is added to root;
   * when false, root only supplies layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static ItemStoreProductSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreProductSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStoreProductSkeletonBinding>inflateInternal(inflater, R.layout.item_store_product_skeleton, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root carries no layout parameters from a container
   * until it is added to one.
   */
  @NonNull
  public static ItemStoreProductSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreProductSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStoreProductSkeletonBinding>inflateInternal(inflater, R.layout.item_store_product_skeleton, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating; the layout id tells ViewDataBinding which layout
   * the view is expected to hold.
   */
  @NonNull
  public static ItemStoreProductSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreProductSkeletonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemStoreProductSkeletonBinding)bind(component, view, R.layout.item_store_product_skeleton);
  }
}
