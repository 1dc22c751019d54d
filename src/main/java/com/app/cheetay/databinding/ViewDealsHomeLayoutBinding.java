/*
 * Holds the views of the deals home layout, two TextViews and a RecyclerView, and offers static
 * factories that inflate R.layout.view_deals_home_layout or bind an existing view tree. It
 * declares no model variable, so callers fill these views directly.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;

public abstract class ViewDealsHomeLayoutBinding extends ViewDataBinding {
  public final RecyclerView rvDeals;

  public final TextView seeAllDeals;

  public final TextView textview;

  /**
   * Receives the views after the subclass maps the layout. No observable fields are needed, since
   * the binding has no variables.
   */
  protected ViewDealsHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDeals, TextView seeAllDeals, TextView textview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDeals = rvDeals;
    this.seeAllDeals = seeAllDeals;
    this.textview = textview;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  public static ViewDealsHomeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDealsHomeLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ViewDealsHomeLayoutBinding>inflateInternal(inflater, R.layout.view_deals_home_layout, null, false, component);
  }

  /**
   * root supplies layout params, and the view is added to it only when attachToRoot is true.
   */
  public static ViewDealsHomeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDealsHomeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewDealsHomeLayoutBinding>inflateInternal(inflater, R.layout.view_deals_home_layout, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of creating a new one.
   */
  public static ViewDealsHomeLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDealsHomeLayoutBinding bind(View view, Object component) {
    return (ViewDealsHomeLayoutBinding)bind(component, view, R.layout.view_deals_home_layout);
  }
}
