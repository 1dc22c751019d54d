/*
 * Concrete binding for fragment_common_product_item that locates its views once and holds no
 * bindable variables, so its bind cycle only sets and clears a dirty-flag word. A static table
 * maps view ids to slots of the array that mapBindings fills, and the private constructor casts
 * each slot for the parent constructor. invalidateAll marks the binding dirty and requests a
 * rebind, executeBindings clears the flag, and hasPendingBindings reports whether that clear is
 * still owed.
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public class FragmentCommonProductItemBindingImpl extends FragmentCommonProductItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are pulled in through include tags, so there is no include table.
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array. Slot 0 is reserved for
        // the root, so numbering starts at 1, and mapBindings is given 25 slots for 24 ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.category_tv, 2);
        sViewsWithIds.put(R.id.item_favourite_toggle, 3);
        // Slots 4, 6 and 10 are keyed by a literal int instead of an R.id constant, and the lookup
        // treats them the same as the others.
        sViewsWithIds.put(2131363160, 4);
        sViewsWithIds.put(R.id.content_pager, 5);
        sViewsWithIds.put(2131362818, 6);
        sViewsWithIds.put(R.id.banner_pager, 7);
        sViewsWithIds.put(R.id.image_inStock, 8);
        sViewsWithIds.put(R.id.banner_image_indicator, 9);
        sViewsWithIds.put(2131362428, 10);
        sViewsWithIds.put(R.id.item_name, 11);
        sViewsWithIds.put(R.id.item_summary, 12);
        sViewsWithIds.put(R.id.item_price, 13);
        sViewsWithIds.put(R.id.slash_price, 14);
        sViewsWithIds.put(R.id.out_of_stock_text, 15);
        sViewsWithIds.put(R.id.product_attributes, 16);
        sViewsWithIds.put(R.id.product_attributes_description, 17);
        sViewsWithIds.put(R.id.xoom_summary, 18);
        sViewsWithIds.put(R.id.barrier, 19);
        sViewsWithIds.put(R.id.container_add_to_cart, 20);
        sViewsWithIds.put(R.id.product_quantity, 21);
        sViewsWithIds.put(R.id.add_to_cart_button, 22);
        sViewsWithIds.put(R.id.subscribe_to_xoom_button, 23);
        sViewsWithIds.put(R.id.screen_info, 24);
    }

    public FragmentCommonProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and puts each view whose id is in
        // sViewsWithIds into its slot, with the root in slot 0. The filled array then feeds the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentCommonProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example,
        // addToCartButton comes from slot 22, and itemSummaryContainer comes from slot 0, the root
        // itself.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[22]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.app.cheetay.ui.widgets.MaterialQuantityPicker) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.app.cheetay.v2.widget.ScreenInfo) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the root's plain tag once the root has been located and stored.
        this.itemSummaryContainer.setTag(null);
        // Records this binding on the root view, so later lookups of that view's binding return
        // this instance instead of building another.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, so hasPendingBindings
        // is true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is needed because there are no variables, and any nonzero value
                // means a rebind is owed. The starting all-ones value also reads as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, and again after each
            // invalidateAll until the next run.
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
        // Returns false, so a change reported by a tracked object never triggers a rebind; with
        // zero tracked fields, none is registered anyway.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because this binding writes no values into its views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
