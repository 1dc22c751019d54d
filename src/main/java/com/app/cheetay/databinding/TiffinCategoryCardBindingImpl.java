/*
 * Binds a TiffinCategoryViewModel to a tiffin category card. setTiffinCategory stores the model
 * and sets a dirty bit. The next executeBindings pass reads the plan name, dates, price,
 * visibilities, selection state and two click listeners from the model and pushes them onto the
 * card's views. One long of dirty bits, guarded by synchronizing on the binding, is shared by the
 * setter, invalidateAll, hasPendingBindings and executeBindings. No observer is registered on the
 * model, so changes inside it reach the views only when the model is set again or the binding is
 * invalidated.
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public class TiffinCategoryCardBindingImpl extends TiffinCategoryCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by resource id and mapped to slots 7 to 11 of the bindings array.
        // Slots 0 to 6 hold the tagged views, and the 12 passed to mapBindings covers slots 0
        // through 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.child_container, 7);
        sViewsWithIds.put(R.id.child_rv, 8);
        sViewsWithIds.put(R.id.tiffin_timer_container, 9);
        sViewsWithIds.put(R.id.tiffin_state, 10);
        sViewsWithIds.put(R.id.tiffin_time, 11);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public TiffinCategoryCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TiffinCategoryCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observable, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Only the tagged views have their binding tags cleared after mapping; id-mapped views
        // such as the timer container are left alone.
        this.icPlanExpand.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbPlanSelection.setTag(null);
        this.tvPlanDate.setTag(null);
        this.tvPlanName.setTag(null);
        this.tvPlanPrice.setTag(null);
        this.tvPlanRequirement.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 0x2, so the first pass sets every view
        // even before any model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation and bit 0x1 means the tiffinCategory variable
                // changed. Assigning instead of OR-ing drops older bits, since 0x2 alone already
                // forces every view to rebind.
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
        // 27 is the only variable id handled. Any other id returns false without touching state,
        // and an object of the wrong type under 27 throws ClassCastException at the cast.
        if (27 == variableId) {
            setTiffinCategory((com.app.cheetay.v2.ui.tiffin.viewmodels.TiffinCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTiffinCategory(com.app.cheetay.v2.ui.tiffin.viewmodels.TiffinCategoryViewModel TiffinCategory) {
        this.mTiffinCategory = TiffinCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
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
            // The snapshot and reset happen under the lock, so a setter call during this pass sets
            // fresh bits that schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.cheetay.v2.ui.tiffin.viewmodels.TiffinCategoryViewModel tiffinCategory = mTiffinCategory;
        java.lang.String tiffinCategoryPlanName = null;
        int tiffinCategoryPriceVisibility = 0;
        android.view.View.OnClickListener tiffinCategoryExpandIconClick = null;
        java.lang.Boolean tiffinCategoryIsPlanSelected = null;
        int tiffinCategoryRequirementVisibility = 0;
        android.view.View.OnClickListener tiffinCategoryPlanSelectionClick = null;
        java.lang.String tiffinCategoryPlanDates = null;
        java.lang.Float tiffinCategoryPlanPrice = null;
        float tiffinCategoryPlanPriceJavaLangFloat = 0;
        int tiffinCategoryPlanRadioVisibility = 0;

        // Either bit (0x3) triggers a full read. With a null model every local keeps its default:
        // text null, listeners null (which removes them), and visibility ints 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tiffinCategory != null) {
                    // read tiffinCategory.planName
                    tiffinCategoryPlanName = tiffinCategory.getPlanName();
                    // read tiffinCategory.priceVisibility
                    tiffinCategoryPriceVisibility = tiffinCategory.getPriceVisibility();
                    // read tiffinCategory.expandIconClick()
                    tiffinCategoryExpandIconClick = tiffinCategory.expandIconClick();
                    // read tiffinCategory.isPlanSelected
                    tiffinCategoryIsPlanSelected = tiffinCategory.getIsPlanSelected();
                    // read tiffinCategory.requirementVisibility
                    tiffinCategoryRequirementVisibility = tiffinCategory.getRequirementVisibility();
                    // read tiffinCategory.planSelectionClick()
                    tiffinCategoryPlanSelectionClick = tiffinCategory.planSelectionClick();
                    // read tiffinCategory.planDates
                    tiffinCategoryPlanDates = tiffinCategory.getPlanDates();
                    // read tiffinCategory.planPrice
                    tiffinCategoryPlanPrice = tiffinCategory.getPlanPrice();
                    // read tiffinCategory.planRadioVisibility
                    tiffinCategoryPlanRadioVisibility = tiffinCategory.getPlanRadioVisibility();
                }


                // read safeUnbox(tiffinCategory.planPrice)
                tiffinCategoryPlanPriceJavaLangFloat = androidx.databinding.ViewDataBinding.safeUnbox(tiffinCategoryPlanPrice);
        }
        // All views are written in one block. setPrice gets a primitive float because safeUnbox
        // has already turned a null planPrice, or a null model, into 0f.
        if ((dirtyFlags & 0x3L) != 0) {

            this.icPlanExpand.setOnClickListener(tiffinCategoryExpandIconClick);
            this.rbPlanSelection.setVisibility(tiffinCategoryPlanRadioVisibility);
            this.rbPlanSelection.setOnClickListener(tiffinCategoryPlanSelectionClick);
            // Both the radio button's visibility and its selected state come from the model.
            // setSelected receives the boxed Boolean, which stays null when the model is null.
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setSelected(this.rbPlanSelection, tiffinCategoryIsPlanSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanDate, tiffinCategoryPlanDates);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanName, tiffinCategoryPlanName);
            this.tvPlanPrice.setVisibility(tiffinCategoryPriceVisibility);
            com.app.cheetay.application.DataBindingAdapterKt.setPrice(this.tvPlanPrice, tiffinCategoryPlanPriceJavaLangFloat);
            this.tvPlanRequirement.setVisibility(tiffinCategoryRequirementVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
