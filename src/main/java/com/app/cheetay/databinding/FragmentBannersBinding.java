/*
 * Binding for the fragment_banners layout that exposes its RecyclerView and ScreenInfo widget as
 * final fields and builds instances by inflating the layout or wrapping an existing view.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public abstract class FragmentBannersBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBanners;

  @NonNull
  public final com.app.cheetay.v2.widget.ScreenInfo screenInfo;

  protected FragmentBannersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvBanners,
      com.app.cheetay.v2.widget.ScreenInfo screenInfo) {
    // The base constructor records the component, root and local-field count before the two views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBanners = rvBanners;
    this.screenInfo = screenInfo;
  }

  @NonNull
  public static FragmentBannersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBannersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is null the inflated tree is not attached and gets no layout params from a parent.
    // Otherwise it is added to root only if attachToRoot is true.
    return ViewDataBinding.<FragmentBannersBinding>inflateInternal(inflater, R.layout.fragment_banners, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBannersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBannersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the inherited bind result for R.layout.fragment_banners to this type.
    return (FragmentBannersBinding)bind(component, view, R.layout.fragment_banners);
  }
}
