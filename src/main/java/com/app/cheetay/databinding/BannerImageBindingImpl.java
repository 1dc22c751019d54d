/*
 * Binds a Banner to an ImageView that is the whole layout. setBanner stores the value, sets dirty
 * bit 0x1, notifies property id 3 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags. If either bit is set, it reads the banner's mobile
 * image URL, or null for a null banner, and passes it with the ImageView to
 * DataBindingHelperUtils.bindHomeBannerRecyclerViewAdapter.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;

public class BannerImageBindingImpl extends BannerImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ImageView mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BannerImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private BannerImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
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
        // Id 3 is the only one routed to setBanner, the same id setBanner later notifies; any
        // other id returns false.
        if (3 == variableId) {
            setBanner((com.app.cheetay.v2.models.Banner) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBanner(@Nullable com.app.cheetay.v2.models.Banner banner) {
        this.mBanner = banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // The rebind is requested even if the same banner is set again, since no equality check is
        // made.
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
            // Copying, then zeroing under the lock, lets a setBanner on another thread during this
            // pass set its bit afresh for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerImageUrl = null;
        com.app.cheetay.v2.models.Banner banner = mBanner;
        // Example: after setBanner only, the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // image is rebound; after invalidateAll, 0x2 & 0x3 also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            if (banner != null) {
                bannerImageUrl = banner.getMobile_image();
            }
            com.app.cheetay.v2.utils.DataBindingHelperUtils.bindHomeBannerRecyclerViewAdapter(this.mboundView0, bannerImageUrl);
        }
    }
}
