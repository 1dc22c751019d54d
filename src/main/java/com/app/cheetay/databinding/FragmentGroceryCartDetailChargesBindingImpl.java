/*
 * Concrete binding for the cart charges layout. The static block records which view id goes into
 * which slot, the public constructor has ViewDataBinding.mapBindings walk the view tree into a
 * 25-slot array, and the private constructor casts each slot into the matching parent field. No
 * variables are bound, so the rebinding cycle only moves mDirtyFlags between set and cleared:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is still set.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.v2.widget.PromoCode;

public class FragmentGroceryCartDetailChargesBindingImpl extends FragmentGroceryCartDetailChargesBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps a view id to its slot in the bindings array, using slots 1 to 24 because slot 0 holds
    * the root. For example, R.id.markup_container lands in slot 15, which the private constructor
    * casts to LinearLayout and passes as markupContainer.
    */
   private static final SparseIntArray sViewsWithIds;
   /**
    * Nonzero while a rebind is pending; every read and write happens under synchronized(this).
    */
   private long mDirtyFlags;
   private final LinearLayout mboundView0;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(2131363078, 1);
      viewsWithIds.put(2131363215, 2);
      viewsWithIds.put(2131363214, 3);
      viewsWithIds.put(2131363079, 4);
      viewsWithIds.put(2131363073, 5);
      viewsWithIds.put(2131363072, 6);
      viewsWithIds.put(2131363075, 7);
      viewsWithIds.put(2131361878, 8);
      viewsWithIds.put(2131362746, 9);
      viewsWithIds.put(2131362993, 10);
      viewsWithIds.put(2131362164, 11);
      viewsWithIds.put(2131362163, 12);
      viewsWithIds.put(2131362165, 13);
      viewsWithIds.put(2131362199, 14);
      viewsWithIds.put(R.id.markup_container, 15);
      viewsWithIds.put(2131362545, 16);
      viewsWithIds.put(R.id.tax_container, 17);
      viewsWithIds.put(2131363019, 18);
      viewsWithIds.put(2131363074, 19);
      viewsWithIds.put(2131363071, 20);
      viewsWithIds.put(2131363265, 21);
      viewsWithIds.put(2131363264, 22);
      viewsWithIds.put(2131363108, 23);
      viewsWithIds.put(2131362031, 24);
   }

   public FragmentGroceryCartDetailChargesBindingImpl(DataBindingComponent dataBindingComponent, View view) {
      // 25 is the array size: the root in slot 0 plus the 24 slots listed in sViewsWithIds. It
      // must cover every slot index used there.
      this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 25, sIncludes, sViewsWithIds));
   }

   private FragmentGroceryCartDetailChargesBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
      // Each cast has to match the real type of the view in that slot, or construction fails with
      // a ClassCastException.
      super(dataBindingComponent, view, 0, (TextView)bindings[8], (TextView)bindings[24], (TextView)bindings[12], (TextView)bindings[11], (TextView)bindings[13], (TextView)bindings[14], (TextView)bindings[16], (LinearLayout)bindings[15], (PromoCode)bindings[9], (TextView)bindings[10], (TextView)bindings[18], (LinearLayout)bindings[17], (TextView)bindings[20], (TextView)bindings[6], (LinearLayout)bindings[19], (View)bindings[7], (LinearLayout)bindings[1], (AppCompatSeekBar)bindings[5], (LinearLayout)bindings[4], (TextView)bindings[23], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[22], (LinearLayout)bindings[21]);
      // -1 sets every flag bit until invalidateAll below narrows it to 1 and schedules the first
      // rebind.
      this.mDirtyFlags = -1L;
      LinearLayout rootLayout = (LinearLayout)bindings[0];
      this.mboundView0 = rootLayout;
      // Clears the root's own tag; setRootTag then records this binding on view, so later lookups
      // from the view find it.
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
      // No observable fields are registered, so no field change is ever reported as handled.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns true for any id without storing anything.
      return true;
   }
}
