/*
 * Holds typed references to the group-order screen's limit text, seek bar, start button and
 * progress bar, and offers static ways to get an instance. inflate builds layout
 * fragment_initiate_group_order, and bind wraps a view already inflated from it. The overloads
 * without a component pass the default DataBindingComponent on to the deprecated overloads, which
 * do the work.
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

public abstract class FragmentInitiateGroupOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView groupLimit;

  @NonNull
  public final android.widget.Button initiateGroupOrderButton;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final android.widget.SeekBar seekbarGroupLimit;

  /**
   * Subclasses pass in the views they have already looked up, plus their count of observable local
   * fields. The references are final, so they stay fixed for the binding's life.
   */
  protected FragmentInitiateGroupOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView groupLimit,
      android.widget.Button initiateGroupOrderButton,
      android.widget.ProgressBar progress,
      android.widget.SeekBar seekbarGroupLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupLimit = groupLimit;
    this.initiateGroupOrderButton = initiateGroupOrderButton;
    this.progress = progress;
    this.seekbarGroupLimit = seekbarGroupLimit;
  }

  @NonNull
  public static FragmentInitiateGroupOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInitiateGroupOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the returned class. With attachToRoot true, the inflated view is
    // added to root.
    return ViewDataBinding.<FragmentInitiateGroupOrderBinding>inflateInternal(inflater, R.layout.fragment_initiate_group_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInitiateGroupOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInitiateGroupOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_initiate_group_order.
    return (FragmentInitiateGroupOrderBinding)bind(component, view, R.layout.fragment_initiate_group_order);
  }
}
