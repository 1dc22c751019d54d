/*
 * Exposes the user address layout's ScreenInfo widget, and its included toolbar as a nested
 * ViewToolbarBinding, with inflate and bind factories keyed to R.layout.activity_user_address. The
 * constructor stores both children and only then registers the toolbar as a contained binding. The
 * overloads without a component fill in DataBindingUtil's default component.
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

public abstract class ActivityUserAddressBinding extends ViewDataBinding {
  @NonNull
  public final com.app.cheetay.v2.widget.ScreenInfo screenInfo;

  @NonNull
  public final com.app.cheetay.databinding.ViewToolbarBinding topToolbar;

  protected ActivityUserAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.app.cheetay.v2.widget.ScreenInfo screenInfo,
      com.app.cheetay.databinding.ViewToolbarBinding topToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.screenInfo = screenInfo;
    this.topToolbar = topToolbar;
    // Marks the toolbar binding as contained in this one, which is why the subclass forwards
    // invalidation, pending checks, the lifecycle owner and execution to it.
    setContainedBinding(this.topToolbar);
  }

  @NonNull
  public static ActivityUserAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserAddressBinding>inflateInternal(inflater, R.layout.activity_user_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserAddressBinding)bind(component, view, R.layout.activity_user_address);
  }
}
