package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.v2.ui.dashBoard.filters.viewModels.RatingFilterViewModel;

/**
 * View holder for the ratings bottom sheet layout. The subclass handles the bound view model, and
 * callers create it through the static inflate and bind methods.
 */
public abstract class ContentFoodFilerRatingsBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApply;

  @NonNull
  public final TextView labelRating;

  @NonNull
  public final TextView ratingTitle;

  /**
   * This is the holder of the included rating options layout, not a plain view. It has its own
   * view model and bindings, and this holder drives them.
   */
  @NonNull
  public final ViewFilterRatingOptionsBinding rbVendor;

  /**
   * The subclass reads this when bindings run. Assign it only through setRatingViewModel, because
   * a direct write neither marks it dirty nor schedules a rebind.
   */
  @Bindable
  protected RatingFilterViewModel mRatingViewModel;

  protected ContentFoodFilerRatingsBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApply, TextView labelRating, TextView ratingTitle,
      ViewFilterRatingOptionsBinding rbVendor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.labelRating = labelRating;
    this.ratingTitle = ratingTitle;
    this.rbVendor = rbVendor;
    // Links the included holder to this one, so its rebinds run inside this holder's pass.
    setContainedBinding(this.rbVendor);
  }

  public abstract void setRatingViewModel(@Nullable RatingFilterViewModel RatingViewModel);

  @Nullable
  public RatingFilterViewModel getRatingViewModel() {
    return mRatingViewModel;
  }

  @NonNull
  public static ContentFoodFilerRatingsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use this method to provide custom logic to
   * component such as BindingAdapters and renderers used by DataBinding, such binding can be used in xml
   * layout file.
   * 
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ContentFoodFilerRatingsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the shared inflater so the result is typed to this layout. This layout id must match
    // the one used in bind.
    return ViewDataBinding.<ContentFoodFilerRatingsBottomSheetBinding>inflateInternal(inflater, R.layout.content_food_filer_ratings_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ContentFoodFilerRatingsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use this method to provide custom logic to
   * component such as BindingAdapters and renderers used by DataBinding, such binding can be used in xml
   * layout file.
   * 
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ContentFoodFilerRatingsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root comes back detached and no parent layout
    // params are applied to it.
    return ViewDataBinding.<ContentFoodFilerRatingsBottomSheetBinding>inflateInternal(inflater, R.layout.content_food_filer_ratings_bottom_sheet, null, false, component);
  }

  @NonNull
  public static ContentFoodFilerRatingsBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use this method to provide custom logic to
   * component such as BindingAdapters and renderers used by DataBinding, such binding can be used in xml
   * layout file.
   * 
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ContentFoodFilerRatingsBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContentFoodFilerRatingsBottomSheetBinding)bind(component, view, R.layout.content_food_filer_ratings_bottom_sheet);
  }
}
