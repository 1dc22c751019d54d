/*
 * Exposes the next button and the phone input layout of fragment_jazz_cash_payment and creates
 * bindings for that layout. Callers normally use the shorter inflate and bind, which add the
 * default DataBindingComponent and defer to the deprecated overloads that carry the layout id.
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

public abstract class FragmentJazzCashPaymentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnNext;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout phoneInputLayout;

  /**
   * The views arrive already resolved by the subclass. Storing them in final public fields gives
   * callers direct access without findViewById.
   */
  protected FragmentJazzCashPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnNext,
      com.google.android.material.textfield.TextInputLayout phoneInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.phoneInputLayout = phoneInputLayout;
  }

  @NonNull
  public static FragmentJazzCashPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJazzCashPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case the view is inflated without a parent and attachToRoot has
    // nothing to attach to.
    return ViewDataBinding.<FragmentJazzCashPaymentBinding>inflateInternal(inflater, R.layout.fragment_jazz_cash_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJazzCashPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJazzCashPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree, which must come from fragment_jazz_cash_payment for the cast to
    // fit.
    return (FragmentJazzCashPaymentBinding)bind(component, view, R.layout.fragment_jazz_cash_payment);
  }
}
