/*
 * Gives typed access to the back button and the suggestion search view of the store page header,
 * and offers static factories that either inflate that layout or bind a view that already exists.
 * Every inflate and bind path ends in the data binding runtime. The runtime builds the concrete
 * binding for the layout resource and returns it through this abstract type.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.v2.widget.SuggestionSearchView;

public abstract class LayoutStorePageHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView backButton;

  @NonNull
  public final SuggestionSearchView suggestionSearchView;

  /**
   * The subclass locates the views and passes them in, so each final field is set once here and
   * never reassigned.
   */
  protected LayoutStorePageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView backButton, SuggestionSearchView suggestionSearchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.suggestionSearchView = suggestionSearchView;
  }

  @NonNull
  public static LayoutStorePageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers without a custom component get the
    // same result as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStorePageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated header is
    // not added to it.
    return ViewDataBinding.<LayoutStorePageHeaderBinding>inflateInternal(inflater, R.layout.layout_store_page_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStorePageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStorePageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the header has no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<LayoutStorePageHeaderBinding>inflateInternal(inflater, R.layout.layout_store_page_header, null, false, component);
  }

  public static LayoutStorePageHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStorePageHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the runtime returns the general binding type for the store page
    // header layout id.
    return (LayoutStorePageHeaderBinding)bind(component, view, R.layout.layout_store_page_header);
  }
}
