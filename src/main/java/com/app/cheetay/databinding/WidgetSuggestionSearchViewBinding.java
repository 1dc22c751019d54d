/*
 * Gives typed access to the widget_suggestion_search_view layout: an EditText, an ImageButton and
 * a LinearLayout. There are no bindable variables, so code using the search box reads and wires
 * these fields directly. Every inflate and bind overload routes through ViewDataBinding with this
 * layout id. The returned object is the concrete subclass, which for this layout is built from an
 * array of root views rather than one root.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public abstract class WidgetSuggestionSearchViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton clearSearchTextButton;

  @NonNull
  public final LinearLayout searchInputLayout;

  @NonNull
  public final EditText searchInputText;

  /**
   * Receives views already located by the subclass: searchInputLayout comes from binding slot 0,
   * and the other two come from slots mapped by id.
   */
  protected WidgetSuggestionSearchViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton clearSearchTextButton, LinearLayout searchInputLayout,
      EditText searchInputText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearSearchTextButton = clearSearchTextButton;
    this.searchInputLayout = searchInputLayout;
    this.searchInputText = searchInputText;
  }

  @NonNull
  public static WidgetSuggestionSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetSuggestionSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's parent supplies layout params, and attachToRoot true also adds the result to
    // it.
    return ViewDataBinding.<WidgetSuggestionSearchViewBinding>inflateInternal(inflater, R.layout.widget_suggestion_search_view, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetSuggestionSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetSuggestionSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Skips the parent, so the result is detached, and the caller decides where to add it.
    return ViewDataBinding.<WidgetSuggestionSearchViewBinding>inflateInternal(inflater, R.layout.widget_suggestion_search_view, null, false, component);
  }

  public static WidgetSuggestionSearchViewBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, the same one the non-deprecated inflate overloads
    // pass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetSuggestionSearchViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WidgetSuggestionSearchViewBinding)bind(component, view, R.layout.widget_suggestion_search_view);
  }
}
