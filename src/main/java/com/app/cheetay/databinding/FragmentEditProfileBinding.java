/*
 * Exposes the edit-profile form's views as typed fields and holds one bindable User in mUser. The
 * input layouts and edit texts for first and last name, the email input layout, its label and the
 * save button are public. The User is set through the abstract setUser, whose subclass copies its
 * names and email into the form, and is read back through getUser, which returns null until a user
 * is set. Instances are created only through the static inflate and bind factories for
 * R.layout.fragment_edit_profile.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  /**
   * Only the layout wrapping the email input is a field here; the edit text inside it is held
   * privately by the subclass.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText firstName;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout firstNameEditText;

  @NonNull
  public final android.widget.TextView labelEmail;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText lastName;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout lastNameEditText;

  @NonNull
  public final android.widget.Button save;

  /**
   * Null until setUser runs; the subclass then writes null text to the three fields instead of
   * reading from a user.
   */
  @Bindable
  protected com.app.cheetay.v2.models.User mUser;

  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textfield.TextInputLayout emailEditText,
      com.google.android.material.textfield.TextInputEditText firstName,
      com.google.android.material.textfield.TextInputLayout firstNameEditText,
      android.widget.TextView labelEmail,
      com.google.android.material.textfield.TextInputEditText lastName,
      com.google.android.material.textfield.TextInputLayout lastNameEditText,
      android.widget.Button save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEditText = emailEditText;
    this.firstName = firstName;
    this.firstNameEditText = firstNameEditText;
    this.labelEmail = labelEmail;
    this.lastName = lastName;
    this.lastNameEditText = lastNameEditText;
    this.save = save;
  }

  /**
   * The shown implementation stores the user, sets dirty bit 0x1, notifies property id 30 and
   * requests a rebind.
   */
  public abstract void setUser(@Nullable com.app.cheetay.v2.models.User user);

  @Nullable
  public com.app.cheetay.v2.models.User getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the edit-profile layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated edit-profile layout.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
