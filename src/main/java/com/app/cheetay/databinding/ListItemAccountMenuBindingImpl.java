/*
 * Turns an AccountTabMenuModel into the state of one account menu row. setModel stores the model,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings then
 * takes and clears the flags under a lock, reads each model property once, and works out
 * fallbacks: a default arrow and icon when the model gives none, black when no title color is set,
 * and a text size chosen from the two size flags. The higher flag bits are only local markers
 * inside executeBindings that record which branch each null or boolean check took.
 */
package com.app.cheetay.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.cheetay.R;
import com.app.cheetay.ui.fragments.accountTab.adapters.AccountTabMenuModel;
import com.app.cheetay.v2.utils.DataBindingHelperUtils;

public class ListItemAccountMenuBindingImpl extends ListItemAccountMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these two views are found by id; slots 1 to 7 are filled from layout tags and slot
        // 0 is the root, which gives an array size of 10.
        sViewsWithIds.put(R.id.main_layout, 8);
        sViewsWithIds.put(R.id.ll_title, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemAccountMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemAccountMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Views found through layout tags have their tag reset to null once they are mapped.
        this.bottomOrdersDiv.setTag(null);
        this.divider1.setTag(null);
        this.ivArrow.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.popCountText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means invalidate all and is kept apart from 0x1, which setModel uses;
                // executeBindings tests both through the mask 0x3.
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
        // 18 is the id that this binding treats as its model; any other id leaves the state
        // unchanged and returns false.
        if (18 == variableId) {
            setModel((com.app.cheetay.ui.fragments.accountTab.adapters.AccountTabMenuModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AccountTabMenuModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id that setVariable checks, then schedules the
        // rebind.
        notifyPropertyChanged(18);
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
            // Copying and then clearing the flags under the lock means a setModel call that
            // arrives during binding sets fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountTabMenuModel model = mModel;
        String modelTitle = null;
        Drawable modelIconRight = null;
        Integer modelTitleColor = null;
        String modelSubtitle = null;
        Drawable modelIconLeft = null;
        // These are the values kept when the model is null: a badge count of zero, no section
        // divider, the normal title size and null texts.
        int modelPopCount = 0;
        boolean modelIsTitleExtraSmall = false;
        boolean modelIsTitleSmall = false;
        boolean modelShowSectionDivider = false;
        boolean modelIconRightNull = false;
        boolean modelIconLeftNull = false;
        boolean modelIconLeftNotNull = false;
        boolean modelTitleColorNull = false;
        boolean modelSubtitleNotNull = false;
        boolean modelTitleVisible = false;
        boolean modelSubtitleNotEmpty = false;
        boolean modelSubtitleVisible = false;
        Drawable ivArrowDrawable = null;
        Drawable ivIconDrawable = null;
        int titleTextColor = 0;
        float titleTextSmallSize = 0f;
        float titleTextSize = 0f;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every value stays at its default, so the row gets the default
            // arrow and question icon drawables, a black title and the text_size_44 size.
            if (model != null) {
                modelIconRight = model.getIconRight();
                modelPopCount = model.getPopCount();
                modelIsTitleExtraSmall = model.isTitleExtraSmall();
                modelIconLeft = model.getIconLeft();
                modelTitleColor = model.getTitleColor();
                modelTitle = model.getTitle();
                modelSubtitle = model.getSubtitle();
                modelShowSectionDivider = model.getShowSectionDivider();
            }

            modelIconRightNull = modelIconRight == null;
            modelIconLeftNotNull = modelIconLeft != null;
            modelIconLeftNull = modelIconLeft == null;
            modelTitleColorNull = modelTitleColor == null;
            modelSubtitleNotNull = modelSubtitle != null;

            // These bits only record which side of each test was taken; they are set on the local
            // copy and never written back to mDirtyFlags.
            dirtyFlags |= modelIconRightNull ? 0x8L : 0x4L;
            dirtyFlags |= modelIsTitleExtraSmall ? 0x800L : 0x400L;
            dirtyFlags |= modelIconLeftNull ? 0x2000L : 0x1000L;
            dirtyFlags |= modelTitleColorNull ? 0x200L : 0x100L;
            dirtyFlags |= modelSubtitleNotNull ? 0x20L : 0x10L;

            // a null title still counts as visible
            modelTitleVisible = !(modelTitle != null ? modelTitle.isEmpty() : false);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Each fallback applies only when the model value is null; for example, a null title
            // color gives the black color resource, while a non-null color is unboxed with
            // intValue.
            ivArrowDrawable = modelIconRightNull
                    ? AppCompatResources.getDrawable(ivArrow.getContext(), R.drawable.ic_address_edit_arrow)
                    : modelIconRight;
            titleTextColor = modelTitleColorNull
                    ? getColorFromResource(titleText, R.color.black)
                    : modelTitleColor.intValue();
            ivIconDrawable = modelIconLeftNull
                    ? AppCompatResources.getDrawable(ivIcon.getContext(), R.drawable.ic_question_icon_rounded_orange)
                    : modelIconLeft;
        }

        // set only when the subtitle is not null
        if ((dirtyFlags & 0x20L) != 0) {
            // A subtitle of "" gives false here, which makes modelSubtitleVisible false below,
            // while "Orders" gives true.
            modelSubtitleNotEmpty = !(modelSubtitle != null ? modelSubtitle.isEmpty() : false);
        }

        // set only when the title is not extra small
        if ((dirtyFlags & 0x400L) != 0) {
            // isTitleSmall is only read on this branch, so it is ignored whenever
            // isTitleExtraSmall is true; extra small picks text_size_30, small picks text_size_42,
            // and neither picks text_size_44.
            modelIsTitleSmall = model != null && model.isTitleSmall();
            dirtyFlags |= modelIsTitleSmall ? 0x80L : 0x40L;
            titleTextSmallSize = titleText.getResources().getDimension(
                    modelIsTitleSmall ? R.dimen.text_size_42 : R.dimen.text_size_44);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A null subtitle skips the emptiness check above and gives false directly.
            modelSubtitleVisible = modelSubtitleNotNull ? modelSubtitleNotEmpty : false;
            titleTextSize = modelIsTitleExtraSmall
                    ? titleText.getResources().getDimension(R.dimen.text_size_30)
                    : titleTextSmallSize;

            // The bottom divider's visibility follows whether a left icon exists, the same flag
            // that drives ivIcon.
            DataBindingHelperUtils.setVisibilityY(this.bottomOrdersDiv, modelIconLeftNotNull);
            DataBindingHelperUtils.setViewVisibility(this.divider1, modelShowSectionDivider);
            ImageViewBindingAdapter.setImageDrawable(this.ivArrow, ivArrowDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivIcon, ivIconDrawable);
            DataBindingHelperUtils.setViewVisibility(this.ivIcon, modelIconLeftNotNull);
            DataBindingHelperUtils.setBadgeCount(this.popCountText, modelPopCount, 9);
            TextViewBindingAdapter.setText(this.subtitleText, modelSubtitle);
            DataBindingHelperUtils.setViewVisibility(this.subtitleText, modelSubtitleVisible);
            TextViewBindingAdapter.setText(this.titleText, modelTitle);
            // The color is applied on every rebind, so a model whose title color becomes null goes
            // back to black instead of keeping the previous color.
            this.titleText.setTextColor(titleTextColor);
            // getDimension returns pixels, which TextViewBindingAdapter applies as a pixel size,
            // so the dimen resources set the final size directly.
            TextViewBindingAdapter.setTextSize(this.titleText, titleTextSize);
            DataBindingHelperUtils.setViewVisibility(this.titleText, modelTitleVisible);
        }
    }
}
