/*
 * Declares the seven view handles of the fragment_prescription_preference layout, along with
 * static inflate and bind helpers. The handles are an action Button, a LinearLayout container, a
 * FrameLayout card container, a title TextView, two AppSupportRadioButton choices and a
 * RadioGroup. Each helper passes that layout id to the data binding library, using
 * DataBindingUtil's default component when none is given. The fields are final and are set once by
 * the protected constructor that a concrete subclass calls.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.ui.widgets.AppSupportRadioButton;

public abstract class FragmentPrescriptionPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final AppSupportRadioButton rbContactUs;

  @NonNull
  public final AppSupportRadioButton rbUploadPrescription;

  @NonNull
  public final RadioGroup rgPreferences;

  /**
   * The subclass passes 0 observable slots, and it passes the root view itself as cardContainer.
   */
  protected FragmentPrescriptionPreferenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAction, LinearLayout btnContainer, FrameLayout cardContainer,
      TextView labelTitle, AppSupportRadioButton rbContactUs,
      AppSupportRadioButton rbUploadPrescription, RadioGroup rgPreferences) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnContainer = btnContainer;
    this.cardContainer = cardContainer;
    this.labelTitle = labelTitle;
    this.rbContactUs = rbContactUs;
    this.rbUploadPrescription = rbUploadPrescription;
    this.rgPreferences = rgPreferences;
  }

  @NonNull
  public static FragmentPrescriptionPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is attached to root only when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrescriptionPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and casts the result to this binding type.
    return ViewDataBinding.<FragmentPrescriptionPreferenceBinding>inflateInternal(inflater, R.layout.fragment_prescription_preference, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrescriptionPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrescriptionPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view.
    return ViewDataBinding.<FragmentPrescriptionPreferenceBinding>inflateInternal(inflater, R.layout.fragment_prescription_preference, null, false, component);
  }

  public static FragmentPrescriptionPreferenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrescriptionPreferenceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for an already inflated view of this layout, cast to this type.
    return (FragmentPrescriptionPreferenceBinding)bind(component, view, R.layout.fragment_prescription_preference);
  }
}
