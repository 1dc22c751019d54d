/*
 * Looks up the nine views of the branches screen and provides the refresh hooks for a layout with
 * no bound expressions and no observed fields. The public constructor fills a ten-slot array
 * through mapBindings using the id table below. The private constructor casts the slots into the
 * base class fields, clears the root tag, tags the root with this binding and invalidates. A
 * single dirty bit is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;
import com.app.cheetay.v2.widget.ScreenInfo;
import com.google.android.material.appbar.AppBarLayout;

public class FragmentCommonBranchesBindingImpl extends FragmentCommonBranchesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the casts below; for example, slot 9 is cast to the Button
        // stored as btnApply, although it is the second constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.content_pager, 4);
        sViewsWithIds.put(R.id.map_controller, 5);
        sViewsWithIds.put(R.id.label_sheet_title, 6);
        sViewsWithIds.put(R.id.rv_addresses, 7);
        sViewsWithIds.put(R.id.screenInfo, 8);
        sViewsWithIds.put(R.id.btn_apply, 9);
    }
    @NonNull
    private final CoordinatorLayout rootLayout;

    public FragmentCommonBranchesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 10: the root in slot 0 plus nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCommonBranchesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, and onFieldChange returns false.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (Button) bindings[9]
            , (NestedScrollView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[7]
            , (ScreenInfo) bindings[8]
            , (Toolbar) bindings[2]
            );
        // The root is cast to CoordinatorLayout, so the layout's top-level view must be of that
        // type.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
