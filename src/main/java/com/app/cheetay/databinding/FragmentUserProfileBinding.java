/*
 * Declares the profile menu binding: six TextView fields and the static factories that inflate or
 * attach it. Factory overloads without a component fetch DataBindingUtil's default and call
 * deprecated twins, which pass the layout id to ViewDataBinding. The fields are final, set once by
 * the protected constructor from views a subclass has already located.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

/**
 * Binding for fragment_user_profile, the profile menu: the user name and one row per profile
 * action.
 */
public abstract class FragmentUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView editProfile;

  @NonNull
  public final TextView payment;

  @NonNull
  public final TextView review;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView updatePassword;

  /**
   * Views arrive in field-name order, from address to updatePassword, not in layout order; a
   * caller must match each view to the parameter of the same name.
   */
  protected FragmentUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView editProfile, TextView payment, TextView review,
      TextView tvUserName, TextView updatePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.editProfile = editProfile;
    this.payment = payment;
    this.review = review;
    this.tvUserName = tvUserName;
    this.updatePassword = updatePassword;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_user_profile and returns the binding built for it; attachToRoot decides
    // whether the view is added to root.
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the view is returned unattached.
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, null, false, component);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for this layout id from view, and the cast narrows it to
    // this type.
    return (FragmentUserProfileBinding)bind(component, view, R.layout.fragment_user_profile);
  }
}
