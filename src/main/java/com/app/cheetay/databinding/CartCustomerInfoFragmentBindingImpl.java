/*
 * Concrete binding for the cart customer-info layout. It maps the layout's thirty views once at
 * construction, keeps one Boolean variable and uses it to show or hide three views. A change made
 * through setIsDeliverable or setVariable sets a dirty bit and requests a rebind. The later
 * executeBindings pass reads and clears the bits under the instance lock, then hands the unboxed
 * flag to DataBindingHelperUtils.setViewVisibility for the payment/delivery container, the
 * instruction input layout and the delivery-instructions label. No observable fields are tracked,
 * so only explicit setter calls lead to updates.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public class CartCustomerInfoFragmentBindingImpl extends CartCustomerInfoFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 3 are not listed because
        // those views are found by tag instead. Slots 1 to 3 are the three views whose tags the
        // constructor clears and whose visibility executeBindings sets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_prescription_preference, 4);
        sViewsWithIds.put(R.id.ic_prescription_preference, 7);
        sViewsWithIds.put(R.id.label_prescription_preference, 5);
        sViewsWithIds.put(R.id.tv_prescription_preference, 6);
        sViewsWithIds.put(R.id.container_order_preference, 8);
        sViewsWithIds.put(R.id.ic_order_preference, 12);
        sViewsWithIds.put(R.id.label_order_preference, 9);
        sViewsWithIds.put(R.id.ic_preference_information, 10);
        sViewsWithIds.put(R.id.tv_order_preference, 11);
        sViewsWithIds.put(R.id.container_payment_address, 13);
        sViewsWithIds.put(R.id.ic_delivery_address, 16);
        sViewsWithIds.put(R.id.label_delivery_address, 14);
        sViewsWithIds.put(R.id.tv_delivery_address, 15);
        sViewsWithIds.put(R.id.ic_delivery_time, 19);
        sViewsWithIds.put(R.id.label_delivery_time, 17);
        sViewsWithIds.put(R.id.tv_delivery_time, 18);
        sViewsWithIds.put(R.id.container_payment_card, 20);
        sViewsWithIds.put(R.id.ic_payment, 24);
        sViewsWithIds.put(R.id.label_payment, 21);
        sViewsWithIds.put(R.id.ic_card, 22);
        sViewsWithIds.put(R.id.tv_payment_detail, 23);
        sViewsWithIds.put(R.id.container_partial_payment, 25);
        sViewsWithIds.put(R.id.label_partiall_payment, 26);
        sViewsWithIds.put(R.id.label_remaining_amount, 27);
        sViewsWithIds.put(R.id.switch_partial_payment, 28);
        sViewsWithIds.put(R.id.input_edittext_instruction, 29);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0 marks isDeliverable as changed and bit 1 means rebind everything. The all-ones start
     * value lasts only until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CartCustomerInfoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 30-slot array, putting each view at
        // the index given by its id in sViewsWithIds or by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private CartCustomerInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.SwitchCompat) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the root LinearLayout itself.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.containerPaymentDelivery.setTag(null);
        this.labelDeliveryInstructions.setTag(null);
        this.inputLayoutInstruction.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the three views get a visibility even if isDeliverable is
        // never set. With the field still null, safeUnbox gives false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending variable bit is dropped. Bit 1 alone
            // still matches the 0x3 mask in executeBindings, so the views are refreshed from the
            // current field anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left. The read happens under the
            // same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 10 or 37, telling the caller this layout has no such
        // variable. A value of a type other than Boolean for those ids fails on the cast with
        // ClassCastException.
        boolean variableSet = true;
        // FragmentCustomerDetail sets customerAccessibility (37); it shows the same delivery views.
        if (10 == variableId || 37 == variableId) {
            setIsDeliverable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsDeliverable(@Nullable java.lang.Boolean isDeliverable) {
        // The field is stored outside the lock. executeBindings reads it after clearing the flags,
        // so that pass uses the latest value written before it.
        this.mIsDeliverable = isDeliverable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 10 before the rebind is scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change reported on any local field never schedules
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDeliverable = mIsDeliverable;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsDeliverable = false;
        // The 0x3 mask covers both the variable bit and the invalidate-all bit. Flags of 0x2 after
        // construction or 0x1 after setIsDeliverable both pass, and flags of 0 skip all three
        // visibility calls.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null Boolean into false, so a missing value hides or shows the
            // views as false would instead of throwing.
            androidxDatabindingViewDataBindingSafeUnboxIsDeliverable = androidx.databinding.ViewDataBinding.safeUnbox(isDeliverable);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setViewVisibility(this.containerPaymentDelivery, androidxDatabindingViewDataBindingSafeUnboxIsDeliverable);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setViewVisibility(this.inputLayoutInstruction, androidxDatabindingViewDataBindingSafeUnboxIsDeliverable);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setViewVisibility(this.labelDeliveryInstructions, androidxDatabindingViewDataBindingSafeUnboxIsDeliverable);
        }
    }
}
