/*
 * Gives typed access to the views of the fragment_rating layout: five ReviewRatingBar widgets, an
 * EditText inside an AppTextInputLayout, a Button, a ConstraintLayout and nine TextViews. It
 * declares no bindable variables, so it only holds view references. The static inflate and bind
 * methods pass the layout id to ViewDataBinding, which builds the concrete subclass that supplies
 * every field through the protected constructor.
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

/**
 * Abstract, so instances come only from inflate or bind; its views are final and fixed at
 * construction.
 */
public abstract class FragmentRatingBinding extends ViewDataBinding {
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
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTimelines;

  /**
   * Every view argument is stored once; FragmentRatingBindingImpl passes 0 for _localFieldCount
   * and observes nothing.
   */
  protected FragmentRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etReview, AppTextInputLayout ilReview,
      ConstraintLayout ratingLayout, ReviewRatingBar rbPackaging, ReviewRatingBar rbQuality,
      ReviewRatingBar rbRider, ReviewRatingBar rbTimeliness, ReviewRatingBar rbVendor,
      TextView tvFeedback, TextView tvMessage, TextView tvPackaging, TextView tvQuality,
      TextView tvRateFollowing, TextView tvReviewLenght, TextView tvRider, TextView tvSkip,
      TextView tvTimelines) {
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
    this.tvSkip = tvSkip;
    this.tvTimelines = tvTimelines;
  }

  /**
   * Uses the default component; attachToRoot decides whether the views are added to root, as with
   * LayoutInflater.
   */
  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; the form above delegates to it with the
   * default one.
   */
  @NonNull
  @Deprecated
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRatingBinding>inflateInternal(inflater, R.layout.fragment_rating, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so the caller adds the root view itself.
   */
  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRatingBinding>inflateInternal(inflater, R.layout.fragment_rating, null, false, component);
  }

  /**
   * Binds to a view already inflated from fragment_rating; the result is cast to this type.
   */
  public static FragmentRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component; the cast assumes the view belongs to
   * fragment_rating.
   */
  @Deprecated
  public static FragmentRatingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRatingBinding)bind(component, view, R.layout.fragment_rating);
  }
}
