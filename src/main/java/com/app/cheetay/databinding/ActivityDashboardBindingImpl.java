/*
 * Concrete dashboard binding with no variables of its own. It maps five views from the tree and
 * keeps one dirty-flag word. It relays invalidation, lifecycle and pending-binding checks to the
 * layout included inside the Toolbar. executeBindings does nothing except clear the flags and
 * rebind that include.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.cheetay.R;
import com.app.cheetay.BR;

public class ActivityDashboardBindingImpl extends ActivityDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the ConstraintLayout root, 1 the Toolbar and 2 the included
        // dashboard_toolbar_layout. Slot 3 is the content frame and slot 4 the bottom navigation.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include's parent is slot 1, the Toolbar rather than the root, and its binding fills
        // slot 2.
        sIncludes.setIncludes(1,
            new String[] {"dashboard_toolbar_layout"},
            new int[] {2},
            new int[] {R.layout.dashboard_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.bottom_navigation, 4);
    }
    /**
     * All bits are set until the constructor's invalidateAll sets the word to 0x2. Bit 0x1 marks a
     * whole change reported by the included layout.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (com.app.cheetay.databinding.DashboardToolbarLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Root and Toolbar are the views not listed in sViewsWithIds, and their tags are reset to
        // null here.
        this.constraintLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Called only after the parent constructor has set dashboardToolbarLayout, which
        // invalidateAll uses.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Also invalidating the include means a full invalidation here rebinds the toolbar's
        // contents too.
        dashboardToolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include makes this binding report pending, even with its own flags
        // at zero.
        if (dashboardToolbarLayout.hasPendingBindings()) {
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
        dashboardToolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDashboardToolbarLayout((com.app.cheetay.databinding.DashboardToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDashboardToolbarLayout(com.app.cheetay.databinding.DashboardToolbarLayoutBinding DashboardToolbarLayout, int fieldId) {
        // For example, a change with field id 0 sets bit 0x1 and returns true. Field id 3 leaves
        // the flags as they were and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset under the lock before the include is rebound, so a change reported
            // meanwhile stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(dashboardToolbarLayout);
    }
}
