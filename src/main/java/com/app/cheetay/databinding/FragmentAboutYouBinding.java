/*
 * Declares the typed binding for the about-you form layout. It exposes first name, last name,
 * phone number and referral code inputs, each with a text input layout, plus a phone number
 * container, a continue button and a progress bar. It also holds the isReferralEnabled binding
 * variable. The setter for that variable is left to the generated subclass, so that setting it can
 * mark the binding dirty and trigger a rebind.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.core.customViews.AppTextInputLayout;

public abstract class FragmentAboutYouBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor from the mapped view tree.
   */
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etReferralCode;

  @NonNull
  public final AppTextInputLayout ilFirstName;

  @NonNull
  public final AppTextInputLayout ilLastName;

  @NonNull
  public final AppTextInputLayout ilPhoneNumber;

  @NonNull
  public final AppTextInputLayout ilReferralCode;

  @NonNull
  public final FrameLayout phoneNumberLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The binding variable "isReferralEnabled" should be assigned within the layout.
   */
  @Bindable
  protected Boolean mIsReferralEnabled;

  /**
   * Parameters come in field order, which is alphabetical by name. The subclass casts each one
   * from its own slot, so the two orders differ.
   */
  protected FragmentAboutYouBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull Button btnContinue,
      @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etPhoneNumber,
      @NonNull EditText etReferralCode,
      @NonNull AppTextInputLayout ilFirstName,
      @NonNull AppTextInputLayout ilLastName,
      @NonNull AppTextInputLayout ilPhoneNumber,
      @NonNull AppTextInputLayout ilReferralCode,
      @NonNull FrameLayout phoneNumberLayout, @NonNull ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhoneNumber = etPhoneNumber;
    this.etReferralCode = etReferralCode;
    this.ilFirstName = ilFirstName;
    this.ilLastName = ilLastName;
    this.ilPhoneNumber = ilPhoneNumber;
    this.ilReferralCode = ilReferralCode;
    this.phoneNumberLayout = phoneNumberLayout;
    this.progressBar = progressBar;
  }

  /**
   * Implemented by the subclass, which stores the value, sets its dirty bit, notifies property
   * listeners and requests a rebind.
   */
  public abstract void setIsReferralEnabled(@Nullable Boolean isReferralEnabled);

  @Nullable
  public Boolean getIsReferralEnabled() {
    return mIsReferralEnabled;
  }

  @NonNull
  public static FragmentAboutYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates detached: no parent, and attachToRoot is false.
    return (FragmentAboutYouBinding)ViewDataBinding.<FragmentAboutYouBinding>inflateInternal(inflater, R.layout.fragment_about_you, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentAboutYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates into root, attaching only when attachToRoot is true.
    return (FragmentAboutYouBinding)ViewDataBinding.<FragmentAboutYouBinding>inflateInternal(inflater, R.layout.fragment_about_you, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentAboutYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutYouBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return (FragmentAboutYouBinding)bind(_bindingComponent, view, R.layout.fragment_about_you);
  }
}
