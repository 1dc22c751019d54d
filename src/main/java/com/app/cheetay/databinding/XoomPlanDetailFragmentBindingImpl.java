/*
 * Binds one XoomPlanDetail to the plan detail screen. setXoomDetail stores the model, sets dirty
 * bit 0x1 and asks for a rebind. executeBindings later reads the model's total days, days used,
 * cancel flag and active plan, and pushes them into the two date texts, the cancel label's
 * visibility, the duration text and the progress bar. mDirtyFlags is the state these methods
 * share, always touched inside synchronized(this): the setters and invalidateAll set bits, and
 * executeBindings takes and clears them in one step.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public class XoomPlanDetailFragmentBindingImpl extends XoomPlanDetailFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps views that have an id but no bound value to their slot in the bindings array; the
        // bound views use slots 0 to 5, which the constructor reads and then clears of their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.details, 6);
        sViewsWithIds.put(R.id.tv_label_unlocked, 7);
        sViewsWithIds.put(R.id.rv_plan_details, 8);
        sViewsWithIds.put(R.id.divider_1, 9);
        sViewsWithIds.put(R.id.tv_label_start_date, 10);
        sViewsWithIds.put(R.id.divider_2, 11);
        sViewsWithIds.put(R.id.tv_label_end_date, 12);
        sViewsWithIds.put(R.id.divider_3, 13);
        sViewsWithIds.put(R.id.tv_membership_days, 14);
        sViewsWithIds.put(R.id.btn_renew, 15);
        sViewsWithIds.put(R.id.screen_info_btn_renew, 16);
    }
    @NonNull
    private final com.app.cheetay.ui.widgets.ConstraintLayoutAppBarObservant mboundView0;

    public XoomPlanDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 must stay one above the highest slot used, 16, or the casts in the
        // private constructor would index past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private XoomPlanDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; with none, onFieldChange never has anything
        // to react to and returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.app.cheetay.v2.widget.ScreenInfo) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.mboundView0 = (com.app.cheetay.ui.widgets.ConstraintLayoutAppBarObservant) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEndDate.setTag(null);
        this.tvLabelCancelMembership.setTag(null);
        this.tvStartDate.setTag(null);
        this.tvXoomDetailDuration.setTag(null);
        this.uploadPrescriptionProgressBar.setTag(null);
        setRootTag(root);
        // Binding is scheduled at once, so the screen gets filled even if no model is ever set;
        // the pass then runs with a null model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending bits are replaced by 0x2, which
                // still matches the 0x3 mask in executeBindings.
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
        // 35 is the id of the xoomDetail variable; any other id returns false so the caller knows
        // this layout does not declare it.
        if (35 == variableId) {
            setXoomDetail((com.app.cheetay.v2.models.xoom.XoomPlanDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setXoomDetail(@Nullable com.app.cheetay.v2.models.xoom.XoomPlanDetail XoomDetail) {
        this.mXoomDetail = XoomDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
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
            // Copying and clearing under the lock means a setXoomDetail call made during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String xoomDetailActivePlan = null;
        int xoomDetailTotalDays = 0;
        boolean xoomDetailCanCancel = false;
        com.app.cheetay.v2.models.xoom.XoomPlanDetail xoomDetail = mXoomDetail;
        int xoomDetailDaysUsed = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay: max and progress 0, cancel flag false and
                // plan text null.
                if (xoomDetail != null) {
                    // read xoomDetail.totalDays
                    xoomDetailTotalDays = xoomDetail.getTotalDays();
                    // read xoomDetail.canCancel
                    xoomDetailCanCancel = xoomDetail.getCanCancel();
                    // read xoomDetail.activePlan
                    xoomDetailActivePlan = xoomDetail.getActivePlan();
                    // read xoomDetail.daysUsed
                    xoomDetailDaysUsed = xoomDetail.getDaysUsed();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The date adapters get the whole model, null included, rather than one field.
                com.app.cheetay.application.DataBindingAdapterKt.setXOOMEndTime(this.tvEndDate, xoomDetail);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setViewVisibility(this.tvLabelCancelMembership, xoomDetailCanCancel);
            com.app.cheetay.application.DataBindingAdapterKt.setXOOMStartTime(this.tvStartDate, xoomDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvXoomDetailDuration, xoomDetailActivePlan);
            // Max is set before progress so the new progress is not clamped to the old max; for
            // example, with an old max of 100, setting progress 200 first would stick at 100
            // before the max became 365.
            this.uploadPrescriptionProgressBar.setMax(xoomDetailTotalDays);
            this.uploadPrescriptionProgressBar.setProgress(xoomDetailDaysUsed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): xoomDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
