/*
 * Writes a tracked order line's quantity, title, price and attribute summary into four text views,
 * driven by a dirty-flag mask. The constructor maps the views through their binding tags, clears
 * those tags and calls invalidateAll, so the first pass always writes every view. setOrderLine
 * stores the value, sets bit 0x1 and requests a rebind, while invalidateAll sets the mask to 0x2.
 * executeBindings takes and zeroes the mask under the object lock. If either bit was set, it reads
 * the order line's fields and passes them to the text and price adapters.
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemTrackingOrderProductLineBindingImpl extends ListItemTrackingOrderProductLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemTrackingOrderProductLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots hold 0 the ConstraintLayout root, 1 quantity, 2 title, 3 summary and 4
        // price, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemTrackingOrderProductLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // All four text views and the root were located by tag, so each tag is cleared once the
        // view is stored.
        this.itemPriceView.setTag(null);
        this.itemSummaryView.setTag(null);
        this.itemTitleView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quantityView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the null flag in the mapping table, which forces a full rebind whatever
                // orderLine holds.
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
        // Only this id, also sent by notifyPropertyChanged in setOrderLine, is accepted; other ids
        // return false without side effects.
        if (20 == variableId) {
            setOrderLine((com.app.cheetay.data.entities.OrderLine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderLine(@Nullable com.app.cheetay.data.entities.OrderLine OrderLine) {
        this.mOrderLine = OrderLine;
        synchronized(this) {
            // OR preserves a pending 0x2, so a full rebind requested earlier is not dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask together means a setOrderLine during binding sets a new bit
        // and triggers a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.cheetay.data.entities.OrderLine orderLine = mOrderLine;
        java.lang.String javaLangStringInQuantityOrderLine = null;
        java.lang.String orderLineLinePriceExclusiveTax = null;
        java.lang.String orderLineTitle = null;
        // Defaults to 0, so a null orderLine shows the text 0 in quantityView, while a line with
        // quantity 3 shows 3 through String.valueOf.
        int orderLineQuantity = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (orderLine != null) {
                    // read orderLine.quantity
                    orderLineQuantity = orderLine.getQuantity();
                    // read orderLine.title
                    orderLineTitle = orderLine.getTitle();
                    // read orderLine.linePriceExclusiveTax
                    orderLineLinePriceExclusiveTax = orderLine.getLinePriceExclusiveTax();
                }


                javaLangStringInQuantityOrderLine = java.lang.String.valueOf(orderLineQuantity);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The price string from getLinePriceExclusiveTax is passed unchanged and is null when
            // orderLine is null.
            com.app.cheetay.application.DataBindingAdapterKt.setPrice(this.itemPriceView, orderLineLinePriceExclusiveTax);
            // Receives the whole orderLine, which may be null here, rather than a field read from
            // it.
            com.app.cheetay.application.DataBindingAdapterKt.setOrderAttributesText(this.itemSummaryView, orderLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitleView, orderLineTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityView, javaLangStringInQuantityOrderLine);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderLine
        flag 1 (0x2L): null
    flag mapping end*/
}
