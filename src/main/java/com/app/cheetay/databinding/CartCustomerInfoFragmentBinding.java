/*
 * Declares typed references to the views of the cart customer-info screen, covering delivery
 * address and time, payment, partial payment, order and prescription preferences and a
 * delivery-instruction text input, together with one bindable Boolean, isDeliverable. A concrete
 * subclass finds the views and passes them to the constructor, which stores each one in a public
 * final field. The same subclass implements setIsDeliverable, while getIsDeliverable reads the
 * protected field directly. Static inflate and bind overloads create or attach an instance, and
 * the short ones forward to the deprecated ones with the default component.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CartCustomerInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerOrderPreference;

  @NonNull
  public final ConstraintLayout containerPartialPayment;

  @NonNull
  public final ConstraintLayout containerPaymentAddress;

  @NonNull
  public final ConstraintLayout containerPaymentCard;

  @NonNull
  public final ConstraintLayout containerPaymentDelivery;

  @NonNull
  public final ConstraintLayout containerPrescriptionPreference;

  @NonNull
  public final ImageView icCard;

  @NonNull
  public final ImageView icDeliveryAddress;

  @NonNull
  public final ImageView icDeliveryTime;

  @NonNull
  public final ImageView icOrderPreference;

  @NonNull
  public final ImageView icPayment;

  @NonNull
  public final ImageView icPreferenceInformation;

  @NonNull
  public final ImageView icPrescriptionPreference;

  @NonNull
  public final TextInputEditText inputEdittextInstruction;

  @NonNull
  public final TextInputLayout inputLayoutInstruction;

  @NonNull
  public final TextView labelDeliveryAddress;

  @NonNull
  public final TextView labelDeliveryInstructions;

  @NonNull
  public final TextView labelDeliveryTime;

  @NonNull
  public final TextView labelOrderPreference;

  @NonNull
  public final TextView labelPartiallPayment;

  @NonNull
  public final TextView labelPayment;

  @NonNull
  public final TextView labelPrescriptionPreference;

  @NonNull
  public final TextView labelRemainingAmount;

  @NonNull
  public final SwitchCompat switchPartialPayment;

  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvOrderPreference;

  @NonNull
  public final TextView tvPaymentDetail;

  @NonNull
  public final TextView tvPrescriptionPreference;

  @Bindable
  protected Boolean mIsDeliverable;

  /**
   * The view arguments come in alphabetical order of their field names, and a subclass must match
   * that order exactly. Swapping two TextView arguments, such as tvDeliveryAddress and
   * tvDeliveryTime, still compiles but wires the wrong views.
   */
  protected CartCustomerInfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerOrderPreference,
      ConstraintLayout containerPartialPayment, ConstraintLayout containerPaymentAddress,
      ConstraintLayout containerPaymentCard, ConstraintLayout containerPaymentDelivery,
      ConstraintLayout containerPrescriptionPreference, ImageView icCard, ImageView icDeliveryAddress,
      ImageView icDeliveryTime, ImageView icOrderPreference, ImageView icPayment,
      ImageView icPreferenceInformation, ImageView icPrescriptionPreference,
      TextInputEditText inputEdittextInstruction, TextInputLayout inputLayoutInstruction,
      TextView labelDeliveryAddress, TextView labelDeliveryInstructions, TextView labelDeliveryTime,
      TextView labelOrderPreference, TextView labelPartiallPayment, TextView labelPayment,
      TextView labelPrescriptionPreference, TextView labelRemainingAmount,
      SwitchCompat switchPartialPayment, TextView tvDeliveryAddress, TextView tvDeliveryTime,
      TextView tvOrderPreference, TextView tvPaymentDetail, TextView tvPrescriptionPreference) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerOrderPreference = containerOrderPreference;
    this.containerPartialPayment = containerPartialPayment;
    this.containerPaymentAddress = containerPaymentAddress;
    this.containerPaymentCard = containerPaymentCard;
    this.containerPaymentDelivery = containerPaymentDelivery;
    this.containerPrescriptionPreference = containerPrescriptionPreference;
    this.icCard = icCard;
    this.icDeliveryAddress = icDeliveryAddress;
    this.icDeliveryTime = icDeliveryTime;
    this.icOrderPreference = icOrderPreference;
    this.icPayment = icPayment;
    this.icPreferenceInformation = icPreferenceInformation;
    this.icPrescriptionPreference = icPrescriptionPreference;
    this.inputEdittextInstruction = inputEdittextInstruction;
    this.inputLayoutInstruction = inputLayoutInstruction;
    this.labelDeliveryAddress = labelDeliveryAddress;
    this.labelDeliveryInstructions = labelDeliveryInstructions;
    this.labelDeliveryTime = labelDeliveryTime;
    this.labelOrderPreference = labelOrderPreference;
    this.labelPartiallPayment = labelPartiallPayment;
    this.labelPayment = labelPayment;
    this.labelPrescriptionPreference = labelPrescriptionPreference;
    this.labelRemainingAmount = labelRemainingAmount;
    this.switchPartialPayment = switchPartialPayment;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvOrderPreference = tvOrderPreference;
    this.tvPaymentDetail = tvPaymentDetail;
    this.tvPrescriptionPreference = tvPrescriptionPreference;
  }

  /**
   * This method is abstract, so the logic for storing the value belongs to the concrete subclass.
   * Callers should go through it rather than writing mIsDeliverable directly, which the getter
   * simply returns.
   */
  public abstract void setIsDeliverable(@Nullable Boolean isDeliverable);

  @Nullable
  public Boolean getIsDeliverable() {
    // This returns null until a value is set, so a caller that unboxes the result into a boolean
    // must handle that case first.
    return mIsDeliverable;
  }

  @NonNull
  public static CartCustomerInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Inflates cart_customer_info_fragment for root. With attachToRoot false, the caller is
    // responsible for adding the returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CartCustomerInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal does the inflation and returns the binding typed to this class, and the
    // component may be null.
    return ViewDataBinding.<CartCustomerInfoFragmentBinding>inflateInternal(inflater, R.layout.cart_customer_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CartCustomerInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CartCustomerInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and the false flag inflate the layout standalone, so attaching the root view
    // is left to the caller.
    return ViewDataBinding.<CartCustomerInfoFragmentBinding>inflateInternal(inflater, R.layout.cart_customer_info_fragment, null, false, component);
  }

  public static CartCustomerInfoFragmentBinding bind(@NonNull View view) {
    // Use this when the view has already been inflated elsewhere and a binding is needed for it
    // afterwards.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CartCustomerInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library's bind is cast to this type, so the view should be the root of
    // cart_customer_info_fragment.
    return (CartCustomerInfoFragmentBinding)bind(component, view, R.layout.cart_customer_info_fragment);
  }
}
