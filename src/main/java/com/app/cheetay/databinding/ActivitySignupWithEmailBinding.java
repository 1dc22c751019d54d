/*
 * Typed handle on the activity_signup_with_email layout, exposing its ProgressBar and the binding
 * of an included toolbar. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads, which inflate or
 * bind R.layout.activity_signup_with_email. Here inflate accepts a parent and an attachToRoot
 * flag.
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

public abstract class ActivitySignupWithEmailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * A binding, not a view: callers reach the toolbar's own views through it.
   */
  @NonNull
  public final com.app.cheetay.databinding.ViewToolbarBinding toolbar;

  protected ActivitySignupWithEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progressBar,
      com.app.cheetay.databinding.ViewToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    // Runs after the assignment so that the stored toolbar, not null, is linked to this binding as
    // its container.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivitySignupWithEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupWithEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupWithEmailBinding>inflateInternal(inflater, R.layout.activity_signup_with_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupWithEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupWithEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignupWithEmailBinding)bind(component, view, R.layout.activity_signup_with_email);
  }
}
