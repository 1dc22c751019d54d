/*
 * Declares the banner item binding, which carries one bindable String, the image URL, and no view
 * fields. The setter is abstract, so the subclass records the change and schedules a rebind; the
 * getter reads the shared field. Factory overloads without a component use DataBindingUtil's
 * default and defer to deprecated twins that pass the layout id to ViewDataBinding.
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

/**
 * Binding for item_banner_image, one banner image loaded from the bound URL.
 */
public abstract class ItemBannerImageBinding extends ViewDataBinding {
  /**
   * Written only through setImageUrl; null is allowed and is handed on unchanged when the binding
   * runs.
   */
  @Bindable
  protected String mImageUrl;

  /**
   * No view fields: the only view is the root image, which the subclass keeps privately.
   */
  protected ItemBannerImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_banner_image and returns the binding built for it, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemBannerImageBinding>inflateInternal(inflater, R.layout.item_banner_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the view is returned unattached.
    return ViewDataBinding.<ItemBannerImageBinding>inflateInternal(inflater, R.layout.item_banner_image, null, false, component);
  }

  @NonNull
  public static ItemBannerImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for this layout id from view, and the cast narrows it to
    // this type.
    return (ItemBannerImageBinding)bind(component, view, R.layout.item_banner_image);
  }
}
