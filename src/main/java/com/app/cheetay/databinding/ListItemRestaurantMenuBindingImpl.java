/*
 * Fills the menu row from an Item: the item's title goes to the name view, and the original URL of
 * its image goes to DataBindingHelperUtils.productImageUrl. setItem stores the item, raises dirty
 * bit 0x1L and requests a rebind. executeBindings later snapshots the bits, reads the item once
 * and pushes both values in one pass. The two price views are only looked up and exposed; no
 * binding here writes to them.
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

/**
 * Binds the menu Item's image and title. The adapter sets the two prices itself.
 */
public class ListItemRestaurantMenuBindingImpl extends ListItemRestaurantMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the two price views' ids into slots 3 and 4 of the array that mapBindings fills; the
     * root, the image and the name fill slots 0 to 2 through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_actual_price, 3);
        sViewsWithIds.put(R.id.item_discounted_price, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemRestaurantMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, image at 1, name at 2, actual price at 3 and discounted price at
        // 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemRestaurantMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing inside Item is observed, so a later change to the
        // item's title shows only after setItem is called again.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.itemImage.setTag(null);
        this.itemName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the full-rebind bit, so the first pass binds whatever item is set by then, null
        // included. This assignment also replaces the all-ones starting value of mDirtyFlags,
        // because field initializers run before this constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because bit 0x2L alone already makes every
                // binding in executeBindings run.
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
        // 15 is the item variable's id in this binding; any other id leaves the binding untouched
        // and returns false.
        if (15 == variableId) {
            setItem((com.app.cheetay.v2.models.restaurant.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.app.cheetay.v2.models.restaurant.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding that item changed, then queues the rebind.
        notifyPropertyChanged(15);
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
            // Taking and clearing the bits under the lock means a setItem that arrives while
            // bindings run sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.app.cheetay.v2.models.restaurant.Item item = mItem;
        java.lang.String javaLangStringTitleItem = null;
        java.lang.String javaLangStringUrlImage = null;
        com.app.cheetay.v2.models.restaurant.Image imageImage = null;

        // Either the item bit or the full-rebind bit triggers the read. A null item, or an item
        // with a null image, leaves the URL null and still reaches both adapters; for example, an
        // item titled "Soup" with no image sets the name to "Soup" and passes a null URL to
        // productImageUrl.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    javaLangStringTitleItem = item.getTitle();
                    imageImage = item.getImage();
                }

                if (imageImage != null) {
                    javaLangStringUrlImage = imageImage.getOriginal();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.app.cheetay.v2.utils.DataBindingHelperUtils.productImageUrl(this.itemImage, javaLangStringUrlImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, javaLangStringTitleItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
