/*
 * Concrete binding for fragment_grocery_cart_customer_info. mapBindings fills a 30-slot array: the
 * root LinearLayout goes in slot 0, three views that carry binding expressions go in slots 1 to 3,
 * and id-listed views go in slots 4 to 29. The private constructor casts every slot into the
 * superclass fields. One bindable value drives the binding: setIsDeliverable or setVariable stores
 * isDeliverable and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock, then passes the unboxed flag to
 * DataBindingHelperUtils.setViewVisibility for containerPaymentDelivery, inputLayoutInstruction
 * and labelDeliveryInstructions.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public class FragmentGroceryCartCustomerInfoBindingImpl extends FragmentGroceryCartCustomerInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are absent here because mapBindings fills them from the binding tags of the
        // three expression views, which the constructor then clears. Some entries use raw integers
        // instead of R.id names. mapBindings compares only integer values, so each of those must
        // equal the id the intended view has in the build's resources.
        sViewsWithIds.put(2131362112, 4);
        sViewsWithIds.put(R.id.label_prescription_preference, 5);
        sViewsWithIds.put(2131363204, 6);
        sViewsWithIds.put(R.id.ic_prescription_preference, 7);
        sViewsWithIds.put(2131362106, 8);
        sViewsWithIds.put(R.id.label_order_preference, 9);
        sViewsWithIds.put(R.id.ic_preference_information, 10);
        sViewsWithIds.put(2131363185, 11);
        sViewsWithIds.put(R.id.ic_order_preference, 12);
        sViewsWithIds.put(2131362109, 13);
        sViewsWithIds.put(R.id.label_delivery_address, 14);
        sViewsWithIds.put(2131363166, 15);
        sViewsWithIds.put(R.id.ic_delivery_address, 16);
        sViewsWithIds.put(R.id.label_delivery_time, 17);
        sViewsWithIds.put(2131363167, 18);
        sViewsWithIds.put(2131362341, 19);
        sViewsWithIds.put(2131362110, 20);
        sViewsWithIds.put(R.id.label_payment, 21);
        sViewsWithIds.put(2131362339, 22);
        sViewsWithIds.put(2131363196, 23);
        sViewsWithIds.put(R.id.ic_payment, 24);
        sViewsWithIds.put(2131362108, 25);
        sViewsWithIds.put(2131362479, 26);
        sViewsWithIds.put(2131362488, 27);
        sViewsWithIds.put(2131363004, 28);
        sViewsWithIds.put(2131362396, 29);
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces it with 0x2, so the first
     * pass binds the current isDeliverable.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentGroceryCartCustomerInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the slot count: the root, three tagged views and the 26 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentGroceryCartCustomerInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // These three views carried the binding tags that mapBindings used to place them in slots
        // 1 to 3, and the tags are cleared once the views are mapped.
        this.containerPaymentDelivery.setTag(null);
        this.inputLayoutInstruction.setTag(null);
        this.labelDeliveryInstructions.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so that a later lookup from that view returns
        // this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is dropped. Nothing is
                // lost, because executeBindings tests both bits together with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit, or the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id for isDeliverable, the same id sent to notifyPropertyChanged; 37 is
        // customerAccessibility, which FragmentCustomerDetail sets for the same views. Any other id
        // returns false. A non-Boolean value under these ids throws ClassCastException.
        if (10 == variableId || 37 == variableId) {
            // The cast runs before any state changes, so a value of the wrong type leaves the
            // stored value and the flags untouched.
            setIsDeliverable((Boolean) variable);
        }
        else {
            // An unrecognized id changes nothing and is reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDeliverable(@Nullable Boolean IsDeliverable) {
        // The value is stored even when it equals the current one, so every call sets the dirty
        // bit and schedules a pass.
        this.mIsDeliverable = IsDeliverable;
        synchronized(this) {
            // OR keeps any pending 0x2 from invalidateAll. For example, right after the
            // constructor the flags are 0x2, and a call here makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property id 10 lets observers of this binding react to the change, and it is the same id
        // that setVariable accepts.
        notifyPropertyChanged(10);
        // Schedules executeBindings instead of running it here, so the views change on the next
        // binding pass rather than during this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setter that runs
            // during this pass sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so all three views receive the same value even if
        // the setter runs during the pass.
        java.lang.Boolean isDeliverable = mIsDeliverable;
        boolean isDeliverableGetIsDeliverableViewGONEViewVISIBLE = false;

        // The mask 0x3 covers both the setter bit and the invalidateAll bit. Example: after
        // setIsDeliverable(null), dirtyFlags is 0x1, 0x1 & 0x3 is nonzero, and safeUnbox turns
        // null into false. When dirtyFlags is 0, nothing below runs and the views keep their
        // state.
        if ((dirtyFlags & 0x3L) != 0) {
            isDeliverableGetIsDeliverableViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(isDeliverable);
        }
        // The same mask is tested again. The helper receives the unboxed boolean and decides which
        // visibility it applies to each view.
        if ((dirtyFlags & 0x3L) != 0) {
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setViewVisibility(this.containerPaymentDelivery, isDeliverableGetIsDeliverableViewGONEViewVISIBLE);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setViewVisibility(this.inputLayoutInstruction, isDeliverableGetIsDeliverableViewGONEViewVISIBLE);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setViewVisibility(this.labelDeliveryInstructions, isDeliverableGetIsDeliverableViewGONEViewVISIBLE);
        }
    }
}
