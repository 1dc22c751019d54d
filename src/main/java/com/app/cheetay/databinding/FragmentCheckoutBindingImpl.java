/*
 * Binds the checkout screen layout to twelve view references and tracks pending refreshes for a
 * layout with no bound expressions. The public constructor runs mapBindings over the inflated tree
 * to fill a thirteen-slot array. The private constructor then casts each slot into the base class
 * fields, clears the root's tag, tags the root with this binding and calls invalidateAll. After
 * that, mDirtyFlags is the only shared state: invalidateAll sets it, hasPendingBindings reads it,
 * and executeBindings clears it without touching any view.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;
import com.app.cheetay.v2.widget.ScreenInfo;
import com.app.cheetay.v2.widget.SwipeToActionButton;

public class FragmentCheckoutBindingImpl extends FragmentCheckoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slot 0 is the root, so these entries take
        // slots 1 to 12, and each number must match a cast in the private constructor: for
        // example, the id put at 11 is read back as the ProgressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362668, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(2131363242, 3);
        sViewsWithIds.put(2131362319, 4);
        sViewsWithIds.put(2131362803, 5);
        sViewsWithIds.put(2131362047, 6);
        sViewsWithIds.put(2131361887, 7);
        sViewsWithIds.put(2131362236, 8);
        sViewsWithIds.put(2131362570, 9);
        sViewsWithIds.put(2131362695, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.screenInfo, 12);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentCheckoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root in slot 0 plus the twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[1]
            , (SwipeToActionButton) bindings[10]
            , (ProgressBar) bindings[11]
            , (RecyclerView) bindings[5]
            , (ScreenInfo) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Slot 0 holds the root view, which mapBindings places there even though it is not in
        // sViewsWithIds.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding, so a later bind call on the same view returns this
        // object instead of creating another.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings reports true
        // until executeBindings runs.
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
        boolean variableSet = true;
        // Nothing is stored, and every variable id is reported as set.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are cleared; no view is written, so a pass just ends the pending state.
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
