/*
 * Declares the binding type for the delivery-schedule day and time layout. It exposes the layout's
 * time picker and its today and tomorrow buttons as public final fields, and holds a
 * DeliveryScheduleTimerViewModel in mViewModel. Subclasses pass the mapped views into the
 * constructor and implement setViewModel. The static inflate and bind methods resolve
 * view_filter_delivery_schedule_day_time and cast the result to this type; the overloads that take
 * no component use DataBindingUtil's default one.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewFilterDeliveryScheduleDayTimeBinding extends ViewDataBinding {


    // bindings
    @NonNull
    public final android.widget.TimePicker timePicker;
    /**
     * A subclass wires todayBtn and tomorrowBtn to the view model's day value.
     */
    @NonNull
    public final com.app.cheetay.ui.widgets.AppSupportRadioButton todayBtn;
    @NonNull
    public final com.app.cheetay.ui.widgets.AppSupportRadioButton tomorrowBtn;
    // variables
    @Bindable
    protected com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryScheduleTimerViewModel mViewModel;

    // getters
    public com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryScheduleTimerViewModel getViewModel() {
        // Returns the last model set, or null before setViewModel runs.
        return mViewModel;
    }


    //setters
    public abstract void setViewModel(@Nullable com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryScheduleTimerViewModel ViewModel);

    /**
     * The three views arrive already cast from the subclass's mapped array; _localFieldCount sizes
     * the base class's table of watched observables.
     */
    protected ViewFilterDeliveryScheduleDayTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TimePicker timePicker
        , com.app.cheetay.ui.widgets.AppSupportRadioButton todayBtn
        , com.app.cheetay.ui.widgets.AppSupportRadioButton tomorrowBtn
         ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final, so the same view objects serve for the binding's whole life.
        this.timePicker = timePicker;
        this.todayBtn = todayBtn;
        this.tomorrowBtn = tomorrowBtn;
    }


    // Inflate
    @NonNull
    public static ViewFilterDeliveryScheduleDayTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only lends layout parameters and does not receive the view.
     */
    @NonNull
    @Deprecated
    public static ViewFilterDeliveryScheduleDayTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewFilterDeliveryScheduleDayTimeBinding>inflateInternal(inflater, com.app.cheetay.R.layout.view_filter_delivery_schedule_day_time, root, attachToRoot, component);
    }
    @NonNull
    public static ViewFilterDeliveryScheduleDayTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * There is no parent here, so the root view gets no container layout parameters.
     */
    @NonNull
    @Deprecated
    public static ViewFilterDeliveryScheduleDayTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewFilterDeliveryScheduleDayTimeBinding>inflateInternal(inflater, com.app.cheetay.R.layout.view_filter_delivery_schedule_day_time, null, false, component);
    }

    /**
     * view is expected to be the root of this layout.
     */
    public static ViewFilterDeliveryScheduleDayTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewFilterDeliveryScheduleDayTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base bind result to this type.
        return (ViewFilterDeliveryScheduleDayTimeBinding)bind(component, view, com.app.cheetay.R.layout.view_filter_delivery_schedule_day_time);
    }
}
