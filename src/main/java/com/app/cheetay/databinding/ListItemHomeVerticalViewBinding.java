/*
 * Declares the typed binding for the list_item_home_vertical_view layout, holding two ImageViews,
 * a root ConstraintLayout and two TextViews, plus two bindable values: an IVerticalInfo and an
 * Integer view type. The setters are left to a subclass, which turns them into view updates. The
 * static inflate and bind overloads fetch DataBindingUtil's default component where none is given
 * and resolve the layout id through ViewDataBinding.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.v2.ui.dashBoard.homeScreen.model.IVerticalInfo;

public abstract class ListItemHomeVerticalViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivVerticalIcon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvVerticalDescription;

  @NonNull
  public final TextView tvVerticalName;

  /**
   * Source of the icon, colour and text resource ids; null when nothing has been set.
   */
  @Bindable
  protected IVerticalInfo mVerticalIfo;

  /**
   * Boxed, so it may be null; the subclass unboxes null to 0 before comparing.
   */
  @Bindable
  protected Integer mViewType;

  protected ListItemHomeVerticalViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, ImageView ivVerticalIcon, ConstraintLayout root,
      TextView tvVerticalDescription, TextView tvVerticalName) {
    // The subclass passes 0 observable fields, so neither value is watched for changes inside it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivVerticalIcon = ivVerticalIcon;
    this.root = root;
    this.tvVerticalDescription = tvVerticalDescription;
    this.tvVerticalName = tvVerticalName;
  }

  /**
   * Each setter in the subclass sets its own dirty bit, so changing one value only refreshes the
   * views that depend on it.
   */
  public abstract void setVerticalIfo(@Nullable IVerticalInfo verticalIfo);

  @Nullable
  public IVerticalInfo getVerticalIfo() {
    return mVerticalIfo;
  }

  public abstract void setViewType(@Nullable Integer viewType);

  @Nullable
  public Integer getViewType() {
    return mViewType;
  }

  @NonNull
  public static ListItemHomeVerticalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeVerticalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the given component; the views are attached to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ListItemHomeVerticalViewBinding>inflateInternal(inflater, R.layout.list_item_home_vertical_view, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeVerticalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeVerticalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeVerticalViewBinding>inflateInternal(inflater, R.layout.list_item_home_vertical_view, null, false, component);
  }

  public static ListItemHomeVerticalViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeVerticalViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (ListItemHomeVerticalViewBinding)bind(component, view, R.layout.list_item_home_vertical_view);
  }
}
