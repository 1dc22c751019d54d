/*
 * Concrete banner binding that maps its root ImageView, keeps the URL variable and loads it on
 * each binding pass. Dirty bit 0x1 marks a new URL and 0x2 a full invalidate. setVariable routes
 * id 9 to setImageUrl, which sets 0x1 and requests a rebind. executeBindings snapshots and clears
 * the bits under the lock, then acts on them outside it.
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.cheetay.v2.utils.DataBindingHelperUtils;

/**
 * Loads the bound banner URL into the root image view.
 */
public class ItemBannerImageBindingImpl extends ItemBannerImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;

    public ItemBannerImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 1: only the root, with no id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemBannerImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Only bit 0x2 is set; the 0x3 mask in executeBindings still catches it.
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
        // 9: binding id of imageUrl
        if (9 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            // Any other id yields false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // OR keeps a pending invalidate bit alongside the URL bit.
            mDirtyFlags |= 0x1L;
        }
        // 9 is this variable's binding id, the same one setVariable checks.
        notifyPropertyChanged(9);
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
            // Copying and then clearing under the lock means a setter called during the pass sets
            // a fresh bit and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the snapshot; a value set after this read comes with its own dirty bit.
        java.lang.String imageUrl = mImageUrl;

        // The mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 2,
        // so the URL, still null, is passed on; after setImageUrl alone the flags are 0x1, also
        // non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            // DataBindingHelperUtils.setImageUrl does the actual load into the root view.
            DataBindingHelperUtils.setImageUrl(this.mboundView0, imageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): null
    flag mapping end*/
}
