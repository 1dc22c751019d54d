/*
 * Shows an OrderReview in a review row. setReview stores the review and sets bit 0x1, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock, then
 * reads the date, food rating and partner name and writes them to the date text, rating bar and
 * title. All three views are updated together whenever either bit is set.
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMyReviewBindingImpl extends ItemMyReviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is reached through its binding tag: slot 0 is the root card, 1 the
     * title, 2 the date and 3 the rating bar.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMyReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, one slot per tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMyReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.app.cheetay.v2.widget.ReviewRatingBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.date.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.rbFood.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Queues the first bind, so a row with no review still shows default values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 26 is the id of the "review" variable
        if (26 == variableId) {
            // The cast throws ClassCastException if id 26 comes with anything other than an
            // OrderReview; other ids return false.
            setReview((com.app.cheetay.v2.models.reviews.OrderReview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReview(@Nullable com.app.cheetay.v2.models.reviews.OrderReview Review) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mReview = Review;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
            // Taking a snapshot and clearing it under the lock keeps a concurrent setReview's bit
            // for a further pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.cheetay.v2.models.reviews.OrderReview review = mReview;
        double reviewDate = 0;
        int reviewFoodRating = 0;
        java.lang.String reviewPartnerName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null review passes on a date of 0, a rating of 0 and a null title.
                if (review != null) {
                    // read review.date
                    reviewDate = review.getDate();
                    // read review.foodRating
                    reviewFoodRating = review.getFoodRating();
                    // read review.partnerName
                    reviewPartnerName = review.getPartnerName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The date goes to setCreatedTime as a raw double, and this class does no conversion.
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setCreatedTime(this.date, reviewDate);
            // The int rating widens to float for the rating bar, so 4 becomes 4.0.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.rbFood, reviewFoodRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, reviewPartnerName);
        }
    }
}
