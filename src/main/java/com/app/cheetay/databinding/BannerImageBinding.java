/*
 * Declares the banner image binding's single bindable variable, a Banner, with an abstract setter
 * left to the subclass and a getter that returns the stored field. inflate builds
 * R.layout.banner_image, optionally under a parent, and bind wraps an existing tree. The overloads
 * without a component pass DataBindingUtil's default one.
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

public abstract class BannerImageBinding extends ViewDataBinding {
  @Bindable
  protected com.app.cheetay.v2.models.Banner mBanner;

  protected BannerImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBanner(@Nullable com.app.cheetay.v2.models.Banner banner);

  @Nullable
  public com.app.cheetay.v2.models.Banner getBanner() {
    // Returns whatever was last set, possibly null, without triggering a rebind.
    return mBanner;
  }

  @NonNull
  public static BannerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerImageBinding>inflateInternal(inflater, R.layout.banner_image, root, attachToRoot, component);
  }

  @NonNull
  public static BannerImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (BannerImageBinding)bind(component, view, R.layout.banner_image);
  }
}
