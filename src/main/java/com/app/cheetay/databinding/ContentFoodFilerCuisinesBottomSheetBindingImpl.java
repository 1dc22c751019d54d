/*
 * Shows the number of selected cuisines from an ObservableInt: the count is written as text into
 * selectionCountText and, through count > 0, decides the visibility value passed for the reset
 * button. setCount registers the ObservableInt as the single observed field, so later changes to
 * it mark bit 0x1 dirty and schedule a rebind, while bit 0x2 stands for a full invalidate. Both
 * bits lead to the same update in executeBindings.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.cheetay.R;
import com.app.cheetay.v2.utils.DataBindingHelperUtils;

public class ContentFoodFilerCuisinesBottomSheetBindingImpl extends ContentFoodFilerCuisinesBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without expressions are mapped by id, into slots 3 to 7; the count text and
        // reset button at slots 1 and 2 are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_drag, 3);
        sViewsWithIds.put(R.id.cuisines_title, 4);
        sViewsWithIds.put(R.id.secondary_header, 5);
        sViewsWithIds.put(R.id.cuisines_rv, 6);
        sViewsWithIds.put(R.id.btn_apply, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1L;


    public ContentFoodFilerCuisinesBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContentFoodFilerCuisinesBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observed local field, the count.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.btnReset.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectionCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls within the 0x3 mask in executeBindings, so a full invalidate refreshes
                // both views.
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
        // 6 is the variable id for count; other ids are reported as not set.
        if (6 == variableId) {
            setCount((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable androidx.databinding.ObservableInt Count) {
        // Registering before storing moves observation from any earlier ObservableInt to this one;
        // a null count only unregisters.
        updateRegistration(0, Count);
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCount(androidx.databinding.ObservableInt Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so changes arriving during the pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String countJavaLangStringValueOf = null;
        ObservableInt count = mCount;
        boolean countGetInt0 = false;

        if ((dirtyFlags & 0x3L) != 0) {
            int countGet = 0;
            // A null count is treated as 0: the text becomes "0" and false is passed for the reset
            // button.
            if (count != null) {
                // read count.get()
                countGet = count.get();
            }

                // read (count.get()) > (0)
                countGetInt0 = (countGet) > (0);

                // read String.valueOf(count.get())
                countJavaLangStringValueOf = java.lang.String.valueOf(countGet);
        }
        // For example a count of 3 gives the text "3" and true for the reset button's visibility,
        // while 0 gives "0" and false.
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingHelperUtils.setViewVisibility(this.btnReset, countGetInt0);
            TextViewBindingAdapter.setText(this.selectionCountText, countJavaLangStringValueOf);
        }
    }
}
