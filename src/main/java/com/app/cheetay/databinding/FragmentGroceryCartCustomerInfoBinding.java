/*
 * Holds typed references to the views of fragment_grocery_cart_customer_info, plus one bindable
 * nullable Boolean, isDeliverable, that the layout's expressions read. Static inflate and bind
 * factories end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * The concrete subclass passes the located views into the protected constructor. Callers set the
 * flag through the abstract setIsDeliverable, and the subclass stores it in mIsDeliverable,
 * announces property 10 and schedules a rebind that hands the flag to three of the views.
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

public abstract class FragmentGroceryCartCustomerInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerOrderPreference;

  @NonNull
  public final ConstraintLayout containerPartialPayment;

  @NonNull
  public final ConstraintLayout containerPaymentAddress;

  @NonNull
  public final ConstraintLayout containerPaymentCard;

  /**
   * One of the three views whose visibility the subclass's executeBindings sets from isDeliverable
   * through DataBindingHelperUtils.setViewVisibility; the others are inputLayoutInstruction and
   * labelDeliveryInstructions. Any pass in which that flag is dirty calls the helper on it again.
   */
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

  /**
   * Also receives the isDeliverable flag on each such pass. The edit text inside it,
   * inputEdittextInstruction, gets no binding call of its own.
   */
  @NonNull
  public final TextInputLayout inputLayoutInstruction;

  @NonNull
  public final TextView labelDeliveryAddress;

  /**
   * The third view driven by isDeliverable. Its tag is cleared by the subclass once mapping is
   * done.
   */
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

  /**
   * Nullable. The subclass unboxes it with safeUnbox, so null reaches the views as false. Writing
   * this field directly, without setIsDeliverable, sets no dirty bit and requests no rebind, so
   * the views keep their old state.
   */
  @Bindable
  protected Boolean mIsDeliverable;

  /**
   * Many arguments share a type (six ConstraintLayout, seven ImageView, thirteen TextView), so
   * only their order ties each view to its field. The subclass's casts list the slots in this same
   * order, and reordering one side alone assigns views to the wrong fields without any error.
   */
  protected FragmentGroceryCartCustomerInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerOrderPreference,
      ConstraintLayout containerPartialPayment, ConstraintLayout containerPaymentAddress,
      ConstraintLayout containerPaymentCard, ConstraintLayout containerPaymentDelivery,
      ConstraintLayout containerPrescriptionPreference, ImageView icCard,
      ImageView icDeliveryAddress, ImageView icDeliveryTime, ImageView icOrderPreference,
      ImageView icPayment, ImageView icPreferenceInformation, ImageView icPrescriptionPreference,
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
   * The subclass stores the value, sets dirty bit 0x1, notifies property 10 and requests a rebind.
   * Null is accepted and is bound as false.
   */
  public abstract void setIsDeliverable(@Nullable Boolean isDeliverable);

  @Nullable
  public Boolean getIsDeliverable() {
    // Returns the stored value as it is, so the result can be null even though the views were
    // bound as if it were false.
    return mIsDeliverable;
  }

  @NonNull
  public static FragmentGroceryCartCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroceryCartCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns its binding without a cast because of the explicit type argument.
    return ViewDataBinding.<FragmentGroceryCartCustomerInfoBinding>inflateInternal(inflater, R.layout.fragment_grocery_cart_customer_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroceryCartCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the views come back detached, and the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroceryCartCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means that layout parameters needing a parent stay
    // unresolved until the root is attached.
    return ViewDataBinding.<FragmentGroceryCartCustomerInfoBinding>inflateInternal(inflater, R.layout.fragment_grocery_cart_customer_info, null, false, component);
  }

  public static FragmentGroceryCartCustomerInfoBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_grocery_cart_customer_info layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroceryCartCustomerInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding for this layout id for that view.
    return (FragmentGroceryCartCustomerInfoBinding)bind(component, view, R.layout.fragment_grocery_cart_customer_info);
  }
}
