/*
 * Concrete binding for fragment_enable_location. mapBindings collects the root ScrollView into
 * slot 0 and five id-listed views into slots 1 to 5, and the private constructor casts those slots
 * into the superclass fields. No variables or expressions exist, so the dirty flag only tracks the
 * initial pass: invalidateAll sets it in the constructor and executeBindings clears it.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public class FragmentEnableLocationBindingImpl extends FragmentEnableLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The 6 passed to mapBindings is these five slots plus slot 0 for the root. A slot changed
        // here must also change in the constructor's casts.
        sViewsWithIds.put(R.id.ic_no_location_img, 1);
        sViewsWithIds.put(com.facebook.R.id.title, 2);
        sViewsWithIds.put(R.id.instructions, 3);
        sViewsWithIds.put(R.id.enable, 4);
        sViewsWithIds.put(R.id.not_now, 5);
    }
    /**
     * All bits are set until invalidateAll reduces the value to 0x1. Any nonzero value makes
     * hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentEnableLocationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEnableLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable object is watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, so that a later lookup of the binding from that view
        // returns this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Taken under the lock so that a rebind running on another thread sees a
                // consistent flag.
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
        // Every id and value is accepted and ignored, and true is returned.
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
            // No view depends on data, so resetting the flag is all a pass does.
            mDirtyFlags = 0;
        }
    }
}
