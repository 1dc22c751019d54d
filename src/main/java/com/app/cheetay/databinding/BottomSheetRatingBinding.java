/*
 * Declares typed access to a bottom-sheet layout made of a FrameLayout child container and a
 * ProgressBar, plus static helpers that inflate the layout or bind an existing view to it. The
 * shorter inflate and bind overloads pass DataBindingUtil.getDefaultComponent() to the longer
 * ones, which hand the layout id to the data-binding library.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public abstract class BottomSheetRatingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout childContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Subclasses must pass the container before the progress bar; both are stored as given and never
   * reassigned.
   */
  protected BottomSheetRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout childContainer, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childContainer = childContainer;
    this.progressBar = progressBar;
  }

  @NonNull
  public static BottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters, and the caller adds the
    // returned root view later.
    return ViewDataBinding.<BottomSheetRatingBinding>inflateInternal(inflater, R.layout.bottom_sheet_rating, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetRatingBinding>inflateInternal(inflater, R.layout.bottom_sheet_rating, null, false, component);
  }

  public static BottomSheetRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this type, so the view passed in should be the root of
    // bottom_sheet_rating.
    return (BottomSheetRatingBinding)bind(component, view, R.layout.bottom_sheet_rating);
  }
}
