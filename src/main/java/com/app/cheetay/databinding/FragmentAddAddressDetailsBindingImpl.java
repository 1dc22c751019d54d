/*
 * Concrete binding for the address details form. At construction it collects the root and 22
 * id-bearing views into a 23-slot array and hands the views to the base class fields. The layout
 * binds no expressions, so the dirty-flag cycle reduces to invalidateAll setting the flag to 1 and
 * executeBindings clearing it without touching any view. After construction, the views change only
 * through code that holds this binding.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.core.customViews.AppTextInputLayout;
import com.app.cheetay.ui.widgets.AppSupportRadioButton;

public class FragmentAddAddressDetailsBindingImpl extends FragmentAddAddressDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvHeading, 1);
        sViewsWithIds.put(R.id.tvSpinnerLabel, 2);
        sViewsWithIds.put(R.id.spinnerLayout, 3);
        sViewsWithIds.put(R.id.city_spinner, 4);
        sViewsWithIds.put(R.id.city_required, 5);
        sViewsWithIds.put(R.id.ilArea, 6);
        sViewsWithIds.put(R.id.address_area, 7);
        sViewsWithIds.put(R.id.ilStreet, 8);
        sViewsWithIds.put(R.id.street_address, 9);
        sViewsWithIds.put(R.id.tvNickName, 10);
        sViewsWithIds.put(R.id.rg_label, 11);
        sViewsWithIds.put(R.id.label_home, 12);
        sViewsWithIds.put(R.id.label_work, 13);
        sViewsWithIds.put(R.id.label_other, 14);
        sViewsWithIds.put(R.id.ilCustom, 15);
        sViewsWithIds.put(R.id.custom_label, 16);
        sViewsWithIds.put(R.id.ilInstructions, 17);
        sViewsWithIds.put(R.id.address_instructions, 18);
        sViewsWithIds.put(R.id.save, 19);
        sViewsWithIds.put(R.id.btn_container, 20);
        sViewsWithIds.put(R.id.delete, 21);
        sViewsWithIds.put(R.id.update, 22);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentAddAddressDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count: the root plus the 22 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private FragmentAddAddressDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The casts follow the base constructor's alphabetical parameter order, not slot order, so
        // changing the id map or the field set means updating these indexes together.
        super(bindingComponent, root, 0
                , (AppCompatAutoCompleteTextView) bindings[7]
                , (EditText) bindings[18]
                , (LinearLayout) bindings[20]
                , (TextView) bindings[5]
                , (AppCompatSpinner) bindings[4]
                , (EditText) bindings[16]
                , (Button) bindings[21]
                , (AppTextInputLayout) bindings[6]
                , (AppTextInputLayout) bindings[15]
                , (AppTextInputLayout) bindings[17]
                , (AppTextInputLayout) bindings[8]
                , (AppSupportRadioButton) bindings[12]
                , (AppSupportRadioButton) bindings[14]
                , (AppSupportRadioButton) bindings[13]
                , (RadioGroup) bindings[11]
                , (Button) bindings[19]
                , (FrameLayout) bindings[3]
                , (EditText) bindings[9]
                , (TextView) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (Button) bindings[22]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending flag, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared, every id is reported as accepted and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 local fields, so nothing is observed and no field change can call
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the pending flag. There is no expression to evaluate, so running it any
            // number of times leaves the views unchanged.
            mDirtyFlags = 0;
        }
    }
}
