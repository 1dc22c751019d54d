/*
 * Fills the partner card from a BasePartner by reading the model's fields, deriving open-state
 * visibility, texts and enabled flags, and pushing them into the views through helper binding
 * adapters. setModel and invalidateAll set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, then updates every bound view
 * when bit 0x1 or 0x2 is present. Bits 0x8 and 0x200 are set only inside executeBindings, and only
 * when the partner is open; they decide whether the promised time and the delivery time are read
 * at all. Views are placed once, in the constructor, from a 23-slot array, so the slot indices
 * must match the layout.
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public class ItemGroceryPharmaCardBindingImpl extends ItemGroceryPharmaCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, each mapped to its slot in the
     * bindings array: slots 16 to 22 come after the tagged views in slots 0 to 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cv_partner_item, 16);
        sViewsWithIds.put(R.id.logo_layout, 17);
        sViewsWithIds.put(R.id.tv_loyalty_point_multiplier, 18);
        sViewsWithIds.put(R.id.iv_share_deal, 19);
        sViewsWithIds.put(R.id.is_favourite_animated, 20);
        sViewsWithIds.put(R.id.iv_sale_badge, 21);
        sViewsWithIds.put(R.id.tv_sale, 22);
    }
    /**
     * Bound views with no public field; the number in each name matches its slot in the bindings
     * array, for example slot 12 for mboundView12.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.FrameLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2; bit 0x1 means the model changed and 0x2 means a full
     * refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemGroceryPharmaCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count, one slot per tagged or id-mapped view, indexed 0 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemGroceryPharmaCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers no observed fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the tags that mapBindings used to place each bound view in its slot.
        this.closedNowView.setTag(null);
        this.deliveryDealTagTextView.setTag(null);
        this.isFavouriteButton.setTag(null);
        this.ivDealImg.setTag(null);
        this.ivXoom.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (android.widget.FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.restaurantSummary.setTag(null);
        this.tvPartnerDeliveryCharges.setTag(null);
        this.tvPartnerDeliveryDistance.setTag(null);
        this.tvPartnerName.setTag(null);
        this.tvPartnerRating.setTag(null);
        this.tvPartnerTime.setTag(null);
        // Ties the root view to this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // Queues the first bind, so the card gets default values even before any model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them; 0x2 alone is enough because every
                // rebind check tests against the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until executeBindings clears the flags, and becomes
            // true again after each setModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the id of the "model" variable
        if (18 == variableId) {
            // The cast throws ClassCastException if id 18 comes with anything other than a
            // BasePartner; any other id is ignored and reported as false.
            setModel((com.app.cheetay.v2.models.food.BasePartner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.cheetay.v2.models.food.BasePartner Model) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 18 are notified before the rebind is requested.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and clearing it under the lock means a setModel that races with this
        // pass leaves its bit set for another pass rather than losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every value below comes from this local even if setModel runs
        // during the pass.
        com.app.cheetay.v2.models.food.BasePartner model = mModel;
        java.lang.String modelPartnerDistance = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelPromisedTime = 0;
        int modelPromisedTime = 0;
        int isOpenViewVISIBLEViewGONE = 0;
        com.app.cheetay.v2.models.PartnerOpenStatus modelOpenStatus = null;
        boolean isOpen = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelPromisedTimeInt25 = false;
        java.lang.String modelDeliveryTime = null;
        java.lang.String modelPartnerName = null;
        boolean noOffer = false;
        int isOpenViewVISIBLEViewINVISIBLE = 0;
        boolean modelPartnerIsFavourite = false;
        java.lang.String modelPartnerTimeResourcesGetStringRPartner_preorder = null;
        java.lang.String modelPaymentDealTag = null;
        boolean modelIsXoomAvailable = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, every value keeps its default, so isOpen stays false and the
                // open-only branches below are skipped.
                if (model != null) {
                    // read model.partnerDistance
                    modelPartnerDistance = model.partnerDistance();
                    // read model.openStatus
                    modelOpenStatus = model.openStatus();
                    // read model.partnerName
                    modelPartnerName = model.partnerName();
                    // read model.isSaleAvailable
                    noOffer = model.isSaleAvailable();
                    // read model.partnerIsFavourite
                    modelPartnerIsFavourite = model.partnerIsFavourite();
                    // read model.paymentDealTag
                    modelPaymentDealTag = model.paymentDealTag();
                    // read model.isXoomAvailable
                    modelIsXoomAvailable = model.isXoomAvailable();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(noOffer) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read ("  \u2022  ") + (model.partnerDistance)
                modelPartnerDistance = ("  \u2022  ") + (modelPartnerDistance);


                // A null openStatus also leaves isOpen false.
                if (modelOpenStatus != null) {
                    // read model.openStatus.isOpen
                    isOpen = modelOpenStatus.isOpen();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Open partners set 0x8 and 0x200, and those bits gate the promised-time and
                // delivery-time reads further down.
                if(isOpen) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // sale badge is shown only when a sale is available and the partner is open
            if (!noOffer) {
                noOffer = false;
            }
            else {
                // Example: a sale is available but the partner is closed, so noOffer starts true
                // and ends false, and that false value goes to mboundView15.
                noOffer = isOpen;
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {




                // Reached only for open partners, so deliveryTime is never called for a closed
                // one.
                if (model != null) {
                    // read model.deliveryTime
                    modelDeliveryTime = model.deliveryTime();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {



                if (model != null) {
                    // read model.promisedTime
                    modelPromisedTime = model.promisedTime();
                }
                // Example: a promisedTime of 30 gives 30 > 25, so mboundView12 gets GONE; a value
                // of 25 or less gives VISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxModelPromisedTime = modelPromisedTime;


                // read safeUnbox(model.promisedTime) > 25
                androidxDatabindingViewDataBindingSafeUnboxModelPromisedTimeInt25 = (androidxDatabindingViewDataBindingSafeUnboxModelPromisedTime) > (25);
            if((dirtyFlags & 0x8L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelPromisedTimeInt25) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(model.promisedTime) > 25 ? View.GONE : View.VISIBLE
                isOpenViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelPromisedTime) > (25)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        // A closed partner gets GONE for mboundView12 regardless of promised time, and
        // tvPartnerTime shows the partner_preorder string in place of the delivery time.
        if ((dirtyFlags & 0x3L) != 0) {

                // read isOpen ? (safeUnbox(model.promisedTime) > 25 ? View.GONE : View.VISIBLE) : View.GONE
                isOpenViewVISIBLEViewINVISIBLE = (isOpen) ? (isOpenViewVISIBLEViewGONE) : (android.view.View.GONE);
                // read isOpen ? model.deliveryTime : tvPartnerTime.getResources().getString(R.string.partner_preorder)
                modelPartnerTimeResourcesGetStringRPartner_preorder = (isOpen) ? (modelDeliveryTime) : (tvPartnerTime.getResources().getString(R.string.partner_preorder));
        }
        // All views are updated together whenever bit 0x1 or 0x2 was set; no view is refreshed on
        // its own.
        if ((dirtyFlags & 0x3L) != 0) {

            // Several views get the whole model and leave the formatting to app-level adapters, so
            // the rules for those texts live in the adapters.
            com.app.cheetay.application.DataBindingAdapterKt.setPartnerOpenText(this.closedNowView, model);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setTextAndVisibility(this.deliveryDealTagTextView, modelPaymentDealTag);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.isFavouriteButton, modelPartnerIsFavourite);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.bindFoodImageURL(this.ivDealImg, model);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.bindFoodImageURL(this.ivDealImg, modelOpenStatus);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setViewVisibility(this.ivXoom, modelIsXoomAvailable);
            this.mboundView12.setVisibility(isOpenViewVISIBLEViewINVISIBLE);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setViewVisibility(this.mboundView15, noOffer);
            com.app.cheetay.application.DataBindingAdapterKt.setPartnerDealTextDelivery(this.mboundView3, model);
            com.app.cheetay.application.DataBindingAdapterKt.setXoomDealTextDelivery(this.mboundView4, model);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setRestaurantText(this.restaurantSummary, model);
            com.app.cheetay.application.DataBindingAdapterKt.setOrangeFreeDelivery(this.tvPartnerDeliveryCharges, model);
            // The distance carries a spaced bullet prefix, so "1.2 km" shows as "  •  1.2 km";
            // because Java string concatenation turns null into "null", a null distance shows as
            // the separator followed by "null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPartnerDeliveryDistance, modelPartnerDistance);
            // Name and distance are enabled only while the partner is open.
            this.tvPartnerDeliveryDistance.setEnabled(isOpen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPartnerName, modelPartnerName);
            this.tvPartnerName.setEnabled(isOpen);
            com.app.cheetay.application.DataBindingAdapterKt.setRatings(this.tvPartnerRating, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPartnerTime, modelPartnerTimeResourcesGetStringRPartner_preorder);
        }
    }
}
