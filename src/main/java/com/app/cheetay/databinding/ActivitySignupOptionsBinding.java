/*
 * Typed handle on the activity_signup_options layout, exposing two Buttons and two TextViews that
 * callers reach directly for listeners or text. It holds no variables and no included bindings, so
 * the constructor only stores the views it receives. The inflate and bind overloads without a
 * component obtain DataBindingUtil's default component and delegate to the deprecated overloads,
 * which inflate or bind R.layout.activity_signup_options.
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

public abstract class ActivitySignupOptionsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnEmailSignup;

  @NonNull
  public final android.widget.Button login;

  @NonNull
  public final android.widget.TextView skip;

  @NonNull
  public final android.widget.TextView tvByProceeding;

  /**
   * The view arguments arrive already cast from their mapped slots, in the same order as the
   * fields are declared.
   */
  protected ActivitySignupOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnEmailSignup,
      android.widget.Button login,
      android.widget.TextView skip,
      android.widget.TextView tvByProceeding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmailSignup = btnEmailSignup;
    this.login = login;
    this.skip = skip;
    this.tvByProceeding = tvByProceeding;
  }

  @NonNull
  public static ActivitySignupOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are passed to the inflater unchanged.
    return ViewDataBinding.<ActivitySignupOptionsBinding>inflateInternal(inflater, R.layout.activity_signup_options, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignupOptionsBinding)bind(component, view, R.layout.activity_signup_options);
  }
}
