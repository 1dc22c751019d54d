/*
 * Concrete binding that shows a basket's partner name and tax-inclusive subtotal in two TextViews.
 * setBasket, or setVariable with id 4, stores the basket, sets bit 0x1 in mDirtyFlags and requests
 * a rebind, while invalidateAll sets bit 0x2. executeBindings then copies and clears the flags
 * under the object's lock. If either bit was set, it reads mBasket and pushes its values into the
 * views.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public class ActivitySavedCartDetailBindingImpl extends ActivitySavedCartDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only viewMenu, slot 3, is mapped by id. Slots 1 and 2 are filled by mapBindings without
        // an id entry, and their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.viewMenu, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySavedCartDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySavedCartDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 4 is the same id that setBasket passes to notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (4 == variableId) {
            setBasket((com.app.cheetay.v2.models.order.Basket) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBasket(@Nullable com.app.cheetay.v2.models.order.Basket basket) {
        this.mBasket = basket;
        synchronized(this) {
            // Bit 0x1 marks the basket as changed, so the next executeBindings refreshes both text
            // views.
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
            // Copying and zeroing the flags under the lock means a setBasket call that races this
            // method leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String basketPartnerName = null;
        float basketPriceSubTotalIncTax = 0;
        com.app.cheetay.v2.models.order.Basket basket = mBasket;
        // Mask 0x3 covers both bits. After setBasket the flags are 0x1, and 0x1 & 0x3 is 1, so the
        // views update; with flags at 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null basket or a null partner leaves the name null.
            if (basket != null && basket.getPartner() != null) {
                basketPartnerName = basket.getPartner().getName();
            }
            // A null basket or a null price leaves the subtotal at 0, and that 0 is still passed
            // to setPrice.
            if (basket != null && basket.getPrice() != null) {
                basketPriceSubTotalIncTax = basket.getPrice().getSubTotalIncTax();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, basketPartnerName);
            com.app.cheetay.application.DataBindingAdapterKt.setPrice(this.mboundView2, basketPriceSubTotalIncTax);
        }
    }
}
