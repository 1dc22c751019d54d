package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one Basket to a saved-cart card. The only variable is basket. Dirty bit 0x1 means the
 * basket changed, and 0x2 means a full rebind.
 */
public class ItemSavedCartBindingImpl extends ItemSavedCartBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have no binding expression but still need a field. Each id maps to a
        // slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // This view lands in slot 6, which becomes the Button handed to the superclass.
        sViewsWithIds.put(2131362569, 6);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemSavedCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6. The count must exceed the highest index used here or
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSavedCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The tags were only needed to locate the views during mapBindings, so they are cleared
        // once the fields hold the views.
        this.itemDescription.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.quantity.setTag(null);
        this.subTotal.setTag(null);
        setRootTag(root);
        // Forces a first bind so every view gets a value, defaults included, even if setBasket is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces the initial all-ones value with
                // just the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this layout takes. Any other id returns false and leaves state
        // unchanged.
        if (4 == variableId) {
            setBasket((com.app.cheetay.v2.models.order.Basket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBasket(@Nullable com.app.cheetay.v2.models.order.Basket Basket) {
        this.mBasket = Basket;
        synchronized(this) {
            // The bit is set under the lock before requestRebind so a pending executeBindings
            // cannot miss it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // The flags are read and cleared under one lock. A change arriving after this
            // schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String basketPartnerName = null;
        int basketLinesQuantity = 0;
        double basketCreationDate = 0;
        boolean basketIsPrescriptionOrder = false;
        float basketSubTotalIncTax = 0;
        com.app.cheetay.v2.models.order.Basket basket = mBasket;
        com.app.cheetay.v2.models.order.BasketPrice basketPrice = null;
        com.app.cheetay.v2.models.order.BasketPartner basketPartner = null;

        // Bit 0x1 or 0x2 means the basket changed or a full rebind was requested. Both refresh
        // every view.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null basket leaves the defaults: no name, quantity 0, creation date 0, not a
                // prescription order, subtotal 0. Those values are still pushed to the views.
                if (basket != null) {
                    // read basket.partner
                    basketPartner = basket.getPartner();
                    // read basket.price
                    basketPrice = basket.getPrice();
                    // read basket.creationDate
                    basketCreationDate = basket.getCreationDate();
                    // read basket.isPrescriptionOrder
                    basketIsPrescriptionOrder = basket.isPrescriptionOrder();
                    // read basket.linesQuantity
                    int basketLinesQuantity1 = basket.getLinesQuantity();

                    basketLinesQuantity = basketLinesQuantity1;
                }

                if (basketPartner != null) {
                    // read basket.partner.name
                    basketPartnerName = basketPartner.getName();
                }
                if (basketPrice != null) {
                    // read basket.price.subTotalIncTax
                    basketSubTotalIncTax = basketPrice.getSubTotalIncTax();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.app.cheetay.v2.utils.DataBindingHelperUtils.setCreatedTime(this.itemDescription, basketCreationDate);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setViewVisibility(this.mboundView1, basketIsPrescriptionOrder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, basketPartnerName);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setIntText(this.quantity, basketLinesQuantity);
            com.app.cheetay.application.DataBindingAdapterKt.setPrice(this.subTotal, basketSubTotalIncTax);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): basket
        flag 1 (0x2L): null
    flag mapping end*/
}
