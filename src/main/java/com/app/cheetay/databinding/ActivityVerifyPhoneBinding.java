/*
 * Declares the fields for the phone entry screen: an EditText wrapped by a Material
 * TextInputLayout, a continue button, a progress bar, and the included toolbar as a
 * ViewToolbarBinding. The protected constructor takes the views from a subclass, assigns them and
 * registers the toolbar as contained. Callers get an instance by inflating
 * R.layout.activity_verify_phone, with or without a parent, or by binding an existing view. The
 * overloads without a component pass DataBindingUtil's default one.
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

public abstract class ActivityVerifyPhoneBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button continueButton;

  @NonNull
  public final android.widget.EditText etPhoneNumber;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout ilPhoneNumber;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.app.cheetay.databinding.ViewToolbarBinding toolbar;

  protected ActivityVerifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button continueButton,
      android.widget.EditText etPhoneNumber,
      com.google.android.material.textfield.TextInputLayout ilPhoneNumber,
      android.widget.ProgressBar progressBar,
      com.app.cheetay.databinding.ViewToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.etPhoneNumber = etPhoneNumber;
    this.ilPhoneNumber = ilPhoneNumber;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    // Contained registration ties the toolbar binding to this one; the subclass relies on it when
    // it forwards invalidateAll, pending checks and execution.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyPhoneBinding>inflateInternal(inflater, R.layout.activity_verify_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding bind(@NonNull View view) {
    // bind resolves the view against R.layout.activity_verify_phone and casts the result to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVerifyPhoneBinding)bind(component, view, R.layout.activity_verify_phone);
  }
}
