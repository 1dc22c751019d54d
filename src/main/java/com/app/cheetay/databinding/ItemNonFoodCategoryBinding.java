/*
 * Typed handle for a collapsible category block. It keeps the summary TextView, the title TextView
 * and the toggle ImageView as public final fields assigned once in the constructor. Instances come
 * from the inflate overloads, which build a new tree from R.layout.item_non_food_category, or from
 * the bind overloads for a view that is already inflated. Each short overload supplies
 * DataBindingUtil's default component and forwards to the deprecated overload that accepts it.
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
 * Binding for item_non_food_category, one collapsible description block: a title, a summary and the
 * toggle that shows or hides it.
 */
public abstract class ItemNonFoodCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView categorySummary;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final ImageView toggleButton;

  /**
   * Stores the views in the order summary, title, toggle; the subclass must supply them from its
   * bindings array in that order.
   */
  protected ItemNonFoodCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categorySummary, TextView categoryTitle, ImageView toggleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categorySummary = categorySummary;
    this.categoryTitle = categoryTitle;
    this.toggleButton = toggleButton;
  }

  @NonNull
  public static ItemNonFoodCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the block is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNonFoodCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNonFoodCategoryBinding>inflateInternal(inflater, R.layout.item_non_food_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNonFoodCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNonFoodCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and attachToRoot false yields a detached tree for the caller to
    // attach.
    return ViewDataBinding.<ItemNonFoodCategoryBinding>inflateInternal(inflater, R.layout.item_non_food_category, null, false, component);
  }

  @NonNull
  public static ItemNonFoodCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNonFoodCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the non-food category layout id given here.
    return (ItemNonFoodCategoryBinding)bind(component, view, R.layout.item_non_food_category);
  }
}
