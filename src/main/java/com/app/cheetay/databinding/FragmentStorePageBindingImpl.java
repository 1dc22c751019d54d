/*
 * Binds the store page layout's eight named views under a CoordinatorLayout root, and binds no
 * data to them. The public constructor fills a 9-slot array from the root through mapBindings and
 * sViewsWithIds. It then casts each slot to its view type and passes them to the superclass.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock,
 * and a rebind only clears it.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.app.cheetay.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentStorePageBindingImpl extends FragmentStorePageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Slot numbers start at 1 because slot 0 holds the root CoordinatorLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.search_header_view, 2);
        sViewsWithIds.put(R.id.view_cart_button_group, 3);
        sViewsWithIds.put(R.id.view_cart_image_button, 4);
        sViewsWithIds.put(R.id.view_cart_count, 5);
        sViewsWithIds.put(R.id.cannot_deliver_view, 6);
        sViewsWithIds.put(R.id.tab_categories, 7);
        sViewsWithIds.put(R.id.category_pager, 8);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;

    public FragmentStorePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the eight id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentStorePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass parameter order, so back_button from slot 1 comes first, then
        // cannot_deliver_view from slot 6.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (ViewPager2) bindings[8]
            , (TextView) bindings[2]
            , (TabLayout) bindings[7]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[5]
            , (ImageFilterView) bindings[4]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind pass runs; until then hasPendingBindings
        // returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the framework for a rebind pass instead of running executeBindings here.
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
        // Accepts any variable id as set, as the layout has no variables to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
