/*
 * Typed handle for the product attribute group layout. It keeps the title TextView, the state
 * TextView and the options RecyclerView as public final fields, each set once in the constructor.
 * Callers get an instance from the inflate overloads, which build a new tree from
 * R.layout.item_common_product_attributes, or from the bind overloads for a view that is already
 * inflated. Each short overload supplies DataBindingUtil's default component and forwards to its
 * deprecated counterpart.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;

/**
 * Binding for item_common_product_attributes, one attribute group: its title, its requirement state
 * and the list of options.
 */
public abstract class ItemCommonProductAttributesBinding extends ViewDataBinding {
  @NonNull
  public final TextView attributeTitle;

  @NonNull
  public final TextView groupState;

  @NonNull
  public final RecyclerView rvAttributes;

  /**
   * Receives the three views already cast by the subclass from its mapped bindings array and
   * stores them unchanged.
   */
  protected ItemCommonProductAttributesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView attributeTitle, TextView groupState,
      RecyclerView rvAttributes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attributeTitle = attributeTitle;
    this.groupState = groupState;
    this.rvAttributes = rvAttributes;
  }

  @NonNull
  public static ItemCommonProductAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonProductAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonProductAttributesBinding>inflateInternal(inflater, R.layout.item_common_product_attributes, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonProductAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonProductAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, as a RecyclerView adapter
    // needs when it creates a row.
    return ViewDataBinding.<ItemCommonProductAttributesBinding>inflateInternal(inflater, R.layout.item_common_product_attributes, null, false, component);
  }

  @NonNull
  public static ItemCommonProductAttributesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonProductAttributesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here must match the view's layout for the cast to this type to hold.
    return (ItemCommonProductAttributesBinding)bind(component, view, R.layout.item_common_product_attributes);
  }
}
