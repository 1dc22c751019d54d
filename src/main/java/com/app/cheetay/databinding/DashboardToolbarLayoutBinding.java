package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

/**
 * View holder for the dashboard toolbar. It declares no bound variables, so it has no setter or
 * getter and holds only view references.
 */
public abstract class DashboardToolbarLayoutBinding extends ViewDataBinding {
  /**
   * This is the holder of the included address picker layout, not a plain view. Its own bindings
   * run through this holder.
   */
  @NonNull
  public final AddressToolbarViewBinding addressPicker;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView searchHeaderView;

  /**
   * The cart button group is a ConstraintLayout that holds the cart count and image button below.
   * It is typed as a layout so callers can show or hide the group as a whole.
   */
  @NonNull
  public final ConstraintLayout viewCartButtonGroup;

  @NonNull
  public final TextView viewCartCount;

  @NonNull
  public final ImageFilterView viewCartImageButton;

  protected DashboardToolbarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AddressToolbarViewBinding addressPicker, ImageView backButton,
      TextView searchHeaderView, ConstraintLayout viewCartButtonGroup, TextView viewCartCount,
      ImageFilterView viewCartImageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressPicker = addressPicker;
    // Links the included address holder to this one, so its rebinds run as part of this holder's
    // pass.
    setContainedBinding(this.addressPicker);
    this.backButton = backButton;
    this.searchHeaderView = searchHeaderView;
    this.viewCartButtonGroup = viewCartButtonGroup;
    this.viewCartCount = viewCartCount;
    this.viewCartImageButton = viewCartImageButton;
  }

  @NonNull
  public static DashboardToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use this method to provide custom logic to
   * component such as BindingAdapters and renderers used by DataBinding, such binding can be used in xml
   * layout file.
   * 
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DashboardToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Typed through the shared inflater. This layout id must match the one used in bind.
    return ViewDataBinding.<DashboardToolbarLayoutBinding>inflateInternal(inflater, R.layout.dashboard_toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use this method to provide custom logic to
   * component such as BindingAdapters and renderers used by DataBinding, such binding can be used in xml
   * layout file.
   * 
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DashboardToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the toolbar root is returned detached and no parent
    // layout params are applied.
    return ViewDataBinding.<DashboardToolbarLayoutBinding>inflateInternal(inflater, R.layout.dashboard_toolbar_layout, null, false, component);
  }

  @NonNull
  public static DashboardToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use this method to provide custom logic to
   * component such as BindingAdapters and renderers used by DataBinding, such binding can be used in xml
   * layout file.
   * 
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static DashboardToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the holder made for the view is of this type and the cast holds.
    return (DashboardToolbarLayoutBinding)bind(component, view, R.layout.dashboard_toolbar_layout);
  }
}
