/*
 * Binds an observable TiffinItemViewModel to the tiffin item card. setTiffinItem registers an
 * observer on the model, stores it and sets bit 0x1. executeBindings later copies the title,
 * description, image, price, selection state, listeners and visibility flags onto the card's
 * views. A whole-object change notification from the model passes through onFieldChange and
 * onChangeTiffinItem and sets the same dirty bit, so the views refresh without the model being set
 * again. Every access to the dirty bits is synchronized on the binding.
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public class TiffinItemCardBindingImpl extends TiffinItemCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the guideline and the image card are found by resource id, in slots 8 and 9. Slots
        // 0 to 7 hold the tagged views, and mapBindings is sized 10 to cover them all.
        sViewsWithIds.put(R.id.centre_guideline, 8);
        sViewsWithIds.put(R.id.cv_deal_img, 9);
    }

    public TiffinItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TiffinItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the tiffinItem model, which
        // updateRegistration and onFieldChange both use.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.app.cheetay.ui.widgets.AppSupportCheckBox) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (com.app.cheetay.v2.widget.QuantityPicker) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears binding tags on the tagged views only; centreGuideline and cvDealImg were found
        // by id and are left alone.
        this.cardView.setTag(null);
        this.cbSelectItem.setTag(null);
        this.itemQuantitySelector.setTag(null);
        this.ivDealImg.setTag(null);
        this.rbPlanSelection.setTag(null);
        this.tvPlanDescription.setTag(null);
        this.tvPlanName.setTag(null);
        this.tvPlanPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation and bit 0x1 means a tiffinItem change. Either
                // one makes executeBindings rebind every view.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 28 is the only variable id handled. Other ids return false, and an object that is not a
        // TiffinItemViewModel under 28 fails the cast.
        if (28 == variableId) {
            setTiffinItem((com.app.cheetay.v2.ui.tiffin.viewmodels.TiffinItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTiffinItem(com.app.cheetay.v2.ui.tiffin.viewmodels.TiffinItemViewModel TiffinItem) {
        // Moves observer slot 0 from the old model to the new one before storing it, so only the
        // current model's notifications set dirty bits. A null model leaves the slot empty.
        updateRegistration(0, TiffinItem);
        this.mTiffinItem = TiffinItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other local field id is ignored and
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTiffinItem((com.app.cheetay.v2.ui.tiffin.viewmodels.TiffinItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTiffinItem(com.app.cheetay.v2.ui.tiffin.viewmodels.TiffinItemViewModel TiffinItem, int fieldId) {
        // Only field id 0, the notification for all properties at once, sets bit 0x1 and returns
        // true so a rebind is scheduled. A notification for one named property returns false and
        // leaves the views unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so bits set by a notification during
            // this pass start a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.cheetay.v2.ui.tiffin.viewmodels.TiffinItemViewModel tiffinItem = mTiffinItem;
        java.lang.String tiffinItemImage = null;
        int tiffinItemDescriptionVisibility = 0;
        int tiffinItemPriceVisibility = 0;
        boolean tiffinItemOptionalSelectionCheckVisibility = false;
        java.lang.String tiffinItemDescription = null;
        android.view.View.OnClickListener tiffinItemItemSelectionListener = null;
        java.lang.String tiffinItemTitle = null;
        boolean tiffinItemItemSelected = false;
        int tiffinItemPlanNameVisibility = 0;
        int tiffinItemSelectionRadioVisibility = 0;
        android.view.View.OnClickListener tiffinItemItemCheckedListener = null;
        float tiffinItemPrice = 0;
        boolean tiffinItemQuantityContainerVisibility = false;

        // With a null model the defaults stand: text and image null, price 0, booleans false, and
        // visibility ints 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tiffinItem != null) {
                    // read tiffinItem.image
                    tiffinItemImage = tiffinItem.getImage();
                    // read tiffinItem.descriptionVisibility
                    tiffinItemDescriptionVisibility = tiffinItem.getDescriptionVisibility();
                    // read tiffinItem.priceVisibility
                    tiffinItemPriceVisibility = tiffinItem.getPriceVisibility();
                    // read tiffinItem.optionalSelectionCheckVisibility
                    tiffinItemOptionalSelectionCheckVisibility = tiffinItem.getOptionalSelectionCheckVisibility();
                    // read tiffinItem.description
                    tiffinItemDescription = tiffinItem.getDescription();
                    // read tiffinItem.itemSelectionListener
                    tiffinItemItemSelectionListener = tiffinItem.getItemSelectionListener();
                    // read tiffinItem.title
                    tiffinItemTitle = tiffinItem.getTitle();
                    // read tiffinItem.itemSelected
                    tiffinItemItemSelected = tiffinItem.getItemSelected();
                    // read tiffinItem.planNameVisibility
                    tiffinItemPlanNameVisibility = tiffinItem.getPlanNameVisibility();
                    // read tiffinItem.selectionRadioVisibility
                    tiffinItemSelectionRadioVisibility = tiffinItem.getSelectionRadioVisibility();
                    // read tiffinItem.itemCheckedListener
                    tiffinItemItemCheckedListener = tiffinItem.getItemCheckedListener();
                    // read tiffinItem.price
                    tiffinItemPrice = tiffinItem.getPrice();
                    // read tiffinItem.quantityContainerVisibility
                    tiffinItemQuantityContainerVisibility = tiffinItem.getQuantityContainerVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // itemSelected drives both the checkbox's checked state and the radio button's
            // selected state, which keeps the two in step.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSelectItem, tiffinItemItemSelected);
            this.cbSelectItem.setOnClickListener(tiffinItemItemCheckedListener);
            // These helper visibility setters take booleans from the model, unlike the int
            // visibilities passed straight to setVisibility below.
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setViewVisibility(this.cbSelectItem, tiffinItemOptionalSelectionCheckVisibility);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setViewVisibility(this.itemQuantitySelector, tiffinItemQuantityContainerVisibility);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.bindRecyclerViewAdapter(this.ivDealImg, tiffinItemImage);
            this.rbPlanSelection.setOnClickListener(tiffinItemItemSelectionListener);
            this.rbPlanSelection.setVisibility(tiffinItemSelectionRadioVisibility);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setSelected(this.rbPlanSelection, tiffinItemItemSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanDescription, tiffinItemDescription);
            this.tvPlanDescription.setVisibility(tiffinItemDescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanName, tiffinItemTitle);
            this.tvPlanName.setVisibility(tiffinItemPlanNameVisibility);
            this.tvPlanPrice.setVisibility(tiffinItemPriceVisibility);
            // price is read as a primitive float, so no unboxing step is needed, and a null model
            // gives 0.
            com.app.cheetay.application.DataBindingAdapterKt.setPrice(this.tvPlanPrice, tiffinItemPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
