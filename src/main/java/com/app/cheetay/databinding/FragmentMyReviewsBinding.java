/*
 * Gives typed access to the reviews list and the screen info widget in fragment_my_reviews.
 * Instances come from inflate, which creates the view tree, or from bind, which wraps an existing
 * one. Both short forms supply DataBindingUtil's default component.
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

public abstract class FragmentMyReviewsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView myReviews;

  @NonNull
  public final com.app.cheetay.v2.widget.ScreenInfo screenInfo;

  /**
   * The field count and the views come from the subclass. This class keeps only the two references
   * and hands the rest to ViewDataBinding.
   */
  protected FragmentMyReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView myReviews,
      com.app.cheetay.v2.widget.ScreenInfo screenInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myReviews = myReviews;
    this.screenInfo = screenInfo;
  }

  @NonNull
  public static FragmentMyReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates layout fragment_my_reviews under the given component.
    return ViewDataBinding.<FragmentMyReviewsBinding>inflateInternal(inflater, R.layout.fragment_my_reviews, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyReviewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyReviewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which fits only a view inflated from fragment_my_reviews.
    return (FragmentMyReviewsBinding)bind(component, view, R.layout.fragment_my_reviews);
  }
}
