/*
 * Binds the skeleton layout. mapBindings walks the root and fills a nine-slot array: slot 0 holds
 * the ConstraintLayout root, and slots 1 to 8 hold the views listed in sViewsWithIds. The
 * constructor passes those slots to the base class in its parameter order, clears the root tag and
 * schedules a rebind. No variables are declared, so executeBindings only resets the dirty flags.
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemStoreProductSkeletonBindingImpl extends ItemStoreProductSkeletonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots so mapBindings can place views found by id; each slot
        // number must match a cast in the private constructor. For example, btn_add_quantity goes
        // to slot 8, which becomes btnAddQuantity.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.cheetay.R.id.iv_product, 1);
        sViewsWithIds.put(com.app.cheetay.R.id.tv_product_price, 2);
        sViewsWithIds.put(com.app.cheetay.R.id.center_guide, 3);
        sViewsWithIds.put(com.app.cheetay.R.id.tv_product_slash_price, 4);
        sViewsWithIds.put(com.app.cheetay.R.id.tv_product_title, 5);
        sViewsWithIds.put(com.app.cheetay.R.id.tv_product_description, 6);
        sViewsWithIds.put(com.app.cheetay.R.id.xoom_deal_indicator, 7);
        sViewsWithIds.put(com.app.cheetay.R.id.btn_add_quantity, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ItemStoreProductSkeletonBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover index 0 for the root plus indexes 1 to 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemStoreProductSkeletonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared here; the other eight views were matched by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is the only dirty state this layout uses, since it binds no
                // values.
                mDirtyFlags = 0x1L;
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
        // this layout declares no variables
        boolean variableSet = true;
        // Reports success for any variable id, although no value is stored.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
