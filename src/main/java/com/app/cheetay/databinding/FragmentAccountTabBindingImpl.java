/*
 * Binds the account tab layout to an AccountTabViewModel. setViewModel stores the model and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings later reads and clears those bits
 * under the lock, then pushes the login state to divName's visibility and the greeting text to
 * tvUserName. A tap on tvUserName comes back through _internalCallbackOnClick, which forwards it
 * to the model's openMyProfile. The click listener is attached only when bit 0x2 is set, and it
 * stays in place when the model is later swapped.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;
import com.app.cheetay.generated.callback.OnClickListener;
import com.app.cheetay.ui.fragments.accountTab.AccountTabViewModel;
import com.app.cheetay.v2.utils.DataBindingHelperUtils;

public class FragmentAccountTabBindingImpl extends FragmentAccountTabBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rvAccountMenus, 3);
    }

    /**
     * Created once with source id 1 and routed to _internalCallbackOnClick. With a single
     * callback, the source id is never inspected there.
     */
    private final View.OnClickListener mCallback33;
    // dirty flag
    private long mDirtyFlags = -1L;
    // view holders for the data bound views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentAccountTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array (root at 0, tvUserName at 1, divName at 2, RecyclerView
        // at 3), matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private FragmentAccountTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[2],
                (RecyclerView) bindings[3],
                (TextView) bindings[1]
        );
        this.divName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Listeners
        this.mCallback33 = new OnClickListener(this, 1);
        // Sets the flags to 2, so the first executeBindings applies the model values and also
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, dropping the initial -1 and any pending
            // 0x1. That is harmless because the 0x3 check in executeBindings also matches 2.
            mDirtyFlags = 2;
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
        boolean variableSet = true;
        // 32 is the variable id for viewModel, the same id passed to notifyPropertyChanged. Any
        // other id returns false so the caller knows it was not applied.
        if (32 == variableId) {
            setViewModel((AccountTabViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Example: flags 0 become 1, so the next pass rebinds text and visibility but skips
            // the listener, because bit 0x2 is clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock, so a change arriving mid-pass sets
            // fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoggedIn = false;
        String viewModelUserNameGreetings = null;
        AccountTabViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model, false and null are pushed to the views below.
            if (viewModel != null) {
                // read ViewModel.isLoggedIn()
                viewModelIsLoggedIn = viewModel.isLoggedIn();
                // read ViewModel.userNameGreetings.
                viewModelUserNameGreetings = viewModel.getUserNameGreetings();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingHelperUtils.setViewVisibility(this.divName, viewModelIsLoggedIn);
            TextViewBindingAdapter.setText(this.tvUserName, viewModelUserNameGreetings);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvUserName.setOnClickListener(mCallback33);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        AccountTabViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The model is read once into a local, so a concurrent setViewModel cannot swap it between
        // the null check and the call. With a null model the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.openMyProfile();
        }
    }
}
