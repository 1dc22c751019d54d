/*
 * Exposes the xoom_plan_detail_fragment layout as typed view fields, together with a bindable
 * XoomPlanDetail value. The views include a NestedScrollView, a RecyclerView, a renew button, a
 * progress bar, a ScreenInfo widget, several TextViews and three plain View dividers. The
 * constructor stores each reference once, in final fields. The plan detail is set through the
 * abstract setXoomDetail, which a concrete subclass implements, and read back through
 * getXoomDetail. As in the other bindings, every inflate and bind entry point forwards the layout
 * id to the ViewDataBinding helpers.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;
import com.app.cheetay.v2.models.xoom.XoomPlanDetail;
import com.app.cheetay.v2.widget.ScreenInfo;

public abstract class XoomPlanDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRenew;

  @NonNull
  public final NestedScrollView details;

  /**
   * Typed as plain View, so the dividers offer no widget-specific methods without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final RecyclerView rvPlanDetails;

  /**
   * Uses the ScreenInfo type from the app's v2 widget package rather than a framework view class.
   */
  @NonNull
  public final ScreenInfo screenInfo;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvLabelCancelMembership;

  @NonNull
  public final TextView tvLabelEndDate;

  @NonNull
  public final TextView tvLabelStartDate;

  @NonNull
  public final TextView tvLabelUnlocked;

  @NonNull
  public final TextView tvMembershipDays;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvXoomDetailDuration;

  @NonNull
  public final ProgressBar uploadPrescriptionProgressBar;

  /**
   * getXoomDetail returns this field directly, so it is null until something assigns it.
   */
  @Bindable
  protected XoomPlanDetail mXoomDetail;

  /**
   * Each argument maps one-to-one onto the final field of the same name; the subclass must pass
   * them in exactly this order, because several share the TextView or View type and a swap would
   * still compile.
   */
  protected XoomPlanDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRenew, NestedScrollView details, View divider1,
      View divider2, View divider3, RecyclerView rvPlanDetails, ScreenInfo screenInfo,
      TextView tvEndDate, TextView tvLabelCancelMembership, TextView tvLabelEndDate,
      TextView tvLabelStartDate, TextView tvLabelUnlocked, TextView tvMembershipDays,
      TextView tvStartDate, TextView tvXoomDetailDuration, ProgressBar uploadPrescriptionProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRenew = btnRenew;
    this.details = details;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.rvPlanDetails = rvPlanDetails;
    this.screenInfo = screenInfo;
    this.tvEndDate = tvEndDate;
    this.tvLabelCancelMembership = tvLabelCancelMembership;
    this.tvLabelEndDate = tvLabelEndDate;
    this.tvLabelStartDate = tvLabelStartDate;
    this.tvLabelUnlocked = tvLabelUnlocked;
    this.tvMembershipDays = tvMembershipDays;
    this.tvStartDate = tvStartDate;
    this.tvXoomDetailDuration = tvXoomDetailDuration;
    this.uploadPrescriptionProgressBar = uploadPrescriptionProgressBar;
  }

  /**
   * Abstract because the concrete subclass decides how a new plan detail is stored and which views
   * it refreshes; the annotation allows null.
   */
  public abstract void setXoomDetail(@Nullable XoomPlanDetail xoomDetail);

  @Nullable
  public XoomPlanDetail getXoomDetail() {
    return mXoomDetail;
  }

  @NonNull
  public static XoomPlanDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XoomPlanDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's parent supplies layout params, and attachToRoot true also adds the inflated
    // root to it.
    return ViewDataBinding.<XoomPlanDetailFragmentBinding>inflateInternal(inflater, R.layout.xoom_plan_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static XoomPlanDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XoomPlanDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached for the caller to
    // place.
    return ViewDataBinding.<XoomPlanDetailFragmentBinding>inflateInternal(inflater, R.layout.xoom_plan_detail_fragment, null, false, component);
  }

  public static XoomPlanDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XoomPlanDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding result to this type, and the component argument is
    // forwarded unchanged to the lookup.
    return (XoomPlanDetailFragmentBinding)bind(component, view, R.layout.xoom_plan_detail_fragment);
  }
}
