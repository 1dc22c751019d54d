/*
 * Wraps the list_item_product_group_single_choice layout, which exposes no views and no variables.
 * Its use is the typed inflate and bind entry points plus access to the root through getRoot. Each
 * public method forwards with DataBindingUtil's default component to a deprecated overload. That
 * overload hands R.layout.list_item_product_group_single_choice to ViewDataBinding's
 * inflateInternal or bind.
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
 * Binding for list_item_product_group_single_choice, one single-choice option group. The adapter
 * finds its views by id.
 */
public abstract class ListItemProductGroupSingleChoiceBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout marks none for binding; the local field count is
   * passed on unchanged.
   */
  protected ListItemProductGroupSingleChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemProductGroupSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemProductGroupSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root at once, which a RecyclerView
    // adapter must not do.
    return ViewDataBinding.<ListItemProductGroupSingleChoiceBinding>inflateInternal(inflater, R.layout.list_item_product_group_single_choice, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemProductGroupSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemProductGroupSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's XML layout parameters are not applied until the view
    // is added.
    return ViewDataBinding.<ListItemProductGroupSingleChoiceBinding>inflateInternal(inflater, R.layout.list_item_product_group_single_choice, null, false, component);
  }

  @NonNull
  public static ListItemProductGroupSingleChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemProductGroupSingleChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of binding a view already inflated from this layout to this type.
    return (ListItemProductGroupSingleChoiceBinding)bind(component, view, R.layout.list_item_product_group_single_choice);
  }
}
