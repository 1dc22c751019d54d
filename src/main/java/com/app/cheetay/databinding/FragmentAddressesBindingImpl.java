/*
 * Concrete binding for the addresses screen. The constructor collects the root and eight
 * id-bearing views into a 9-slot array and passes the views to the base fields. A model can be
 * supplied through setModel or through setVariable with id 18, but it is only stored. No binding
 * pass reads it, so executeBindings merely clears the dirty flag.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;
import com.app.cheetay.v2.ui.address.viewmodels.AddressesViewModel;
import com.app.cheetay.v2.widget.ScreenInfo;

public class FragmentAddressesBindingImpl extends FragmentAddressesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.address_label, 1);
        sViewsWithIds.put(R.id.rv_my_addresses, 2);
        sViewsWithIds.put(R.id.select_area_label, 3);
        sViewsWithIds.put(R.id.rg_select_area, 4);
        sViewsWithIds.put(R.id.group_select_areas, 5);
        sViewsWithIds.put(R.id.screenInfo, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.save, 8);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentAddressesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private FragmentAddressesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The casts follow the base constructor's alphabetical parameter order, so bindings[5]
        // (group_select_areas) goes second, as groupSelectAreas.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (Group) bindings[5]
                , (ProgressBar) bindings[7]
                , (RadioGroup) bindings[4]
                , (RecyclerView) bindings[2]
                , (Button) bindings[8]
                , (ScreenInfo) bindings[6]
                , (AppCompatTextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation. Nothing here tests single bits, only whether the
            // flags are zero.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 18 is the model variable's id. Any other id returns false so the caller knows it was not
        // applied.
        if (18 == variableId) {
            setModel((AddressesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable AddressesViewModel Model) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so the views
        // do not change when the model is set.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears all pending bits without updating any view, since no expression reads the
            // model.
            mDirtyFlags = 0;
        }
    }
}
