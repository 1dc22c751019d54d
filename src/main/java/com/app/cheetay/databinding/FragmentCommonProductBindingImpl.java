/*
 * Looks up the three views of the product screen and keeps one dirty bit for a layout with nothing
 * bound. The constructor maps ids to slots 1 to 3, fills the base fields, clears the root tag,
 * tags the root with this binding and calls invalidateAll. executeBindings then only clears the
 * bit.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.v2.widget.ScreenInfo;

public class FragmentCommonProductBindingImpl extends FragmentCommonProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot order differs from field order: screenInfo is slot 1 but the last constructor
        // argument, so the casts below pick by slot number, not position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.screenInfo, 1);
        sViewsWithIds.put(R.id.btnNotifyLaunch, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentCommonProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCommonProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (ProgressBar) bindings[3]
            , (ScreenInfo) bindings[1]
            );
        // Clearing the root's tag removes the marker used while mapping; setRootTag then stores
        // this binding on it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass; hasPendingBindings stays true until it runs.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the bit is reset; no view is updated.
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
