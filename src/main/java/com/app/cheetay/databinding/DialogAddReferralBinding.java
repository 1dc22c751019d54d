/*
 * Declares the typed binding for the add-referral dialog layout, exposing the referral code text
 * input layout and a referral code edit text. The static inflate and bind methods pass this
 * layout's resource id to the data binding library, and fill in the default component when the
 * caller gives none.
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
import com.app.cheetay.core.customViews.AppTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class DialogAddReferralBinding extends ViewDataBinding {
  @NonNull
  public final AppTextInputLayout ilReferralCode;

  @NonNull
  public final TextInputEditText referralCode;

  /**
   * Receives the views already cast by the generated subclass and keeps them as public final
   * fields for callers.
   */
  protected DialogAddReferralBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount,
      @NonNull AppTextInputLayout ilReferralCode,
      @NonNull TextInputEditText referralCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ilReferralCode = ilReferralCode;
    this.referralCode = referralCode;
  }

  @NonNull
  public static DialogAddReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent is given and attachToRoot is false, so the root is returned detached.
    return (DialogAddReferralBinding)ViewDataBinding.<DialogAddReferralBinding>inflateInternal(inflater, R.layout.dialog_add_referral, null, false, _bindingComponent);
  }

  @NonNull
  public static DialogAddReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Passes root and attachToRoot through unchanged to the library's inflation.
    return (DialogAddReferralBinding)ViewDataBinding.<DialogAddReferralBinding>inflateInternal(inflater, R.layout.dialog_add_referral, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DialogAddReferralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddReferralBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Binds an existing view rather than inflating one; the cast expects a view of this layout.
    return (DialogAddReferralBinding)bind(_bindingComponent, view, R.layout.dialog_add_referral);
  }
}
