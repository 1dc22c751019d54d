/*
 * Binding for the cnic_age_bottom_sheet layout that keeps final references to its cancel and
 * submit buttons, the age check box, the text input and a message TextView, with static factories
 * that inflate the layout or wrap an existing view.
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

public abstract class CnicAgeBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnSubmit;

  @NonNull
  public final android.widget.CheckBox cbAgeConfirmation;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText cnicTie;

  @NonNull
  public final android.widget.TextView tvEnterValidCnic;

  /**
   * The concrete subclass calls this with views it has already found in the inflated tree. The
   * base constructor records the component, root and local-field count.
   */
  protected CnicAgeBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCancel,
      android.widget.Button btnSubmit,
      android.widget.CheckBox cbAgeConfirmation,
      com.google.android.material.textfield.TextInputEditText cnicTie,
      android.widget.TextView tvEnterValidCnic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.cbAgeConfirmation = cbAgeConfirmation;
    this.cnicTie = cnicTie;
    this.tvEnterValidCnic = tvEnterValidCnic;
  }

  @NonNull
  public static CnicAgeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The short overload supplies DataBindingUtil's default component to the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CnicAgeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true. A null root
    // means nothing is attached.
    return ViewDataBinding.<CnicAgeBottomSheetBinding>inflateInternal(inflater, R.layout.cnic_age_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static CnicAgeBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CnicAgeBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind wraps a view already inflated from this layout id, and the cast narrows
    // the result to this type.
    return (CnicAgeBottomSheetBinding)bind(component, view, R.layout.cnic_age_bottom_sheet);
  }
}
