package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.cheetay.R;

/**
 * Binds a Prescription to a selectable row. Dirty bit 0x1 means the prescription changed, and 0x2
 * means a full rebind.
 */
public class ItemSavedPrescriptionBindingImpl extends ItemSavedPrescriptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 and 5 hold views with no binding expression. Slot 5 becomes
        // prescriptionDateText, so nothing here ever sets the date text.
        sViewsWithIds.put(R.id.prescription_image_holder, 4);
        sViewsWithIds.put(2131362722, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSavedPrescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSavedPrescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.app.cheetay.ui.widgets.AppSupportCheckBox) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared only on the views filled by expressions. The holder and date views come
        // from the id map instead.
        this.mboundView0.setTag(null);
        this.prescriptionImage.setTag(null);
        this.prescriptionNameText.setTag(null);
        this.selectionCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 22 is the only variable accepted here. Any other id returns false.
        if (22 == variableId) {
            setPrescription((com.app.cheetay.v2.models.Prescription) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrescription(@Nullable com.app.cheetay.v2.models.Prescription Prescription) {
        this.mPrescription = Prescription;
        synchronized(this) {
            // The bit is set under the lock before requestRebind so the pending pass sees the new
            // value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
            // The flags are read and cleared together, so a set made during binding is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String prescriptionName = null;
        java.lang.String prescriptionPhotoPath = null;
        boolean prescriptionIsSelected = false;
        com.app.cheetay.v2.models.Prescription prescription = mPrescription;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null prescription gives a null name, a null photo path and an unchecked box.
                if (prescription != null) {
                    // read prescription.name
                    prescriptionName = prescription.getName();
                    // read prescription.photoPath
                    prescriptionPhotoPath = prescription.getPhotoPath();
                    // read prescription.isSelected
                    prescriptionIsSelected = prescription.isSelected();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.app.cheetay.v2.utils.DataBindingHelperUtils.prescriptionImageUrl(this.prescriptionImage, prescriptionPhotoPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prescriptionNameText, prescriptionName);
            // Every rebind overwrites the checkbox with isSelected. A user toggle that is not
            // written back to the model is lost on the next bind.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectionCheckBox, prescriptionIsSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): prescription
        flag 1 (0x2L): null
    flag mapping end*/
}
