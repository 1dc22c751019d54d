/*
 * Defines the base binding for item_xoom_plan: eight views of a plan card and a bindable XoomPlan
 * that drives them. setXoomPlan is abstract: the subclass stores the plan in mXoomPlan, marks it
 * dirty and requests a rebind, while getXoomPlan just returns the field. The static inflate and
 * bind overloads without a component forward to those taking
 * DataBindingUtil.getDefaultComponent(), which load R.layout.item_xoom_plan through
 * ViewDataBinding.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.v2.models.xoom.XoomPlan;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemXoomPlanBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSelect;

  @NonNull
  public final ImageView imageChecked;

  @NonNull
  public final TextView tvBestValue;

  @NonNull
  public final TextView tvPlanBenefit1;

  @NonNull
  public final TextView tvPlanBenefit2;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final MaterialCardView xoomCardView;

  /**
   * Holds the last plan given to setXoomPlan and is null until then. When it is null, the
   * subclass's executeBindings falls back to empty text and false flags.
   */
  @Bindable
  protected XoomPlan mXoomPlan;

  /**
   * The subclass passes the views in this exact order after reading them from its mapped array.
   * Swapping two TextView arguments would compile but bind a plan value to the wrong view.
   */
  protected ItemXoomPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSelect, ImageView imageChecked, TextView tvBestValue,
      TextView tvPlanBenefit1, TextView tvPlanBenefit2, TextView tvPlanName, TextView tvPlanPrice,
      MaterialCardView xoomCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelect = btnSelect;
    this.imageChecked = imageChecked;
    this.tvBestValue = tvBestValue;
    this.tvPlanBenefit1 = tvPlanBenefit1;
    this.tvPlanBenefit2 = tvPlanBenefit2;
    this.tvPlanName = tvPlanName;
    this.tvPlanPrice = tvPlanPrice;
    this.xoomCardView = xoomCardView;
  }

  /**
   * Implementations must store the value before requesting a rebind, because executeBindings reads
   * mXoomPlan.
   */
  public abstract void setXoomPlan(@Nullable XoomPlan xoomPlan);

  @Nullable
  public XoomPlan getXoomPlan() {
    return mXoomPlan;
  }

  /**
   * Uses the default component; when attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemXoomPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXoomPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemXoomPlanBinding>inflateInternal(inflater, R.layout.item_xoom_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXoomPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXoomPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemXoomPlanBinding>inflateInternal(inflater, R.layout.item_xoom_plan, null, false, component);
  }

  @NonNull
  public static ItemXoomPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXoomPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the layout id tells ViewDataBinding which layout and binding class
    // to expect.
    return (ItemXoomPlanBinding)bind(component, view, R.layout.item_xoom_plan);
  }
}
