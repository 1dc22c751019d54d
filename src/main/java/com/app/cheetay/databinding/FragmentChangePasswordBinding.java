/*
 * Gives a change-password screen typed, final references to its views: three TextInputLayout
 * wrappers with their TextInputEditText fields for the old, new and confirmed password, a
 * ProgressBar and an update Button. Instances come only from the static factories, because the
 * constructor is protected. The three-argument inflate and one-argument bind fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which name
 * R.layout.fragment_change_password and let ViewDataBinding build the concrete subclass. No
 * bindable variable is declared, so the object only carries view references.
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

public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText confirmPassword;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout cpasswordEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText oldPassword;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout oldPasswordEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText password;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout passwordEditText;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.Button update;

  /**
   * Subclasses pass views already located in the inflated tree. Several parameters share a type,
   * so passing them out of order still compiles but points fields at the wrong inputs.
   */
  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textfield.TextInputEditText confirmPassword,
      com.google.android.material.textfield.TextInputLayout cpasswordEditText,
      com.google.android.material.textfield.TextInputEditText oldPassword,
      com.google.android.material.textfield.TextInputLayout oldPasswordEditText,
      com.google.android.material.textfield.TextInputEditText password,
      com.google.android.material.textfield.TextInputLayout passwordEditText,
      android.widget.ProgressBar progressBar,
      android.widget.Button update) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPassword = confirmPassword;
    this.cpasswordEditText = cpasswordEditText;
    this.oldPassword = oldPassword;
    this.oldPasswordEditText = oldPasswordEditText;
    this.password = password;
    this.passwordEditText = passwordEditText;
    this.progressBar = progressBar;
    this.update = update;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was last set on DataBindingUtil, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding tied to the new view.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_change_password tree, because the layout
    // id decides which binding is produced before the cast.
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
