/*
 * Binding for R.layout.fragment_easy_paisa_payment that exposes no views and declares no
 * variables, so it only inflates or attaches to that layout and hands back the bound root. The
 * short inflate and bind overloads use DataBindingUtil's default component and forward to the
 * deprecated ones, which pass the layout id to ViewDataBinding.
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

public abstract class FragmentEasyPaisaPaymentBinding extends ViewDataBinding {
  protected FragmentEasyPaisaPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentEasyPaisaPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEasyPaisaPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentEasyPaisaPaymentBinding>inflateInternal(inflater, R.layout.fragment_easy_paisa_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEasyPaisaPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEasyPaisaPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this payment layout for the cast to hold.
    return (FragmentEasyPaisaPaymentBinding)bind(component, view, R.layout.fragment_easy_paisa_payment);
  }
}
