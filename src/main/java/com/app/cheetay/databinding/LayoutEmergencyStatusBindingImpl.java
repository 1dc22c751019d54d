/*
 * Binds an image URL and a message to the emergency status strip. The URL goes to the icon through
 * DataBindingHelperUtils.setImageUrl, and the message becomes the text. The visibility of the root
 * LinearLayout follows whether the message is non-empty. Each setter sets its own dirty bit (0x1
 * for the image, 0x2 for the message), and invalidateAll sets 0x4. executeBindings copies and
 * clears the bits under the lock, then updates only the views whose masks match, so a message
 * change leaves the icon alone.
 */
package com.app.cheetay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutEmergencyStatusBindingImpl extends LayoutEmergencyStatusBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LayoutEmergencyStatusBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the icon and 2 the message text, all found by
        // tag since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutEmergencyStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivEmergencyStatus.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvEmergencyStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks 0x5 and 0x6, so a full invalidation rebinds both the
                // icon and the message.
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
        // 9 and 17 are the variable ids this binding uses for imageUrl and message, matching the
        // values passed to notifyPropertyChanged. Other ids return false, and a non-null value
        // that is not a String throws ClassCastException.
        if (9 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // Bit 0x1 falls only within mask 0x5, so this change rebinds the icon but not the text
            // or visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x2 falls only within mask 0x6, so this change rebinds the text and root
            // visibility but not the icon.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags together keeps any setter calls made during binding for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        java.lang.String message = mMessage;
        boolean messageNotEmpty = false;

        // TextUtils.isEmpty treats null and "" alike: either gives messageNotEmpty false, while
        // "Rain" gives true.
        if ((dirtyFlags & 0x6L) != 0) {
                // read !TextUtils.isEmpty(message)
                messageNotEmpty = !android.text.TextUtils.isEmpty(message);
        }
        // Mask 0x5 combines the image bit with the invalidate-all bit.
        if ((dirtyFlags & 0x5L) != 0) {
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setImageUrl(this.ivEmergencyStatus, imageUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Visibility is set on the root itself, so the icon follows it even when a URL is
            // present.
            com.app.cheetay.v2.utils.DataBindingHelperUtils.setMoreVisibility(this.rootLayout, messageNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmergencyStatus, message);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
