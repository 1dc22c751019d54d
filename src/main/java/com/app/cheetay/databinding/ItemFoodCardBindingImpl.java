/*
 * Fills the food card's views from a BasePartner. setFood, reached directly or through setVariable
 * with id 7, stores the partner, sets dirty bit 0x1, notifies property listeners and schedules a
 * rebind, while invalidateAll sets bit 0x2. executeBindings swaps the dirty word to zero under the
 * lock and reads each partner value once when either bit is set. It then hands those values to
 * binding adapters for the text, visibility, checked state and images. The four views that have
 * ids but no expressions are not touched again after construction.
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.cheetay.R;
import com.app.cheetay.v2.models.food.BasePartner;

public class ItemFoodCardBindingImpl extends ItemFoodCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four take slots 12 to 15, after the root at 0 and the eleven tagged views at 1 to
        // 11.
        sViewsWithIds.put(R.id.partner_rating_container, 12);
        sViewsWithIds.put(R.id.cv_deal_img, 13);
        sViewsWithIds.put(R.id.iv_share_deal, 14);
        sViewsWithIds.put(R.id.is_favourite_animated, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFoodCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover the root, the eleven tagged views and the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemFoodCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order comes from the layout tags: tvPartnerRating is slot 1 and closedNowView is
        // slot 11, so reordering the superclass arguments requires moving these indices with them.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate each bound view; the four
        // id-only views are left as they are.
        this.closedNowView.setTag(null);
        this.deliveryDealTagTextView.setTag(null);
        this.isFavouriteButton.setTag(null);
        this.ivDealImg.setTag(null);
        this.ivXoom.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.restaurantSummary.setTag(null);
        this.tvPartnerDeliveryCharges.setTag(null);
        this.tvPartnerDeliveryTime.setTag(null);
        this.tvPartnerDistance.setTag(null);
        this.tvPartnerName.setTag(null);
        this.tvPartnerRating.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial word with just the invalidate bit, which is enough
                // for the 0x3 test to rebind every view.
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
        // Only id 7 is recognised, and the cast throws ClassCastException for a non-null object
        // that is not a BasePartner; any other id returns false.
        if (7 == variableId) {
            setFood((BasePartner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFood(@Nullable BasePartner Food) {
        this.mFood = Food;
        synchronized(this) {
            // The OR keeps a pending invalidate bit; the next executeBindings clears both bits
            // together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // Taking and zeroing the flags together lets a setFood during the pass set a new bit
            // and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String foodPartnerName = null;
        boolean foodIsXoomAvailable = false;
        com.app.cheetay.v2.models.food.BasePartner food = mFood;
        double foodPartnerDeliveryFee = 0.0;
        boolean foodPartnerIsFavourite = false;
        java.lang.String foodPartnerDistance = null;
        java.lang.String foodPaymentDealTag = null;
        java.lang.String foodDeliveryTime = null;
        com.app.cheetay.v2.models.PartnerOpenStatus foodOpenStatus = null;

        // Example: invalidateAll alone leaves 0x2, and 0x2 & 0x3 is 2, so all views bind even if
        // food was never set.
        if ((dirtyFlags & 0x3L) != 0) {



            // A null partner skips every read, leaving the adapters null text, false check and
            // visibility values, a 0.0 fee and a null open status.
            if (food != null) {
                // read food.partnerDeliveryFee()
                foodPartnerDeliveryFee = food.partnerDeliveryFee();
                // read food.isXoomAvailable()
                foodIsXoomAvailable = food.isXoomAvailable();
                // read food.paymentDealTag()
                foodPaymentDealTag = food.paymentDealTag();
                // read food.partnerIsFavourite()
                foodPartnerIsFavourite = food.partnerIsFavourite();
                // read food.openStatus
                foodOpenStatus = food.openStatus();
                // read food.partnerName
                foodPartnerName = food.partnerName();
                // read food.deliveryTime
                foodDeliveryTime = food.deliveryTime();
                // read food.partnerDistance
                foodPartnerDistance = food.partnerDistance();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.app.cheetay.v2.utils.DataBindingHelperUtils.bindFoodImageURL(this.closedNowView, food);
            // This adapter takes both the text and the visibility decision from the tag, unlike
            // the deal card's separate empty check.
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setTextAndVisibility(this.deliveryDealTagTextView, foodPaymentDealTag);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.isFavouriteButton, foodPartnerIsFavourite);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.bindFoodImageURL(this.ivDealImg, food);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.bindFoodImageURL(this.ivDealImg, foodOpenStatus);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setViewVisibility(this.ivXoom, foodIsXoomAvailable);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setRestaurantText(this.restaurantSummary, food);
            com.app.cheetay.application.DataBindingAdapterKt.setDeliveryCharges(this.tvPartnerDeliveryCharges, foodPartnerDeliveryFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPartnerDeliveryTime, foodDeliveryTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPartnerDistance, foodPartnerDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPartnerName, foodPartnerName);
            // The adapter builds the rating text from the whole partner rather than from a single
            // value read above.
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setRatingsText(this.tvPartnerRating, food);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): food
        flag 1 (0x2L): null
    flag mapping end*/
}
