/*
 * Implements the rating bottom-sheet binding: it casts the inflated views into fields, holds the
 * rating view model and forwards it into the included rating-options binding. A setter marks a
 * dirty bit and requests a rebind; executeBindings later reads and clears the bits under a lock,
 * pushes the model down when its bit or the invalidate-all bit is set, then flushes the child.
 * Invalidation, pending checks and the lifecycle owner are passed on to the included binding too,
 * so parent and child stay in step.
 */
package com.app.cheetay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.v2.ui.dashBoard.filters.viewModels.RatingFilterViewModel;

public class ContentFoodFilerRatingsBottomSheetBindingImpl extends ContentFoodFilerRatingsBottomSheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots in all: slot 0 is the root, slot 1 the included options layout, and slots 2 to 4
    // the views with ids listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"view_filter_rating_options"},
        new int[] {1},
        new int[] {R.layout.view_filter_rating_options});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label_rating, 2);
    sViewsWithIds.put(R.id.rating_title, 3);
    sViewsWithIds.put(R.id.btn_apply, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ContentFoodFilerRatingsBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root tree once and returns an array of size 5 ordered by the tables
    // above; the private constructor casts each entry by that position.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ContentFoodFilerRatingsBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.app.cheetay.databinding.ViewFilterRatingOptionsBinding) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the invalidate-all bit so the first pass pushes the initial model to rbVendor, even
    // when it is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    rbVendor.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (rbVendor.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 25 is the same id that setRatingViewModel announces through notifyPropertyChanged; any other
    // id is left alone and reported back as not handled.
    if (25 == variableId) {
      setRatingViewModel((RatingFilterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRatingViewModel(@Nullable RatingFilterViewModel RatingViewModel) {
    this.mRatingViewModel = RatingViewModel;
    synchronized(this) {
      // With this bit set, executeBindings computes 0x2 & 0x6 = 0x2, which is non-zero, so the
      // model is passed on to rbVendor.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    rbVendor.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRbVendor((com.app.cheetay.databinding.ViewFilterRatingOptionsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRbVendor(ViewFilterRatingOptionsBinding RbVendor, int fieldId) {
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
      // Copying then zeroing inside the lock means a setter running during this pass sets a fresh
      // bit and gets another pass instead of being lost.
      mDirtyFlags = 0;
    }
    com.app.cheetay.v2.ui.dashBoard.filters.viewModels.RatingFilterViewModel RatingViewModel = mRatingViewModel;
    if ((dirtyFlags & 0x6L) != 0) {
        this.rbVendor.setViewModel(RatingViewModel);
    }
    executeBindingsOn(rbVendor);
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): rbVendor
      flag 1 (0x2L): RatingViewModel
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
