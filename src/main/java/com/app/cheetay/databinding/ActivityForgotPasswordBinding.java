/*
 * Abstract binding for activity_forgot_password. It exposes the email EditText and its
 * TextInputLayout, the submit button, a progress bar and the included toolbar's binding. The
 * static helpers inflate or bind it for that layout, using the default binding component unless a
 * deprecated overload passes one.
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

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText email;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout ilEmail;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.Button submit;

  @NonNull
  public final com.app.cheetay.databinding.ViewToolbarBinding toolbar;

  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText email,
      com.google.android.material.textfield.TextInputLayout ilEmail,
      android.widget.ProgressBar progressBar,
      android.widget.Button submit,
      com.app.cheetay.databinding.ViewToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.ilEmail = ilEmail;
    this.progressBar = progressBar;
    this.submit = submit;
    this.toolbar = toolbar;
    // Registered as contained only after toolbar has been assigned, so the reference passed is the
    // included binding and not an unset field.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. root and attachToRoot follow the usual inflater
    // rules, and root may be null.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_forgot_password, the layout id passed
    // here.
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
