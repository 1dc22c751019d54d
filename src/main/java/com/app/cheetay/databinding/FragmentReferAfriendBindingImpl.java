/*
 * Maps the refer-a-friend layout's nine id-bearing views onto its binding base class and handles
 * the dirty flag that the library checks. mapBindings puts the root FrameLayout at slot 0 and the
 * other views at the slots in the static table. The private constructor then casts each slot to
 * the type that its superclass parameter expects. No data is bound, so a binding pass only clears
 * the flag.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public class FragmentReferAfriendBindingImpl extends FragmentReferAfriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Nine ids fill slots 1 to 9; together with the root at slot 0, they make up the count of
        // 10 passed to mapBindings.
        sViewsWithIds.put(R.id.info_graphic_image, 1);
        sViewsWithIds.put(R.id.referral_code_title, 2);
        sViewsWithIds.put(R.id.referral_code_description, 3);
        sViewsWithIds.put(R.id.referral_code_label, 4);
        sViewsWithIds.put(R.id.referral_code_chip, 5);
        sViewsWithIds.put(R.id.referral_code, 6);
        sViewsWithIds.put(R.id.copy_referral_code, 7);
        sViewsWithIds.put(R.id.btn_share_referral_code, 8);
        sViewsWithIds.put(R.id.screen_info, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentReferAfriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentReferAfriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: the share button
        // (slot 8) comes first, copy_referral_code (slot 7) follows as a TextView, and screen_info
        // (slot 9) comes last. If a view's type changes in the layout, its cast here must change
        // too, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.app.cheetay.v2.widget.ScreenInfo) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root has been mapped, so its tag is cleared before setRootTag records this binding
        // on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound data, the pass only resets the flags, so hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
