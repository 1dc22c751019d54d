/*
 * Gives typed access to the eleven views of the tiffin category card layout and to the
 * TiffinCategoryViewModel it shows. setViewModel and getViewModel share one field with
 * setTiffinCategory and getTiffinCategory, so the two names always refer to the same model. Every
 * inflate and bind overload resolves R.layout.tiffin_category_card through ViewDataBinding, and
 * the overloads without a component use DataBindingUtil.getDefaultComponent(). Callers inflate or
 * bind first, then set the model through either setter; the concrete subclass implements
 * setTiffinCategory, and that is where the view updates happen.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;
import com.app.cheetay.v2.ui.tiffin.viewmodels.TiffinCategoryViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class TiffinCategoryCardBinding extends ViewDataBinding {
  /**
   * Each public view field is final and assigned only in the constructor, so it refers to the same
   * view for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout childContainer;

  @NonNull
  public final ImageView icPlanExpand;

  @NonNull
  public final ImageButton rbPlanSelection;

  /**
   * Held as a RecyclerView reference only; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final AppCompatTextView tiffinState;

  @NonNull
  public final MaterialTextView tiffinTime;

  @NonNull
  public final LinearLayout tiffinTimerContainer;

  @NonNull
  public final AppCompatTextView tvPlanDate;

  @NonNull
  public final AppCompatTextView tvPlanName;

  @NonNull
  public final AppCompatTextView tvPlanPrice;

  @NonNull
  public final AppCompatTextView tvPlanRequirement;

  /**
   * Backs both accessor pairs: it is null until a setter runs, and it is written only through the
   * subclass's setTiffinCategory.
   */
  @Bindable
  protected TiffinCategoryViewModel mTiffinCategory;

  /**
   * The subclass passes the eleven views already found in the inflated layout, in the order they
   * are assigned below.
   */
  protected TiffinCategoryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout childContainer, ImageView icPlanExpand, ImageButton rbPlanSelection,
      RecyclerView rvChild, AppCompatTextView tiffinState, MaterialTextView tiffinTime,
      LinearLayout tiffinTimerContainer, AppCompatTextView tvPlanDate,
      AppCompatTextView tvPlanName, AppCompatTextView tvPlanPrice,
      AppCompatTextView tvPlanRequirement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childContainer = childContainer;
    this.icPlanExpand = icPlanExpand;
    this.rbPlanSelection = rbPlanSelection;
    this.rvChild = rvChild;
    this.tiffinState = tiffinState;
    this.tiffinTime = tiffinTime;
    this.tiffinTimerContainer = tiffinTimerContainer;
    this.tvPlanDate = tvPlanDate;
    this.tvPlanName = tvPlanName;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPlanRequirement = tvPlanRequirement;
  }

  /**
   * setViewModel forwards here as well, so the subclass's implementation handles every change to
   * the model.
   */
  public abstract void setTiffinCategory(@Nullable TiffinCategoryViewModel tiffinCategory);

  @Nullable
  public TiffinCategoryViewModel getTiffinCategory() {
    return mTiffinCategory;
  }

  /**
   * The view model is the same variable as tiffinCategory; setting it reaches setTiffinCategory.
   */
  public void setViewModel(@Nullable TiffinCategoryViewModel viewModel) {
    setTiffinCategory(viewModel);
  }

  /**
   * Returns the same reference as getTiffinCategory, including null before any model is set.
   */
  @Nullable
  public TiffinCategoryViewModel getViewModel() {
    return mTiffinCategory;
  }

  @NonNull
  public static TiffinCategoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned view to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TiffinCategoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TiffinCategoryCardBinding>inflateInternal(inflater, R.layout.tiffin_category_card, root, attachToRoot, component);
  }

  @NonNull
  public static TiffinCategoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TiffinCategoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attach produce a detached view whose layout parameters are not resolved
    // against a parent.
    return ViewDataBinding.<TiffinCategoryCardBinding>inflateInternal(inflater, R.layout.tiffin_category_card, null, false, component);
  }

  public static TiffinCategoryCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TiffinCategoryCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for the root view of this layout, because bind resolves the binding
    // by that layout id.
    return (TiffinCategoryCardBinding)bind(component, view, R.layout.tiffin_category_card);
  }
}
