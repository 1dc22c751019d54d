/*
 * Typed handle on the activity_new_password layout. It exposes two TextInputLayout wrappers, two
 * EditText fields, a ProgressBar, a Button and the binding of an included toolbar layout. The
 * inflate and bind overloads without a component look up DataBindingUtil's default component and
 * delegate to the deprecated overloads, which inflate or bind R.layout.activity_new_password. The
 * constructor only assigns the views it is given, so the subclass decides which mapped slot feeds
 * each field.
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

public abstract class ActivityNewPasswordBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout ilPassword;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout ilRePassword;

  @NonNull
  public final android.widget.EditText password;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.EditText rePassword;

  @NonNull
  public final android.widget.Button save;

  /**
   * Binding of the included toolbar layout rather than a plain view; its pending work runs through
   * this binding.
   */
  @NonNull
  public final com.app.cheetay.databinding.ViewToolbarBinding toolbar;

  protected ActivityNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textfield.TextInputLayout ilPassword,
      com.google.android.material.textfield.TextInputLayout ilRePassword,
      android.widget.EditText password,
      android.widget.ProgressBar progressBar,
      android.widget.EditText rePassword,
      android.widget.Button save,
      com.app.cheetay.databinding.ViewToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ilPassword = ilPassword;
    this.ilRePassword = ilRePassword;
    this.password = password;
    this.progressBar = progressBar;
    this.rePassword = rePassword;
    this.save = save;
    this.toolbar = toolbar;
    // Links the toolbar binding to this one as its container. It must run after the field is
    // assigned, because the field's value is what gets linked.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewPasswordBinding>inflateInternal(inflater, R.layout.activity_new_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewPasswordBinding)bind(component, view, R.layout.activity_new_password);
  }
}
