/*
 * Holds typed references to the views of the fragment_edit_review layout and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_edit_review. The concrete subclass passes the located views into the protected
 * constructor, which stores each one once in a final field. The class declares no bindable
 * variables, so a binding only exposes views: five rating bars, several text views, the review
 * input and the submit button.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.core.customViews.AppTextInputLayout;
import com.app.cheetay.v2.widget.ReviewRatingBar;

public abstract class FragmentEditReviewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etReview;

  @NonNull
  public final AppTextInputLayout ilReview;

  @NonNull
  public final ConstraintLayout ratingLayout;

  @NonNull
  public final ReviewRatingBar rbPackaging;

  @NonNull
  public final ReviewRatingBar rbQuality;

  @NonNull
  public final ReviewRatingBar rbRider;

  @NonNull
  public final ReviewRatingBar rbTimeliness;

  @NonNull
  public final ReviewRatingBar rbVendor;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPackaging;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvRateFollowing;

  @NonNull
  public final TextView tvReviewLenght;

  @NonNull
  public final TextView tvRider;

  @NonNull
  public final TextView tvTimelines;

  /**
   * _localFieldCount is the number of observable objects the subclass watches, and the subclass
   * passes 0. The view arguments are stored exactly as given. Several of them share a type (five
   * ReviewRatingBar, eight TextView), so only their order ties each view to its field, and a
   * swapped argument compiles but fills the wrong field.
   */
  protected FragmentEditReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etReview, AppTextInputLayout ilReview,
      ConstraintLayout ratingLayout, ReviewRatingBar rbPackaging, ReviewRatingBar rbQuality,
      ReviewRatingBar rbRider, ReviewRatingBar rbTimeliness, ReviewRatingBar rbVendor,
      TextView tvFeedback, TextView tvMessage, TextView tvPackaging, TextView tvQuality,
      TextView tvRateFollowing, TextView tvReviewLenght, TextView tvRider, TextView tvTimelines) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etReview = etReview;
    this.ilReview = ilReview;
    this.ratingLayout = ratingLayout;
    this.rbPackaging = rbPackaging;
    this.rbQuality = rbQuality;
    this.rbRider = rbRider;
    this.rbTimeliness = rbTimeliness;
    this.rbVendor = rbVendor;
    this.tvFeedback = tvFeedback;
    this.tvMessage = tvMessage;
    this.tvPackaging = tvPackaging;
    this.tvQuality = tvQuality;
    this.tvRateFollowing = tvRateFollowing;
    this.tvReviewLenght = tvReviewLenght;
    this.tvRider = tvRider;
    this.tvTimelines = tvTimelines;
  }

  @NonNull
  public static FragmentEditReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form supplies the default component from DataBindingUtil, so callers need
    // not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_edit_review into root and returns the binding for
    // that layout. The explicit type argument lets the result be returned without a cast.
    return ViewDataBinding.<FragmentEditReviewBinding>inflateInternal(inflater, R.layout.fragment_edit_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the views are inflated detached and the caller must add getRoot() to
    // its container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot. Layout parameters that need a parent to
    // resolve therefore stay unresolved until the root is added somewhere.
    return ViewDataBinding.<FragmentEditReviewBinding>inflateInternal(inflater, R.layout.fragment_edit_review, null, false, component);
  }

  public static FragmentEditReviewBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_edit_review, because the binding is looked
    // up by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library returns the binding for this layout id, which depends
    // on the view having been inflated from it.
    return (FragmentEditReviewBinding)bind(component, view, R.layout.fragment_edit_review);
  }
}
