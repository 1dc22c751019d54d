/*
 * Keeps two dirty bits in mDirtyFlags: 0x1 for the product variable and 0x2 for the one-time
 * strike-through setup. setVariable routes binding id 24 to setProduct, which stores the item,
 * sets bit 0x1, notifies observers and requests a rebind. executeBindings takes and clears the
 * flags under the lock, reads the product's fields once, and pushes them to five views. The
 * strike-through runs only when 0x2 is set, and invalidateAll sets that bit.
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.cheetay.R;

/**
 * Binds a StoreItem to the product card: image, name, prices and favourite state. The adapter sets
 * the price colour, the slash price visibility and the quantity picker itself.
 */
public class ItemCommonProductBindingImpl extends ItemCommonProductBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with bound expressions take slots 1 to 5. Only the share icon and the quantity
        // picker, which executeBindings never writes, need id entries, at slots 6 and 7.
        sViewsWithIds.put(R.id.btn_product_share, 6);
        sViewsWithIds.put(R.id.iv_product_quantity_picker, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCommonProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven card views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCommonProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.app.cheetay.v2.widget.QuantityPicker) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the mapping tags on each view that executeBindings writes to, and on the root.
        this.btnProductFavourite.setTag(null);
        this.ivProduct.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvProductPrice.setTag(null);
        this.tvProductSlashPrice.setTag(null);
        this.tvProductTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. The 0x3 masks in executeBindings still match it, so a full
                // invalidation rebinds the product fields as well as the strike-through.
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
        // 24: binding id of product
        if (24 == variableId) {
            setProduct((com.app.cheetay.v2.models.store.StoreItem) variable);
        }
        else {
            // Any other id returns false, so a caller can tell the layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.app.cheetay.v2.models.store.StoreItem Product) {
        this.mProduct = Product;
        synchronized(this) {
            // ORs the bit in, so a pending 0x2 from invalidateAll is not lost when both arrive
            // before the next pass.
            mDirtyFlags |= 0x1L;
        }
        // 24 is the same binding id that setVariable matches for product.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags inside one lock means a setProduct during the pass sets a
        // fresh bit and triggers another pass, rather than being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are bound when product is null: an unchecked box, 0 in both price fields,
        // and a null title and image.
        boolean productIsFavorite = false;
        float productItemPrice = 0;
        java.lang.String productItemName = null;
        java.lang.String productImage = null;
        float productItemDiscountedPrice = 0;
        com.app.cheetay.v2.models.store.StoreItem product = mProduct;

        // After construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so this block runs even with
        // no product and binds the defaults.
        if ((dirtyFlags & 0x3L) != 0) {
                if (product != null) {
                    // read product.isFavorite()
                    productIsFavorite = product.isFavorite();
                    // read product.itemPrice()
                    productItemPrice = product.itemPrice();
                    // read product.itemName()
                    productItemName = product.itemName();
                    // read product.image()
                    productImage = product.image();
                    // read product.itemDiscountedPrice()
                    productItemDiscountedPrice = product.itemDiscountedPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnProductFavourite, productIsFavorite);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.storeProductItemImageUrl(this.ivProduct, productImage);
            // The main price shows the discounted value and the slash price shows the full one;
            // for an item at 250 discounted to 200, the views read 200 and 250.
            com.app.cheetay.application.DataBindingAdapterKt.setPrice(this.tvProductPrice, productItemDiscountedPrice);
            com.app.cheetay.application.DataBindingAdapterKt.setPrice(this.tvProductSlashPrice, productItemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductTitle, productItemName);
        }
        // Only bit 0x2 reaches this branch, so setProduct alone (flags 0x1) leaves the
        // strike-through as it was.
        if ((dirtyFlags & 0x2L) != 0) {
            com.app.cheetay.v2.utils.DataBindingHelperUtils.strikeThrough(this.tvProductSlashPrice, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
