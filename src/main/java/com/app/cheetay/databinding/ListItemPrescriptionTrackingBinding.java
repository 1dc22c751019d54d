/*
 * Wraps the list_item_prescription_tracking layout, whose root is a PrescriptionTrackingCardView
 * exposed as the prescriptionTracker field. The layout declares no variables, so nothing is bound
 * into the card by this class. Static inflate and bind methods forward with DataBindingUtil's
 * default component to ViewDataBinding's inflateInternal or bind for
 * R.layout.list_item_prescription_tracking.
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
import com.app.cheetay.ui.widgets.PrescriptionTrackingCardView;

/**
 * Binding for list_item_prescription_tracking, one prescription tracker card. The adapters push the
 * tracking data into the card directly.
 */
public abstract class ListItemPrescriptionTrackingBinding extends ViewDataBinding {
  /**
   * This card is also the layout's root, so getRoot() and this field refer to the same view.
   */
  @NonNull
  public final PrescriptionTrackingCardView prescriptionTracker;

  protected ListItemPrescriptionTrackingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PrescriptionTrackingCardView prescriptionTracker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prescriptionTracker = prescriptionTracker;
  }

  @NonNull
  public static ListItemPrescriptionTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPrescriptionTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the parent, which supplies layout parameters; attachToRoot decides whether
    // the card is also added to it.
    return ViewDataBinding.<ListItemPrescriptionTrackingBinding>inflateInternal(inflater, R.layout.list_item_prescription_tracking, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPrescriptionTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPrescriptionTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and so without layout parameters from one.
    return ViewDataBinding.<ListItemPrescriptionTrackingBinding>inflateInternal(inflater, R.layout.list_item_prescription_tracking, null, false, component);
  }

  @NonNull
  public static ListItemPrescriptionTrackingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPrescriptionTrackingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a card view already inflated from this layout, for example when a recycled view is
    // reused.
    return (ListItemPrescriptionTrackingBinding)bind(component, view, R.layout.list_item_prescription_tracking);
  }
}
