/*
 * Holds a final reference to each id-bearing view of the fragment_common_product_item layout and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_common_product_item. A concrete subclass such as
 * FragmentCommonProductItemBindingImpl supplies the located views through the protected
 * constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers normally need only inflate(inflater),
 * inflate(inflater, parent, attach) or bind(view).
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.cheetay.R;
import com.app.cheetay.ui.widgets.MaterialQuantityPicker;
import com.app.cheetay.v2.widget.ScreenInfo;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;

/**
 * Each public field below is final and assigned once, in the constructor, so a binding keeps
 * pointing at the view tree it was created for. Inflating again gives a new binding instead of
 * updating these references.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentCommonProductItemBinding extends ViewDataBinding {
  @NonNull
  public final Button addToCartButton;

  @NonNull
  public final TabLayout bannerImageIndicator;

  @NonNull
  public final ViewPager2 bannerPager;

  /**
   * A ConstraintLayout Barrier draws nothing itself; it only marks a line that other constrained
   * views in the layout can be positioned against.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final ConstraintLayout containerAddToCart;

  @NonNull
  public final NestedScrollView contentPager;

  @NonNull
  public final TextView imageInStock;

  @NonNull
  public final MaterialCheckBox itemFavouriteToggle;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemSummary;

  @NonNull
  public final ConstraintLayout itemSummaryContainer;

  @NonNull
  public final ConstraintLayout itemSummaryLayout;

  @NonNull
  public final TextView outOfStockText;

  @NonNull
  public final RecyclerView productAttributes;

  @NonNull
  public final RecyclerView productAttributesDescription;

  @NonNull
  public final MaterialQuantityPicker productQuantity;

  @NonNull
  public final ConstraintLayout restaurantItemCollapsingToolbar;

  @NonNull
  public final ScreenInfo screenInfo;

  @NonNull
  public final TextView slashPrice;

  @NonNull
  public final Button subscribeToXoomButton;

  @NonNull
  public final TextView tvCannotDeliver;

  @NonNull
  public final TextView xoomSummary;

  /**
   * Receives every view the subclass has already found and cast, in the same alphabetical order as
   * the fields. _localFieldCount is the number of observable objects the binding tracks, and the
   * shown subclass passes 0.
   */
  protected FragmentCommonProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addToCartButton, TabLayout bannerImageIndicator,
      ViewPager2 bannerPager, Barrier barrier, ImageView btnBack, TextView categoryTv,
      ConstraintLayout containerAddToCart, NestedScrollView contentPager, TextView imageInStock,
      MaterialCheckBox itemFavouriteToggle, TextView itemName, TextView itemPrice,
      TextView itemSummary, ConstraintLayout itemSummaryContainer,
      ConstraintLayout itemSummaryLayout, TextView outOfStockText, RecyclerView productAttributes,
      RecyclerView productAttributesDescription, MaterialQuantityPicker productQuantity,
      ConstraintLayout restaurantItemCollapsingToolbar, ScreenInfo screenInfo, TextView slashPrice,
      Button subscribeToXoomButton, TextView tvCannotDeliver, TextView xoomSummary) {
    // The root, the component and the tracked-field count go to ViewDataBinding first, and only
    // then are the view references stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCartButton = addToCartButton;
    this.bannerImageIndicator = bannerImageIndicator;
    this.bannerPager = bannerPager;
    this.barrier = barrier;
    this.btnBack = btnBack;
    this.categoryTv = categoryTv;
    this.containerAddToCart = containerAddToCart;
    this.contentPager = contentPager;
    this.imageInStock = imageInStock;
    this.itemFavouriteToggle = itemFavouriteToggle;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemSummary = itemSummary;
    this.itemSummaryContainer = itemSummaryContainer;
    this.itemSummaryLayout = itemSummaryLayout;
    this.outOfStockText = outOfStockText;
    this.productAttributes = productAttributes;
    this.productAttributesDescription = productAttributesDescription;
    this.productQuantity = productQuantity;
    this.restaurantItemCollapsingToolbar = restaurantItemCollapsingToolbar;
    this.screenInfo = screenInfo;
    this.slashPrice = slashPrice;
    this.subscribeToXoomButton = subscribeToXoomButton;
    this.tvCannotDeliver = tvCannotDeliver;
    this.xoomSummary = xoomSummary;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters for the new root, and the
   * caller adds the returned root view itself. With true, LayoutInflater adds the root to the
   * parent at once.
   */
  @NonNull
  public static FragmentCommonProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload lets the caller choose the binding component. The three-argument
   * inflate ends here.
   */
  @NonNull
  @Deprecated
  public static FragmentCommonProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonProductItemBinding>inflateInternal(inflater, R.layout.fragment_common_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below, which passes a null parent and attachToRoot false, so the
    // returned root has no parent and gets no layout parameters derived from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and the false attach flag are fixed here, so this path never attaches the
    // inflated tree anywhere.
    return ViewDataBinding.<FragmentCommonProductItemBinding>inflateInternal(inflater, R.layout.fragment_common_product_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_common_product_item instead of inflating a new
   * tree.
   */
  @NonNull
  public static FragmentCommonProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonProductItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call is keyed by the layout id and returns a ViewDataBinding, so the result is
    // cast to this type.
    return (FragmentCommonProductItemBinding)bind(component, view, R.layout.fragment_common_product_item);
  }
}
