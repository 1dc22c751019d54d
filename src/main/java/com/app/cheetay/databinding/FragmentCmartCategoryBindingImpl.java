/*
 * Fills the category screen's binding with its views and one included toolbar binding, and keeps
 * the toolbar's refresh state in step with its own. The static tables tell mapBindings which ids
 * go to which slots, and that slot 1 contains the included toolbar layout, whose binding lands in
 * slot 2. After the constructor tags the root and invalidates, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass the call on to the toolbar binding. A
 * whole-object change reported by the toolbar sets bit 0 of mDirtyFlags through onFieldChange,
 * while bit 1 is the full-invalidate bit.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;
import com.app.cheetay.v2.widget.ScreenInfo;
import com.google.android.material.appbar.AppBarLayout;

public class FragmentCmartCategoryBindingImpl extends FragmentCmartCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots. Slot 1, the AppBarLayout, contains one include named
        // dashboard_toolbar_layout, and that include's binding object is stored in slot 2 rather
        // than a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"dashboard_toolbar_layout"},
            new int[] {2},
            new int[] {R.layout.dashboard_toolbar_layout});
        // Slots 3 to 9 are plain views found by id; slots 0 to 2 are filled from the root and the
        // include table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannersContainer, 3);
        sViewsWithIds.put(R.id.status_button, 4);
        sViewsWithIds.put(R.id.store_time, 5);
        sViewsWithIds.put(R.id.deliveryTime, 6);
        sViewsWithIds.put(R.id.uploadPrescriptionButton, 7);
        sViewsWithIds.put(R.id.rvCategories, 8);
        sViewsWithIds.put(R.id.screenInfo, 9);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentCmartCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCmartCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: field id 0 is the toolbar binding, which onFieldChange routes to
        // onChangeToolbar.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[1]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[8]
            , (ScreenInfo) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (DashboardToolbarLayoutBinding) bindings[2]
            , (Button) bindings[7]
            );
        // Clears the tag that mapBindings used to locate the app bar, as is done for the root
        // below.
        this.appBarLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the full-invalidate bit here; bit 0 is kept for toolbar changes.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so both bindings refresh together.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar binding follows the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((DashboardToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(DashboardToolbarLayoutBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0, for example 0x2 becomes 0x3. A change
        // to any single toolbar field returns false and needs no rebind here.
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
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in the same pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
        flag mapping end*/
}
