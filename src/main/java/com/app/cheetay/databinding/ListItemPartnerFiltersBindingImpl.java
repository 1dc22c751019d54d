/*
 * Binds a horizontal row of filter chips to one IPartnerFilterClickListener, which both supplies
 * the chips' state as LiveData and receives their clicks. Setting the listener, or a change in any
 * observed LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits and updates only the chips whose masks they touch. Seven LiveData slots, 0
 * to 6, are registered during executeBindings, so their onFieldChange handlers can flag the
 * matching bits. Each chip's click goes through one of seven callback wrappers, built with ids 1
 * to 7, into _internalCallbackOnClick, which forwards it to the listener when one is set.
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.cheetay.R;

public class ListItemPartnerFiltersBindingImpl extends ListItemPartnerFiltersBinding implements com.app.cheetay.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so sIncludes stays null and is passed to mapBindings as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps R.id.chip_group to slot 8 of the array that mapBindings fills, which is why the
        // constructor casts bindings[8] to ChipGroup.
        sViewsWithIds.put(R.id.chip_group, 8);
    }
    /**
     * One click wrapper per clickable view, each holding this binding and a fixed id from 1 to 7
     * that _internalCallbackOnClick switches on; the numbers in the field names do not match those
     * ids, so check the constructor before rewiring a chip.
     */
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;

    public ListItemPartnerFiltersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 9 views, indices 0 to 8, which the private
        // constructor unpacks; the count must be the highest index used plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemPartnerFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed to the base constructor is the number of LiveData slots this binding can
        // observe, matching the localFieldId cases 0 to 6 in onFieldChange; slot 0 of bindings is
        // the HorizontalScrollView root and slot 1 the all-filters ImageButton.
        super(bindingComponent, root, 7
            , (android.widget.ImageButton) bindings[1]
            , (com.google.android.material.chip.ChipGroup) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[0]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[2]
            , (com.google.android.material.chip.Chip) bindings[7]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (com.google.android.material.chip.Chip) bindings[6]
            , (com.google.android.material.chip.Chip) bindings[4]
            );
        // Tags are reset to null once the views are mapped, and the root instead gets this
        // binding's tag through setRootTag so the binding can be found from the view later.
        this.allFilterChip.setTag(null);
        this.chipGroupRoot.setTag(null);
        this.cuisinesChip.setTag(null);
        this.deliveryChip.setTag(null);
        this.deliveryTimeChip.setTag(null);
        this.moneyChip.setTag(null);
        this.ratingsChip.setTag(null);
        this.xoomChip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.app.cheetay.generated.callback.OnClickListener(this, 2);
        // Ids pair with views as follows, as wired in executeBindings: 1 all filters, 2 delivery,
        // 3 cuisines, 4 xoom, 5 money, 6 ratings, 7 delivery time.
        mCallback29 = new com.app.cheetay.generated.callback.OnClickListener(this, 4);
        mCallback30 = new com.app.cheetay.generated.callback.OnClickListener(this, 5);
        mCallback28 = new com.app.cheetay.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.app.cheetay.generated.callback.OnClickListener(this, 1);
        mCallback32 = new com.app.cheetay.generated.callback.OnClickListener(this, 7);
        mCallback31 = new com.app.cheetay.generated.callback.OnClickListener(this, 6);
        // Marks everything dirty so the first executeBindings attaches the click listeners and
        // reads all listener state, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 is part of every mask tested in executeBindings,
                // so this one bit forces every block to run and any earlier partial bits add
                // nothing.
                mDirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several
        // invalidations before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including one set by a LiveData change; the bits
            // are cleared only at the start of executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the only one this layout accepts; any other id returns false so the
        // caller can tell the variable was not applied.
        if (8 == variableId) {
            setIPartnerFilterClickListener((com.app.cheetay.v2.ui.dashBoard.common.interfaaces.IPartnerFilterClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIPartnerFilterClickListener(@Nullable com.app.cheetay.v2.ui.dashBoard.common.interfaaces.IPartnerFilterClickListener IPartnerFilterClickListener) {
        this.mIPartnerFilterClickListener = IPartnerFilterClickListener;
        synchronized(this) {
            // Bit 0x80 marks the listener itself as changed; it is in every listener-dependent
            // mask, so a new listener re-reads and re-registers all seven LiveData sources and
            // re-reads the cuisine visibility.
            mDirtyFlags |= 0x80L;
        }
        // The field is written before notifying observers of variable 8 and before the rebind, so
        // both see the new listener.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 time, 1 ratings, 2
        // cuisines, 3 price, 4 delivery choice active, 5 delivery choice title, 6 xoom; any other
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIPartnerFilterClickListenerTimeFilterActivatedCheck((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIPartnerFilterClickListenerRatingsFilterActivatedCheck((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeIPartnerFilterClickListenerCuisinesFilterActivatedCheck((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeIPartnerFilterClickListenerPriceFilterActivatedCheck((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeIPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheck((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeIPartnerFilterClickListenerDeliveryChoiceTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeIPartnerFilterClickListenerXoomFilterActivatedCheck((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIPartnerFilterClickListenerTimeFilterActivatedCheck(androidx.lifecycle.LiveData<java.lang.Boolean> IPartnerFilterClickListenerTimeFilterActivatedCheck, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which lets the base class request a
        // rebind; other field ids return false and leave the flags alone. The six handlers below
        // follow the same rule with bits 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIPartnerFilterClickListenerRatingsFilterActivatedCheck(androidx.lifecycle.LiveData<java.lang.Boolean> IPartnerFilterClickListenerRatingsFilterActivatedCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIPartnerFilterClickListenerCuisinesFilterActivatedCheck(androidx.lifecycle.LiveData<java.lang.Boolean> IPartnerFilterClickListenerCuisinesFilterActivatedCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIPartnerFilterClickListenerPriceFilterActivatedCheck(androidx.lifecycle.LiveData<java.lang.Boolean> IPartnerFilterClickListenerPriceFilterActivatedCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheck(androidx.lifecycle.LiveData<java.lang.Boolean> IPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIPartnerFilterClickListenerDeliveryChoiceTitle(androidx.lifecycle.LiveData<java.lang.String> IPartnerFilterClickListenerDeliveryChoiceTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIPartnerFilterClickListenerXoomFilterActivatedCheck(androidx.lifecycle.LiveData<java.lang.Boolean> IPartnerFilterClickListenerXoomFilterActivatedCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean iPartnerFilterClickListenerTimeFilterActivatedCheckExtraChipsAdapterGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> iPartnerFilterClickListenerTimeFilterActivatedCheck = null;
        // The listener field is read once into a local, so every read in this pass uses the same
        // instance even if setIPartnerFilterClickListener runs concurrently.
        com.app.cheetay.v2.ui.dashBoard.common.interfaaces.IPartnerFilterClickListener iPartnerFilterClickListener = mIPartnerFilterClickListener;
        boolean iPartnerFilterClickListenerRatingsFilterActivatedCheckExtraChipsAdapterGetValue = false;
        java.lang.String iPartnerFilterClickListenerDeliveryChoiceTitleExtraChipsAdapterGetValue = null;
        boolean iPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheckExtraChipsAdapterGetValue = false;
        boolean iPartnerFilterClickListenerCuisineChipVisibility = false;
        androidx.lifecycle.LiveData<java.lang.String> iPartnerFilterClickListenerDeliveryChoiceTitle = null;
        boolean iPartnerFilterClickListenerPriceFilterActivatedCheckExtraChipsAdapterGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> iPartnerFilterClickListenerRatingsFilterActivatedCheck = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> iPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheck = null;
        boolean iPartnerFilterClickListenerXoomFilterActivatedCheckExtraChipsAdapterGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> iPartnerFilterClickListenerPriceFilterActivatedCheck = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> iPartnerFilterClickListenerCuisinesFilterActivatedCheck = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> iPartnerFilterClickListenerXoomFilterActivatedCheck = null;
        boolean iPartnerFilterClickListenerCuisinesFilterActivatedCheckExtraChipsAdapterGetValue = false;

        // 0x1ff is the union of bits 0x1 to 0x100; when none is set, no state is read and none of
        // the view updates below run either.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 combines the time LiveData bit 0x1 with the listener bit 0x80 and the full
            // refresh bit 0x100. For example, if only the ratings LiveData fires, dirtyFlags is
            // 0x2 and 0x2 & 0x181 is 0, so this block and the delivery time chip update are
            // skipped while the 0x182 block runs.
            if ((dirtyFlags & 0x181L) != 0) {
                if (iPartnerFilterClickListener != null) {
                    // read IPartnerFilterClickListener.timeFilterActivatedCheck
                    iPartnerFilterClickListenerTimeFilterActivatedCheck = iPartnerFilterClickListener.getTimeFilterActivatedCheck();
                }
                // Registration runs even when the listener is null, in which case null is passed
                // so slot 0 stops observing the previous LiveData; with a non-null LiveData, later
                // value changes reach onFieldChange as slot 0.
                updateLiveDataRegistration(0, iPartnerFilterClickListenerTimeFilterActivatedCheck);
                // read IPartnerFilterClickListenerTimeFilterActivatedCheck.getValue()
                iPartnerFilterClickListenerTimeFilterActivatedCheckExtraChipsAdapterGetValue = androidx.databinding.ViewDataBinding.safeUnbox(iPartnerFilterClickListenerTimeFilterActivatedCheck != null ? iPartnerFilterClickListenerTimeFilterActivatedCheck.getValue() : null);
            }
            // As with the time filter, a missing listener, a missing LiveData or a null value
            // yields false through safeUnbox, so the chip ends up unchecked instead of failing on
            // unboxing.
            if ((dirtyFlags & 0x182L) != 0) {
                if (iPartnerFilterClickListener != null) {
                    // read IPartnerFilterClickListener.ratingsFilterActivatedCheck
                    iPartnerFilterClickListenerRatingsFilterActivatedCheck = iPartnerFilterClickListener.getRatingsFilterActivatedCheck();
                }
                updateLiveDataRegistration(1, iPartnerFilterClickListenerRatingsFilterActivatedCheck);
                // read IPartnerFilterClickListenerRatingsFilterActivatedCheck.getValue()
                iPartnerFilterClickListenerRatingsFilterActivatedCheckExtraChipsAdapterGetValue = androidx.databinding.ViewDataBinding.safeUnbox(iPartnerFilterClickListenerRatingsFilterActivatedCheck != null ? iPartnerFilterClickListenerRatingsFilterActivatedCheck.getValue() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (iPartnerFilterClickListener != null) {
                    // read IPartnerFilterClickListener.cuisinesFilterActivatedCheck
                    iPartnerFilterClickListenerCuisinesFilterActivatedCheck = iPartnerFilterClickListener.getCuisinesFilterActivatedCheck();
                }
                updateLiveDataRegistration(2, iPartnerFilterClickListenerCuisinesFilterActivatedCheck);
                // read IPartnerFilterClickListenerCuisinesFilterActivatedCheck.getValue()
                iPartnerFilterClickListenerCuisinesFilterActivatedCheckExtraChipsAdapterGetValue = androidx.databinding.ViewDataBinding.safeUnbox(iPartnerFilterClickListenerCuisinesFilterActivatedCheck != null ? iPartnerFilterClickListenerCuisinesFilterActivatedCheck.getValue() : null);
            }
            // cuisineChipVisibility is a plain boolean getter, not LiveData, so it has no slot and
            // is re-read only when the listener changes or everything is invalidated (0x180); a
            // change in its value between those events is not picked up.
            if ((dirtyFlags & 0x180L) != 0 && iPartnerFilterClickListener != null) {
                // read IPartnerFilterClickListener.cuisineChipVisibility
                iPartnerFilterClickListenerCuisineChipVisibility = iPartnerFilterClickListener.getCuisineChipVisibility();
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (iPartnerFilterClickListener != null) {
                    // read IPartnerFilterClickListener.priceFilterActivatedCheck
                    iPartnerFilterClickListenerPriceFilterActivatedCheck = iPartnerFilterClickListener.getPriceFilterActivatedCheck();
                }
                updateLiveDataRegistration(3, iPartnerFilterClickListenerPriceFilterActivatedCheck);
                // read IPartnerFilterClickListenerPriceFilterActivatedCheck.getValue()
                iPartnerFilterClickListenerPriceFilterActivatedCheckExtraChipsAdapterGetValue = androidx.databinding.ViewDataBinding.safeUnbox(iPartnerFilterClickListenerPriceFilterActivatedCheck != null ? iPartnerFilterClickListenerPriceFilterActivatedCheck.getValue() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (iPartnerFilterClickListener != null) {
                    // read IPartnerFilterClickListener.deliveryChoiceFilterActivatedCheck
                    iPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheck = iPartnerFilterClickListener.getDeliveryChoiceFilterActivatedCheck();
                }
                updateLiveDataRegistration(4, iPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheck);
                // read IPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheck.getValue()
                iPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheckExtraChipsAdapterGetValue = androidx.databinding.ViewDataBinding.safeUnbox(iPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheck != null ? iPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheck.getValue() : null);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (iPartnerFilterClickListener != null) {
                    // read IPartnerFilterClickListener.deliveryChoiceTitle
                    iPartnerFilterClickListenerDeliveryChoiceTitle = iPartnerFilterClickListener.getDeliveryChoiceTitle();
                }
                // The title is a String and is not unboxed, so a null listener, LiveData or value
                // leaves it null and the delivery chip's text is set to null.
                updateLiveDataRegistration(5, iPartnerFilterClickListenerDeliveryChoiceTitle);
                // read IPartnerFilterClickListenerDeliveryChoiceTitle.getValue()
                iPartnerFilterClickListenerDeliveryChoiceTitleExtraChipsAdapterGetValue = iPartnerFilterClickListenerDeliveryChoiceTitle != null ? iPartnerFilterClickListenerDeliveryChoiceTitle.getValue() : null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (iPartnerFilterClickListener != null) {
                    // read IPartnerFilterClickListener.xoomFilterActivatedCheck
                    iPartnerFilterClickListenerXoomFilterActivatedCheck = iPartnerFilterClickListener.getXoomFilterActivatedCheck();
                }
                updateLiveDataRegistration(6, iPartnerFilterClickListenerXoomFilterActivatedCheck);
                // read IPartnerFilterClickListenerXoomFilterActivatedCheck.getValue()
                iPartnerFilterClickListenerXoomFilterActivatedCheckExtraChipsAdapterGetValue = androidx.databinding.ViewDataBinding.safeUnbox(iPartnerFilterClickListenerXoomFilterActivatedCheck != null ? iPartnerFilterClickListenerXoomFilterActivatedCheck.getValue() : null);
            }
        }
        // Click listeners depend on no variable, so they are attached only on the full refresh bit
        // 0x100 set by invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

            this.allFilterChip.setOnClickListener(mCallback26);
            this.cuisinesChip.setOnClickListener(mCallback28);
            this.deliveryChip.setOnClickListener(mCallback27);
            this.deliveryTimeChip.setOnClickListener(mCallback32);
            this.moneyChip.setOnClickListener(mCallback30);
            this.ratingsChip.setOnClickListener(mCallback31);
            this.xoomChip.setOnClickListener(mCallback29);
        }
        // Passes the result of getCuisineChipVisibility, or false when the listener is null, to
        // the helper that sets the cuisine chip's visibility.
        if ((dirtyFlags & 0x180L) != 0) {

            com.app.cheetay.v2.utils.DataBindingHelperUtils.setViewVisibility(this.cuisinesChip, iPartnerFilterClickListenerCuisineChipVisibility);
        }
        // The cuisine chip's checked state and close icon follow the same value, so an active
        // filter shows its close icon and an inactive one hides it; the delivery, delivery time,
        // money and ratings chips below do the same with their own bits.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cuisinesChip, iPartnerFilterClickListenerCuisinesFilterActivatedCheckExtraChipsAdapterGetValue);
            this.cuisinesChip.setCloseIconVisible(iPartnerFilterClickListenerCuisinesFilterActivatedCheckExtraChipsAdapterGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryChip, iPartnerFilterClickListenerDeliveryChoiceTitleExtraChipsAdapterGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deliveryChip, iPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheckExtraChipsAdapterGetValue);
            this.deliveryChip.setCloseIconVisible(iPartnerFilterClickListenerDeliveryChoiceFilterActivatedCheckExtraChipsAdapterGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deliveryTimeChip, iPartnerFilterClickListenerTimeFilterActivatedCheckExtraChipsAdapterGetValue);
            this.deliveryTimeChip.setCloseIconVisible(iPartnerFilterClickListenerTimeFilterActivatedCheckExtraChipsAdapterGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.moneyChip, iPartnerFilterClickListenerPriceFilterActivatedCheckExtraChipsAdapterGetValue);
            this.moneyChip.setCloseIconVisible(iPartnerFilterClickListenerPriceFilterActivatedCheckExtraChipsAdapterGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ratingsChip, iPartnerFilterClickListenerRatingsFilterActivatedCheckExtraChipsAdapterGetValue);
            this.ratingsChip.setCloseIconVisible(iPartnerFilterClickListenerRatingsFilterActivatedCheckExtraChipsAdapterGetValue);
        }
        // The xoom chip only has its checked state set here; its close icon is left as it is.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.xoomChip, iPartnerFilterClickListenerXoomFilterActivatedCheckExtraChipsAdapterGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each click wrapper in the constructor; each case calls a
        // different listener method and ignores the clicked view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.app.cheetay.v2.ui.dashBoard.common.interfaaces.IPartnerFilterClickListener iPartnerFilterClickListener = mIPartnerFilterClickListener;
                // iPartnerFilterClickListener != null
                boolean iPartnerFilterClickListenerJavaLangObjectNull = false;



                // The listener was copied to a local before this null check, so a concurrent
                // setter cannot null it between the check and the call; with no listener the click
                // does nothing.
                iPartnerFilterClickListenerJavaLangObjectNull = (iPartnerFilterClickListener) != (null);
                if (iPartnerFilterClickListenerJavaLangObjectNull) {



                    // Id 1 is the all-filters ImageButton.
                    iPartnerFilterClickListener.allFiltersClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.app.cheetay.v2.ui.dashBoard.common.interfaaces.IPartnerFilterClickListener iPartnerFilterClickListener = mIPartnerFilterClickListener;
                // iPartnerFilterClickListener != null
                boolean iPartnerFilterClickListenerJavaLangObjectNull = false;



                iPartnerFilterClickListenerJavaLangObjectNull = (iPartnerFilterClickListener) != (null);
                if (iPartnerFilterClickListenerJavaLangObjectNull) {



                    // Id 2, the delivery chip, is reported as a delivery method click.
                    iPartnerFilterClickListener.deliveryMethodClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.app.cheetay.v2.ui.dashBoard.common.interfaaces.IPartnerFilterClickListener iPartnerFilterClickListener = mIPartnerFilterClickListener;
                // iPartnerFilterClickListener != null
                boolean iPartnerFilterClickListenerJavaLangObjectNull = false;



                iPartnerFilterClickListenerJavaLangObjectNull = (iPartnerFilterClickListener) != (null);
                if (iPartnerFilterClickListenerJavaLangObjectNull) {



                    // Id 3 is the cuisines chip.
                    iPartnerFilterClickListener.cuisinesClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.app.cheetay.v2.ui.dashBoard.common.interfaaces.IPartnerFilterClickListener iPartnerFilterClickListener = mIPartnerFilterClickListener;
                // iPartnerFilterClickListener != null
                boolean iPartnerFilterClickListenerJavaLangObjectNull = false;



                iPartnerFilterClickListenerJavaLangObjectNull = (iPartnerFilterClickListener) != (null);
                if (iPartnerFilterClickListenerJavaLangObjectNull) {



                    // Id 4 is the xoom chip.
                    iPartnerFilterClickListener.xoomClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.app.cheetay.v2.ui.dashBoard.common.interfaaces.IPartnerFilterClickListener iPartnerFilterClickListener = mIPartnerFilterClickListener;
                // iPartnerFilterClickListener != null
                boolean iPartnerFilterClickListenerJavaLangObjectNull = false;



                iPartnerFilterClickListenerJavaLangObjectNull = (iPartnerFilterClickListener) != (null);
                if (iPartnerFilterClickListenerJavaLangObjectNull) {



                    // Id 5 is the money chip, reported as a price filter click.
                    iPartnerFilterClickListener.priceFilterClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.app.cheetay.v2.ui.dashBoard.common.interfaaces.IPartnerFilterClickListener iPartnerFilterClickListener = mIPartnerFilterClickListener;
                // iPartnerFilterClickListener != null
                boolean iPartnerFilterClickListenerJavaLangObjectNull = false;



                iPartnerFilterClickListenerJavaLangObjectNull = (iPartnerFilterClickListener) != (null);
                if (iPartnerFilterClickListenerJavaLangObjectNull) {



                    // Id 6 is the ratings chip.
                    iPartnerFilterClickListener.ratingsClicked();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.app.cheetay.v2.ui.dashBoard.common.interfaaces.IPartnerFilterClickListener iPartnerFilterClickListener = mIPartnerFilterClickListener;
                // iPartnerFilterClickListener != null
                boolean iPartnerFilterClickListenerJavaLangObjectNull = false;



                iPartnerFilterClickListenerJavaLangObjectNull = (iPartnerFilterClickListener) != (null);
                if (iPartnerFilterClickListenerJavaLangObjectNull) {



                    // Id 7 is the delivery time chip, reported as a time filter click.
                    iPartnerFilterClickListener.timeFilterClicked();
                }
                break;
            }
        }
    }
    /**
     * Bit layout: 0x1 to 0x40 are LiveData slots 0 to 6, 0x80 the listener variable and 0x100 a
     * full refresh. The all-ones start value is replaced by invalidateAll in the constructor,
     * because field initializers run after super returns and before the rest of the constructor
     * body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
