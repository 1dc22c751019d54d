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

import com.app.cheetay.R;
import com.app.cheetay.v2.models.food.BasePartner;

/**
 * View holder for a grocery or pharmacy list item: an included card and a title. The partner model
 * set here is handed on to the card.
 */
public abstract class DashboardListItemGroceryPharmaBinding extends ViewDataBinding {
  @NonNull
  public final ItemGroceryPharmaCardBinding card;

  @NonNull
  public final TextView title;

  /**
   * Set this only through setFood. A direct write neither marks the model dirty nor schedules a
   * rebind, so the card keeps the old partner.
   */
  @Bindable
  protected BasePartner mFood;

  protected DashboardListItemGroceryPharmaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemGroceryPharmaCardBinding card, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    // Links the card holder to this one, so the card's rebinds run within this holder's pass.
    setContainedBinding(this.card);
    this.title = title;
  }

  public abstract void setFood(@Nullable BasePartner Food);

  @Nullable
  public BasePartner getFood() {
    return mFood;
  }

  @NonNull
  public static DashboardListItemGroceryPharmaBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DashboardListItemGroceryPharmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Typed through the shared inflater. The layout id must stay the same as the one in bind.
    return ViewDataBinding.<DashboardListItemGroceryPharmaBinding>inflateInternal(inflater, R.layout.dashboard_list_item_grocery_pharma, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardListItemGroceryPharmaBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DashboardListItemGroceryPharmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root is returned detached and no parent layout
    // params are applied.
    return ViewDataBinding.<DashboardListItemGroceryPharmaBinding>inflateInternal(inflater, R.layout.dashboard_list_item_grocery_pharma, null, false, component);
  }

  @NonNull
  public static DashboardListItemGroceryPharmaBinding bind(@NonNull View view) {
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
  public static DashboardListItemGroceryPharmaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the holder made for the view is of this type and the cast holds.
    return (DashboardListItemGroceryPharmaBinding)bind(component, view, R.layout.dashboard_list_item_grocery_pharma);
  }
}
