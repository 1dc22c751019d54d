/*
 * Fills a basket product row from a BasketProduct and two flags: name, price, quantity, and a
 * description that is either the tiffin date or the attributes title. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings snapshots and clears the bits and
 * refreshes only the affected views. The bits are 0x1 for the basket, 0x2 for isEditable, 0x4 for
 * isTiffinBasket and 0x8 for a full rebind, while 0x10 and 0x20 are used only inside one pass to
 * record which description branch applies.
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.cheetay.application.DataBindingAdapterKt;
import com.app.cheetay.v2.models.order.BasketProduct;
import com.app.cheetay.v2.utils.DataBindingHelperUtils;

public class ListItemBasketProductBindingImpl extends ListItemBasketProductBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is mapped by id alone, so all 5 slots are views with bound expressions.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ListItemBasketProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemBasketProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.app.cheetay.v2.widget.QuantityPicker) bindings[1]
        );
        this.itemDescription.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.price.setTag(null);
        this.quantityPicker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 matches every check in executeBindings, so all views are refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 4, 11 and 13 returns false, which tells the caller the variable is not
        // part of this layout.
        if (4 == variableId) {
            setBasket((BasketProduct) variable);
        }
        else if (11 == variableId) {
            setIsEditable((Boolean) variable);
        }
        else if (13 == variableId) {
            setIsTiffinBasket((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBasket(@Nullable BasketProduct Basket) {
        this.mBasket = Basket;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setIsEditable(@Nullable Boolean IsEditable) {
        this.mIsEditable = IsEditable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setIsTiffinBasket(@Nullable Boolean IsTiffinBasket) {
        this.mIsTiffinBasket = IsTiffinBasket;
        // Ids 4, 11 and 13 passed to notifyPropertyChanged are the same ids that setVariable
        // routes to these setters.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock; a setter that runs afterwards keeps
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasketProduct basket = mBasket;
        java.lang.String basketAttributesTitle = null;
        java.lang.Boolean isEditable = mIsEditable;
        java.lang.String basketProductName = null;
        int basketQuantity = 0;
        java.lang.Boolean isTiffinBasket = mIsTiffinBasket;
        boolean isTiffinBasket1 = false;
        java.lang.String basketTiffinDate = null;
        float basketCleanPriceExclTax = 0f;
        boolean isEditable1 = false;

        if ((dirtyFlags & 0xdL) != 0) {


            // read Boolean.TRUE.equals(isTiffinBasket)
            isTiffinBasket1 = androidx.databinding.ViewDataBinding.safeUnbox(isTiffinBasket);
            // 0xd means the basket, the tiffin flag or everything changed; the branch bit set here
            // decides which single getter is read below. For example, TRUE sets 0x20 and reads
            // tiffinDate, while null or FALSE sets 0x10 and reads attributesTitle.
            if((dirtyFlags & 0xdL) != 0) {
                if(isTiffinBasket1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {


                // Both reads skip a null basket, so the description text becomes null.
                if ((dirtyFlags & 0x10L) != 0 && basket != null) {
                    // read basket.attributesTitle
                    basketAttributesTitle = basket.getAttributesTitle();
                }


                if ((dirtyFlags & 0x20L) != 0 && basket != null) {
                    // read basket.tiffinDate
                    basketTiffinDate = basket.getTiffinDate();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {



                // 0x9 covers a basket change or a full rebind; a null basket leaves the name null
                // and the price and quantity at zero.
                if (basket != null) {
                    // read basket.productName
                    basketProductName = basket.getProductName();
                    // read basket.cleanPriceExclTax
                    basketCleanPriceExclTax = basket.getCleanPriceExclTax();
                    // read basket.quantity
                    basketQuantity = basket.getQuantity();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read Boolean.TRUE.equals(isEditable)
                isEditable1 = androidx.databinding.ViewDataBinding.safeUnbox(isEditable);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the tiffin date when the flag is TRUE and otherwise the attributes title, as
            // selected by the branch bits above.
            DataBindingHelperUtils.setTextAndVisibility(this.itemDescription, isTiffinBasket1 ? basketTiffinDate : basketAttributesTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, basketProductName);
            DataBindingAdapterKt.setPrice(this.price, basketCleanPriceExclTax);
            this.quantityPicker.setQuantity(basketQuantity);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // isEditable was unboxed with null counted as false, so the picker is disabled unless
            // the value is TRUE.
            this.quantityPicker.setEnabled(isEditable1);
        }
    }
}
