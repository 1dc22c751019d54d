/*
 * Implements the restaurant item binding for a food category row: it holds one partner model and
 * forwards it into the included food card binding. setFood marks bit 0x2 and requests a rebind;
 * executeBindings swaps the bits out under a lock, calls card.setFood when the model or
 * invalidate-all bit is set, and then flushes the card. Invalidation, pending-binding checks and
 * the lifecycle owner are all passed through to the card.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.v2.models.food.BasePartner;

public class DashboardFoodCategoryRestaurantItemLayoutBindingImpl extends DashboardFoodCategoryRestaurantItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"item_food_card"},
        new int[] {1},
        new int[] {R.layout.item_food_card});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DashboardFoodCategoryRestaurantItemLayoutBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 3 slots: root at 0, the included card at 1 and the title at 2, matching the
    // tables above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DashboardFoodCategoryRestaurantItemLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.app.cheetay.databinding.ItemFoodCardBinding) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves only the invalidate-all bit set, so the first executeBindings pushes the model to the
    // card regardless of whether setFood was ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    card.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (card.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7 is the id setFood also announces; an unknown id returns false so callers can tell the
    // variable was not taken.
    if (7 == variableId) {
      setFood((BasePartner) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFood(@Nullable BasePartner Food) {
    this.mFood = Food;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    card.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCard((com.app.cheetay.databinding.ItemFoodCardBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCard(ItemFoodCardBinding Card, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.app.cheetay.v2.models.food.BasePartner food = mFood;

    // A change reported only by the card sets 0x1, and 0x1 & 0x6 = 0, so the model is not pushed
    // again; executeBindingsOn below still flushes the card's own bindings.
    if ((dirtyFlags & 0x6L) != 0) {
        this.card.setFood(food);
    }
    executeBindingsOn(card);
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): card
      flag 1 (0x2L): Food
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
