/*
 * Declares the view references of the fragment_cmart_category layout and the static entry points
 * that either inflate that layout or attach to a view already inflated from it. Each returns a
 * subclass that fills these fields. Each inflate overload without a component forwards to its
 * counterpart with the default component, and both paths reach inflateInternal with the layout id.
 * The bind overloads do the same through the base class bind. The toolbar field is a nested
 * binding for an included layout rather than a view, and the constructor registers it as contained
 * so the two bindings are tied together.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;
import com.app.cheetay.v2.widget.ScreenInfo;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentCmartCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout bannersContainer;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final ScreenInfo screenInfo;

  @NonNull
  public final TextView statusButton;

  @NonNull
  public final TextView storeTime;

  /**
   * Nested binding of the included toolbar layout, not a plain view; it owns its own views and
   * pending state.
   */
  @NonNull
  public final DashboardToolbarLayoutBinding toolbar;

  @NonNull
  public final Button uploadPrescriptionButton;

  protected FragmentCmartCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, FrameLayout bannersContainer,
      TextView deliveryTime, RecyclerView rvCategories, ScreenInfo screenInfo,
      TextView statusButton, TextView storeTime, DashboardToolbarLayoutBinding toolbar,
      Button uploadPrescriptionButton) {
    // _localFieldCount sets how many observed fields the base class tracks; the subclass passes 1,
    // for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bannersContainer = bannersContainer;
    this.deliveryTime = deliveryTime;
    this.rvCategories = rvCategories;
    this.screenInfo = screenInfo;
    this.statusButton = statusButton;
    this.storeTime = storeTime;
    this.toolbar = toolbar;
    // Registers this binding as the toolbar binding's container; the subclass then forwards
    // invalidation, lifecycle owner and execution to it.
    setContainedBinding(this.toolbar);
    this.uploadPrescriptionButton = uploadPrescriptionButton;
  }

  @NonNull
  public static FragmentCmartCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component. With attachToParent false, the parent only supplies layout
    // parameters, and the caller adds the root itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCmartCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentCmartCategoryBinding>inflateInternal(inflater, R.layout.fragment_cmart_category, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCmartCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCmartCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentCmartCategoryBinding>inflateInternal(inflater, R.layout.fragment_cmart_category, null, false, component);
  }

  public static FragmentCmartCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCmartCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast assumes the view
    // came from fragment_cmart_category.
    return (FragmentCmartCategoryBinding)bind(component, view, R.layout.fragment_cmart_category);
  }
}
