/*
 * Exposes the five views of the fragment_enable_location layout as final fields and provides
 * static inflate and bind factories that produce a binding for that layout. Every inflate overload
 * ends in ViewDataBinding.inflateInternal and both bind overloads end in ViewDataBinding.bind,
 * each with R.layout.fragment_enable_location. The concrete subclass supplies the located views to
 * the protected constructor.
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

import com.airbnb.lottie.LottieAnimationView;
import com.app.cheetay.R;

public abstract class FragmentEnableLocationBinding extends ViewDataBinding {
  @NonNull
  public final Button enable;

  /**
   * This is a Lottie animation view rather than a plain image, so callers control it through the
   * Lottie API.
   */
  @NonNull
  public final LottieAnimationView icNoLocationImg;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final TextView notNow;

  @NonNull
  public final TextView title;

  /**
   * Three of the arguments are TextView, so argument order alone decides which field gets which
   * text view. The subclass passes instructions, notNow and title from slots 3, 5 and 2.
   */
  protected FragmentEnableLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button enable, LottieAnimationView icNoLocationImg,
      TextView instructions, TextView notNow, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enable = enable;
    this.icNoLocationImg = icNoLocationImg;
    this.instructions = instructions;
    this.notNow = notNow;
    this.title = title;
  }

  @NonNull
  public static FragmentEnableLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnableLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_enable_location into root, attaching only when attachToRoot is
    // true, and returns the matching binding.
    return ViewDataBinding.<FragmentEnableLocationBinding>inflateInternal(inflater, R.layout.fragment_enable_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEnableLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the views are inflated detached, so the caller must add getRoot() to its
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnableLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEnableLocationBinding>inflateInternal(inflater, R.layout.fragment_enable_location, null, false, component);
  }

  public static FragmentEnableLocationBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnableLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of a fragment_enable_location layout.
    return (FragmentEnableLocationBinding)bind(component, view, R.layout.fragment_enable_location);
  }
}
