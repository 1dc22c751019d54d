/*
 * Gives direct access to the notifications screen's views: five filter chips inside a chip group,
 * a settings icon, the notification list and a screen info widget. It adds no logic of its own.
 * Subclasses look the views up and pass them to the constructor. Callers get an instance by
 * inflating fragment_notifications or by binding a view already built from it. The short factory
 * overloads fill in DataBindingUtil's default component and delegate to the deprecated ones.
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

public abstract class FragmentNotificationsBinding extends ViewDataBinding {
  /**
   * Each chip has its own field, so code can read or change one directly instead of searching
   * filtersContainer's children.
   */
  @NonNull
  public final com.google.android.material.chip.Chip filterAllChip;

  @NonNull
  public final com.google.android.material.chip.Chip filterDealsChip;

  @NonNull
  public final com.google.android.material.chip.Chip filterReviewsChip;

  @NonNull
  public final com.google.android.material.chip.Chip filterSubscriptionChip;

  @NonNull
  public final com.google.android.material.chip.Chip filterTrackingChip;

  @NonNull
  public final com.google.android.material.chip.ChipGroup filtersContainer;

  @NonNull
  public final android.widget.ImageView ivSettingsNotifications;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvNotifications;

  @NonNull
  public final com.app.cheetay.v2.widget.ScreenInfo screenInfo;

  /**
   * The nine views follow the field order, and the int tells ViewDataBinding how many observable
   * local fields the subclass tracks.
   */
  protected FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.chip.Chip filterAllChip,
      com.google.android.material.chip.Chip filterDealsChip,
      com.google.android.material.chip.Chip filterReviewsChip,
      com.google.android.material.chip.Chip filterSubscriptionChip,
      com.google.android.material.chip.Chip filterTrackingChip,
      com.google.android.material.chip.ChipGroup filtersContainer,
      android.widget.ImageView ivSettingsNotifications,
      androidx.recyclerview.widget.RecyclerView rvNotifications,
      com.app.cheetay.v2.widget.ScreenInfo screenInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterAllChip = filterAllChip;
    this.filterDealsChip = filterDealsChip;
    this.filterReviewsChip = filterReviewsChip;
    this.filterSubscriptionChip = filterSubscriptionChip;
    this.filterTrackingChip = filterTrackingChip;
    this.filtersContainer = filtersContainer;
    this.ivSettingsNotifications = ivSettingsNotifications;
    this.rvNotifications = rvNotifications;
    this.screenInfo = screenInfo;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates fragment_notifications and creates its binding; the generic
    // argument fixes the return type.
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View view) {
    // Same as the deprecated overload, called with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fits only when the view came from fragment_notifications.
    return (FragmentNotificationsBinding)bind(component, view, R.layout.fragment_notifications);
  }
}
