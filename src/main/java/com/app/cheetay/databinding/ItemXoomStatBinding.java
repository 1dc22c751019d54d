/*
 * Defines the base binding for item_xoom_stat, whose only exposed view is the tvXoomStat text. The
 * static inflate overloads load R.layout.item_xoom_stat through ViewDataBinding.inflateInternal,
 * and bind wraps a view that is already inflated. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemXoomStatBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvXoomStat;

  /**
   * Receives the TextView from the subclass, which reads it from slot 0 of its mapped array.
   */
  protected ItemXoomStatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvXoomStat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvXoomStat = tvXoomStat;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller must add the
   * view itself.
   */
  @NonNull
  public static ItemXoomStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXoomStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemXoomStatBinding>inflateInternal(inflater, R.layout.item_xoom_stat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXoomStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned view has no container layout parameters until it is
   * added to one.
   */
  @NonNull
  @Deprecated
  public static ItemXoomStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemXoomStatBinding>inflateInternal(inflater, R.layout.item_xoom_stat, null, false, component);
  }

  @NonNull
  public static ItemXoomStatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXoomStatBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the layout id tells ViewDataBinding which binding class to create
    // for it.
    return (ItemXoomStatBinding)bind(component, view, R.layout.item_xoom_stat);
  }
}
