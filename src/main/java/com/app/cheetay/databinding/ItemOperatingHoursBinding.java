/*
 * Wraps the item_operating_hours layout and exposes its day and hours text views as fields that
 * are set once in the constructor. The public inflate and bind methods forward to deprecated
 * overloads and pass DataBindingUtil's default component. Those overloads pass
 * R.layout.item_operating_hours to ViewDataBinding's inflateInternal or bind. The layout binds no
 * data, so callers fill both text views themselves.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

/**
 * Binding for item_operating_hours, one day of a partner's opening hours.
 */
public abstract class ItemOperatingHoursBinding extends ViewDataBinding {
  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textHours;

  protected ItemOperatingHoursBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textDay, TextView textHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDay = textDay;
    this.textHours = textHours;
  }

  @NonNull
  public static ItemOperatingHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOperatingHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, which is the form that
    // list adapters need.
    return ViewDataBinding.<ItemOperatingHoursBinding>inflateInternal(inflater, R.layout.item_operating_hours, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOperatingHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOperatingHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout parameters are not applied until the view is added to
    // a container.
    return ViewDataBinding.<ItemOperatingHoursBinding>inflateInternal(inflater, R.layout.item_operating_hours, null, false, component);
  }

  @NonNull
  public static ItemOperatingHoursBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOperatingHoursBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view inflated from item_operating_hours and returns its binding cast to
    // this type.
    return (ItemOperatingHoursBinding)bind(component, view, R.layout.item_operating_hours);
  }
}
