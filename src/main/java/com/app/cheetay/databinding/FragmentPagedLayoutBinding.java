/*
 * Declares the view handles of the fragment_paged_layout layout and the static ways to obtain
 * them. The handles are a title, three AppSupportRadioButton filters, a RadioGroup, a
 * HorizontalScrollView, a content FrameLayout, a RecyclerView and a ScreenInfo. Every inflate and
 * bind overload ends in the data binding library's inflateInternal or bind with that layout id.
 * Overloads without a component pass DataBindingUtil's default component. The fields are final and
 * are set once by the protected constructor, which a concrete subclass calls with views it has
 * already found.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;
import com.app.cheetay.ui.widgets.AppSupportRadioButton;
import com.app.cheetay.v2.widget.ScreenInfo;

public abstract class FragmentPagedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final AppSupportRadioButton filterFood;

  @NonNull
  public final AppSupportRadioButton filterPantry;

  @NonNull
  public final AppSupportRadioButton filterPharma;

  @NonNull
  public final RadioGroup filtersContainer;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final RecyclerView pagedRv;

  @NonNull
  public final ScreenInfo screenInfo;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The subclass in this
   * package passes 0 because it observes nothing.
   */
  protected FragmentPagedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, AppSupportRadioButton filterFood, AppSupportRadioButton filterPantry,
      AppSupportRadioButton filterPharma, RadioGroup filtersContainer,
      HorizontalScrollView horizontalScroll, RecyclerView pagedRv, ScreenInfo screenInfo,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.filterFood = filterFood;
    this.filterPantry = filterPantry;
    this.filterPharma = filterPharma;
    this.filtersContainer = filtersContainer;
    this.horizontalScroll = horizontalScroll;
    this.pagedRv = pagedRv;
    this.screenInfo = screenInfo;
    this.title = title;
  }

  @NonNull
  public static FragmentPagedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root. With a null
    // root, the view gets no layout params from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPagedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and casts the result to this binding type, so the layout must produce
    // exactly this binding.
    return ViewDataBinding.<FragmentPagedLayoutBinding>inflateInternal(inflater, R.layout.fragment_paged_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPagedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPagedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<FragmentPagedLayoutBinding>inflateInternal(inflater, R.layout.fragment_paged_layout, null, false, component);
  }

  public static FragmentPagedLayoutBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPagedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for this layout id on the given view, and the result is
    // cast to this type.
    return (FragmentPagedLayoutBinding)bind(component, view, R.layout.fragment_paged_layout);
  }
}
