/*
 * Drives one image load from the current PopularBrand. setBrandModel, or setVariable with id 5,
 * stores the brand and sets dirty bit 0x1. invalidateAll sets bit 0x2, and each of these calls
 * requestRebind. executeBindings then takes and clears the flags under the lock, reads the brand's
 * image string, and passes it to DataBindingHelperUtils.productItemImageUrl with the root
 * ImageView.
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.cheetay.v2.utils.DataBindingHelperUtils;

/**
 * Loads the bound brand's image into the root image view.
 */
public class ListItemPopularBrandBindingImpl extends ListItemPopularBrandBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view ids are mapped, so the only entry mapBindings fills is the root at index 0, matching
     * the count of 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;

    public ListItemPopularBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemPopularBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which no setter uses, so a full invalidation still passes the
                // image step's 0x3 mask even when no brand was set.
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
        // 5: binding id of brandModel
        if (5 == variableId) {
            setBrandModel((com.app.cheetay.v2.models.homeScreen.PopularBrand) variable);
        }
        else {
            // Any other id is declined by returning false, which tells the caller the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBrandModel(@Nullable com.app.cheetay.v2.models.homeScreen.PopularBrand BrandModel) {
        this.mBrandModel = BrandModel;
        synchronized(this) {
            // ORs in bit 0x1 so that a full invalidation already pending in bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged reports property 5 as changed to this binding's observers before
        // the rebind is scheduled.
        notifyPropertyChanged(5);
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
            // Copying and then clearing under the lock means a setter that runs during this pass
            // sets fresh bits for the next pass instead of having them erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String brandModelImage = null;
        com.app.cheetay.v2.models.homeScreen.PopularBrand brandModel = mBrandModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null brand leaves brandModelImage null, and the helper is still called with
                // null; for example, setBrandModel(null) sets 0x1, the mask matches, and
                // productItemImageUrl receives null.
                if (brandModel != null) {
                    // read brandModel.image
                    brandModelImage = brandModel.getImage();
                }
        }
        // The 0x3 mask covers both the brand bit and the invalidate-all bit, so either cause
        // reloads the image.
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingHelperUtils.productItemImageUrl(this.mboundView0, brandModelImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brandModel
        flag 1 (0x2L): null
    flag mapping end*/
}
