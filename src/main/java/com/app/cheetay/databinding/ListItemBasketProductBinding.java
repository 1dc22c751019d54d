/*
 * Declares the view references and bindable variables of a basket product row and the static ways
 * to inflate or bind it. Both the inflate and bind paths resolve by layout id to the implementing
 * binding, which supplies the setters that store a variable and schedule a refresh. The getters
 * only return the last stored value.
 */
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
import com.app.cheetay.v2.models.order.BasketProduct;
import com.app.cheetay.v2.widget.QuantityPicker;

/**
 * The views are final and are assigned once from slots already located by the implementing
 * binding.
 */
public abstract class ListItemBasketProductBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final QuantityPicker quantityPicker;

  /**
   * Supplies the title, price, quantity and description text; null leaves the texts empty and
   * shows zero for the numbers.
   */
  @Bindable
  protected BasketProduct mBasket;

  /**
   * Only TRUE enables the quantity picker.
   */
  @Bindable
  protected Boolean mIsEditable;

  /**
   * Chooses whether the description shows the tiffin date or the attributes title.
   */
  @Bindable
  protected Boolean mIsTiffinBasket;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding.
   */
  protected ListItemBasketProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemDescription, TextView itemTitle, TextView price,
      QuantityPicker quantityPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDescription = itemDescription;
    this.itemTitle = itemTitle;
    this.price = price;
    this.quantityPicker = quantityPicker;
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
  public static ListItemBasketProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBasketProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters to the inflated row.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_basket_product, root, attachToRoot, component)
      ;
  }

  @NonNull
  public static ListItemBasketProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBasketProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row is detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_basket_product, null, false, component)
      ;
  }

  public static ListItemBasketProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBasketProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the basket product layout.
    return (ListItemBasketProductBinding)bind(component, view, R.layout.list_item_basket_product);
  }
}
