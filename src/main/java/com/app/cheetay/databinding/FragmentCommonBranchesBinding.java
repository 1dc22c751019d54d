/*
 * Declares the views of the fragment_common_branches layout, which has an app bar, a toolbar, a
 * scrolling container, an address list, an info view and an apply button, along with the static
 * ways to obtain a binding for it. Inflate overloads fill in the default component or a null
 * parent and end in inflateInternal with the layout id, while the bind overloads wrap a view that
 * was already inflated. The constructor only stores the views handed over by the subclass, which
 * looks them up.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;
import com.app.cheetay.v2.widget.ScreenInfo;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentCommonBranchesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final LinearLayout contentPager;

  @NonNull
  public final TextView labelSheetTitle;

  @NonNull
  public final ImageView mapController;

  @NonNull
  public final RecyclerView rvAddresses;

  @NonNull
  public final ScreenInfo screenInfo;

  /**
   * An appcompat Toolbar view, not a nested binding, so no binding calls are forwarded to it.
   */
  @NonNull
  public final Toolbar toolbar;

  protected FragmentCommonBranchesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Button btnApply, NestedScrollView container,
      LinearLayout contentPager, TextView labelSheetTitle, ImageView mapController,
      RecyclerView rvAddresses, ScreenInfo screenInfo, Toolbar toolbar) {
    // The subclass passes 0, so the base class tracks no observed fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnApply = btnApply;
    this.container = container;
    this.contentPager = contentPager;
    this.labelSheetTitle = labelSheetTitle;
    this.mapController = mapController;
    this.rvAddresses = rvAddresses;
    this.screenInfo = screenInfo;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentCommonBranchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards the default component; the parent may be null, in which case no layout parameters
    // come from it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonBranchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Returns the concrete binding for this layout id, typed as this base class.
    return ViewDataBinding.<FragmentCommonBranchesBinding>inflateInternal(inflater, R.layout.fragment_common_branches, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCommonBranchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonBranchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonBranchesBinding>inflateInternal(inflater, R.layout.fragment_common_branches, null, false, component);
  }

  public static FragmentCommonBranchesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonBranchesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to fragment_common_branches.
    return (FragmentCommonBranchesBinding)bind(component, view, R.layout.fragment_common_branches);
  }
}
