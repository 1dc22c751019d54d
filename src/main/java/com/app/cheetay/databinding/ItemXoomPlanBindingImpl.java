/*
 * Binds a XoomPlan to the plan card. The plan's name, first benefit, selection state and
 * best-value flag feed text, visibility and button-text helpers. The whole plan goes to helpers
 * that color the button, check icon and card stroke and that format the price. Bit 0x1 marks a new
 * plan and 0x2 a full invalidation; executeBindings copies and clears both under the lock before
 * touching views. tvPlanBenefit2 is mapped by id but gets no value here.
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemXoomPlanBindingImpl extends ItemXoomPlanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only tv_plan_benefit_2 is found by id, at slot 8; the other views are found by the tags
        // the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.cheetay.R.id.tv_plan_benefit_2, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ItemXoomPlanBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root ConstraintLayout, 1 to 7 are the tagged views, and 8 is the
        // id-mapped benefit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemXoomPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters out of numeric order, e.g. slot 6 is btnSelect and slot 1 is
        // xoomCardView, so these indexes must stay in step with the slot numbers that mapBindings
        // assigns.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            );
        // Tags are cleared on every bound view except tvPlanBenefit2, which was matched by id.
        this.btnSelect.setTag(null);
        this.imageChecked.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBestValue.setTag(null);
        this.tvPlanBenefit1.setTag(null);
        this.tvPlanName.setTag(null);
        this.tvPlanPrice.setTag(null);
        this.xoomCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; executeBindings tests mask 0x3, so either this
                // bit or the plan bit triggers a full rebind.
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
        // 36 is the id this binding uses for the xoomPlan variable, the same value passed to
        // notifyPropertyChanged. Any other id returns false and stores nothing; a non-null value
        // that is not a XoomPlan throws ClassCastException.
        if (36 == variableId) {
            setXoomPlan((com.app.cheetay.v2.models.xoom.XoomPlan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setXoomPlan(@Nullable com.app.cheetay.v2.models.xoom.XoomPlan XoomPlan) {
        // The field is set before the dirty bit, because executeBindings reads mXoomPlan once it
        // sees that bit.
        this.mXoomPlan = XoomPlan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of the change, then requestRebind schedules executeBindings
        // instead of running it immediately.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside one lock means a setXoomPlan call made during
        // binding leaves fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean xoomPlanBestValue = false;
        java.lang.String xoomPlanBenefit1 = null;
        com.app.cheetay.v2.models.xoom.XoomPlan xoomPlan = mXoomPlan;
        boolean xoomPlanBenefit1Null = false;
        java.lang.String xoomPlanName = null;
        boolean xoomPlanSelected = false;
        boolean xoomPlanBenefit1NotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null plan, the locals keep their defaults: no name or benefit text, not
                // selected and not best value. benefit1 then counts as null, so setViewVisibility
                // receives false.
                if (xoomPlan != null) {
                    // read xoomPlan.bestValue
                    xoomPlanBestValue = xoomPlan.isBestValue();
                    // read xoomPlan.benefit1
                    xoomPlanBenefit1 = xoomPlan.getBenefit1();
                    // read xoomPlan.selected
                    xoomPlanSelected = xoomPlan.getSelected();
                    // read xoomPlan.name
                    xoomPlanName = xoomPlan.getName();
                }

                // read xoomPlan.benefit1 == null
                xoomPlanBenefit1Null = (xoomPlanBenefit1) == (null);
                // read !xoomPlan.benefit1 == null
                xoomPlanBenefit1NotNull = !xoomPlanBenefit1Null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All view updates share the same 0x3 mask, so any change rebinds every view. Helpers
            // that need colors or the price get the whole plan, possibly null, while visibility
            // and button text get the derived booleans.
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setXoomBackgroundColor(this.btnSelect, xoomPlan);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setXoomButtonTextBasedOnSelected(this.btnSelect, xoomPlanSelected);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setMoreVisibility(this.imageChecked, xoomPlanSelected);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setXoomTintColor(this.imageChecked, xoomPlan);
            // The best-value badge and the check icon both use setMoreVisibility, driven by
            // bestValue and selected respectively.
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setMoreVisibility(this.tvBestValue, xoomPlanBestValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanBenefit1, xoomPlanBenefit1);
            // Visibility follows only whether benefit1 is non-null, so an empty string still
            // counts as present: benefit1 "" gives true, while null gives false.
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setViewVisibility(this.tvPlanBenefit1, xoomPlanBenefit1NotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanName, xoomPlanName);
            com.app.cheetay.application.DataBindingAdapterKt.setXOOMPlanPrice(this.tvPlanPrice, xoomPlan);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setXoomStrokeColor(this.xoomCardView, xoomPlan);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
