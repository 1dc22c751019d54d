/*
 * Declares typed references to every view of the address details form and the static entry points
 * that inflate or bind that layout through the data binding library. A subclass supplies the views
 * to the constructor, which stores each one in a public final field, so callers reach the spinner,
 * text fields, input layouts, label radio buttons and action buttons directly. No binding variable
 * is exposed: there is no model setter or getter, only views.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.core.customViews.AppTextInputLayout;
import com.app.cheetay.ui.widgets.AppSupportRadioButton;

public abstract class FragmentAddAddressDetailsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatAutoCompleteTextView addressArea;

    @NonNull
    public final EditText addressInstructions;

    @NonNull
    public final LinearLayout btnContainer;

    @NonNull
    public final TextView cityRequired;

    @NonNull
    public final AppCompatSpinner citySpinner;

    @NonNull
    public final EditText customLabel;

    @NonNull
    public final Button delete;

    @NonNull
    public final AppTextInputLayout ilArea;

    @NonNull
    public final AppTextInputLayout ilCustom;

    @NonNull
    public final AppTextInputLayout ilInstructions;

    @NonNull
    public final AppTextInputLayout ilStreet;

    @NonNull
    public final AppSupportRadioButton labelHome;

    @NonNull
    public final AppSupportRadioButton labelOther;

    @NonNull
    public final AppSupportRadioButton labelWork;

    @NonNull
    public final RadioGroup rgLabel;

    @NonNull
    public final Button save;

    @NonNull
    public final FrameLayout spinnerLayout;

    @NonNull
    public final EditText streetAddress;

    @NonNull
    public final TextView tvHeading;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvSpinnerLabel;

    @NonNull
    public final Button update;

    /**
     * _localFieldCount is the number of observables the subclass tracks. The view arguments follow
     * alphabetical field order, not layout order, so the subclass must cast each slot of its
     * bindings array to the matching parameter.
     */
    protected FragmentAddAddressDetailsBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, AppCompatAutoCompleteTextView addressArea,
                                               EditText addressInstructions, LinearLayout btnContainer, TextView cityRequired,
                                               AppCompatSpinner citySpinner, EditText customLabel, Button delete,
                                               AppTextInputLayout ilArea, AppTextInputLayout ilCustom,
                                               AppTextInputLayout ilInstructions, AppTextInputLayout ilStreet,
                                               AppSupportRadioButton labelHome, AppSupportRadioButton labelOther,
                                               AppSupportRadioButton labelWork, RadioGroup rgLabel, Button save,
                                               FrameLayout spinnerLayout, EditText streetAddress, TextView tvHeading,
                                               TextView tvNickName, TextView tvSpinnerLabel, Button update) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressArea = addressArea;
        this.addressInstructions = addressInstructions;
        this.btnContainer = btnContainer;
        this.cityRequired = cityRequired;
        this.citySpinner = citySpinner;
        this.customLabel = customLabel;
        this.delete = delete;
        this.ilArea = ilArea;
        this.ilCustom = ilCustom;
        this.ilInstructions = ilInstructions;
        this.ilStreet = ilStreet;
        this.labelHome = labelHome;
        this.labelOther = labelOther;
        this.labelWork = labelWork;
        this.rgLabel = rgLabel;
        this.save = save;
        this.spinnerLayout = spinnerLayout;
        this.streetAddress = streetAddress;
        this.tvHeading = tvHeading;
        this.tvNickName = tvNickName;
        this.tvSpinnerLabel = tvSpinnerLabel;
        this.update = update;
    }

    @NonNull
    public static FragmentAddAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the process-wide default component from DataBindingUtil, which is null unless one
        // was registered, and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot,
                                                           @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding built for it. With
        // attachToRoot false the parent only supplies layout parameters; with true the inflated
        // view is also added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_address_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAddAddressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout parameters from a container
        // until it is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_address_details, null, false, component);
    }

    /**
     * For a view already inflated from this layout, such as a fragment's root. A view from another
     * layout will not produce this binding.
     */
    public static FragmentAddAddressDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddAddressDetailsBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
        // The layout id tells the library which binding class to build for the given view.
        return (FragmentAddAddressDetailsBinding) bind(component, view, R.layout.fragment_add_address_details);
    }
}
