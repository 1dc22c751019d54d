/*
 * Declares the typed view references for the one-time-code layout and the static entry points that
 * create or attach a binding for it. Each inflate and bind overload without a component argument
 * forwards to its deprecated twin with DataBindingUtil's default component, and the twin hands the
 * layout id to ViewDataBinding, which builds the concrete binding. The twelve view fields are
 * final and set once by the protected constructor, so only a subclass can supply them, with views
 * it has already found.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.v2.widget.ScreenInfo;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_sms_email_otp, the SMS/email one-time code screen. It has no variables; the
 * fragment reads the views by id.
 */
public abstract class FragmentSmsEmailOtpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final FrameLayout container;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references when its own
   * visibility changes, so those views can be shown or hidden together.
   */
  @NonNull
  public final Group emailCodeGroup;

  @NonNull
  public final TextView emailCodeView;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText emailInputText;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Must be the app's ScreenInfo widget in the layout at this id, since the subclass casts to that
   * type.
   */
  @NonNull
  public final ScreenInfo screenInfo;

  @NonNull
  public final TextView smsCodeView;

  @NonNull
  public final TextInputLayout smsInputLayout;

  @NonNull
  public final TextInputEditText smsInputText;

  @NonNull
  public final TextView titleView;

  /**
   * _localFieldCount tells the base how many observable fields it may watch; the views are stored
   * exactly as passed, in parameter order.
   */
  protected FragmentSmsEmailOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDone, FrameLayout container, Group emailCodeGroup, TextView emailCodeView,
      TextInputLayout emailInputLayout, TextInputEditText emailInputText,
      ConstraintLayout mainLayout, ScreenInfo screenInfo, TextView smsCodeView,
      TextInputLayout smsInputLayout, TextInputEditText smsInputText, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.container = container;
    this.emailCodeGroup = emailCodeGroup;
    this.emailCodeView = emailCodeView;
    this.emailInputLayout = emailInputLayout;
    this.emailInputText = emailInputText;
    this.mainLayout = mainLayout;
    this.screenInfo = screenInfo;
    this.smsCodeView = smsCodeView;
    this.smsInputLayout = smsInputLayout;
    this.smsInputText = smsInputText;
    this.titleView = titleView;
  }

  @NonNull
  public static FragmentSmsEmailOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmsEmailOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_sms_email_otp through DataBindingUtil and returns the
    // binding built for it, added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentSmsEmailOtpBinding>inflateInternal(inflater, R.layout.fragment_sms_email_otp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmsEmailOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmsEmailOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false means the returned view is not attached, and its root layout params
    // are not resolved against any parent.
    return ViewDataBinding.<FragmentSmsEmailOtpBinding>inflateInternal(inflater, R.layout.fragment_sms_email_otp, null, false, component);
  }

  @NonNull
  public static FragmentSmsEmailOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmsEmailOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for this layout id from view, and the cast narrows it to
    // this type.
    return (FragmentSmsEmailOtpBinding)bind(component, view, R.layout.fragment_sms_email_otp);
  }
}
