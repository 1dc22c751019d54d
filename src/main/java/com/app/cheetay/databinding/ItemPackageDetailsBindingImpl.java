/*
 * Binds a RamadanPackage to a row made of one image and three text views inside a
 * ConstraintLayout. Calling setPackageItem, or setVariable with id 21, stores the package, sets
 * dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings then
 * takes and clears the flags under the lock. When either bit is set, it reads image, item count,
 * name and attribute values from the package and pushes them to the views. The dirty flags are the
 * state shared between the setters and the binding pass, which is why every access to them is
 * synchronized.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.cheetay.ramadan.model.RamadanPackage;
import com.app.cheetay.v2.utils.DataBindingHelperUtils;

public class ItemPackageDetailsBindingImpl extends ItemPackageDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root for five tagged views: slot 0 is the root layout and slots 1 to 4
     * are the children. The layout has no includes and no id-only views, so both static tables are
     * null.
     */
    public ItemPackageDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPackageDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are watched. Each cast fixes which
        // array slot feeds each view handed to the parent.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clearing the tags removes the layout markers that mapBindings used to find these views.
        this.ivPackageDetails.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAttributedValue.setTag(null);
        this.tvItemsCount.setTag(null);
        this.tvPackageTitle.setTag(null);
        setRootTag(root);
        // The field initializer set mDirtyFlags to all ones before this body runs. invalidateAll
        // narrows it to 0x2 and schedules the first pass, so the views are filled even before a
        // package is set.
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
            // Any set bit means a pass is pending, whether it came from the setter or from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 21 is known here. Other ids return false, so the caller can tell that the
        // variable does not belong to this layout.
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
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter call made during the pass marks a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String packageItemItemCountText = null;
        boolean packageItemItemCountIsOne = false;
        String packageItemImage = null;
        boolean packageItemAttributeValuesNotEmpty = false;
        Long packageItemItemCount = null;
        String packageItemName = null;
        boolean packageItemAttributeValuesIsEmpty = false;
        String packageItemAttributeValues = null;
        RamadanPackage packageItem = mPackageItem;

        // Mask 0x3 covers both the setter bit and the invalidateAll bit, so either cause
        // recomputes every value. With a null package all values stay null, and safeUnbox treats a
        // null count as 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (packageItem != null) {
                    // read packageItem.image
                    packageItemImage = packageItem.getImage();
                    // read packageItem.itemCount
                    packageItemItemCount = packageItem.getItemCount();
                    // read packageItem.name
                    packageItemName = packageItem.getName();
                    // read packageItem.attributeValues
                    packageItemAttributeValues = packageItem.getAttributeValues();
                }

                // read packageItem.itemCount == 1
                packageItemItemCountIsOne = ViewDataBinding.safeUnbox(packageItemItemCount) == 1L;
                // read packageItem.attributeValues.isEmpty()
                packageItemAttributeValuesIsEmpty = packageItemAttributeValues != null ? packageItemAttributeValues.isEmpty() : false;

                // read !packageItem.attributeValues.isEmpty()
                packageItemAttributeValuesNotEmpty = !packageItemAttributeValuesIsEmpty;

                // read packageItem.itemCount == 1 ? itemCount + " item" : itemCount + " items"
                packageItemItemCountText = packageItemItemCountIsOne ? packageItemItemCount + " item" : packageItemItemCount + " items";
        }
        // A count of 1 selects the singular text, giving "1 item", while a count of 3 gives "3
        // items".
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingHelperUtils.storeProductItemImageUrl(this.ivPackageDetails, packageItemImage);
            // setMoreVisibility receives false only when attributeValues is a non-null empty
            // string. A null string counts as not empty.
            DataBindingHelperUtils.setMoreVisibility(this.tvAttributedValue, packageItemAttributeValuesNotEmpty);
            TextViewBindingAdapter.setText(this.tvAttributedValue, packageItemAttributeValues);
            TextViewBindingAdapter.setText(this.tvItemsCount, packageItemItemCountText);
            TextViewBindingAdapter.setText(this.tvPackageTitle, packageItemName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
