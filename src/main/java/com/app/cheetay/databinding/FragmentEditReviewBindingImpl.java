/*
 * Concrete binding for fragment_edit_review. It walks the inflated hierarchy once with
 * mapBindings, which uses sViewsWithIds to put each listed view into a fixed slot of an 18-entry
 * array, and then hands those slots to the superclass constructor. The layout has no variables or
 * expressions, so the dirty flag only records that a first pass is pending. The constructor's
 * invalidateAll sets the flag and schedules a rebind, and executeBindings clears it without
 * touching any view.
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

public class FragmentEditReviewBindingImpl extends FragmentEditReviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because mapBindings puts the root ScrollView in slot 0. The 17 ids here
        // plus that root give the 18 passed as the array size. Moving a view to another slot means
        // changing the matching cast in the private constructor as well.
        sViewsWithIds.put(R.id.ratingLayout, 1);
        sViewsWithIds.put(R.id.tvMessage, 2);
        sViewsWithIds.put(R.id.rbVendor, 3);
        sViewsWithIds.put(R.id.tvRateFollowing, 4);
        sViewsWithIds.put(R.id.tvPackaging, 5);
        sViewsWithIds.put(R.id.rbPackaging, 6);
        sViewsWithIds.put(R.id.tvRider, 7);
        sViewsWithIds.put(R.id.rbRider, 8);
        sViewsWithIds.put(R.id.tvTimelines, 9);
        sViewsWithIds.put(R.id.rbTimeliness, 10);
        sViewsWithIds.put(R.id.tvQuality, 11);
        sViewsWithIds.put(R.id.rbQuality, 12);
        sViewsWithIds.put(R.id.tvFeedback, 13);
        sViewsWithIds.put(R.id.ilReview, 14);
        sViewsWithIds.put(R.id.etReview, 15);
        sViewsWithIds.put(R.id.tvReviewLenght, 16);
        sViewsWithIds.put(R.id.btnSubmit, 17);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentEditReviewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views indexed by slot, and only views whose id appears in
        // sViewsWithIds, plus the root, are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentEditReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.EditText) bindings[15]
            , (com.app.cheetay.core.customViews.AppTextInputLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.app.cheetay.v2.widget.ReviewRatingBar) bindings[6]
            , (com.app.cheetay.v2.widget.ReviewRatingBar) bindings[12]
            , (com.app.cheetay.v2.widget.ReviewRatingBar) bindings[8]
            , (com.app.cheetay.v2.widget.ReviewRatingBar) bindings[10]
            , (com.app.cheetay.v2.widget.ReviewRatingBar) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 holds the layout root. setRootTag then records this binding on root so that a
        // later lookup of the binding from that view finds this object.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the first pass as pending. The rebind it requests runs executeBindings later
        // rather than inside the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the object lock because setters and the scheduled rebind may
        // run on different threads.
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
        // Accepts any id and value, stores nothing, and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is tracked (the count passed up is 0), so no field change can
        // require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, and after it hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
