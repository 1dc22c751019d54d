/*
 * Gives typed entry points for the store page layout: inflate builds a new view tree for
 * R.layout.activity_store_page, and bind wraps an already inflated one. The short overloads pass
 * DataBindingUtil's default component to the deprecated ones, which take it as a plain Object.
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

public abstract class ActivityStorePageBinding extends ViewDataBinding {
  protected ActivityStorePageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityStorePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStorePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached, with no parent and attachToRoot false, because this class offers
    // no overload that takes a parent.
    return ViewDataBinding.<ActivityStorePageBinding>inflateInternal(inflater, R.layout.activity_store_page, null, false, component);
  }

  @NonNull
  public static ActivityStorePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStorePageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStorePageBinding)bind(component, view, R.layout.activity_store_page);
  }
}
