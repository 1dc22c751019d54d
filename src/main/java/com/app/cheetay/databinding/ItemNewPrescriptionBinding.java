/*
 * Typed handle for one picked prescription row. It exposes the clickable name text, the
 * prescription image, a remove button and an upload progress bar as public final fields. The
 * constructor stores the views that the subclass resolves, and callers reach them through the
 * returned instance. The inflate overloads build a new row from R.layout.item_new_prescription,
 * and the bind overloads wrap one already inflated. Each short overload fills in DataBindingUtil's
 * default component and forwards to its deprecated counterpart, which delegates to
 * ViewDataBinding.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

/**
 * Binding for item_new_prescription, one prescription picked for upload, with its name, image and
 * upload progress.
 */
public abstract class ItemNewPrescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView addPrescriptionNameClickableText;

  @NonNull
  public final ImageView prescriptionImage;

  @NonNull
  public final ImageButton removePrescriptionButton;

  @NonNull
  public final ProgressBar uploadPrescriptionProgressBar;

  /**
   * The parameter order is name text, image, remove button, progress bar; the subclass must pass
   * its mapped views in exactly this order.
   */
  protected ItemNewPrescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addPrescriptionNameClickableText, ImageView prescriptionImage,
      ImageButton removePrescriptionButton, ProgressBar uploadPrescriptionProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPrescriptionNameClickableText = addPrescriptionNameClickableText;
    this.prescriptionImage = prescriptionImage;
    this.removePrescriptionButton = removePrescriptionButton;
    this.uploadPrescriptionProgressBar = uploadPrescriptionProgressBar;
  }

  @NonNull
  public static ItemNewPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the row is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewPrescriptionBinding>inflateInternal(inflater, R.layout.item_new_prescription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false return a detached row, as a list adapter needs.
    return ViewDataBinding.<ItemNewPrescriptionBinding>inflateInternal(inflater, R.layout.item_new_prescription, null, false, component);
  }

  @NonNull
  public static ItemNewPrescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewPrescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates with the new-prescription layout id and casts the result to this type.
    return (ItemNewPrescriptionBinding)bind(component, view, R.layout.item_new_prescription);
  }
}
