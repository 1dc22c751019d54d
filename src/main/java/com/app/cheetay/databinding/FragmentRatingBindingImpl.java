/*
 * Concrete binding for fragment_rating that only locates views: it declares no variables and
 * observes no fields, so setVariable, onFieldChange and executeBindings change nothing in the
 * views. The constructor maps 19 slots, hands 18 views to the base constructor, keeps the root
 * scroll view itself and runs invalidateAll, whose single bit the first executeBindings clears.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.core.customViews.AppTextInputLayout;
import com.app.cheetay.v2.widget.ReviewRatingBar;

public class FragmentRatingBindingImpl extends FragmentRatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMessage, 1);
        sViewsWithIds.put(R.id.tvSkip, 2);
        sViewsWithIds.put(R.id.rbVendor, 3);
        sViewsWithIds.put(R.id.ratingLayout, 4);
        sViewsWithIds.put(R.id.tvRateFollowing, 5);
        sViewsWithIds.put(R.id.tvPackaging, 6);
        sViewsWithIds.put(R.id.rbPackaging, 7);
        sViewsWithIds.put(R.id.tvRider, 8);
        sViewsWithIds.put(R.id.rbRider, 9);
        sViewsWithIds.put(R.id.tvTimelines, 10);
        sViewsWithIds.put(R.id.rbTimeliness, 11);
        sViewsWithIds.put(R.id.tvQuality, 12);
        sViewsWithIds.put(R.id.rbQuality, 13);
        sViewsWithIds.put(R.id.tvFeedback, 14);
        sViewsWithIds.put(R.id.ilReview, 15);
        sViewsWithIds.put(R.id.etReview, 16);
        sViewsWithIds.put(R.id.tvReviewLenght, 17);
        sViewsWithIds.put(R.id.btnSubmit, 18);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover indices 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; onFieldChange never handles any.
        super(bindingComponent, root, 0
            , (Button) bindings[18]
            , (EditText) bindings[16]
            , (AppTextInputLayout) bindings[15]
            , (ConstraintLayout) bindings[4]
            , (ReviewRatingBar) bindings[7]
            , (ReviewRatingBar) bindings[13]
            , (ReviewRatingBar) bindings[9]
            , (ReviewRatingBar) bindings[11]
            , (ReviewRatingBar) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            );
        // The root NestedScrollView has no field in the base class, so it is held here and its tag
        // is cleared.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it just makes hasPendingBindings true until the
                // next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing; the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed change ever requests a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // Only clears the mask, which ends the pending state reported by hasPendingBindings.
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
