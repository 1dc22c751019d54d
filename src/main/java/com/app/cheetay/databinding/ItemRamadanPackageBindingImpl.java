/*
 * Binds a RamadanPackage to a FrameLayout row that shows an image, title, item count, regular
 * price and discounted price. setPackageItem, or setVariable with id 21, stores the package and
 * sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings snapshots and clears the
 * flags under the lock, then recomputes every displayed value when either bit is set. It applies
 * the strike-through to the regular price only when bit 0x2 is set. The quantity picker, details
 * container and view-all label are located but receive no bound values.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.cheetay.R;
import com.app.cheetay.application.DataBindingAdapterKt;
import com.app.cheetay.ramadan.model.RamadanPackage;
import com.app.cheetay.ui.widgets.MaterialQuantityPicker;
import com.app.cheetay.v2.utils.DataBindingHelperUtils;

import java.util.List;

public class ItemRamadanPackageBindingImpl extends ItemRamadanPackageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three views that have ids but no expressions are mapped to slots 6, 7 and 8. This
        // lets mapBindings store them after the tagged views in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quantity_picker, 6);
        sViewsWithIds.put(R.id.container_package_details, 7);
        sViewsWithIds.put(R.id.tv_view_all_items, 8);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ItemRamadanPackageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: the root at 0, the tagged views at 1 to 5 and the id-only views at
        // 6 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemRamadanPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[1]
            , (MaterialQuantityPicker) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            );
        // Only views found by binding tag have their tag cleared; the three found by id are left
        // as they are.
        this.ivPackage.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDiscountedPrice.setTag(null);
        this.tvItemsCount.setTag(null);
        this.tvPackagePrice.setTag(null);
        this.tvPackageTitle.setTag(null);
        setRootTag(root);
        // The field initializer set all flag bits before this runs. invalidateAll narrows them to
        // 0x2, so the first pass both fills the values and applies the strike-through.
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
        // Only id 21 is accepted, and every other id returns false.
        boolean variableSet = true;
        // 21: binding id of packageItem
        if (21 == variableId) {
            setPackageItem((RamadanPackage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPackageItem(@Nullable RamadanPackage PackageItem) {
        this.mPackageItem = PackageItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 21 are told of the change before the rebind is queued.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside the lock keeps a concurrent setPackageItem call from losing
        // its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int packageItemItemsSize = 0;
        long packageItemPrice = 0;
        boolean packageItemItemsSizeIsOne = false;
        String packageItemItemsCountText = null;
        String packageItemImage = null;
        boolean packageItemPackagePricePackageItemDiscounted = false;
        String packageItemName = null;
        List<RamadanPackage> packageItemItems = null;
        long packageItemDiscounted = 0;
        RamadanPackage packageItem = mPackageItem;

        // With a null package, price and discounted price both stay 0 and the items list stays
        // null. The size therefore becomes 0 and the price comparison is false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (packageItem != null) {
                    // read packageItem.image
                    packageItemImage = packageItem.getImage();
                    // read packageItem.name
                    packageItemName = packageItem.getName();
                    // read packageItem.items
                    packageItemItems = packageItem.getItems();
                    // read packageItem.price
                    packageItemPrice = packageItem.getPrice();
                    // read packageItem.discountedPrice
                    packageItemDiscounted = packageItem.getDiscountedPrice();
                }

                // read packageItem.items.size()
                packageItemItemsSize = packageItemItems != null ? packageItemItems.size() : 0;
                // read packageItem.price != packageItem.discountedPrice
                packageItemPackagePricePackageItemDiscounted = (packageItemPrice) != (packageItemDiscounted);

                // read packageItem.items.size() == 1
                packageItemItemsSizeIsOne = packageItemItemsSize == 1;

                // read packageItem.items.size() == 1 ? size + " item" : size + " items"
                packageItemItemsCountText = packageItemItemsSizeIsOne ? packageItemItemsSize + " item" : packageItemItemsSize + " items";
        }
        // The prices compare by value. A price of 500 with a discounted price of 400 passes true
        // to setMoreVisibility for the regular price, while equal prices pass false. A list of one
        // item gives "1 item", three items give "3 items" and none gives "0 items".
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingHelperUtils.storeProductItemImageUrl(this.ivPackage, packageItemImage);
            DataBindingAdapterKt.setPrice(this.tvDiscountedPrice, packageItemDiscounted);
            TextViewBindingAdapter.setText(this.tvItemsCount, packageItemItemsCountText);
            // tvPackagePrice gets both a visibility value and a price. The price comparison feeds
            // the visibility value, and setPrice then sets the amount.
            DataBindingHelperUtils.setMoreVisibility(this.tvPackagePrice, packageItemPackagePricePackageItemDiscounted);
            DataBindingAdapterKt.setPrice(this.tvPackagePrice, packageItemPrice);
            TextViewBindingAdapter.setText(this.tvPackageTitle, packageItemName);
        }
        // Bit 0x2 comes only from invalidateAll, so a setPackageItem call alone does not reapply
        // the strike-through. It is applied on the first pass and on any later full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingHelperUtils.strikeThrough(this.tvPackagePrice, true);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
