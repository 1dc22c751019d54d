/*
 * Declares the typed binding for the menu-price filter layout. It exposes the layout's
 * LinearLayout with id rbVendor, holds the bindable menu-price view model, and offers static
 * factories that inflate the layout or bind an existing view and return the concrete subclass.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.v2.ui.dashBoard.filters.viewModels.MenuPriceFilterViewModel;

public abstract class ViewFilterMenuPriceOptionsBinding extends ViewDataBinding {

  /**
   * Set once in the constructor, so it refers to the same view for the whole life of this binding.
   */
  @NonNull
  public final LinearLayout rbVendor;

  /**
   * Changed only through the abstract setter, so the subclass can schedule a rebind.
   */
  @Bindable
  protected MenuPriceFilterViewModel mViewModel;

  protected ViewFilterMenuPriceOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rbVendor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbVendor = rbVendor;
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating views at once.
   */
  public abstract void setViewModel(@Nullable MenuPriceFilterViewModel viewModel);

  @Nullable
  public MenuPriceFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewFilterMenuPriceOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFilterMenuPriceOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout id being generated with this binding class.
    return (ViewFilterMenuPriceOptionsBinding)ViewDataBinding.<ViewFilterMenuPriceOptionsBinding>inflateInternal(inflater, R.layout.view_filter_menu_price_options, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFilterMenuPriceOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFilterMenuPriceOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout params are not applied until the view is
    // attached.
    return (ViewFilterMenuPriceOptionsBinding)ViewDataBinding.<ViewFilterMenuPriceOptionsBinding>inflateInternal(inflater, R.layout.view_filter_menu_price_options, null, false, component);
  }

  public static ViewFilterMenuPriceOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFilterMenuPriceOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout, reusing a binding stored on it when there is
    // one.
    return (ViewFilterMenuPriceOptionsBinding)bind(component, view, R.layout.view_filter_menu_price_options);
  }
}
