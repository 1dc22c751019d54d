/*
 * Declares the binding for the item_ramadan_package layout and exposes its views and a bindable
 * RamadanPackage. The eight views cover the image, title, item count, two prices, a quantity
 * picker, a details container and a view-all label. Subclasses implement setPackageItem, and
 * getPackageItem returns the stored field. Static inflate and bind methods supply
 * DataBindingUtil's default component when none is given and hand off to ViewDataBinding with the
 * layout id.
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
import com.app.cheetay.ramadan.model.RamadanPackage;
import com.app.cheetay.ui.widgets.MaterialQuantityPicker;

public abstract class ItemRamadanPackageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerPackageDetails;

  @NonNull
  public final ImageView ivPackage;

  @NonNull
  public final MaterialQuantityPicker quantityPicker;

  @NonNull
  public final TextView tvDiscountedPrice;

  @NonNull
  public final TextView tvItemsCount;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvPackageTitle;

  @NonNull
  public final TextView tvViewAllItems;

  /**
   * This is set through setPackageItem. Null is allowed, and getPackageItem returns the field
   * unchanged.
   */
  @Bindable
  protected RamadanPackage mPackageItem;

  /**
   * Subclasses pass in each view already found in the tree, and the parameter order fixes which
   * argument lands in which field.
   */
  protected ItemRamadanPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerPackageDetails, ImageView ivPackage,
      MaterialQuantityPicker quantityPicker, TextView tvDiscountedPrice, TextView tvItemsCount,
      TextView tvPackagePrice, TextView tvPackageTitle, TextView tvViewAllItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerPackageDetails = containerPackageDetails;
    this.ivPackage = ivPackage;
    this.quantityPicker = quantityPicker;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.tvItemsCount = tvItemsCount;
    this.tvPackagePrice = tvPackagePrice;
    this.tvPackageTitle = tvPackageTitle;
    this.tvViewAllItems = tvViewAllItems;
  }

  /**
   * Implementations must write mPackageItem for getPackageItem to see the new value.
   */
  public abstract void setPackageItem(@Nullable RamadanPackage packageItem);

  @Nullable
  public RamadanPackage getPackageItem() {
    return mPackageItem;
  }

  @NonNull
  public static ItemRamadanPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRamadanPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemRamadanPackageBinding>inflateInternal(inflater, R.layout.item_ramadan_package, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRamadanPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRamadanPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root is detached, and the caller must add it to a
    // container itself.
    return ViewDataBinding.<ItemRamadanPackageBinding>inflateInternal(inflater, R.layout.item_ramadan_package, null, false, component);
  }

  public static ItemRamadanPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRamadanPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout id on an already inflated view, and the result is
    // cast to this type.
    return (ItemRamadanPackageBinding)bind(component, view, R.layout.item_ramadan_package);
  }
}
