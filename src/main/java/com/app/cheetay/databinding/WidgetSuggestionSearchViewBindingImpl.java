/*
 * Concrete search view binding that receives the layout's top-level views as an array instead of a
 * single root. mapBindings walks all of them to fill three slots: the input text and clear button
 * are found by id in slots 1 and 2, and the LinearLayout fills slot 0. roots[0] becomes the
 * binding's root, and setRootTag receives the whole array. With no variables or observed fields,
 * rebinding only clears the dirty flag.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public class WidgetSuggestionSearchViewBindingImpl extends WidgetSuggestionSearchViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_input_text, 1);
        sViewsWithIds.put(R.id.clear_search_text_button, 2);
    }

    private long mDirtyFlags = -1L;

    public WidgetSuggestionSearchViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three slots: the LinearLayout plus the two views mapped by id.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private WidgetSuggestionSearchViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ImageButton) bindings[2]
            , (LinearLayout) bindings[0]
            , (EditText) bindings[1]
            );
        // Only the LinearLayout's tag is reset; the other two views were found by id.
        this.searchInputLayout.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, because nothing is bound; hasPendingBindings reports it until
                // executeBindings zeroes it.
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
            // Accepts any id and stores nothing, as this class has no variable fields.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
