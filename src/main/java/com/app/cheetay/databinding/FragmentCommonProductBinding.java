/*
 * Declares the three views of the fragment_common_product layout (a notify button, a progress bar
 * and an info view) plus the inflate and bind entry points, which return a subclass that fills
 * them. Overloads without a component use the default one, and those without a parent inflate
 * detached.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.v2.widget.ScreenInfo;

public abstract class FragmentCommonProductBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNotifyLaunch;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScreenInfo screenInfo;

  /**
   * The views arrive already looked up and cast by the subclass; this constructor only stores
   * them.
   */
  protected FragmentCommonProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNotifyLaunch, ProgressBar progress, ScreenInfo screenInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNotifyLaunch = btnNotifyLaunch;
    this.progress = progress;
    this.screenInfo = screenInfo;
  }

  @NonNull
  public static FragmentCommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates by layout id and returns the matching concrete binding.
    return ViewDataBinding.<FragmentCommonProductBinding>inflateInternal(inflater, R.layout.fragment_common_product, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCommonProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root is inflated without layout parameters from a container and is not
    // attached.
    return ViewDataBinding.<FragmentCommonProductBinding>inflateInternal(inflater, R.layout.fragment_common_product, null, false, component);
  }

  public static FragmentCommonProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout for the cast to hold.
    return (FragmentCommonProductBinding)bind(component, view, R.layout.fragment_common_product);
  }
}
