package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.ui.widgets.AppSupportCheckBox;
import com.app.cheetay.v2.models.Prescription;

/**
 * Exposes the views of item_saved_prescription and the bindable Prescription. The subclass decides
 * how setPrescription updates the views.
 */
public abstract class ItemSavedPrescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView prescriptionDateText;

  @NonNull
  public final ImageView prescriptionImage;

  @NonNull
  public final CardView prescriptionImageHolder;

  @NonNull
  public final TextView prescriptionNameText;

  @NonNull
  public final AppSupportCheckBox selectionCheckBox;

  /**
   * getPrescription returns this field. Writing it directly skips notifyPropertyChanged and the
   * rebind that setPrescription performs.
   */
  @Bindable
  protected Prescription mPrescription;

  protected ItemSavedPrescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView prescriptionDateText, ImageView prescriptionImage,
      CardView prescriptionImageHolder, TextView prescriptionNameText,
      AppSupportCheckBox selectionCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prescriptionDateText = prescriptionDateText;
    this.prescriptionImage = prescriptionImage;
    this.prescriptionImageHolder = prescriptionImageHolder;
    this.prescriptionNameText = prescriptionNameText;
    this.selectionCheckBox = selectionCheckBox;
  }

  public abstract void setPrescription(@Nullable Prescription prescription);

  @Nullable
  public Prescription getPrescription() {
    return mPrescription;
  }

  @NonNull
  public static ItemSavedPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSavedPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with an explicit component. When attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_saved_prescription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSavedPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSavedPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the caller must add the returned root view to a parent.
    return ViewDataBinding.<ItemSavedPrescriptionBinding>inflateInternal(inflater, R.layout.item_saved_prescription, null, false, component);
  }

  @NonNull
  public static ItemSavedPrescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSavedPrescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_saved_prescription, or the cast to this type fails.
    return (ItemSavedPrescriptionBinding)bind(component, view, R.layout.item_saved_prescription);
  }
}
