/*
 * Declares the abstract binding type for the favourites layout: no view fields and no variables,
 * only a constructor and static factories. Overloads without a component pass DataBindingUtil's
 * default to deprecated twins, which give the layout id to ViewDataBinding to build the concrete
 * binding.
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

/**
 * Binding for fragment_user_favorites, the favourites screen. It has no variables; the fragment
 * finds the filter buttons and the list container by id.
 */
public abstract class FragmentUserFavoritesBinding extends ViewDataBinding {
  protected FragmentUserFavoritesBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the root and the observable field count reach the base; a subclass supplies both.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentUserFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag go straight to inflation; the concrete type returned is chosen by the
    // layout id.
    return ViewDataBinding.<FragmentUserFavoritesBinding>inflateInternal(inflater, R.layout.fragment_user_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached view, since the parent is null and the attach flag is false.
    return ViewDataBinding.<FragmentUserFavoritesBinding>inflateInternal(inflater, R.layout.fragment_user_favorites, null, false, component);
  }

  @NonNull
  public static FragmentUserFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for this layout id from view, and the cast narrows it to
    // this type.
    return (FragmentUserFavoritesBinding)bind(component, view, R.layout.fragment_user_favorites);
  }
}
