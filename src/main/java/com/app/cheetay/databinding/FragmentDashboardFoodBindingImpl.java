/*
 * Keeps six filter chips and an included filter layout in step with an
 * IPartnerFilterClickListener. Setting the listener, or a change in one of the LiveData values it
 * exposes, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock, re-reads only the values whose bits are set, and applies colours,
 * close icons, checked state, text and visibility to the chips. Clicks on the six chips pass
 * through wrapper listeners that carry source ids 1 to 6 into _internalCallbackOnClick, which
 * calls the matching method on whichever listener is set at that moment. The included filterChips
 * binding shares the lifecycle owner, is invalidated together with this one, and runs its own
 * bindings at the end of each pass.
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.cheetay.R;
import com.app.cheetay.v2.utils.DataBindingHelperUtils;

/**
 * Implements the callback Listener so the six wrapper click listeners built in the constructor can
 * route every chip click back into this binding's _internalCallbackOnClick.
 */
public class FragmentDashboardFoodBindingImpl extends FragmentDashboardFoodBinding implements com.app.cheetay.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 14 slots here match the count passed to mapBindings: slots 0 to 7 are tagged views,
        // slot 8 is the included filter layout, and slots 9 to 13 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The include sits inside the view at slot 1 (mboundView1) and its binding object is
        // stored at slot 8, which the constructor hands on as a ListItemPartnerFiltersBinding.
        sIncludes.setIncludes(1, 
            new String[] {"list_item_partner_filters"},
            new int[] {8},
            new int[] {com.app.cheetay.R.layout.list_item_partner_filters});
        // Views at slots 9 to 13 are located by resource id rather than by binding tag, which is
        // why the constructor does not clear tags on them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.cheetay.R.id.chipScrollView, 9);
        sViewsWithIds.put(com.app.cheetay.R.id.chip_group, 10);
        sViewsWithIds.put(com.app.cheetay.R.id.food_categories_rv, 11);
        sViewsWithIds.put(com.app.cheetay.R.id.partnerScreenLayout, 12);
        sViewsWithIds.put(com.app.cheetay.R.id.partnerNoNetworkLayout, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * One wrapper per chip, each built once in the constructor with a fixed source id (mCallback12
     * is id 1, up to mCallback17 as id 6) and attached only in a pass where the invalidateAll bit
     * 0x400 is set.
     */
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;

    public FragmentDashboardFoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 14-element array; the private constructor
        // below casts each element to its view type, so the slot layout above and those casts must
        // change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardFoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 matches the eight local field ids 0 to 7 that onFieldChange dispatches on.
        super(bindingComponent, root, 8
            , (com.google.android.material.chip.ChipGroup) bindings[10]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[2]
            , (com.google.android.material.chip.Chip) bindings[7]
            , (com.app.cheetay.databinding.ListItemPartnerFiltersBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (android.widget.FrameLayout) bindings[13]
            , (com.google.android.material.chip.Chip) bindings[6]
            , (com.app.cheetay.v2.widget.ScreenInfo) bindings[12]
            , (com.google.android.material.chip.Chip) bindings[4]
            );
        // mapBindings found these views through their binding tags; once the views are held in
        // fields the tags are cleared.
        this.cuisinesChip.setTag(null);
        this.deliveryChip.setTag(null);
        this.deliveryTimeChip.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.moneyChip.setTag(null);
        this.ratingsChip.setTag(null);
        this.xoomChip.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback15 = new com.app.cheetay.generated.callback.OnClickListener(this, 4);
        mCallback16 = new com.app.cheetay.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.app.cheetay.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.app.cheetay.generated.callback.OnClickListener(this, 6);
        mCallback13 = new com.app.cheetay.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.app.cheetay.generated.callback.OnClickListener(this, 3);
        // Called last so that every view field and every callback wrapper is assigned before the
        // first binding pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 is contained in every read and apply mask of
                // executeBindings, so the next pass re-reads and re-applies everything, including
                // the click listeners that only this bit triggers.
                mDirtyFlags = 0x400L;
        }
        // Cascades to the included layout so both bindings refresh together.
        filterChips.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included layout also counts, so callers waiting on pending
        // bindings cover both.
        if (filterChips.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 18 routes to setModel and id 8 to the listener setter; any other id leaves state
        // unchanged and returns false, while a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (18 == variableId) {
            setModel((com.app.cheetay.v2.ui.food.PartnerViewModel) variable);
        }
        else if (8 == variableId) {
            setIPartnerFilterClickListener((com.app.cheetay.v2.ui.dashBoard.common.interfaaces.IPartnerFilterClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.cheetay.v2.ui.food.PartnerViewModel Model) {
        this.mModel = Model;
    }
    @Override
    public void setIPartnerFilterClickListener(@Nullable com.app.cheetay.v2.ui.dashBoard.common.interfaaces.IPartnerFilterClickListener IPartnerFilterClickListener) {
        this.mIPartnerFilterClickListener = IPartnerFilterClickListener;
        synchronized(this) {
            // Bit 0x200 is in every read mask, so a new listener makes the next pass fetch and
            // re-register all of its LiveData. Example: setting null registers each slot with
            // null, unboxes null as false, gives every chip filter_selection_color with its close
            // icon hidden, and clears the delivery chip text.
            mDirtyFlags |= 0x200L;
        }
        // Same id 8 that setVariable routes to this setter.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout receives the same owner so its LiveData observation follows the same
        // lifecycle as this binding's.
        filterChips.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // each handler sets bit 1 shifted by that slot; for example slot 5 (price) sets 0x20. Slot
        // 1 belongs to filterChips, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheck((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeFilterChips((com.app.cheetay.databinding.ListItemPartnerFiltersBinding) object, fieldId);
            case 2 :
                return onChangeIPartnerFilterClickListenerTimeFilterActivatedCheck((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeIPartnerFilterClickListenerRatingsFilterActivatedCheck((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeIPartnerFilterClickListenerCuisinesFilterActivatedCheck((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeIPartnerFilterClickListenerPriceFilterActivatedCheck((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeIPartnerFilterClickListenerDeliveryChoiceTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeIPartnerFilterClickListenerXoomFilterActivatedCheck((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheck(androidx.lifecycle.LiveData<java.lang.Boolean> IPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheck, int fieldId) {
        // Only fieldId 0 marks the value dirty; returning true asks the base class to schedule a
        // rebind, while any other fieldId returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterChips(com.app.cheetay.databinding.ListItemPartnerFiltersBinding FilterChips, int fieldId) {
        // Bit 0x2 is not part of the 0x6fd read mask or any apply mask, so a change reported for
        // filterChips alone updates no view in this class; the included layout's own pass runs
        // through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIPartnerFilterClickListenerTimeFilterActivatedCheck(androidx.lifecycle.LiveData<java.lang.Boolean> IPartnerFilterClickListenerTimeFilterActivatedCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIPartnerFilterClickListenerRatingsFilterActivatedCheck(androidx.lifecycle.LiveData<java.lang.Boolean> IPartnerFilterClickListenerRatingsFilterActivatedCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIPartnerFilterClickListenerCuisinesFilterActivatedCheck(androidx.lifecycle.LiveData<java.lang.Boolean> IPartnerFilterClickListenerCuisinesFilterActivatedCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIPartnerFilterClickListenerPriceFilterActivatedCheck(androidx.lifecycle.LiveData<java.lang.Boolean> IPartnerFilterClickListenerPriceFilterActivatedCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIPartnerFilterClickListenerDeliveryChoiceTitle(androidx.lifecycle.LiveData<java.lang.String> IPartnerFilterClickListenerDeliveryChoiceTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIPartnerFilterClickListenerXoomFilterActivatedCheck(androidx.lifecycle.LiveData<java.lang.Boolean> IPartnerFilterClickListenerXoomFilterActivatedCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every step of this pass uses the same listener even if the
        // setter runs meanwhile.
        com.app.cheetay.v2.ui.dashBoard.common.interfaaces.IPartnerFilterClickListener IPartnerFilterClickListener = mIPartnerFilterClickListener;

        // Boolean results default to false and colours to 0; a block whose mask does not match
        // leaves its defaults, but the matching apply block below is skipped too, so the defaults
        // are never written to a view.
        boolean androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerTimeFilterActivatedCheckBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerPriceFilterActivatedCheckBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> IPartnerFilterClickListenerRatingsFilterActivatedCheck = null;
        java.lang.String iPartnerFilterClickListenerDeliveryChoiceTitleGetValue = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerXoomFilterActivatedCheckGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> IPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheck = null;
        boolean iPartnerFilterClickListenerCuisineChipVisibility = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> IPartnerFilterClickListenerPriceFilterActivatedCheck = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerPriceFilterActivatedCheckGetValue = null;
        int xoomChipColor = 0;
        int moneyChipColor = 0;
        int cuisinesChipColor = 0;
        int ratingsChipColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> IPartnerFilterClickListenerCuisinesFilterActivatedCheck = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> IPartnerFilterClickListenerTimeFilterActivatedCheck = null;
        androidx.lifecycle.LiveData<java.lang.String> IPartnerFilterClickListenerDeliveryChoiceTitle = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerRatingsFilterActivatedCheckGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerRatingsFilterActivatedCheckBoolean = false;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerTimeFilterActivatedCheckGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> IPartnerFilterClickListenerXoomFilterActivatedCheck = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheckGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheckBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerXoomFilterActivatedCheckBoolean = false;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerCuisinesFilterActivatedCheckGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerCuisinesFilterActivatedCheckBoolean = false;
        int deliveryChipColor = 0;
        int deliveryTimeChipColor = 0;

        // 0x6fd is 0x400 plus 0x200 plus bits 0 and 2 to 7; it skips every read when only
        // filterChips (bit 1) changed.
        if ((dirtyFlags & 0x6fdL) != 0) {


            // 0x680 is the invalidateAll bit, the listener bit and the xoom bit 0x80, so a change
            // reported only for the xoom LiveData runs this block and no other read block.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (IPartnerFilterClickListener != null) {
                        // read IPartnerFilterClickListener.xoomFilterActivatedCheck
                        IPartnerFilterClickListenerXoomFilterActivatedCheck = IPartnerFilterClickListener.getXoomFilterActivatedCheck();
                    }
                    // Re-registers slot 7 to the listener's current LiveData; passing null stops
                    // observing whatever was registered there before.
                    updateLiveDataRegistration(7, IPartnerFilterClickListenerXoomFilterActivatedCheck);


                    if (IPartnerFilterClickListenerXoomFilterActivatedCheck != null) {
                        // read IPartnerFilterClickListener.xoomFilterActivatedCheck.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerXoomFilterActivatedCheckGetValue = IPartnerFilterClickListenerXoomFilterActivatedCheck.getValue();
                    }
                    // safeUnbox turns a null Boolean into false, so a missing listener, a missing
                    // LiveData or one with no value yet all leave the chip unselected.
                    androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerXoomFilterActivatedCheckBoolean = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerXoomFilterActivatedCheckGetValue);
                if((dirtyFlags & 0x680L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerXoomFilterActivatedCheckBoolean) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerXoomFilterActivatedCheckBoolean ? @color/btn_color_orange : @color/filter_selection_color
                    xoomChipColor = androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerXoomFilterActivatedCheckBoolean ? getColorFromResource(xoomChip, R.color.btn_color_orange) : getColorFromResource(xoomChip, R.color.filter_selection_color);
            }

            // Same pattern for the delivery choice: slot 0 with mask 0x601, and the result drives
            // the delivery chip's colour and close icon.
            if ((dirtyFlags & 0x601L) != 0) {


                    if (IPartnerFilterClickListener != null) {
                        // read IPartnerFilterClickListener.deliveryChoiceFilterActivatedCheck
                        IPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheck = IPartnerFilterClickListener.getDeliveryChoiceFilterActivatedCheck();
                    }
                    updateLiveDataRegistration(0, IPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheck);


                    if (IPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheck != null) {
                        // read IPartnerFilterClickListener.deliveryChoiceFilterActivatedCheck.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheckGetValue = IPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheck.getValue();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheckBoolean = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheckGetValue);
                if((dirtyFlags & 0x601L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheckBoolean) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheckBoolean ? @color/btn_color_orange : @color/filter_selection_color
                    deliveryChipColor = androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheckBoolean ? getColorFromResource(deliveryChip, R.color.btn_color_orange) : getColorFromResource(deliveryChip, R.color.filter_selection_color);
            }

            // The title is a String and is passed on as it is, so a null listener, LiveData or
            // value ends up as null text on the delivery chip.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (IPartnerFilterClickListener != null) {
                        // read IPartnerFilterClickListener.deliveryChoiceTitle
                        IPartnerFilterClickListenerDeliveryChoiceTitle = IPartnerFilterClickListener.getDeliveryChoiceTitle();
                    }
                    updateLiveDataRegistration(6, IPartnerFilterClickListenerDeliveryChoiceTitle);


                    if (IPartnerFilterClickListenerDeliveryChoiceTitle != null) {
                        // read IPartnerFilterClickListener.deliveryChoiceTitle.getValue()
                        iPartnerFilterClickListenerDeliveryChoiceTitleGetValue = IPartnerFilterClickListenerDeliveryChoiceTitle.getValue();
                    }
            }

            // cuisineChipVisibility is a plain getter, not LiveData, so nothing observes it; it is
            // read again only when the listener is set or invalidateAll runs (mask 0x600).
            if ((dirtyFlags & 0x600L) != 0) {

                    if (IPartnerFilterClickListener != null) {
                        // read IPartnerFilterClickListener.cuisineChipVisibility
                        iPartnerFilterClickListenerCuisineChipVisibility = IPartnerFilterClickListener.getCuisineChipVisibility();
                    }
            }

            // Price state (slot 5, mask 0x620) colours the money chip.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (IPartnerFilterClickListener != null) {
                        // read IPartnerFilterClickListener.priceFilterActivatedCheck
                        IPartnerFilterClickListenerPriceFilterActivatedCheck = IPartnerFilterClickListener.getPriceFilterActivatedCheck();
                    }
                    updateLiveDataRegistration(5, IPartnerFilterClickListenerPriceFilterActivatedCheck);


                    if (IPartnerFilterClickListenerPriceFilterActivatedCheck != null) {
                        // read IPartnerFilterClickListener.priceFilterActivatedCheck.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerPriceFilterActivatedCheckGetValue = IPartnerFilterClickListenerPriceFilterActivatedCheck.getValue();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerPriceFilterActivatedCheckBoolean = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerPriceFilterActivatedCheckGetValue);
                if((dirtyFlags & 0x620L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerPriceFilterActivatedCheckBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerPriceFilterActivatedCheckBoolean ? @color/btn_color_orange : @color/filter_selection_color
                    moneyChipColor = androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerPriceFilterActivatedCheckBoolean ? getColorFromResource(moneyChip, R.color.btn_color_orange) : getColorFromResource(moneyChip, R.color.filter_selection_color);
            }

            // Cuisines state (slot 4, mask 0x610) colours the cuisines chip and shows its close
            // icon when active.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (IPartnerFilterClickListener != null) {
                        // read IPartnerFilterClickListener.cuisinesFilterActivatedCheck
                        IPartnerFilterClickListenerCuisinesFilterActivatedCheck = IPartnerFilterClickListener.getCuisinesFilterActivatedCheck();
                    }
                    updateLiveDataRegistration(4, IPartnerFilterClickListenerCuisinesFilterActivatedCheck);


                    if (IPartnerFilterClickListenerCuisinesFilterActivatedCheck != null) {
                        // read IPartnerFilterClickListener.cuisinesFilterActivatedCheck.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerCuisinesFilterActivatedCheckGetValue = IPartnerFilterClickListenerCuisinesFilterActivatedCheck.getValue();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerCuisinesFilterActivatedCheckBoolean = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerCuisinesFilterActivatedCheckGetValue);
                if((dirtyFlags & 0x610L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerCuisinesFilterActivatedCheckBoolean) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerCuisinesFilterActivatedCheckBoolean ? @color/btn_color_orange : @color/filter_selection_color
                    cuisinesChipColor = androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerCuisinesFilterActivatedCheckBoolean ? getColorFromResource(cuisinesChip, R.color.btn_color_orange) : getColorFromResource(cuisinesChip, R.color.filter_selection_color);
            }

            // Ratings state (slot 3, mask 0x608) colours the ratings chip.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (IPartnerFilterClickListener != null) {
                        // read IPartnerFilterClickListener.ratingsFilterActivatedCheck
                        IPartnerFilterClickListenerRatingsFilterActivatedCheck = IPartnerFilterClickListener.getRatingsFilterActivatedCheck();
                    }
                    updateLiveDataRegistration(3, IPartnerFilterClickListenerRatingsFilterActivatedCheck);


                    if (IPartnerFilterClickListenerRatingsFilterActivatedCheck != null) {
                        // read IPartnerFilterClickListener.ratingsFilterActivatedCheck.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerRatingsFilterActivatedCheckGetValue = IPartnerFilterClickListenerRatingsFilterActivatedCheck.getValue();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerRatingsFilterActivatedCheckBoolean = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerRatingsFilterActivatedCheckGetValue);
                if((dirtyFlags & 0x608L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerRatingsFilterActivatedCheckBoolean) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerRatingsFilterActivatedCheckBoolean ? @color/btn_color_orange : @color/filter_selection_color
                    ratingsChipColor = androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerRatingsFilterActivatedCheckBoolean ? getColorFromResource(ratingsChip, R.color.btn_color_orange) : getColorFromResource(ratingsChip, R.color.filter_selection_color);
            }

            // Time state (slot 2, mask 0x604) colours the delivery time chip.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (IPartnerFilterClickListener != null) {
                        // read IPartnerFilterClickListener.timeFilterActivatedCheck
                        IPartnerFilterClickListenerTimeFilterActivatedCheck = IPartnerFilterClickListener.getTimeFilterActivatedCheck();
                    }
                    updateLiveDataRegistration(2, IPartnerFilterClickListenerTimeFilterActivatedCheck);


                    if (IPartnerFilterClickListenerTimeFilterActivatedCheck != null) {
                        // read IPartnerFilterClickListener.timeFilterActivatedCheck.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerTimeFilterActivatedCheckGetValue = IPartnerFilterClickListenerTimeFilterActivatedCheck.getValue();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerTimeFilterActivatedCheckBoolean = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerTimeFilterActivatedCheckGetValue);
                if((dirtyFlags & 0x604L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerTimeFilterActivatedCheckBoolean) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerTimeFilterActivatedCheckBoolean ? @color/btn_color_orange : @color/filter_selection_color
                    deliveryTimeChipColor = androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerTimeFilterActivatedCheckBoolean ? getColorFromResource(deliveryTimeChip, R.color.btn_color_orange) : getColorFromResource(deliveryTimeChip, R.color.filter_selection_color);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x610L) != 0) {

            // One colour drives the text, chip icon, stroke and close icon alike; the close icon
            // is shown only while the matching filter is active.
            this.cuisinesChip.setTextColor(cuisinesChipColor);
            this.cuisinesChip.setChipIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(cuisinesChipColor));
            this.cuisinesChip.setChipStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(cuisinesChipColor));
            this.cuisinesChip.setCloseIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(cuisinesChipColor));
            this.cuisinesChip.setCloseIconVisible(androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerCuisinesFilterActivatedCheckBoolean);
        }
        // Set only on the invalidateAll pass. The wrappers are fixed objects and the callback
        // reads mIPartnerFilterClickListener at click time, so swapping listeners does not require
        // attaching them again.
        if ((dirtyFlags & 0x400L) != 0) {

            this.cuisinesChip.setOnClickListener(mCallback13);
            this.deliveryChip.setOnClickListener(mCallback12);
            this.deliveryTimeChip.setOnClickListener(mCallback17);
            this.moneyChip.setOnClickListener(mCallback15);
            this.ratingsChip.setOnClickListener(mCallback16);
            this.xoomChip.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // The delivery chip text follows the deliveryChoiceTitle value read under mask 0x640.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryChip, iPartnerFilterClickListenerDeliveryChoiceTitleGetValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // Visibility and the listener handed to the included layout both change only on the
            // listener or invalidateAll bits, so the included chips call the same listener as the
            // chips here.
            DataBindingHelperUtils.setViewVisibility(this.cuisinesChip, iPartnerFilterClickListenerCuisineChipVisibility);
            this.filterChips.setIPartnerFilterClickListener(IPartnerFilterClickListener);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.deliveryChip.setTextColor(deliveryChipColor);
            this.deliveryChip.setChipIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(deliveryChipColor));
            this.deliveryChip.setChipStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(deliveryChipColor));
            this.deliveryChip.setCloseIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(deliveryChipColor));
            this.deliveryChip.setCloseIconVisible(androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheckBoolean);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.deliveryTimeChip.setTextColor(deliveryTimeChipColor);
            this.deliveryTimeChip.setChipIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(deliveryTimeChipColor));
            this.deliveryTimeChip.setChipStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(deliveryTimeChipColor));
            this.deliveryTimeChip.setCloseIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(deliveryTimeChipColor));
            this.deliveryTimeChip.setCloseIconVisible(androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerTimeFilterActivatedCheckBoolean);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.moneyChip.setTextColor(moneyChipColor);
            this.moneyChip.setChipIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(moneyChipColor));
            this.moneyChip.setChipStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(moneyChipColor));
            this.moneyChip.setCloseIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(moneyChipColor));
            this.moneyChip.setCloseIconVisible(androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerPriceFilterActivatedCheckBoolean);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.ratingsChip.setTextColor(ratingsChipColor);
            this.ratingsChip.setChipIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(ratingsChipColor));
            this.ratingsChip.setChipStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(ratingsChipColor));
            this.ratingsChip.setCloseIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(ratingsChipColor));
            this.ratingsChip.setCloseIconVisible(androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerRatingsFilterActivatedCheckBoolean);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Unlike the other chips, the xoom chip also gets its checked state from the flag and
            // has no close icon calls.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.xoomChip, androidxDatabindingViewDataBindingSafeUnboxIPartnerFilterClickListenerXoomFilterActivatedCheckBoolean);
            this.xoomChip.setTextColor(xoomChipColor);
            this.xoomChip.setChipIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(xoomChipColor));
            this.xoomChip.setChipStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(xoomChipColor));
        }
        // Runs last so the included layout's own pass sees the listener just handed to it in this
        // same pass.
        executeBindingsOn(filterChips);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // IPartnerFilterClickListener != null
        boolean IPartnerFilterClickListenerJavaLangObjectNull = false;
        // IPartnerFilterClickListener
        com.app.cheetay.v2.ui.dashBoard.common.interfaaces.IPartnerFilterClickListener IPartnerFilterClickListener = mIPartnerFilterClickListener;



        // Source ids match the wrapper ids from the constructor: 1 delivery, 2 cuisines, 3 xoom, 4
        // money (price), 5 ratings, 6 delivery time. An id outside 1 to 6 falls through the switch
        // and does nothing.
        switch(sourceId) {
            case 1: {

                // With no listener set the click is dropped; the check uses the local copy so the
                // value tested is the value called.
                IPartnerFilterClickListenerJavaLangObjectNull = (IPartnerFilterClickListener) != (null);
                if (IPartnerFilterClickListenerJavaLangObjectNull) {


                    IPartnerFilterClickListener.deliveryMethodClicked();
                }
                break;
            }
            case 2: {

                IPartnerFilterClickListenerJavaLangObjectNull = (IPartnerFilterClickListener) != (null);
                if (IPartnerFilterClickListenerJavaLangObjectNull) {


                    IPartnerFilterClickListener.cuisinesClicked();
                }
                break;
            }
            case 3: {

                IPartnerFilterClickListenerJavaLangObjectNull = (IPartnerFilterClickListener) != (null);
                if (IPartnerFilterClickListenerJavaLangObjectNull) {


                    IPartnerFilterClickListener.xoomClicked();
                }
                break;
            }
            case 4: {

                IPartnerFilterClickListenerJavaLangObjectNull = (IPartnerFilterClickListener) != (null);
                if (IPartnerFilterClickListenerJavaLangObjectNull) {


                    IPartnerFilterClickListener.priceFilterClicked();
                }
                break;
            }
            case 5: {

                IPartnerFilterClickListenerJavaLangObjectNull = (IPartnerFilterClickListener) != (null);
                if (IPartnerFilterClickListenerJavaLangObjectNull) {


                    IPartnerFilterClickListener.ratingsClicked();
                }
                break;
            }
            case 6: {

                IPartnerFilterClickListenerJavaLangObjectNull = (IPartnerFilterClickListener) != (null);
                if (IPartnerFilterClickListenerJavaLangObjectNull) {


                    IPartnerFilterClickListener.timeFilterClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IPartnerFilterClickListener.deliveryChoiceFilterActivatedCheck
        flag 1 (0x2L): filterChips
        flag 2 (0x4L): IPartnerFilterClickListener.timeFilterActivatedCheck
        flag 3 (0x8L): IPartnerFilterClickListener.ratingsFilterActivatedCheck
        flag 4 (0x10L): IPartnerFilterClickListener.cuisinesFilterActivatedCheck
        flag 5 (0x20L): IPartnerFilterClickListener.priceFilterActivatedCheck
        flag 6 (0x40L): IPartnerFilterClickListener.deliveryChoiceTitle
        flag 7 (0x80L): IPartnerFilterClickListener.xoomFilterActivatedCheck
        flag 9 (0x200L): IPartnerFilterClickListener
        flag 10 (0x400L): invalidateAll
        flags 11 to 22: chip colour branches (orange or filter selection)
    flag mapping end*/
}
