/*
 * Abstract binding for activity_dashboard. It exposes the bottom navigation, the ConstraintLayout
 * root, the content frame, the Toolbar and the binding of the layout included in that toolbar.
 * Unlike the frame-holder and forgot-password bindings, its inflate takes no parent, so the view
 * always comes out detached. bind attaches an instance to a view that was already inflated from
 * the layout.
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

public abstract class ActivityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  @NonNull
  public final android.widget.FrameLayout content;

  @NonNull
  public final com.app.cheetay.databinding.DashboardToolbarLayoutBinding dashboardToolbarLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation,
      androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
      android.widget.FrameLayout content,
      com.app.cheetay.databinding.DashboardToolbarLayoutBinding dashboardToolbarLayout,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.constraintLayout = constraintLayout;
    this.content = content;
    this.dashboardToolbarLayout = dashboardToolbarLayout;
    // Only dashboardToolbarLayout is a nested binding and is registered as contained here. toolbar
    // is a plain view.
    setContainedBinding(this.dashboardToolbarLayout);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root and attachToRoot false means the caller gets a detached view and must
    // add or set it as content itself.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here ties the result to activity_dashboard, so the view must come from
    // that layout.
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
