/*
 * Declares the four view handles of the fragment_paged_prescription_tracking layout and the static
 * inflate and bind entry points that return them. The handles are a title TextView, a content
 * FrameLayout, a RecyclerView and a ScreenInfo. Every overload passes that layout id to the data
 * binding library. Overloads without a component use DataBindingUtil's default component. The
 * fields are final and are set only by the protected constructor, which a subclass calls with
 * views it has already found.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;
import com.app.cheetay.v2.widget.ScreenInfo;

public abstract class FragmentPagedPrescriptionTrackingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RecyclerView prescriptionsRecyclerView;

  @NonNull
  public final ScreenInfo screenInfo;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes 0 observable slots and supplies the views in the order content, list,
   * screen info, title.
   */
  protected FragmentPagedPrescriptionTrackingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout content, RecyclerView prescriptionsRecyclerView,
      ScreenInfo screenInfo, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.prescriptionsRecyclerView = prescriptionsRecyclerView;
    this.screenInfo = screenInfo;
    this.title = title;
  }

  @NonNull
  public static FragmentPagedPrescriptionTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is added to root only when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPagedPrescriptionTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and casts the result to this binding type.
    return ViewDataBinding.<FragmentPagedPrescriptionTrackingBinding>inflateInternal(inflater, R.layout.fragment_paged_prescription_tracking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPagedPrescriptionTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPagedPrescriptionTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentPagedPrescriptionTrackingBinding>inflateInternal(inflater, R.layout.fragment_paged_prescription_tracking, null, false, component);
  }

  public static FragmentPagedPrescriptionTrackingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPagedPrescriptionTrackingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view of this layout and casts it to this type.
    return (FragmentPagedPrescriptionTrackingBinding)bind(component, view, R.layout.fragment_paged_prescription_tracking);
  }
}
