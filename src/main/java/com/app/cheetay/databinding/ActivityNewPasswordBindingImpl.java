/*
 * Concrete binding for the new-password layout: it maps eight view slots, fills the base fields
 * from them and keeps the included toolbar binding in step with its own. mDirtyFlags uses bit 0x1
 * for a change reported by the toolbar and bit 0x2 for a full invalidation. invalidateAll,
 * hasPendingBindings and executeBindings each reach the toolbar after handling those bits, and
 * setLifecycleOwner passes the owner down. No views take bound values here, so executeBindings
 * clears the flags and runs the toolbar's bindings.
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

public class ActivityNewPasswordBindingImpl extends ActivityNewPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, the toolbar include at 1 and six id-mapped views at 2 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root, slot 0, includes the view_toolbar layout, and that layout's binding goes to
        // slot 1.
        sIncludes.setIncludes(0,
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.il_password, 2);
        sViewsWithIds.put(R.id.password, 3);
        sViewsWithIds.put(R.id.il_re_password, 4);
        sViewsWithIds.put(R.id.re_password, 5);
        sViewsWithIds.put(R.id.save, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNewPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityNewPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, for the toolbar, which is observed as field 0. Each cast
        // picks a base field from its slot; for example, password is slot 3 because R.id.password
        // maps to 3 above.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.Button) bindings[6]
            , (com.app.cheetay.databinding.ViewToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so its views rebind along with this layout.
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
        if (toolbar.hasPendingBindings()) {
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
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.app.cheetay.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change to all of the toolbar's properties sets bit 0x1 and returns true; a
     * single-field change returns false.
     */
    private boolean onChangeToolbar(com.app.cheetay.databinding.ViewToolbarBinding Toolbar, int fieldId) {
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
        executeBindingsOn(toolbar);
    }
}
