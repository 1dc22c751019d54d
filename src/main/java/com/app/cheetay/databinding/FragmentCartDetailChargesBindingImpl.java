/*
 * Concrete binding for the cart charges layout. The constructor maps twenty-four views by id, plus
 * the root LinearLayout, into a twenty-five-slot array. It then passes them to the parent
 * constructor reordered to match the parent's alphabetical parameter list. There are no variables
 * or expressions, so setVariable ignores its input and executeBindings only clears the pending
 * flag that invalidateAll sets.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public class FragmentCartDetailChargesBindingImpl extends FragmentCartDetailChargesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the layout's view order. For example, tipPromoContainer is slot 1
        // and cashback slot 24, yet the constructor passes cashback second because the parent's
        // parameters are alphabetical.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tipPromoContainer, 1);
        sViewsWithIds.put(R.id.tvTipTitle, 2);
        sViewsWithIds.put(R.id.tvTipDescription, 3);
        sViewsWithIds.put(R.id.tipSeekContainer, 4);
        sViewsWithIds.put(R.id.tipSeekBar, 5);
        sViewsWithIds.put(R.id.tipAmount, 6);
        sViewsWithIds.put(R.id.tipDivider, 7);
        sViewsWithIds.put(R.id.addPromoCode, 8);
        sViewsWithIds.put(R.id.promoCode, 9);
        sViewsWithIds.put(R.id.subTotal, 10);
        sViewsWithIds.put(R.id.deliveryFeeInstruction, 11);
        sViewsWithIds.put(R.id.deliveryFee, 12);
        sViewsWithIds.put(R.id.deliveryText, 13);
        sViewsWithIds.put(R.id.discount, 14);
        sViewsWithIds.put(R.id.markup_container, 15);
        sViewsWithIds.put(R.id.markup, 16);
        sViewsWithIds.put(R.id.tax_container, 17);
        sViewsWithIds.put(R.id.tax, 18);
        sViewsWithIds.put(R.id.tipContainer, 19);
        sViewsWithIds.put(R.id.tip, 20);
        sViewsWithIds.put(R.id.walletBalanceContainer, 21);
        sViewsWithIds.put(R.id.walletBalance, 22);
        sViewsWithIds.put(R.id.total, 23);
        sViewsWithIds.put(R.id.cashback, 24);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCartDetailChargesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-five slots: the root at 0 and the twenty-four ids at 1 to 24. The count must
        // exceed the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentCartDetailChargesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout. For example, slot 7 is cast to
        // plain View for tipDivider and slot 9 to the PromoCode widget, and a mismatch throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (com.app.cheetay.v2.widget.PromoCode) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, because every other view was found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass. With no expressions, that pass only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Single pending bit, replacing the all-ones start value.
            mDirtyFlags = 0x1L;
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
        // Any id and value are accepted, nothing is stored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing depends on data, so this clear is the whole pass and hasPendingBindings then
            // reports false.
            mDirtyFlags = 0;
        }
    }
}
