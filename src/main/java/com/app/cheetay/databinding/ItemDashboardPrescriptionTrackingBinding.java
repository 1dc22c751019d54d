/*
 * Typed handle for the dashboard prescription tracking section. It exposes a label TextView, a
 * see-all Button and a RecyclerView for the trackers as public final fields, each set once in the
 * constructor. Instances come from the inflate overloads, which build the tree from
 * R.layout.item_dashboard_prescription_tracking, or from the bind overloads for an existing view.
 * Each short overload supplies DataBindingUtil's default component and forwards to the deprecated
 * overload that takes it, which calls into ViewDataBinding.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;

/**
 * Binding for item_dashboard_prescription_tracking, the dashboard section that lists prescription
 * trackers.
 */
public abstract class ItemDashboardPrescriptionTrackingBinding extends ViewDataBinding {
  @NonNull
  public final TextView sectionLabel;

  @NonNull
  public final Button seeAllButton;

  @NonNull
  public final RecyclerView trackersList;

  /**
   * Stores the three views passed in by the subclass in the order label, button, list;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemDashboardPrescriptionTrackingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sectionLabel, Button seeAllButton, RecyclerView trackersList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionLabel = sectionLabel;
    this.seeAllButton = seeAllButton;
    this.trackersList = trackersList;
  }

  @NonNull
  public static ItemDashboardPrescriptionTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the section is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboardPrescriptionTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDashboardPrescriptionTrackingBinding>inflateInternal(inflater, R.layout.item_dashboard_prescription_tracking, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDashboardPrescriptionTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboardPrescriptionTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree, which the caller must attach
    // itself.
    return ViewDataBinding.<ItemDashboardPrescriptionTrackingBinding>inflateInternal(inflater, R.layout.item_dashboard_prescription_tracking, null, false, component);
  }

  @NonNull
  public static ItemDashboardPrescriptionTrackingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboardPrescriptionTrackingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the tracking layout id passed here.
    return (ItemDashboardPrescriptionTrackingBinding)bind(component, view, R.layout.item_dashboard_prescription_tracking);
  }
}
