/*
 * Declares the typed binding for the dashboard verticals item layout, whose only exposed view is a
 * RecyclerView. The static inflate and bind methods all pass this layout's resource id to the data
 * binding library, and use the default component when none is given.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;

public abstract class DashboardVerticalsItemLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped view tree and annotated as never null.
   */
  @NonNull
  public final RecyclerView verticalRv;

  protected DashboardVerticalsItemLayoutBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount,
      @NonNull RecyclerView verticalRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verticalRv = verticalRv;
  }

  @NonNull
  public static DashboardVerticalsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardVerticalsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return (DashboardVerticalsItemLayoutBinding)ViewDataBinding.<DashboardVerticalsItemLayoutBinding>inflateInternal(inflater, R.layout.dashboard_verticals_item_layout, null, false, _bindingComponent);
  }

  @NonNull
  public static DashboardVerticalsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardVerticalsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (DashboardVerticalsItemLayoutBinding)ViewDataBinding.<DashboardVerticalsItemLayoutBinding>inflateInternal(inflater, R.layout.dashboard_verticals_item_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DashboardVerticalsItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardVerticalsItemLayoutBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Wraps an already inflated view instead of inflating one; the cast assumes the view came from
    // this same layout.
    return (DashboardVerticalsItemLayoutBinding)bind(_bindingComponent, view, R.layout.dashboard_verticals_item_layout);
  }
}
