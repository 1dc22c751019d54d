/*
 * Turns a vertical-info object and a view type into the look of one home list row. setViewType
 * sets bit 0x1, setVerticalIfo sets 0x2 and invalidateAll sets 0x4. executeBindings takes and
 * clears these under the lock, then runs the resource block when a bit in 0x6 is set and the
 * visibility block when a bit in 0x5 is set. Resource ids go to the icon, arrow, root tint and
 * both texts; the view type only decides what arrow and description receive.
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemHomeVerticalViewBindingImpl extends ListItemHomeVerticalViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ListItemHomeVerticalViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, all found by tag: 0 root, 1 vertical icon, 2 name, 3 description, 4 arrow;
        // no view needs an id lookup, so sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemHomeVerticalViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivArrow.setTag(null);
        this.ivVerticalIcon.setTag(null);
        this.root.setTag(null);
        this.tvVerticalDescription.setTag(null);
        this.tvVerticalName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both 0x5 and 0x6, so a full invalidation runs both blocks of
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // 33 and 31 are the ids the two setters notify; an unknown id returns false and changes
        // nothing.
        if (33 == variableId) {
            setViewType((java.lang.Integer) variable);
        }
        else if (31 == variableId) {
            setVerticalIfo((com.app.cheetay.v2.ui.dashBoard.homeScreen.model.IVerticalInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewType(@Nullable java.lang.Integer ViewType) {
        this.mViewType = ViewType;
        synchronized(this) {
            // Example: calling only setViewType gives flags 0x1, which matches 0x5 but not 0x6, so
            // only the visibility block is redone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setVerticalIfo(@Nullable com.app.cheetay.v2.ui.dashBoard.homeScreen.model.IVerticalInfo VerticalIfo) {
        this.mVerticalIfo = VerticalIfo;
        synchronized(this) {
            // Calling only setVerticalIfo gives 0x2, so only the resource block runs; calling both
            // before a pass gives 0x3 and runs both.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewType = mViewType;
        java.lang.Integer verticalIfoIconRes = null;
        com.app.cheetay.v2.ui.dashBoard.homeScreen.model.IVerticalInfo verticalIfo = mVerticalIfo;
        java.lang.Integer verticalIfoBackgroundColorRes = null;
        int androidxDatabindingViewDataBindingSafeUnboxVerticalIfoTitleColorRes = 0;
        java.lang.Integer verticalIfoArrowDrawableRes = null;
        int androidxDatabindingViewDataBindingSafeUnboxVerticalIfoBackgroundColorRes = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewType = 0;
        java.lang.Integer verticalIfoDescriptionStringRes = null;
        java.lang.Integer verticalIfoTitleColorRes = null;
        boolean viewType0 = false;
        java.lang.Integer verticalIfoTitleStringRes = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewType)
                androidxDatabindingViewDataBindingSafeUnboxViewType = androidx.databinding.ViewDataBinding.safeUnbox(viewType);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewType) == 0
                viewType0 = (androidxDatabindingViewDataBindingSafeUnboxViewType) == (0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null verticalIfo all six ids stay null; the two colour ids then unbox to
                // 0 below, while the drawable and string ids reach their adapters as null.
                if (verticalIfo != null) {
                    // read verticalIfo.backgroundColorRes
                    verticalIfoBackgroundColorRes = verticalIfo.getBackgroundColorRes();
                    // read verticalIfo.arrowDrawableRes
                    verticalIfoArrowDrawableRes = verticalIfo.getArrowDrawableRes();
                    // read verticalIfo.titleStringRes
                    verticalIfoTitleStringRes = verticalIfo.getTitleStringRes();
                    // read verticalIfo.titleColorRes
                    verticalIfoTitleColorRes = verticalIfo.getTitleColorRes();
                    // read verticalIfo.descriptionStringRes
                    verticalIfoDescriptionStringRes = verticalIfo.getDescriptionStringRes();
                    // read verticalIfo.iconRes
                    verticalIfoIconRes = verticalIfo.getIconRes();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(verticalIfo.getBackgroundColorRes())
                androidxDatabindingViewDataBindingSafeUnboxVerticalIfoBackgroundColorRes = androidx.databinding.ViewDataBinding.safeUnbox(verticalIfoBackgroundColorRes);
                // read androidx.databinding.ViewDataBinding.safeUnbox(verticalIfo.getTitleColorRes())
                androidxDatabindingViewDataBindingSafeUnboxVerticalIfoTitleColorRes = androidx.databinding.ViewDataBinding.safeUnbox(verticalIfoTitleColorRes);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.app.cheetay.application.DataBindingAdapterKt.setImageSrc(this.ivArrow, verticalIfoArrowDrawableRes);
            com.app.cheetay.application.DataBindingAdapterKt.setImageSrc(this.ivVerticalIcon, verticalIfoIconRes);
            // The background colour id is passed as a plain int, so it is 0 whenever verticalIfo
            // or its getter yields null.
            com.app.cheetay.application.DataBindingAdapterKt.setTint(this.root, androidxDatabindingViewDataBindingSafeUnboxVerticalIfoBackgroundColorRes);
            com.app.cheetay.application.DataBindingAdapterKt.setTextRes(this.tvVerticalDescription, verticalIfoDescriptionStringRes);
            // The name view gets its colour and then its text, both from the same verticalIfo
            // read.
            com.app.cheetay.application.DataBindingAdapterKt.setTextColorRes(this.tvVerticalName, androidxDatabindingViewDataBindingSafeUnboxVerticalIfoTitleColorRes);
            com.app.cheetay.application.DataBindingAdapterKt.setTextRes(this.tvVerticalName, verticalIfoTitleStringRes);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // viewType 0 passes true to both calls and any other value passes false; for example
            // viewType 2 gives false for both the arrow and the description.
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setMoreVisibility(this.ivArrow, viewType0);
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setMoreVisibility(this.tvVerticalDescription, viewType0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewType
        flag 1 (0x2L): verticalIfo
        flag 2 (0x4L): null
    flag mapping end*/
}
