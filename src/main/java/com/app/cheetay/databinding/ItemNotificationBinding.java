/*
 * Wraps the item_notification layout so callers reach its time and title text views as typed
 * fields instead of looking them up. Each public inflate and bind method forwards to a deprecated
 * overload and passes DataBindingUtil's default component. Those overloads hand
 * R.layout.item_notification to ViewDataBinding's inflateInternal or bind. A concrete subclass
 * fills both fields through the protected constructor.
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
 * Binding for item_notification, one notification row: its text and when it was sent.
 */
public abstract class ItemNotificationBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so a reference an adapter keeps stays valid for the
   * life of this binding.
   */
  @NonNull
  public final TextView tvNotificationTime;

  @NonNull
  public final TextView tvNotificationTitle;

  protected ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNotificationTime, TextView tvNotificationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNotificationTime = tvNotificationTime;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_notification under the given parent, which supplies layout
    // parameters; attachToRoot decides whether the row is also added to that parent.
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the row is inflated detached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, null, false, component);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout, such as a recycled row, instead of
    // inflating a new one.
    return (ItemNotificationBinding)bind(component, view, R.layout.item_notification);
  }
}
