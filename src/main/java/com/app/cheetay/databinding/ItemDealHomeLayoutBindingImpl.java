/*
 * Fills the deal home card's views from a Partner. setFood, or setVariable with id 7, stores the
 * partner, sets dirty bit 0x1, notifies listeners and schedules a rebind; invalidateAll sets bit
 * 0x2 instead. executeBindings then takes and clears the dirty bits under the lock, reads each
 * value it needs from the partner once, and pushes those values through binding adapters to the
 * views. The dirty word is shared between threads, so the methods read and write it inside
 * synchronized(this).
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.cheetay.R;
import com.app.cheetay.v2.models.restaurant.Partner;

public class ItemDealHomeLayoutBindingImpl extends ItemDealHomeLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the favourite animation lacks a binding expression, so it is the one view looked up
        // by id; it takes slot 13 while the tagged views fill 0 to 12.
        sViewsWithIds.put(R.id.is_favourite_animated, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDealHomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0, twelve bound views at 1 to 12, and the animation at 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemDealHomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow the layout's view tags, not the order of the superclass parameters;
        // for example, closedNowView comes from slot 7 and tvPartnerRating from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.closedNowView.setTag(null);
        this.deliveryDealTagTextView.setTag(null);
        this.discountTag.setTag(null);
        this.freeDeliveryTag.setTag(null);
        this.isFavouriteButton.setTag(null);
        this.ivDealImg.setTag(null);
        this.ivXoom.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.restaurantSummary.setTag(null);
        this.tvPartnerDeliveryCharges.setTag(null);
        this.tvPartnerDistance.setTag(null);
        this.tvPartnerName.setTag(null);
        this.tvPartnerRating.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind shows the current mFood, even if setFood is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value; 0x2 alone still
                // passes the 0x3 test in executeBindings.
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
        // Any other id leaves the binding unchanged and returns false, so callers can tell the
        // variable does not belong to this layout.
        if (7 == variableId) {
            setFood((Partner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFood(@Nullable Partner Food) {
        this.mFood = Food;
        synchronized(this) {
            // ORs in the food bit so that an earlier invalidate bit is kept until executeBindings
            // clears both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // Setting a null partner also schedules a rebind; the views then receive default values.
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
            // Copying and clearing in one locked step means a setFood that arrives during the bind
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String foodPaymentDealTag = null;
        com.app.cheetay.v2.models.restaurant.Partner food = mFood;
        double foodPartnerDeliveryFee = 0.0;
        java.lang.String foodPartnerRating = null;
        boolean foodOpenStatusIsOpen = false;
        java.lang.String foodPartnerName = null;
        boolean foodPartnerIsFavourite = false;
        java.lang.String foodDeliveryTime = null;
        boolean foodIsXoomAvailable = false;
        boolean foodPaymentDealTagIsEmpty = false;
        com.app.cheetay.v2.models.PartnerOpenStatus foodOpenStatus = null;

        // True when either the food bit or the invalidate bit is set; for example, after only
        // setFood the flags are 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null partner the locals keep their defaults: null strings, false flags and a
            // 0.0 fee.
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
                // read food.partnerRating
                foodPartnerRating = food.partnerRating();
                // read food.partnerName
                foodPartnerName = food.partnerName();
                // read food.deliveryTime
                foodDeliveryTime = food.deliveryTime();
            }


            // read food.paymentDealTag().isEmpty()
            foodPaymentDealTagIsEmpty = (foodPaymentDealTag != null ? foodPaymentDealTag.isEmpty() : false);


            // read food.openStatus.isOpen
            if (foodOpenStatus != null) {
                // isOpen is read only when openStatus exists; otherwise false reaches the
                // visibility adapter for tvPartnerDistance.
                foodOpenStatusIsOpen = foodOpenStatus.isOpen();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.app.cheetay.v2.utils.DataBindingHelperUtils.bindFoodImageURL(this.closedNowView, food);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryDealTagTextView, foodPaymentDealTag);
            // A tag of "" makes isEmpty true, so the adapter gets false; a null tag or null
            // partner leaves the flag false, so the adapter gets true.
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setVisibilityY(this.deliveryDealTagTextView, !foodPaymentDealTagIsEmpty);
            com.app.cheetay.application.DataBindingAdapterKt.setDealsTagText(this.discountTag, food);
            com.app.cheetay.application.DataBindingAdapterKt.setXoomDealsTagText(this.freeDeliveryTag, food);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.isFavouriteButton, foodPartnerIsFavourite);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.bindFoodImageURL(this.ivDealImg, food);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.bindFoodImageURL(this.ivDealImg, foodOpenStatus);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setViewVisibility(this.ivXoom, foodIsXoomAvailable);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setDealsText(this.restaurantSummary, food);
            // The fee is passed as a double; with no partner it is 0.0.
            com.app.cheetay.application.DataBindingAdapterKt.setDeliveryCharges(this.tvPartnerDeliveryCharges, foodPartnerDeliveryFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPartnerDistance, foodDeliveryTime);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setViewVisibility(this.tvPartnerDistance, foodOpenStatusIsOpen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPartnerName, foodPartnerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPartnerRating, foodPartnerRating);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): food
        flag 1 (0x2L): null
    flag mapping end*/
}
