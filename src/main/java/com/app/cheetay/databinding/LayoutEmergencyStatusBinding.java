/*
 * Defines the base binding for layout_emergency_status: an icon and a message text exposed as
 * views, fed by two bindable strings, an image URL and a message. The abstract setters let the
 * subclass store each value, mark it dirty and request a rebind, and the getters return the stored
 * fields. Static inflate and bind overloads load or wrap R.layout.layout_emergency_status; those
 * without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutEmergencyStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmergencyStatus;

  @NonNull
  public final TextView tvEmergencyStatus;

  /**
   * Last value given to setImageUrl; it stays null until set.
   */
  @Bindable
  protected String mImageUrl;

  /**
   * Last message given to setMessage. When it is null or empty, the subclass passes false to the
   * visibility helper for the whole root layout.
   */
  @Bindable
  protected String mMessage;

  /**
   * The icon and text must arrive in this order; both are cast from fixed slots of the subclass's
   * mapped array.
   */
  protected LayoutEmergencyStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmergencyStatus, TextView tvEmergencyStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmergencyStatus = ivEmergencyStatus;
    this.tvEmergencyStatus = tvEmergencyStatus;
  }

  /**
   * In the subclass, this sets only the image dirty bit, so the message text is not rebound unless
   * a full invalidation is pending.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  /**
   * In the subclass, this sets only the message dirty bit, which rebinds both the text and the
   * root's visibility.
   */
  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static LayoutEmergencyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmergencyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmergencyStatusBinding>inflateInternal(inflater, R.layout.layout_emergency_status, root, attachToRoot, component);
  }

  /**
   * The parent is null and attachToRoot is false, so the caller must add the returned root view to
   * a container.
   */
  @NonNull
  public static LayoutEmergencyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmergencyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEmergencyStatusBinding>inflateInternal(inflater, R.layout.layout_emergency_status, null, false, component);
  }

  @NonNull
  public static LayoutEmergencyStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmergencyStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the layout id tells ViewDataBinding which binding class to create
    // for it.
    return (LayoutEmergencyStatusBinding)bind(component, view, R.layout.layout_emergency_status);
  }
}
