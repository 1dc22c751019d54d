/*
 * Describes one row of the account menu list. It holds typed references to the row's icon, arrow,
 * title, subtitle, badge count text and dividers, plus a bindable AccountTabMenuModel that
 * supplies their content. Callers inflate the row or bind an existing view through the static
 * factories, then pass in a model through setModel. The subclass implements setModel, which stores
 * the model and triggers a rebind, while getModel only returns the last model stored.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.ui.fragments.accountTab.adapters.AccountTabMenuModel;

public abstract class ListItemAccountMenuBinding extends ViewDataBinding {
  @NonNull
  public final View bottomOrdersDiv;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView popCountText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass's setModel writes this field and the bindings read it when they execute; null is
   * allowed and makes every bound view fall back to the defaults used in executeBindings.
   */
  @Bindable
  protected AccountTabMenuModel mModel;

  /**
   * Parameters follow the order of the field declarations, while the subclass takes each view from
   * its own slot in the mapped view array.
   */
  protected ListItemAccountMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomOrdersDiv, View divider1, ImageView ivArrow, ImageView ivIcon, LinearLayout llTitle,
      ConstraintLayout mainLayout, TextView popCountText, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomOrdersDiv = bottomOrdersDiv;
    this.divider1 = divider1;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.llTitle = llTitle;
    this.mainLayout = mainLayout;
    this.popCountText = popCountText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * In the subclass, this also marks the model bit dirty, notifies property listeners and
   * schedules a rebind, so the views update later rather than inside the call.
   */
  public abstract void setModel(@Nullable AccountTabMenuModel model);

  @Nullable
  public AccountTabMenuModel getModel() {
    // Returns the stored reference without rebinding, so it can differ from what is on screen
    // until pending bindings execute.
    return mModel;
  }

  @NonNull
  public static ListItemAccountMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so it matches the deprecated overload called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAccountMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the row.
    return ViewDataBinding.<ListItemAccountMenuBinding>inflateInternal(inflater, R.layout.list_item_account_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAccountMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAccountMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the row with no parent, so the caller must add it to a container, such as a list's
    // item holder, itself.
    return ViewDataBinding.<ListItemAccountMenuBinding>inflateInternal(inflater, R.layout.list_item_account_menu, null, false, component);
  }

  public static ListItemAccountMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAccountMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that the runtime returns for the list_item_account_menu
    // layout id.
    return (ListItemAccountMenuBinding)bind(component, view, R.layout.list_item_account_menu);
  }
}
