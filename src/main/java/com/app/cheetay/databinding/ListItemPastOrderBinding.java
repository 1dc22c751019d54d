/*
 * Declares the view handles and the Order variable for a past-order list row, plus static
 * factories that inflate or bind the row's layout. The views arrive from the subclass constructor
 * in mapping order. setOrder is left to the subclass, which stores mOrder and schedules a rebind,
 * while getOrder just returns the stored value.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.data.bo.Order;

public abstract class ListItemPastOrderBinding extends ViewDataBinding {

    /**
     * Set once by the constructor from the mapped views and never reassigned.
     */
    public final TextView orderItemsView;
    public final TextView orderSummaryView;
    public final TextView orderTotalView;
    public final TextView partnerTitleView;
    public final Button reorderButton;
    public final Button reviewOrderButton;
    @Bindable
    protected Order mOrder;

    protected ListItemPastOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView orderItemsView
        , TextView orderSummaryView
        , TextView orderTotalView
        , TextView partnerTitleView
        , Button reorderButton
        , Button reviewOrderButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderItemsView = orderItemsView;
        this.orderSummaryView = orderSummaryView;
        this.orderTotalView = orderTotalView;
        this.partnerTitleView = partnerTitleView;
        this.reorderButton = reorderButton;
        this.reviewOrderButton = reviewOrderButton;
    }

    public abstract void setOrder(@Nullable Order Order);

    @Nullable
    public Order getOrder() {
        return mOrder;
    }

    @NonNull
    public static ListItemPastOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated factories use DataBindingUtil's default component; the deprecated
        // overloads take the component explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemPastOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.list_item_past_order and returns its binding;
        // attachToRoot decides whether the row is added to root.
        return ViewDataBinding.<ListItemPastOrderBinding>inflateInternal(inflater, R.layout.list_item_past_order, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemPastOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemPastOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ListItemPastOrderBinding>inflateInternal(inflater, R.layout.list_item_past_order, null, false, component);
    }
    @NonNull
    public static ListItemPastOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemPastOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from list_item_past_order.
        return (ListItemPastOrderBinding)bind(component, view, R.layout.list_item_past_order);
    }
}
