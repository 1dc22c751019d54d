/*
 * Binds the store search layout, whose AppBarLayout includes the store page header layout as a
 * child binding, and keeps that child in step with this one. sIncludes tells mapBindings that slot
 * 1 holds the include and that slot 2 receives its binding. sViewsWithIds places the named views
 * in slots 3 to 8. Invalidation, pending checks, the lifecycle owner and rebinds are all passed on
 * to collapsingToolbar. The child's change notices come back through onFieldChange as local field
 * 0 and set bit 0 of mDirtyFlags, while this binding itself binds no expressions.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.BR;
import com.app.cheetay.R;
import com.app.cheetay.v2.widget.ScreenInfo;
import com.google.android.material.appbar.AppBarLayout;

public class FragmentStoreSearchBindingImpl extends FragmentStoreSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots in total; the include entry says the view in slot 1 carries the
        // layout_store_page_header include, whose binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
            , new String[] {"layout_store_page_header"}
            , new int[] {2}
            , new int[] {R.layout.layout_store_page_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_results_heading_view, 3);
        sViewsWithIds.put(R.id.clear_search_results_button, 4);
        sViewsWithIds.put(R.id.barrier_categories_and_search_header, 5);
        // This numeric id feeds slot 6 in the same way as the R.id entries around it, and slot 6
        // is passed on as searchesRv.
        sViewsWithIds.put(2131362919, 6);
        sViewsWithIds.put(R.id.rvSearchResults, 7);
        sViewsWithIds.put(R.id.screen_info_filter, 8);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;

    public FragmentStoreSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentStoreSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the included collapsingToolbar binding at
        // local field 0.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[1]
            , (Barrier) bindings[5]
            , (Button) bindings[4]
            , (LayoutStorePageHeaderBinding) bindings[2]
            , (RecyclerView) bindings[7]
            , (ScreenInfo) bindings[8]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[6]
            );
        // The AppBarLayout holds the include, so its tag is cleared along with the root's.
        this.appBarLayout.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks this binding itself dirty; bit 0 is kept for changes reported
                // by the header.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the header too, so a full refresh reaches both bindings.
        collapsingToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are clear.
        if (collapsingToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the header so both bindings observe under the same lifecycle.
        collapsingToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCollapsingToolbar((LayoutStorePageHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCollapsingToolbar(LayoutStorePageHeaderBinding CollapsingToolbar, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change from the header is handled: it sets bit 0 and returns
            // true so a rebind follows, and any other field id returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings after this binding's flags are cleared, so one rebind
        // pass covers both.
        executeBindingsOn(collapsingToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CollapsingToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
