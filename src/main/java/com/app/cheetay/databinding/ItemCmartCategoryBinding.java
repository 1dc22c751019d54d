/*
 * Declares the category tile binding: an image and a name TextView as final fields, no variables,
 * and static factories. Overloads without a component use DataBindingUtil's default and defer to
 * deprecated twins that hand R.layout.item_cmart_category to ViewDataBinding, which returns the
 * concrete binding.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

/**
 * Binding for item_cmart_category, one category tile. The adapter sets the name and loads the
 * image.
 */
public abstract class ItemCmartCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final TextView tvCategory;

  /**
   * The views arrive already found, and the base keeps the root and the field count; only a
   * subclass can call this.
   */
  protected ItemCmartCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCategory, TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCategory = ivCategory;
    this.tvCategory = tvCategory;
  }

  @NonNull
  public static ItemCmartCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCmartCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_cmart_category and returns the binding built for it, attached to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ItemCmartCategoryBinding>inflateInternal(inflater, R.layout.item_cmart_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCmartCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCmartCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the tile view comes back unattached.
    return ViewDataBinding.<ItemCmartCategoryBinding>inflateInternal(inflater, R.layout.item_cmart_category, null, false, component);
  }

  @NonNull
  public static ItemCmartCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCmartCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for this layout id from view, and the cast narrows it to
    // this type.
    return (ItemCmartCategoryBinding)bind(component, view, R.layout.item_cmart_category);
  }
}
