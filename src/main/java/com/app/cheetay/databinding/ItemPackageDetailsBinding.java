/*
 * Wraps the item_package_details layout, exposing the package image, title, item-count and
 * attribute text views as fields. It also holds the RamadanPackage that the layout binds against.
 * The abstract setter lets the concrete subclass decide how storing a package updates the views,
 * and the getter returns the stored value. The inflate and bind entry points forward to deprecated
 * overloads with DataBindingUtil's default component, and those overloads pass
 * R.layout.item_package_details to ViewDataBinding.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.ramadan.model.RamadanPackage;

/**
 * Binding for item_package_details, one RamadanPackage row: image, title, item count and attribute
 * text.
 */
public abstract class ItemPackageDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPackageDetails;

  @NonNull
  public final TextView tvAttributedValue;

  @NonNull
  public final TextView tvItemsCount;

  @NonNull
  public final TextView tvPackageTitle;

  @Bindable
  protected RamadanPackage mPackageItem;

  protected ItemPackageDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPackageDetails, TextView tvAttributedValue, TextView tvItemsCount,
      TextView tvPackageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPackageDetails = ivPackageDetails;
    this.tvAttributedValue = tvAttributedValue;
    this.tvItemsCount = tvItemsCount;
    this.tvPackageTitle = tvPackageTitle;
  }

  /**
   * Abstract, so the concrete binding owns the update; callers set the package here rather than
   * writing mPackageItem.
   */
  public abstract void setPackageItem(@Nullable RamadanPackage packageItem);

  /**
   * Returns the current value of mPackageItem, which is null before any package has been stored.
   */
  @Nullable
  public RamadanPackage getPackageItem() {
    return mPackageItem;
  }

  @NonNull
  public static ItemPackageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPackageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPackageDetailsBinding>inflateInternal(inflater, R.layout.item_package_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPackageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPackageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and without attaching, so the caller adds the row where it
    // is needed.
    return ViewDataBinding.<ItemPackageDetailsBinding>inflateInternal(inflater, R.layout.item_package_details, null, false, component);
  }

  @NonNull
  public static ItemPackageDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPackageDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing item_package_details view; this call does not set the package, which is
    // still set through setPackageItem.
    return (ItemPackageDetailsBinding)bind(component, view, R.layout.item_package_details);
  }
}
