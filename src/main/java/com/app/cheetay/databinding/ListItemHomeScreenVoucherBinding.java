/*
 * Declares the typed binding for the list_item_home_screen_voucher layout: four view references
 * set once in the constructor and a bindable Voucher whose setter a subclass supplies. The static
 * inflate and bind overloads without a component fetch DataBindingUtil's default one and forward
 * it. The overloads that take a component hand the layout id to ViewDataBinding, which builds the
 * matching binding and returns it cast to this type.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.v2.models.homeScreen.Voucher;

public abstract class ListItemHomeScreenVoucherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVoucherIcon;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView voucherSubTitle;

  @NonNull
  public final TextView voucherTitle;

  /**
   * Written by the subclass setter and read back unchanged by getVoucherModel, so it can be null.
   */
  @Bindable
  protected Voucher mVoucherModel;

  protected ListItemHomeScreenVoucherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivVoucherIcon, RelativeLayout rootLayout,
      TextView voucherSubTitle, TextView voucherTitle) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVoucherIcon = ivVoucherIcon;
    this.rootLayout = rootLayout;
    this.voucherSubTitle = voucherSubTitle;
    this.voucherTitle = voucherTitle;
  }

  /**
   * The subclass stores the value in mVoucherModel, marks it dirty and schedules a rebind.
   */
  public abstract void setVoucherModel(@Nullable Voucher voucherModel);

  @Nullable
  public Voucher getVoucherModel() {
    return mVoucherModel;
  }

  @NonNull
  public static ListItemHomeScreenVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeScreenVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true; root may still supply layout
    // params when it is not.
    return ViewDataBinding.<ListItemHomeScreenVoucherBinding>inflateInternal(inflater, R.layout.list_item_home_screen_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeScreenVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeScreenVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned view is detached and gets no parent layout
    // params.
    return ViewDataBinding.<ListItemHomeScreenVoucherBinding>inflateInternal(inflater, R.layout.list_item_home_screen_voucher, null, false, component);
  }

  public static ListItemHomeScreenVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeScreenVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout; a view from another layout gives a binding
    // of a different type.
    return (ListItemHomeScreenVoucherBinding)bind(component, view, R.layout.list_item_home_screen_voucher);
  }
}
