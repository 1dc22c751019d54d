/*
 * Fills a grocery basket row from a BasketProduct: name, category, attribute text, image, quantity
 * and two prices, plus which section of the row shows. Setters store a value, set its dirty bit
 * and request a rebind. executeBindings then snapshots and clears the bits and updates only the
 * views tied to the bits that were set. The bits are 0x2 for the basket, 0x4 for isEditable and
 * 0x8 for a full rebind.
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.cheetay.R;
import com.app.cheetay.application.DataBindingAdapterKt;
import com.app.cheetay.v2.models.order.BasketProduct;
import com.app.cheetay.v2.utils.DataBindingHelperUtils;

public class ListItemBasketGroceryProductBindingImpl extends ListItemBasketGroceryProductBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // deleteItem has an id but no bound expression, so it is mapped into the last of the 14
        // view slots, index 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deleteItem, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * All bits stay set until the constructor's invalidateAll narrows them to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ListItemBasketGroceryProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ListItemBasketGroceryProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes come from mapBindings; slots 0 and 1 are kept in the private fields
        // below, and slot 13 is deleteItem.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[9]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.view.View) bindings[12]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (com.app.cheetay.ui.widgets.MaterialQuantityPicker) bindings[10]
                , (android.view.View) bindings[11]
        );
        this.attributeValue.setTag(null);
        this.background.setTag(null);
        this.categoryName.setTag(null);
        this.discountPrice.setTag(null);
        this.foreground.setTag(null);
        this.groupDivider.setTag(null);
        this.imageView.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.price.setTag(null);
        this.quantityPicker.setTag(null);
        this.view.setTag(null);
        // Registers this binding on the root view so that DataBindingUtil can return it for that
        // view instead of creating another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone marks every view for update, because it matches the 0xa, 0xc and 0x8
            // checks in executeBindings.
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
        // Ids 4 and 11 are the ones setBasket and setIsEditable pass to notifyPropertyChanged; any
        // other unmatched id returns false, so the caller knows the variable does not belong to
        // this layout.
        if (13 == variableId) {
            setIsTiffinBasket((Boolean) variable);
        }
        else if (4 == variableId) {
            setBasket((BasketProduct) variable);
        }
        else if (11 == variableId) {
            setIsEditable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsTiffinBasket(@Nullable Boolean IsTiffinBasket) {
        this.mIsTiffinBasket = IsTiffinBasket;
    }
    public void setBasket(@Nullable BasketProduct Basket) {
        this.mBasket = Basket;
        // The bit is set under the lock before the rebind request, so a pass that is already
        // running either sees the bit in its snapshot or leaves it for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setIsEditable(@Nullable Boolean IsEditable) {
        this.mIsEditable = IsEditable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock; a setter that runs after this keeps its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasketProduct basket = mBasket;
        java.lang.String basketCategory = null;
        java.lang.String basketProductName = null;
        int basketQuantity = 0;
        int basketCategoryViewTypeViewVISIBLEViewGONE = 0;
        java.lang.String basketAttributeValue = null;
        float basketDiscountedPrice = 0f;
        int basketCategoryViewTypeViewGONEInt8 = 0;
        String basketImage = null;
        float basketCleanPriceExclTax = 0f;
        int basketCategoryViewTypeAdapterPositionInt0 = 0;
        int basketDiscountVisibleViewVISIBLEViewINVISIB = 0;
        int basketCategoryViewTypeViewVISIBLEViewGONE1 = 0;
        boolean basketDiscountVisible = false;
        boolean basketDividerVisible = false;
        boolean isEditable = false;

        Boolean isEditable1 = mIsEditable;

        // 0xa means the basket changed or a full rebind is due; with a null basket every local
        // keeps its default, so categoryViewType 0 applies.
        if ((dirtyFlags & 0xaL) != 0) {



                if (basket != null) {
                    // read basket.category
                    basketCategory = basket.getCategory();
                    // read basket.discountedPrice
                    basketDiscountedPrice = basket.getDiscountedPrice();
                    // read basket.cleanPriceExclTax
                    basketCleanPriceExclTax = basket.getCleanPriceExclTax();
                    // read basket.image
                    basketImage = basket.getImage();
                    // read basket.quantity
                    basketQuantity = basket.getQuantity();
                    // read basket.attributeValue
                    basketAttributeValue = basket.getAttributeValue();
                    // read basket.productName
                    basketProductName = basket.getProductName();
                    // read basket.dividerVisible
                    basketDividerVisible = basket.isDividerVisible();
                    // read basket.discountVisible
                    basketDiscountVisible = basket.isDiscountVisible();
                    // read basket.categoryViewType
                    basketCategoryViewTypeAdapterPositionInt0 = basket.getCategoryViewType();
                }
            // When discountVisible is false, the struck price is made INVISIBLE rather than GONE,
            // so it keeps its space in the row.
            if ((dirtyFlags & 0xaL) != 0) {
                if (basketDiscountVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read basket.discountVisible ? View.VISIBLE : View.INVISIBLE
                basketDiscountVisibleViewVISIBLEViewINVISIB = ((basketDiscountVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read (basket.categoryViewType == 2) ? View.VISIBLE : View.GONE
                basketCategoryViewTypeViewVISIBLEViewGONE = ((basketCategoryViewTypeAdapterPositionInt0 == 2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (basket.categoryViewType == 0) ? View.VISIBLE : View.GONE
                basketCategoryViewTypeViewGONEInt8 = ((basketCategoryViewTypeAdapterPositionInt0 == 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (basket.categoryViewType == 1) ? View.VISIBLE : View.GONE
                basketCategoryViewTypeViewVISIBLEViewGONE1 = ((basketCategoryViewTypeAdapterPositionInt0 == 1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc means isEditable changed or a full rebind is due.
        if ((dirtyFlags & 0xcL) != 0) {

                // read Boolean.TRUE.equals(isEditable)
                isEditable = androidx.databinding.ViewDataBinding.safeUnbox(isEditable1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attributeValue, basketAttributeValue);
            // categoryViewType selects one section: 0 shows background and foreground, 1 shows the
            // inner RelativeLayout and 2 shows the group divider, while any other value hides all
            // three. For example, type 1 gives GONE for background and foreground, VISIBLE for the
            // inner layout and GONE for the divider.
            this.background.setVisibility(basketCategoryViewTypeViewGONEInt8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, basketCategory);
            // The struck discountPrice view shows cleanPriceExclTax, while price shows
            // discountedPrice; for example, with 500 and 450 the row shows 500 struck through
            // beside 450.
            DataBindingAdapterKt.setPrice(this.discountPrice, basketCleanPriceExclTax);
            this.discountPrice.setVisibility(basketDiscountVisibleViewVISIBLEViewINVISIB);
            this.foreground.setVisibility(basketCategoryViewTypeViewGONEInt8);
            this.groupDivider.setVisibility(basketCategoryViewTypeViewVISIBLEViewGONE);
            DataBindingHelperUtils.productItemImageUrl(this.imageView, basketImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, basketProductName);
            this.mboundView1.setVisibility(basketCategoryViewTypeViewVISIBLEViewGONE1);
            DataBindingAdapterKt.setPrice(this.price, basketDiscountedPrice);
            this.quantityPicker.setQuantity(basketQuantity);
            // The divider view follows the basket's dividerVisible flag through the helper.
            DataBindingHelperUtils.setViewVisibility(this.view, basketDividerVisible);
        }
        // The strike-through does not depend on any variable, so it is applied only on a full
        // rebind, which first happens after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            DataBindingHelperUtils.strikeThrough(this.discountPrice, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null isEditable was unboxed to false above, so the picker is disabled unless the
            // value is TRUE.
            this.quantityPicker.setEnabled(isEditable);
        }
    }
}
