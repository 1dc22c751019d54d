/*
 * Declares the binding for the item_product_attribute_single_choice layout, whose only exposed
 * view is an AppSupportCheckBox. The static inflate and bind methods are the entry points.
 * Overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads, which call into ViewDataBinding to inflate or bind the layout.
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
import com.app.cheetay.ui.widgets.AppSupportCheckBox;

public abstract class ItemProductAttributeSingleChoiceBinding extends ViewDataBinding {
  @NonNull
  public final AppSupportCheckBox attribute;

  /**
   * Subclasses pass in the checkbox already located in the view tree, along with the count of
   * observed fields handed to ViewDataBinding.
   */
  protected ItemProductAttributeSingleChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppSupportCheckBox attribute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attribute = attribute;
  }

  @NonNull
  public static ItemProductAttributeSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductAttributeSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemProductAttributeSingleChoiceBinding>inflateInternal(inflater, R.layout.item_product_attribute_single_choice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductAttributeSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductAttributeSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root has no parent, and the caller must add
    // it to a container itself.
    return ViewDataBinding.<ItemProductAttributeSingleChoiceBinding>inflateInternal(inflater, R.layout.item_product_attribute_single_choice, null, false, component);
  }

  public static ItemProductAttributeSingleChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductAttributeSingleChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding for this layout id on an already inflated view, and the result is
    // cast to this type.
    return (ItemProductAttributeSingleChoiceBinding)bind(component, view, R.layout.item_product_attribute_single_choice);
  }
}
