/*
 * Declares the binding for the item_product_pager_layout layout, holding one ImageView and a
 * bindable image URL string. Subclasses implement setImageUrl, and getImageUrl just reads the
 * stored field. The static inflate and bind methods use DataBindingUtil's default component unless
 * one is supplied, and delegate to ViewDataBinding with this layout id.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public abstract class ItemProductPagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Bindable marks this as a property, so notifyPropertyChanged can report changes to it. Null is
   * allowed.
   */
  @Bindable
  protected String mImageUrl;

  protected ItemProductPagerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * getImageUrl reads only mImageUrl, so an implementation must store the value there for the
   * getter to see it.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static ItemProductPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemProductPagerLayoutBinding>inflateInternal(inflater, R.layout.item_product_pager_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductPagerLayoutBinding>inflateInternal(inflater, R.layout.item_product_pager_layout, null, false, component);
  }

  public static ItemProductPagerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductPagerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding from the layout id on an existing view, and the result is cast to
    // this type.
    return (ItemProductPagerLayoutBinding)bind(component, view, R.layout.item_product_pager_layout);
  }
}
