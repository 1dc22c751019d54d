/*
 * Exposes typed references to the views of the partner-info bottom sheet, plus static factories
 * that either inflate that layout or wrap a view that is already inflated. The fields are public
 * final and set only by the constructor, whose argument order a concrete subclass must follow when
 * it hands over the views it found. The inflate and bind overloads without a component argument
 * forward to the deprecated ones with DataBindingUtil.getDefaultComponent(), so each layout
 * operation has one code path.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cheetay.R;
import com.app.cheetay.v2.widget.ScreenInfo;

public abstract class BottomSheetPartnerInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelPromotions;

  @NonNull
  public final RecyclerView listOperatingHours;

  @NonNull
  public final TextView partnerVoucherCode;

  @NonNull
  public final ScreenInfo screenInfo;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView statusButton;

  @NonNull
  public final TextView storeTime;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textHours;

  @NonNull
  public final TextView textPartnerName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final Group voucherGroup;

  protected BottomSheetPartnerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, Guideline guidelineEnd, Guideline guidelineStart, TextView labelPromotions,
      RecyclerView listOperatingHours, TextView partnerVoucherCode, ScreenInfo screenInfo,
      View separator, TextView statusButton, TextView storeTime, TextView textAddress,
      TextView textHours, TextView textPartnerName, TextView textPhone, Group voucherGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelPromotions = labelPromotions;
    this.listOperatingHours = listOperatingHours;
    this.partnerVoucherCode = partnerVoucherCode;
    this.screenInfo = screenInfo;
    this.separator = separator;
    this.statusButton = statusButton;
    this.storeTime = storeTime;
    this.textAddress = textAddress;
    this.textHours = textHours;
    this.textPartnerName = textPartnerName;
    this.textPhone = textPhone;
    this.voucherGroup = voucherGroup;
  }

  @NonNull
  public static BottomSheetPartnerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters and the caller must add the binding's root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetPartnerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetPartnerInfoBinding>inflateInternal(inflater, R.layout.bottom_sheet_partner_info, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPartnerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetPartnerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent there are no parent layout parameters, so the root view's size attributes
    // apply only once the caller adds it to a container.
    return ViewDataBinding.<BottomSheetPartnerInfoBinding>inflateInternal(inflater, R.layout.bottom_sheet_partner_info, null, false, component);
  }

  public static BottomSheetPartnerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetPartnerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class from the layout id given here, and the cast assumes
    // that view is the root of bottom_sheet_partner_info.
    return (BottomSheetPartnerInfoBinding)bind(component, view, R.layout.bottom_sheet_partner_info);
  }
}
