/*
 * Declares the typed binding for the list_item_partner_filters layout: an ImageButton, a
 * ChipGroup, a HorizontalScrollView, six Chips and one bindable IPartnerFilterClickListener whose
 * setter a subclass supplies. The nine view references are set once in the constructor. The static
 * inflate and bind overloads fetch DataBindingUtil's default component where none is given and
 * pass it to ViewDataBinding, which builds the binding for this layout and returns it cast to this
 * type.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.v2.ui.dashBoard.common.interfaaces.IPartnerFilterClickListener;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public abstract class ListItemPartnerFiltersBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton allFilterChip;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipGroupRoot;

  @NonNull
  public final Chip cuisinesChip;

  @NonNull
  public final Chip deliveryChip;

  @NonNull
  public final Chip deliveryTimeChip;

  @NonNull
  public final Chip moneyChip;

  @NonNull
  public final Chip ratingsChip;

  @NonNull
  public final Chip xoomChip;

  /**
   * Null until a setter stores a value; getIPartnerFilterClickListener returns it as is.
   */
  @Bindable
  protected IPartnerFilterClickListener mIPartnerFilterClickListener;

  protected ListItemPartnerFiltersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton allFilterChip, ChipGroup chipGroup,
      HorizontalScrollView chipGroupRoot, Chip cuisinesChip, Chip deliveryChip,
      Chip deliveryTimeChip, Chip moneyChip, Chip ratingsChip, Chip xoomChip) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.allFilterChip = allFilterChip;
    this.chipGroup = chipGroup;
    this.chipGroupRoot = chipGroupRoot;
    this.cuisinesChip = cuisinesChip;
    this.deliveryChip = deliveryChip;
    this.deliveryTimeChip = deliveryTimeChip;
    this.moneyChip = moneyChip;
    this.ratingsChip = ratingsChip;
    this.xoomChip = xoomChip;
  }

  /**
   * Left abstract; the getter reads only mIPartnerFilterClickListener, so an implementation has to
   * store the value there for it to be returned.
   */
  public abstract void setIPartnerFilterClickListener(
      @Nullable IPartnerFilterClickListener iPartnerFilterClickListener);

  @Nullable
  public IPartnerFilterClickListener getIPartnerFilterClickListener() {
    return mIPartnerFilterClickListener;
  }

  @NonNull
  public static ListItemPartnerFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which the overload below then passes on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPartnerFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<ListItemPartnerFiltersBinding>inflateInternal(inflater, R.layout.list_item_partner_filters, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPartnerFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPartnerFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so no parent layout params are applied.
    return ViewDataBinding.<ListItemPartnerFiltersBinding>inflateInternal(inflater, R.layout.list_item_partner_filters, null, false, component);
  }

  public static ListItemPartnerFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPartnerFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout; a view from another layout yields a
    // binding of another type.
    return (ListItemPartnerFiltersBinding)bind(component, view, R.layout.list_item_partner_filters);
  }
}
