/*
 * Binding base for the saved-prescriptions layout. It exposes an add-to-cart button and a
 * ScreenInfo view, and holds two bindable values: a SavedPrescriptionsAdapter and a
 * PrescriptionViewModel. Callers obtain an instance through inflate or bind and then supply both
 * values through the abstract setters, which the concrete binding implements so that it can
 * schedule a rebind. The getters only read the protected fields, so each returns null until its
 * value has been stored.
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

public abstract class FragmentSavedPrescriptionsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button addToCartButton;

  @NonNull
  public final com.app.cheetay.v2.widget.ScreenInfo screenInfo;

  @Bindable
  protected com.app.cheetay.v2.ui.prescription.SavedPrescriptionsAdapter mAdapter;

  @Bindable
  protected com.app.cheetay.v2.ui.prescription.PrescriptionViewModel mModel;

  /**
   * The list that receives the adapter is not a parameter here; only the button and ScreenInfo
   * views are exposed as fields.
   */
  protected FragmentSavedPrescriptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button addToCartButton,
      com.app.cheetay.v2.widget.ScreenInfo screenInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCartButton = addToCartButton;
    this.screenInfo = screenInfo;
  }

  /**
   * Abstract, so the concrete binding decides which dirty bit a new adapter sets and when the list
   * receives it.
   */
  public abstract void setAdapter(@Nullable com.app.cheetay.v2.ui.prescription.SavedPrescriptionsAdapter adapter);

  @Nullable
  public com.app.cheetay.v2.ui.prescription.SavedPrescriptionsAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Abstract, like setAdapter; the concrete binding stores the model and marks it dirty.
   */
  public abstract void setModel(@Nullable com.app.cheetay.v2.ui.prescription.PrescriptionViewModel model);

  @Nullable
  public com.app.cheetay.v2.ui.prescription.PrescriptionViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentSavedPrescriptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavedPrescriptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding mapped to this layout.
    return ViewDataBinding.<FragmentSavedPrescriptionsBinding>inflateInternal(inflater, R.layout.fragment_saved_prescriptions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSavedPrescriptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavedPrescriptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSavedPrescriptionsBinding)bind(component, view, R.layout.fragment_saved_prescriptions);
  }
}
