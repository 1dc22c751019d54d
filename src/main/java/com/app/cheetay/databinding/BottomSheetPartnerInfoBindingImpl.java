/*
 * Finds the named views of the partner-info sheet in one pass and passes them to the parent
 * constructor, which stores them as public fields. sViewsWithIds gives each view id a slot in the
 * array that mapBindings fills from the root hierarchy, with slot 0 holding the NestedScrollView
 * root. The private constructor then casts each slot into the parent's parameter order. Nothing is
 * bound from data, so the rebind cycle only sets and clears mDirtyFlags.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public class BottomSheetPartnerInfoBindingImpl extends BottomSheetPartnerInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.status_button, 4);
        sViewsWithIds.put(R.id.store_time, 5);
        sViewsWithIds.put(R.id.text_partner_name, 6);
        sViewsWithIds.put(R.id.text_address, 7);
        sViewsWithIds.put(R.id.separator, 8);
        sViewsWithIds.put(R.id.text_phone, 9);
        sViewsWithIds.put(R.id.label_promotions, 10);
        sViewsWithIds.put(R.id.partner_voucher_code, 11);
        sViewsWithIds.put(R.id.voucher_group, 12);
        sViewsWithIds.put(R.id.text_hours, 13);
        sViewsWithIds.put(R.id.list_operating_hours, 14);
        sViewsWithIds.put(R.id.screen_info, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public BottomSheetPartnerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built inside the this(...) call because Java allows no statement before
        // delegating to another constructor; its size of 16 covers slots 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BottomSheetPartnerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's argument order, not the order of the id table. For example,
        // btn_close was put at slot 3, so bindings[3] goes to the first view argument, btnClose,
        // and guideline_end at slot 2 goes to guidelineEnd.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (com.app.cheetay.v2.widget.ScreenInfo) bindings[15]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the root's tag and then calling setRootTag ties the root view to this binding
        // object.
        setRootTag(root);
        // This call comes last, so the first rebind is requested only after every field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending work, and 0x1 is the only bit used because
                // this class holds no variables.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
