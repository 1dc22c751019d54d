/*
 * Declares the view fields and the tiffinItem model slot for the tiffin item card layout, plus
 * static factories that inflate that layout or attach to an existing view tree. Each factory ends
 * in inflateInternal or the base bind with R.layout.tiffin_item_card. The concrete binding that
 * comes back implements setTiffinItem.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.ui.widgets.AppSupportCheckBox;
import com.app.cheetay.v2.ui.tiffin.viewmodels.TiffinItemViewModel;
import com.app.cheetay.v2.widget.QuantityPicker;
import com.google.android.material.card.MaterialCardView;

public abstract class TiffinItemCardBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final AppSupportCheckBox cbSelectItem;
    public final Guideline centreGuideline;
    public final CardView cvDealImg;
    public final QuantityPicker itemQuantitySelector;
    public final ImageView ivDealImg;
    public final ImageButton rbPlanSelection;
    public final AppCompatTextView tvPlanDescription;
    public final AppCompatTextView tvPlanName;
    public final AppCompatTextView tvPlanPrice;
    @Bindable
    protected TiffinItemViewModel mTiffinItem;
    /**
     * Stores the views handed over by the subclass after it maps the layout. _localFieldCount
     * tells the base class how many observables this binding may register.
     */
    protected TiffinItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView cardView, AppSupportCheckBox cbSelectItem, Guideline centreGuideline,
            CardView cvDealImg, QuantityPicker itemQuantitySelector, ImageView ivDealImg,
            ImageButton rbPlanSelection, AppCompatTextView tvPlanDescription,
            AppCompatTextView tvPlanName, AppCompatTextView tvPlanPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.cbSelectItem = cbSelectItem;
        this.centreGuideline = centreGuideline;
        this.cvDealImg = cvDealImg;
        this.itemQuantitySelector = itemQuantitySelector;
        this.ivDealImg = ivDealImg;
        this.rbPlanSelection = rbPlanSelection;
        this.tvPlanDescription = tvPlanDescription;
        this.tvPlanName = tvPlanName;
        this.tvPlanPrice = tvPlanPrice;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container.
     */
    public static TiffinItemCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TiffinItemCardBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<TiffinItemCardBinding>inflateInternal(inflater, R.layout.tiffin_item_card, null, false, component);
    }

    /**
     * root supplies layout params, and the new view is added to root only when attachToRoot is
     * true.
     */
    public static TiffinItemCardBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TiffinItemCardBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.<TiffinItemCardBinding>inflateInternal(inflater, R.layout.tiffin_item_card, root, attachToRoot, component);
    }

    /**
     * Creates the binding over a view tree that already exists instead of inflating a new one.
     */
    public static TiffinItemCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TiffinItemCardBinding bind(View view, Object component) {
        return (TiffinItemCardBinding)bind(component, view, R.layout.tiffin_item_card);
    }

    /**
     * Gets the tiffinItem.
     * @return {@link TiffinItemViewModel}
     */
    public TiffinItemViewModel getTiffinItem() {
        // Reading the model triggers no rebind.
        return mTiffinItem;
    }

    /**
     * Sets the tiffinItem.
     *
     * @param TiffinItem the tiffinItem
     */
    public abstract void setTiffinItem(TiffinItemViewModel TiffinItem);
}
