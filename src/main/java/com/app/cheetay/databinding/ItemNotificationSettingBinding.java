/*
 * Wraps the item_notification_setting layout so callers reach the setting's label and its
 * SwitchCompat as typed fields. The public inflate and bind methods forward to deprecated
 * overloads and pass DataBindingUtil's default component. Those overloads give
 * R.layout.item_notification_setting to ViewDataBinding's inflateInternal or bind. A concrete
 * subclass fills the two fields through the protected constructor.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

/**
 * Binding for item_notification_setting, one notification setting with its switch.
 */
public abstract class ItemNotificationSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelSetting;

  /**
   * The switch is exposed directly, so callers set its checked state and listener on it; the
   * binding itself writes nothing into it.
   */
  @NonNull
  public final SwitchCompat switchSetting;

  protected ItemNotificationSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelSetting, SwitchCompat switchSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelSetting = labelSetting;
    this.switchSetting = switchSetting;
  }

  @NonNull
  public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationSettingBinding>inflateInternal(inflater, R.layout.item_notification_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the row stays detached until an adapter
    // or container adds it.
    return ViewDataBinding.<ItemNotificationSettingBinding>inflateInternal(inflater, R.layout.item_notification_setting, null, false, component);
  }

  @NonNull
  public static ItemNotificationSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from item_notification_setting instead of creating a new
    // one, and casts the result to this type.
    return (ItemNotificationSettingBinding)bind(component, view, R.layout.item_notification_setting);
  }
}
