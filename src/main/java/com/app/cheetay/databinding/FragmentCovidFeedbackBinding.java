/*
 * Gives typed access to the five id-bearing views of fragment_covid_feedback: a submit Button, a
 * question RecyclerView and three TextViews. It also offers static factories that inflate the
 * layout or wrap an existing view of it. Every factory ends in inflateInternal or bind with
 * R.layout.fragment_covid_feedback, and the component-free overloads fill in
 * DataBindingUtil.getDefaultComponent(). FragmentCovidFeedbackBindingImpl locates the views and
 * passes them to the protected constructor.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;

/**
 * The fields are final and assigned only in the constructor, so one binding always refers to one
 * inflated tree.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentCovidFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view parameters are in alphabetical order, so the subclass passes its slots as 5, 4, 2, 3,
   * 1 to line up with btnSubmit, rvQuestions, tvSkip, tvSubtitle and tvTitle.
   */
  protected FragmentCovidFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, RecyclerView rvQuestions, TextView tvSkip,
      TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.rvQuestions = rvQuestions;
    this.tvSkip = tvSkip;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentCovidFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCovidFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here a non-null parent with attachToRoot false only supplies layout parameters; with true,
    // the root is added to that parent.
    return ViewDataBinding.<FragmentCovidFeedbackBinding>inflateInternal(inflater, R.layout.fragment_covid_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCovidFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCovidFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The fixed null parent means the returned root is detached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<FragmentCovidFeedbackBinding>inflateInternal(inflater, R.layout.fragment_covid_feedback, null, false, component);
  }

  @NonNull
  public static FragmentCovidFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCovidFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id, so the result is cast to this
    // type.
    return (FragmentCovidFeedbackBinding)bind(component, view, R.layout.fragment_covid_feedback);
  }
}
