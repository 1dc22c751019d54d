/*
 * Gives typed access to the view_store_subcategory_tab layout, whose one exposed view is a
 * TextView held in the field radioButton. Callers either inflate the layout through one of the
 * static inflate overloads or wrap an already inflated view with bind. Every path ends in the
 * androidx ViewDataBinding helpers with this layout id, and they return a concrete subclass that
 * fills the field.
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

import com.app.cheetay.R;

public abstract class ViewStoreSubcategoryTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView radioButton;

  /**
   * The concrete subclass calls this with the view it has already located. The field is final, so
   * the reference cannot change after construction.
   */
  protected ViewStoreSubcategoryTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  @NonNull
  public static ViewStoreSubcategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStoreSubcategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the caller's parent lets that parent's layout params apply to the inflated root.
    // With attachToRoot true, the root is also added to that parent.
    return ViewDataBinding.<ViewStoreSubcategoryTabBinding>inflateInternal(inflater, R.layout.view_store_subcategory_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStoreSubcategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStoreSubcategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and the caller must
    // add it to a view tree itself.
    return ViewDataBinding.<ViewStoreSubcategoryTabBinding>inflateInternal(inflater, R.layout.view_store_subcategory_tab, null, false, component);
  }

  public static ViewStoreSubcategoryTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStoreSubcategoryTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewStoreSubcategoryTabBinding)bind(component, view, R.layout.view_store_subcategory_tab);
  }
}
