/*
 * Binds the saved-prescriptions layout and applies the adapter variable to the layout's list.
 * mDirtyFlags uses three bits: 0x1 for the adapter, 0x2 for the model and 0x4 for a full
 * invalidate. The setters and setVariable set these bits, and executeBindings takes and clears
 * them under the lock. The pass then gives the RecyclerView the current adapter only when the
 * adapter bit or the full bit is set; the model is stored and announced, but no view here reads
 * it.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public class FragmentSavedPrescriptionsBindingImpl extends FragmentSavedPrescriptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2 because slot 1 is the RecyclerView, which has no id in this table
        // but is still mapped so that executeBindings can set its adapter.
        sViewsWithIds.put(R.id.screen_info, 2);
        sViewsWithIds.put(R.id.add_to_cart_button, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    /**
     * Starts with every bit set, so the binding counts as pending; invalidateAll in the
     * constructor replaces this with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSavedPrescriptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSavedPrescriptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.app.cheetay.v2.widget.ScreenInfo) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is a separate bit above the two variable bits and stands for everything being
            // dirty; the test in executeBindings includes it, so a full invalidate also reapplies
            // the adapter.
            mDirtyFlags = 0x4L;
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
        // 1 and 18 are the property ids of adapter and model, the same ones the setters pass to
        // notifyPropertyChanged; any other id leaves the binding untouched and returns false.
        if (1 == variableId) {
            setAdapter((com.app.cheetay.v2.ui.prescription.SavedPrescriptionsAdapter) variable);
        }
        else if (18 == variableId) {
            setModel((com.app.cheetay.v2.ui.prescription.PrescriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.app.cheetay.v2.ui.prescription.SavedPrescriptionsAdapter adapter) {
        // The field is assigned before the bit is set, so a pass triggered by this call reads the
        // new adapter.
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable com.app.cheetay.v2.ui.prescription.PrescriptionViewModel model) {
        this.mModel = model;
        synchronized(this) {
            // Sets only bit 0x2, which executeBindings never tests, so a new model alone changes
            // no view in this binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.cheetay.v2.ui.prescription.SavedPrescriptionsAdapter adapter = mAdapter;
        // 0x5 is the adapter bit plus the full bit. After only setAdapter, the flags are 0x1 and
        // 0x1 & 0x5 is nonzero, so the list gets the adapter. After only setModel, they are 0x2
        // and the test fails. A null adapter is passed on as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setAdapter(adapter);
        }
    }
}
