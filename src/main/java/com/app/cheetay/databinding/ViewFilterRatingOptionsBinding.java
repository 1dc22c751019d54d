/*
 * Declares the typed handle for the rating filter layout, which has no view fields and only a
 * viewModel variable whose setter a subclass supplies. Every inflate and bind overload resolves
 * R.layout.view_filter_rating_options. Those without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.v2.ui.dashBoard.filters.viewModels.RatingFilterViewModel;

/**
 * Binding for view_filter_rating_options, the rating filter options bound to a
 * RatingFilterViewModel.
 */
public abstract class ViewFilterRatingOptionsBinding extends ViewDataBinding {
  /**
   * getViewModel reads this and the subclass's setViewModel writes it, so it stays null until a
   * view model is set.
   */
  @Bindable
  protected RatingFilterViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register.
   */
  protected ViewFilterRatingOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable RatingFilterViewModel viewModel);

  @Nullable
  public RatingFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewFilterRatingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded unchanged; with true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFilterRatingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFilterRatingOptionsBinding>inflateInternal(inflater, R.layout.view_filter_rating_options, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFilterRatingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFilterRatingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFilterRatingOptionsBinding>inflateInternal(inflater, R.layout.view_filter_rating_options, null, false, component);
  }

  @NonNull
  public static ViewFilterRatingOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFilterRatingOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from view_filter_rating_options.
    return (ViewFilterRatingOptionsBinding)bind(component, view, R.layout.view_filter_rating_options);
  }
}
