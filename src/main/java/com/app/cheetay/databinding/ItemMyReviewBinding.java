/*
 * Holds the views of a review row (a date text, a ReviewRatingBar and a title) together with the
 * OrderReview it shows, and supplies static factories to inflate or attach the binding for
 * item_my_review. A review is set through the abstract setReview, whose implementation stores it
 * in mReview and schedules the view update. getReview only reads that field back.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.v2.models.reviews.OrderReview;
import com.app.cheetay.v2.widget.ReviewRatingBar;

public abstract class ItemMyReviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final ReviewRatingBar rbFood;

  @NonNull
  public final TextView title;

  /**
   * Review last passed to setReview; it is null until one is set.
   */
  @Bindable
  protected OrderReview mReview;

  /**
   * Keeps each located view in a final field; the parameters arrive in the order date, rating bar,
   * title.
   */
  protected ItemMyReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, ReviewRatingBar rbFood, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.rbFood = rbFood;
    this.title = title;
  }

  /**
   * Implementations must store the review and request a rebind; null is accepted.
   */
  public abstract void setReview(@Nullable OrderReview review);

  @Nullable
  public OrderReview getReview() {
    return mReview;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller adds the row to a
   * parent.
   */
  @NonNull
  public static ItemMyReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyReviewBinding>inflateInternal(inflater, R.layout.item_my_review, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static ItemMyReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with a false attach flag leaves the row detached.
    return ViewDataBinding.<ItemMyReviewBinding>inflateInternal(inflater, R.layout.item_my_review, null, false, component);
  }

  @NonNull
  public static ItemMyReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an existing view by the item_my_review layout id and narrows it to
    // this type.
    return (ItemMyReviewBinding)bind(component, view, R.layout.item_my_review);
  }
}
