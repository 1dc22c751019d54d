/*
 * Binding base for the saved-carts layout. Its one exposed view is the savedCarts RecyclerView.
 * The static inflate and bind helpers pass R.layout.fragment_saved_carts and, in the short forms,
 * the library's default component.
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

public abstract class FragmentSavedCartsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView savedCarts;

  /**
   * Receives the RecyclerView that the concrete subclass has already located, and stores it in the
   * final field.
   */
  protected FragmentSavedCartsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView savedCarts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.savedCarts = savedCarts;
  }

  @NonNull
  public static FragmentSavedCartsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavedCartsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding mapped to this layout.
    return ViewDataBinding.<FragmentSavedCartsBinding>inflateInternal(inflater, R.layout.fragment_saved_carts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSavedCartsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavedCartsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through this layout id, so the view must come from fragment_saved_carts for the
    // cast to hold.
    return (FragmentSavedCartsBinding)bind(component, view, R.layout.fragment_saved_carts);
  }
}
