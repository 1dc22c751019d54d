/*
 * Declares the typed binding for the account tab layout, exposing a plain View named divName, the
 * account menu RecyclerView and the user name text. It carries an AccountTabViewModel binding
 * variable whose setter is left to a subclass. The static inflate and bind methods route to the
 * data binding library with this layout's resource id.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;
import com.app.cheetay.ui.fragments.accountTab.AccountTabViewModel;

public abstract class FragmentAccountTabBinding extends ViewDataBinding {
  @NonNull
  public final View divName;

  @NonNull
  public final RecyclerView rvAccountMenus;

  @NonNull
  public final TextView tvUserName;

  /**
   * The binding variable "viewModel" should be assigned within the layout.
   */
  @Bindable
  protected AccountTabViewModel mViewModel;

  /**
   * Stores the views handed over by the subclass. The local field count tells the base class how
   * many observables to track.
   */
  protected FragmentAccountTabBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View divName,
      @NonNull RecyclerView rvAccountMenus,
      @NonNull TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divName = divName;
    this.rvAccountMenus = rvAccountMenus;
    this.tvUserName = tvUserName;
  }

  public abstract void setViewModel(@Nullable AccountTabViewModel viewModel);

  @Nullable
  public AccountTabViewModel getViewModel() {
    // Returns the stored view model, which stays null until a subclass assigns it.
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and no attachment, so the caller adds the root itself.
    return (FragmentAccountTabBinding)ViewDataBinding.<FragmentAccountTabBinding>inflateInternal(inflater, R.layout.fragment_account_tab, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentAccountTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Forwards root and attachToRoot to the library inflater unchanged.
    return (FragmentAccountTabBinding)ViewDataBinding.<FragmentAccountTabBinding>inflateInternal(inflater, R.layout.fragment_account_tab, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentAccountTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountTabBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Wraps an already inflated view of this layout rather than inflating a new one.
    return (FragmentAccountTabBinding)bind(_bindingComponent, view, R.layout.fragment_account_tab);
  }
}
