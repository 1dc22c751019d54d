/*
 * Fills a past-order row from one Order: partner name, grand total, item and summary text, and
 * whether the review button shows. setOrder sets dirty bit 0x1 and asks for a rebind;
 * executeBindings then snapshots the flags, reads the order's parts with null checks, and pushes
 * them to the views through the app's binding helpers. Nothing is observed, so a change inside an
 * existing Order is shown only after setOrder or invalidateAll runs again.
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.cheetay.R;

public class ListItemPastOrderBindingImpl extends ListItemPastOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // reorder_button is found by id into slot 6; it gets no bound values, so its tag is not
        // cleared below.
        sViewsWithIds.put(R.id.reorder_button, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemPastOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots, 0 to 6; slot 0 is the ConstraintLayout root kept in
        // mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemPastOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: Order is not observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderItemsView.setTag(null);
        this.orderSummaryView.setTag(null);
        this.orderTotalView.setTag(null);
        this.partnerTitleView.setTag(null);
        this.reviewOrderButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full refresh and 0x1 the order variable; both fall in the 0x3
                // mask tested in executeBindings.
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
        // Variable id 19 is the only one accepted; any other id returns false.
        if (19 == variableId) {
            setOrder((com.app.cheetay.data.bo.Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable com.app.cheetay.data.bo.Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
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
            // Flags are taken and cleared under the lock, so a setOrder during this pass marks the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean orderCanReviewOrder = false;
        java.lang.String orderPartnerName = null;
        com.app.cheetay.data.bo.Order order = mOrder;
        com.app.cheetay.data.entities.Partner orderPartner = null;
        com.app.cheetay.data.entities.OrderDetail orderOrder = null;
        float orderGrandTotalInclusiveTax = 0f;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order every value keeps its default: null partner name, total 0f and
                // canReviewOrder false, while the item and summary helpers still receive the null
                // order.
                if (order != null) {
                    // read order.partner
                    orderPartner = order.getPartner();
                    // read order.canReviewOrder
                    orderCanReviewOrder = order.canReviewOrder();
                    // read order.order
                    orderOrder = order.getOrder();
                }


                // A missing partner or order detail leaves only its own value at the default,
                // without affecting the others.
                if (orderPartner != null) {
                    // read order.partner.name
                    orderPartnerName = orderPartner.getName();
                }
                if (orderOrder != null) {
                    // read order.order.grandTotalInclusiveTax
                    orderGrandTotalInclusiveTax = orderOrder.getGrandTotalInclusiveTax();
                }
        }
        // Any set bit updates all five views together, since they all derive from the same order.
        if ((dirtyFlags & 0x3L) != 0) {

            com.app.cheetay.application.DataBindingAdapterKt.setOrderItemsText(this.orderItemsView, order);
            com.app.cheetay.application.DataBindingAdapterKt.setOrderSummaryText(this.orderSummaryView, order);
            com.app.cheetay.application.DataBindingAdapterKt.setPrice(this.orderTotalView, orderGrandTotalInclusiveTax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerTitleView, orderPartnerName);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setViewVisibility(this.reviewOrderButton, orderCanReviewOrder);
        }
    }
    /**
     * Starts as all ones but is reset to 0x2 by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
