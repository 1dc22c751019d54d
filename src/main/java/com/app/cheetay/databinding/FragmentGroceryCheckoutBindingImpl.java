/*
 * Concrete binding for the checkout layout. The static block assigns each view id a slot, the
 * public constructor has ViewDataBinding.mapBindings fill a 21-slot array from the view tree, and
 * the private constructor casts each slot into the parent's fields and keeps slot 0 as the
 * ConstraintLayout root. With no variables in the layout, rebinding only toggles mDirtyFlags:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;
import com.app.cheetay.v2.widget.PriceSuffixSwipeToActionButton;
import com.app.cheetay.v2.widget.ScreenInfo;
import com.google.android.material.card.MaterialCardView;

public class FragmentGroceryCheckoutBindingImpl extends FragmentGroceryCheckoutBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * View id to slot index, using slots 1 to 20 since slot 0 is the root. Ids come from both R and
    * com.facebook.R; for example, com.facebook.R.id.title goes to slot 2, which becomes the title
    * TextView.
    */
   private static final SparseIntArray sViewsWithIds;
   /**
    * Nonzero while a rebind is pending; always accessed under synchronized(this).
    */
   private long mDirtyFlags;
   /**
    * The root ConstraintLayout from slot 0, kept only here because the parent class exposes no
    * field for it.
    */
   private final ConstraintLayout mboundView0;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.materialCardView, 1);
      viewsWithIds.put(com.facebook.R.id.title, 2);
      viewsWithIds.put(2131363242, 3);
      viewsWithIds.put(2131362236, 4);
      viewsWithIds.put(2131362319, 5);
      viewsWithIds.put(2131362803, 6);
      viewsWithIds.put(com.facebook.R.id.progress_bar, 7);
      viewsWithIds.put(R.id.checkout_bottom_toolbar, 8);
      viewsWithIds.put(2131362570, 9);
      viewsWithIds.put(2131362306, 10);
      viewsWithIds.put(2131362976, 11);
      viewsWithIds.put(2131362030, 12);
      viewsWithIds.put(2131361943, 13);
      viewsWithIds.put(R.id.header_divider, 14);
      viewsWithIds.put(2131362047, 15);
      viewsWithIds.put(R.id.charges_receipt_divider, 16);
      viewsWithIds.put(2131361887, 17);
      viewsWithIds.put(2131362695, 18);
      viewsWithIds.put(2131362892, 19);
      viewsWithIds.put(2131362668, 20);
   }

   public FragmentGroceryCheckoutBindingImpl(DataBindingComponent dataBindingComponent, View view) {
      // 21 slots: the root plus the 20 ids mapped in sViewsWithIds. The size must cover the
      // highest slot index used there.
      this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 21, sIncludes, sViewsWithIds));
   }

   private FragmentGroceryCheckoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
      // Casts follow the real view types; for example, slot 18 must be a
      // PriceSuffixSwipeToActionButton to become performCheckout, or construction throws
      // ClassCastException.
      super(dataBindingComponent, view, 0, (FrameLayout)bindings[17], (TextView)bindings[13], (ImageView)bindings[12], (FrameLayout)bindings[15], (View)bindings[16], (LinearLayout)bindings[8], (TextView)bindings[4], (Button)bindings[10], (LinearLayout)bindings[5], (View)bindings[14], (MaterialCardView)bindings[1], (TextView)bindings[9], (LinearLayout)bindings[20], (PriceSuffixSwipeToActionButton)bindings[18], (ProgressBar)bindings[7], (RecyclerView)bindings[6], (ScreenInfo)bindings[19], (NestedScrollView)bindings[11], (TextView)bindings[2], (TextView)bindings[3]);
      // -1 marks every bit dirty until invalidateAll narrows it to 1 and schedules the first
      // rebind.
      this.mDirtyFlags = -1L;
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      this.mboundView0 = rootLayout;
      // The root's own tag is cleared, then setRootTag records this binding on view so lookups
      // from the view return it.
      rootLayout.setTag((Object)null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      // This layout binds no variables; only the dirty flags are cleared.
      synchronized(this) {
         this.mDirtyFlags = 0L;
         return;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are watched, so a change is never reported as handled.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Accepts any id and returns true without storing a value.
      return true;
   }
}
