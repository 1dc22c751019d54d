/*
 * Exposes the views of the group order header as typed final fields, including who started the
 * group, its limit, the invite label, the navigation icon and the cart summary. It also provides
 * static inflate and bind entry points for the layout_top_group_order resource. Callers can
 * inflate the layout, with or without a parent, or bind a view that already exists. Every path
 * reaches the data binding runtime, which returns the concrete subclass for that layout.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public abstract class LayoutTopGroupOrderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cartAndPrice;

  @NonNull
  public final AppCompatTextView groupLimit;

  @NonNull
  public final AppCompatImageView icGroupNav;

  @NonNull
  public final AppCompatTextView labelGoToCart;

  @NonNull
  public final AppCompatTextView labelInvite;

  @NonNull
  public final LinearLayout personDetailContainer;

  /**
   * The separator is declared as a plain View, so only generic view operations are available on
   * it.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView startedBy;

  /**
   * The parameters follow the field order, not the index order of the mapped views, and the
   * subclass reorders its array entries to match.
   */
  protected LayoutTopGroupOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cartAndPrice, AppCompatTextView groupLimit, AppCompatImageView icGroupNav,
      AppCompatTextView labelGoToCart, AppCompatTextView labelInvite, LinearLayout personDetailContainer,
      View separator, AppCompatTextView startedBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartAndPrice = cartAndPrice;
    this.groupLimit = groupLimit;
    this.icGroupNav = icGroupNav;
    this.labelGoToCart = labelGoToCart;
    this.labelInvite = labelInvite;
    this.personDetailContainer = personDetailContainer;
    this.separator = separator;
    this.startedBy = startedBy;
  }

  @NonNull
  public static LayoutTopGroupOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component, so it behaves like the deprecated
    // overload given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopGroupOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case the layout is inflated with no parent layout parameters and
    // attachToRoot has nothing to attach to.
    return ViewDataBinding.<LayoutTopGroupOrderBinding>inflateInternal(inflater, R.layout.layout_top_group_order, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopGroupOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopGroupOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<LayoutTopGroupOrderBinding>inflateInternal(inflater, R.layout.layout_top_group_order, null, false, component);
  }

  public static LayoutTopGroupOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopGroupOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that the runtime returns for this layout id.
    return (LayoutTopGroupOrderBinding)bind(component, view, R.layout.layout_top_group_order);
  }
}
