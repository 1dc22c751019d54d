/*
 * Gives typed entry points for the category placeholder layout. The inflate overloads build a new
 * tree from R.layout.item_cmart_category_skeleton, and the bind overloads wrap a view that is
 * already inflated. Each short overload fills in DataBindingUtil's default component and forwards
 * to the deprecated overload that takes the component explicitly. That overload calls
 * ViewDataBinding's inflateInternal or bind. The class exposes no view fields and no variables, so
 * callers get only the root.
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

/**
 * Binding for item_cmart_category_skeleton, the placeholder tile shown while categories load.
 */
public abstract class ItemCmartCategorySkeletonBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed straight to ViewDataBinding; the implementation passes 0 because it
   * observes no fields.
   */
  protected ItemCmartCategorySkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCmartCategorySkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCmartCategorySkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCmartCategorySkeletonBinding>inflateInternal(inflater, R.layout.item_cmart_category_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCmartCategorySkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCmartCategorySkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a container itself.
    return ViewDataBinding.<ItemCmartCategorySkeletonBinding>inflateInternal(inflater, R.layout.item_cmart_category_skeleton, null, false, component);
  }

  @NonNull
  public static ItemCmartCategorySkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCmartCategorySkeletonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the skeleton layout id and narrows the returned
    // binding to this type with a cast.
    return (ItemCmartCategorySkeletonBinding)bind(component, view, R.layout.item_cmart_category_skeleton);
  }
}
