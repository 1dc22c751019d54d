/*
 * Binding base for the sign-up layout. It exposes the sign-up button, three EditText fields with
 * their TextInputLayout wrappers, and three TextView links. It binds no variables, so callers work
 * with the views directly after obtaining an instance through inflate or bind. The short forms of
 * those helpers pass the library's default component to the deprecated overloads, which use
 * R.layout.fragment_signup.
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

public abstract class FragmentSignupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSignUp;

  @NonNull
  public final android.widget.EditText etEmail;

  @NonNull
  public final android.widget.EditText etRePassword;

  /**
   * The field is named etpassword in lower case, unlike etRePassword, and callers must use that
   * exact name.
   */
  @NonNull
  public final android.widget.EditText etpassword;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout ilEmail;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout ilPassword;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout ilRePassword;

  @NonNull
  public final android.widget.TextView tvFbLogin;

  @NonNull
  public final android.widget.TextView tvGoogleLogin;

  @NonNull
  public final android.widget.TextView tvLogin;

  /**
   * The ten views must be passed in the order of the fields above, which puts etRePassword before
   * etpassword. Several parameters share a type, so a swapped argument would compile without
   * error.
   */
  protected FragmentSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnSignUp,
      android.widget.EditText etEmail,
      android.widget.EditText etRePassword,
      android.widget.EditText etpassword,
      com.google.android.material.textfield.TextInputLayout ilEmail,
      com.google.android.material.textfield.TextInputLayout ilPassword,
      com.google.android.material.textfield.TextInputLayout ilRePassword,
      android.widget.TextView tvFbLogin,
      android.widget.TextView tvGoogleLogin,
      android.widget.TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUp = btnSignUp;
    this.etEmail = etEmail;
    this.etRePassword = etRePassword;
    this.etpassword = etpassword;
    this.ilEmail = ilEmail;
    this.ilPassword = ilPassword;
    this.ilRePassword = ilRePassword;
    this.tvFbLogin = tvFbLogin;
    this.tvGoogleLogin = tvGoogleLogin;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding mapped to this layout.
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through this layout id, so the view must be the root of fragment_signup for the
    // cast to hold.
    return (FragmentSignupBinding)bind(component, view, R.layout.fragment_signup);
  }
}
