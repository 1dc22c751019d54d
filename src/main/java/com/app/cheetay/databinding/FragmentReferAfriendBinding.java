/*
 * Gives typed access to the views of the fragment_refer_afriend layout: a Button, an ImageView, a
 * LinearLayout, a ScreenInfo and five TextViews. It declares no bindable variables. The static
 * inflate and bind methods pass the layout id to ViewDataBinding, which returns the concrete
 * subclass that fills every field through the protected constructor.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.v2.widget.ScreenInfo;

/**
 * Abstract, so instances come only from inflate or bind; the view fields are final.
 */
public abstract class FragmentReferAfriendBinding extends ViewDataBinding {
  @NonNull
  public final Button btnShareReferralCode;

  @NonNull
  public final TextView copyReferralCode;

  @NonNull
  public final ImageView infoGraphicImage;

  @NonNull
  public final TextView referralCode;

  @NonNull
  public final LinearLayout referralCodeChip;

  @NonNull
  public final TextView referralCodeDescription;

  @NonNull
  public final TextView referralCodeLabel;

  @NonNull
  public final TextView referralCodeTitle;

  @NonNull
  public final ScreenInfo screenInfo;

  /**
   * Each view is assigned once; _localFieldCount goes to the base class as the number of observed
   * fields.
   */
  protected FragmentReferAfriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnShareReferralCode, TextView copyReferralCode, ImageView infoGraphicImage,
      TextView referralCode, LinearLayout referralCodeChip, TextView referralCodeDescription,
      TextView referralCodeLabel, TextView referralCodeTitle, ScreenInfo screenInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShareReferralCode = btnShareReferralCode;
    this.copyReferralCode = copyReferralCode;
    this.infoGraphicImage = infoGraphicImage;
    this.referralCode = referralCode;
    this.referralCodeChip = referralCodeChip;
    this.referralCodeDescription = referralCodeDescription;
    this.referralCodeLabel = referralCodeLabel;
    this.referralCodeTitle = referralCodeTitle;
    this.screenInfo = screenInfo;
  }

  /**
   * Default-component form; with attachToRoot true the views are added to root.
   */
  @NonNull
  public static FragmentReferAfriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component, used by the form above.
   */
  @NonNull
  @Deprecated
  public static FragmentReferAfriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReferAfriendBinding>inflateInternal(inflater, R.layout.fragment_refer_afriend, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment; the caller places the root view.
   */
  @NonNull
  public static FragmentReferAfriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReferAfriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReferAfriendBinding>inflateInternal(inflater, R.layout.fragment_refer_afriend, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_refer_afriend.
   */
  public static FragmentReferAfriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component; the result is cast to this type.
   */
  @Deprecated
  public static FragmentReferAfriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReferAfriendBinding)bind(component, view, R.layout.fragment_refer_afriend);
  }
}
