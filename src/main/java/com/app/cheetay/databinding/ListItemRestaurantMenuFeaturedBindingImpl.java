/*
 * Fills the featured menu item views from an Item, using a dirty-flag mask to decide when a rebind
 * must write the views. The constructor collects the views with mapBindings, clears their tags and
 * calls invalidateAll, so the first executeBindings always writes them. setItem stores the value,
 * sets bit 0x1 and asks for a rebind, while invalidateAll replaces the mask with 0x2.
 * executeBindings reads and zeroes the mask under the object lock. If either bit was set, it loads
 * the title and the image's original URL and pushes them to the name text and the image view.
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public class ListItemRestaurantMenuFeaturedBindingImpl extends ListItemRestaurantMenuFeaturedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views without a bound expression are found by id, and these two price views land in
        // slots 3 and 4 of the mapped array.
        sViewsWithIds.put(R.id.item_actual_price, 3);
        sViewsWithIds.put(R.id.item_discounted_price, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemRestaurantMenuFeaturedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 the ConstraintLayout root, 1 the image, 2 the name, 3
        // and 4 the two price views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemRestaurantMenuFeaturedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The image and name were located through their binding tags, so the tags are cleared once
        // the views are held in fields.
        this.itemImage.setTag(null);
        this.itemName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag mapped to null in the table at the end, meaning a full rebind
                // that does not depend on item.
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
        // Only this id is accepted, the same one setItem passes to notifyPropertyChanged. Any
        // other id returns false and leaves the binding unchanged.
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
            // OR keeps a pending 0x2 from invalidateAll, so both bits stay set until the next
            // executeBindings clears them.
            mDirtyFlags |= 0x1L;
        }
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
        // Reading and zeroing happen in one locked step, so a setItem that arrives during binding
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.cheetay.v2.models.restaurant.Item item = mItem;
        java.lang.String javaLangStringTitleItem = null;
        java.lang.String javaLangStringUrlImage = null;
        com.app.cheetay.v2.models.restaurant.Image imageImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, so the name text and the image URL are
                // both set from null. An item titled Soup with no image sets the name to Soup and
                // passes a null URL to productImageUrl.
                if (item != null) {
                    // read item.title
                    javaLangStringTitleItem = item.getTitle();
                    // read item.image
                    imageImage = item.getImage();
                }


                if (imageImage != null) {
                    // read item.image.original
                    javaLangStringUrlImage = imageImage.getOriginal();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The price views are not touched here; only the image and the name depend on item.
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
