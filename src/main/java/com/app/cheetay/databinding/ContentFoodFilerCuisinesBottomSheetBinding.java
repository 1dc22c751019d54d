/*
 * Declares the bound views of the cuisine filter bottom sheet and a bindable ObservableInt count,
 * with static factories that inflate the layout or bind an existing view. How count drives the
 * views depends on the subclass that implements setCount; the factories go through
 * ViewDataBinding, which picks the concrete binding for content_food_filer_cuisines_bottom_sheet.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;

public abstract class ContentFoodFilerCuisinesBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApply;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final RecyclerView cuisinesRv;

  @NonNull
  public final TextView cuisinesTitle;

  @NonNull
  public final ImageView iconDrag;

  @NonNull
  public final TextView secondaryHeader;

  @NonNull
  public final TextView selectionCountText;

  /**
   * Holds the count last given to setCount; getCount returns it as stored and it may be null.
   */
  @Bindable
  protected ObservableInt mCount;

  protected ContentFoodFilerCuisinesBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApply, TextView btnReset, RecyclerView cuisinesRv,
      TextView cuisinesTitle, ImageView iconDrag, TextView secondaryHeader,
      TextView selectionCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.cuisinesRv = cuisinesRv;
    this.cuisinesTitle = cuisinesTitle;
    this.iconDrag = iconDrag;
    this.secondaryHeader = secondaryHeader;
    this.selectionCountText = selectionCountText;
  }

  public abstract void setCount(@Nullable ObservableInt count);

  @Nullable
  public ObservableInt getCount() {
    return mCount;
  }

  @NonNull
  public static ContentFoodFilerCuisinesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; the deprecated overloads take one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentFoodFilerCuisinesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentFoodFilerCuisinesBottomSheetBinding>inflateInternal(inflater, R.layout.content_food_filer_cuisines_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ContentFoodFilerCuisinesBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied to
    // the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentFoodFilerCuisinesBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ContentFoodFilerCuisinesBottomSheetBinding>inflateInternal(inflater, R.layout.content_food_filer_cuisines_bottom_sheet, null, false, component);
  }

  public static ContentFoodFilerCuisinesBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentFoodFilerCuisinesBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes it came from
    // content_food_filer_cuisines_bottom_sheet.
    return (ContentFoodFilerCuisinesBottomSheetBinding)bind(component, view, R.layout.content_food_filer_cuisines_bottom_sheet);
  }
}
