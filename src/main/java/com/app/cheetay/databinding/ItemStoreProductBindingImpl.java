package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.cheetay.R;

/**
 * Binds a StoreItem to a product card. Dirty bit 0x1 means the product changed, bit 0x2 means a
 * full rebind, and bits 0x4 to 0x20 track the isInStock branches.
 */
public class ItemStoreProductBindingImpl extends ItemStoreProductBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The share button, guide and quantity picker have no expressions. They take slots 10, 11
        // and 12.
        sViewsWithIds.put(R.id.btn_product_share, 10);
        sViewsWithIds.put(R.id.center_guide, 11);
        sViewsWithIds.put(R.id.iv_product_quantity_picker, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemStoreProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indices 0 to 12, the highest being the quantity picker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemStoreProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (com.app.cheetay.ui.widgets.MaterialQuantityPicker) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            );
        this.btnProductFavourite.setTag(null);
        this.ivProduct.setTag(null);
        this.labelOutOfStock.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrescriptionRequired.setTag(null);
        this.tvProductDescription.setTag(null);
        this.tvProductPrice.setTag(null);
        this.tvProductSlashPrice.setTag(null);
        this.tvProductTitle.setTag(null);
        this.xoomDealIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this full-rebind bit triggers the strike-through below. Clearing it with
                // plain assignment elsewhere would lose that styling.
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
        // Id 24 is the only variable accepted. Any other id returns false.
        if (24 == variableId) {
            setProduct((com.app.cheetay.v2.models.store.StoreItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.app.cheetay.v2.models.store.StoreItem Product) {
        this.mProduct = Product;
        synchronized(this) {
            // The bit is set under the lock before requestRebind so the pending pass cannot skip
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean productIsInStock = false;
        boolean productIsXoomDeal = false;
        int tvProductPriceColor = 0;
        boolean productIsFavorite = false;
        boolean productIsInStockNot = false;
        float productItemPrice = 0;
        java.lang.String productItemName = null;
        int productDescriptionVisibility = 0;
        java.lang.String productImage = null;
        java.lang.String productItemAttributeDescription = null;
        int tvProductTitleColor = 0;
        float productItemDiscountedPrice = 0;
        com.app.cheetay.v2.models.store.StoreItem product = mProduct;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null product reads as out of stock. The out-of-stock label shows, the text
                // takes the disabled colour, both prices are 0, and text fields are empty.
                if (product != null) {
                    // read product.isInStock
                    productIsInStock = product.isInStock();
                    // read product.isXoomDeal
                    productIsXoomDeal = product.isXoomDeal();
                    // read product.isFavorite
                    productIsFavorite = product.isFavorite();
                    // read product.itemPrice
                    productItemPrice = product.itemPrice();
                    // read product.itemName
                    productItemName = product.itemName();
                    // read product.descriptionVisibility
                    productDescriptionVisibility = product.getDescriptionVisibility();
                    // read product.image()
                    productImage = product.image();
                    // read product.itemAttributeDescription
                    productItemAttributeDescription = product.itemAttributeDescription();
                    // read product.itemDiscountedPrice
                    productItemDiscountedPrice = product.itemDiscountedPrice();
                }
            // mark which branch of the product.isInStock expressions is used
            if((dirtyFlags & 0x3L) != 0) {
                if(productIsInStock) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read product.isInStock ? @color/stroke_color_orange : @color/store_item_disabled_text
                tvProductPriceColor = getColorFromResource(tvProductPrice, productIsInStock ? R.color.stroke_color_orange : R.color.store_item_disabled_text);
            // read !product.isInStock
            productIsInStockNot = !productIsInStock;
            // read product.isInStock ? @color/black : @color/store_item_disabled_text
            tvProductTitleColor = getColorFromResource(tvProductTitle, productIsInStock ? R.color.black : R.color.store_item_disabled_text);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnProductFavourite, productIsFavorite);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.storeProductItemImageUrl(this.ivProduct, productImage);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setViewVisibility(this.labelOutOfStock, productIsInStockNot);
            // Both the prescription label and the deal indicator follow isXoomDeal, so they always
            // show and hide together.
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setViewVisibility(this.tvPrescriptionRequired, productIsXoomDeal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductDescription, productItemAttributeDescription);
            // The value is applied as is, so getDescriptionVisibility must return a View
            // visibility constant.
            this.tvProductDescription.setVisibility(productDescriptionVisibility);
            this.tvProductPrice.setTextColor(tvProductPriceColor);
            // The main price shows the discounted price. For example, itemPrice 500 and
            // itemDiscountedPrice 400 show 400 here and 500 struck through below.
            com.app.cheetay.application.DataBindingAdapterKt.setPrice(this.tvProductPrice, productItemDiscountedPrice);
            com.app.cheetay.application.DataBindingAdapterKt.setPrice(this.tvProductSlashPrice, productItemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductTitle, productItemName);
            this.tvProductTitle.setTextColor(tvProductTitleColor);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setViewVisibility(this.xoomDealIndicator, productIsXoomDeal);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The strike-through does not depend on the product, so it runs only on the first or a
            // forced full bind. Calling setProduct alone does not reapply it.
            com.app.cheetay.v2.utils.DataBindingHelperUtils.strikeThrough(this.tvProductSlashPrice, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
        flags 2-5 (0x4L-0x20L): branches of product.isInStock
    flag mapping end*/
}
