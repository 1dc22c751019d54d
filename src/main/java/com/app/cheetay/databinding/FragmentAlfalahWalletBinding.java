/*
 * Declares the typed views of a wallet entry form, with input fields for a number, a phone and an
 * email, title texts, a screen info widget and a next button, plus static entry points that
 * inflate or bind the layout. The subclass passes the views in through the constructor, and each
 * is kept in a public final field for direct access. No binding variable is declared here, so
 * callers read and write the form only through these views.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.v2.widget.ScreenInfo;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentAlfalahWalletBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNext;

    @NonNull
    public final TextInputLayout emailInput;

    @NonNull
    public final TextInputEditText emailInputText;

    @NonNull
    public final TextView emailView;

    @NonNull
    public final TextInputLayout numberInputLayout;

    @NonNull
    public final TextInputEditText numberInputText;

    /**
     * phone is the TextInputEditText and phoneEditText is the TextInputLayout. Go by the declared
     * types, not the names, when picking which one holds the typed text.
     */
    @NonNull
    public final TextInputEditText phone;

    @NonNull
    public final TextInputLayout phoneEditText;

    @NonNull
    public final TextView phoneTitleView;

    @NonNull
    public final ScreenInfo screenInfo;

    @NonNull
    public final TextView subTitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Arguments come in alphabetical field order. _localFieldCount is the number of observables
     * the subclass tracks.
     */
    protected FragmentAlfalahWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           Button btnNext, TextInputLayout emailInput,
                                           TextInputEditText emailInputText, TextView emailView,
                                           TextInputLayout numberInputLayout, TextInputEditText numberInputText,
                                           TextInputEditText phone, TextInputLayout phoneEditText,
                                           TextView phoneTitleView, ScreenInfo screenInfo, TextView subTitleView,
                                           TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.emailInput = emailInput;
        this.emailInputText = emailInputText;
        this.emailView = emailView;
        this.numberInputLayout = numberInputLayout;
        this.numberInputText = numberInputText;
        this.phone = phone;
        this.phoneEditText = phoneEditText;
        this.phoneTitleView = phoneTitleView;
        this.screenInfo = screenInfo;
        this.subTitleView = subTitleView;
        this.titleView = titleView;
    }

    @NonNull
    public static FragmentAlfalahWalletBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null, and defers to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAlfalahWalletBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. The parent only gives
        // layout parameters unless attachToRoot is true, in which case the view is also added to
        // it.
        return ViewDataBinding.<FragmentAlfalahWalletBinding>inflateInternal(inflater, R.layout.fragment_alfalah_wallet, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAlfalahWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view gets no container layout parameters until it
        // is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAlfalahWalletBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Passing null and false means the library neither attaches the view nor applies parent
        // layout parameters.
        return ViewDataBinding.<FragmentAlfalahWalletBinding>inflateInternal(inflater, R.layout.fragment_alfalah_wallet, null, false, component);
    }

    public static FragmentAlfalahWalletBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, such as a fragment's root view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAlfalahWalletBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to construct. A view inflated from a
        // different layout will not yield this binding.
        return (FragmentAlfalahWalletBinding) bind(component, view, R.layout.fragment_alfalah_wallet);
    }
}
