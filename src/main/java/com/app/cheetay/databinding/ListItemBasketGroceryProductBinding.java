/*
 * Declares the view references and bindable variables of the grocery basket product row, along
 * with the static ways to obtain a binding for it. Callers either inflate the layout or bind a
 * view that was already inflated from it. Both paths resolve by layout id to the implementing
 * binding, which supplies the three variable setters and decides when views are refreshed. The
 * getters only return the last stored value and never trigger a rebind.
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
import com.app.cheetay.ui.widgets.MaterialQuantityPicker;
import com.app.cheetay.v2.models.order.BasketProduct;

/**
 * Each view field is final and is assigned once by the constructor from views the implementing
 * binding has already located in the layout.
 */
public abstract class ListItemBasketGroceryProductBinding extends ViewDataBinding {
  @NonNull
  public final TextView attributeValue;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView deleteItem;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final RelativeLayout foreground;

  @NonNull
  public final View groupDivider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final MaterialQuantityPicker quantityPicker;

  @NonNull
  public final View view;

  /**
   * Supplies every text, price, image, quantity and visibility in the row; while it is null, the
   * implementing binding clears the texts and shows zero for prices and quantity.
   */
  @Bindable
  protected BasketProduct mBasket;

  /**
   * Enables the quantity picker only when TRUE, because null unboxes to false.
   */
  @Bindable
  protected Boolean mIsEditable;

  @Bindable
  protected Boolean mIsTiffinBasket;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and it goes straight
   * to ViewDataBinding.
   */
  protected ListItemBasketGroceryProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView attributeValue, RelativeLayout background,
      TextView categoryName, TextView deleteItem, TextView discountPrice,
      RelativeLayout foreground, View groupDivider, ImageView imageView, TextView itemTitle,
      TextView price, MaterialQuantityPicker quantityPicker, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attributeValue = attributeValue;
    this.background = background;
    this.categoryName = categoryName;
    this.deleteItem = deleteItem;
    this.discountPrice = discountPrice;
    this.foreground = foreground;
    this.groupDivider = groupDivider;
    this.imageView = imageView;
    this.itemTitle = itemTitle;
    this.price = price;
    this.quantityPicker = quantityPicker;
    this.view = view;
  }

  public abstract void setBasket(@Nullable BasketProduct basket);

  @Nullable
  public BasketProduct getBasket() {
    return mBasket;
  }

  public abstract void setIsEditable(@Nullable Boolean isEditable);

  @Nullable
  public Boolean getIsEditable() {
    return mIsEditable;
  }

  public abstract void setIsTiffinBasket(@Nullable Boolean isTiffinBasket);

  @Nullable
  public Boolean getIsTiffinBasket() {
    return mIsTiffinBasket;
  }

  @NonNull
  public static ListItemBasketGroceryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBasketGroceryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the grocery product layout and returns its binding; when
    // attachToRoot is false, the parent only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_basket_grocery_product, root, attachToRoot, component)
      ;
  }

  @NonNull
  public static ListItemBasketGroceryProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBasketGroceryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root view is detached and has no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_basket_grocery_product, null, false, component)
      ;
  }

  /**
   * Intended for a view already inflated from this layout, such as a recycled row.
   */
  public static ListItemBasketGroceryProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBasketGroceryProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from the grocery product layout.
    return (ListItemBasketGroceryProductBinding)bind(component, view, R.layout.list_item_basket_grocery_product);
  }
}
