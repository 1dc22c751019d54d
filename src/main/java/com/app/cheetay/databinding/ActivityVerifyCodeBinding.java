/*
 * Holds typed references to the verify-code screen: the phone number and resend timer text views,
 * a PinView inside its container FrameLayout, the submit button, a progress bar, and the included
 * toolbar as a nested ViewToolbarBinding. Subclasses pass each view to the constructor, which
 * assigns the fields and then registers the toolbar as a contained binding. inflate builds the
 * view tree for R.layout.activity_verify_code, optionally under a parent, while bind wraps a tree
 * that already exists. Each short overload supplies DataBindingUtil's default component.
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

public abstract class ActivityVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout oneTimeCodeContainer;

  @NonNull
  public final com.chaos.view.PinView oneTimeCodeView;

  @NonNull
  public final android.widget.TextView phoneNumber;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView resendCodeTimer;

  @NonNull
  public final android.widget.Button submit;

  @NonNull
  public final com.app.cheetay.databinding.ViewToolbarBinding toolbar;

  protected ActivityVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout oneTimeCodeContainer,
      com.chaos.view.PinView oneTimeCodeView,
      android.widget.TextView phoneNumber,
      android.widget.ProgressBar progressBar,
      android.widget.TextView resendCodeTimer,
      android.widget.Button submit,
      com.app.cheetay.databinding.ViewToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oneTimeCodeContainer = oneTimeCodeContainer;
    this.oneTimeCodeView = oneTimeCodeView;
    this.phoneNumber = phoneNumber;
    this.progressBar = progressBar;
    this.resendCodeTimer = resendCodeTimer;
    this.submit = submit;
    this.toolbar = toolbar;
    // Registered only after the field is set, so the nested binding is reachable from this one
    // before the subclass forwards any invalidation or execution to it.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent is used only for layout parameters and the inflated root
    // is not added to it.
    return ViewDataBinding.<ActivityVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_verify_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVerifyCodeBinding)bind(component, view, R.layout.activity_verify_code);
  }
}
