/*
 * Finds the ten views of the paged layout, the root plus nine children, and hands the children to
 * the parent class; no view is bound to data. mapBindings fills a 10-slot array from the id table.
 * The private constructor casts slots 1 to 9 into the parent's fields and keeps slot 0 as the root
 * ConstraintLayout. The dirty-flag methods still follow the library's protocol: invalidateAll sets
 * a bit and requests a rebind, and executeBindings only clears it.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.v2.widget.ScreenInfo;
import com.facebook.R;

public class FragmentPagedLayoutBindingImpl extends FragmentPagedLayoutBinding  {

    /**
     * There are no included layouts, so no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0, the root, has no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.app.cheetay.R.id.horizontal_scroll, 2);
        sViewsWithIds.put(com.app.cheetay.R.id.filters_container, 3);
        sViewsWithIds.put(com.app.cheetay.R.id.filter_food, 4);
        sViewsWithIds.put(com.app.cheetay.R.id.filter_pantry, 5);
        sViewsWithIds.put(com.app.cheetay.R.id.filter_pharma, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(com.app.cheetay.R.id.paged_rv, 8);
        sViewsWithIds.put(com.app.cheetay.R.id.screen_info, 9);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentPagedLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 slots cover the root (slot 0) plus the nine ids above (slots 1 to 9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }
    private FragmentPagedLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observables.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[7]
                , (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[4]
                , (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[5]
                , (com.app.cheetay.ui.widgets.AppSupportRadioButton) bindings[6]
                , (RadioGroup) bindings[3]
                , (HorizontalScrollView) bindings[2]
                , (RecyclerView) bindings[8]
                , (ScreenInfo) bindings[9]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because full invalidation is the only state to record.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only from invalidateAll until the next executeBindings, or while the
            // all-ones start value is still in place.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set while storing none; nothing in this class reads a
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so field changes never request a rebind; no observable was
        // registered anyway.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole bind, and it ends the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
