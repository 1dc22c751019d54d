/*
 * Gives typed access to the home screen layout (R.layout.fragment_home_screen). Besides a banner
 * frame and two separator views, it exposes the bindings of six included layouts and a bindable
 * HomeScreenViewModel slot. The constructor registers each included binding with
 * setContainedBinding, linking it to this one. The static inflate and bind overloads work as for
 * other layouts, with the short forms supplying the default component. A caller hands over the
 * view model through setViewModel, which subclasses implement, and reads it back through
 * getViewModel.
 */
package com.app.cheetay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.R;
import com.app.cheetay.v2.ui.dashBoard.homeScreen.HomeScreenViewModel;

public abstract class FragmentHomeScreenBinding extends ViewDataBinding {
   public final FrameLayout bannersContainer;
   public final ViewDealsHomeLayoutBinding dealsLayout;
   public final LayoutEmergencyStatusBinding layoutEmergencyStatus;
   public final ViewPopularBrandsBinding popularBrandsLayout;
   public final DashboardVerticalsItemLayoutBinding verticalsLayout;
   public final View viewBrandsSeparator;
   public final View viewVouchersSeparator;
   public final ViewHomescreenVouchersBinding vouchersLayout;
   public final WidgetCheetayWalletLayoutBinding walletWidget;
   @Bindable
   protected HomeScreenViewModel mViewModel;

   /**
    * Parameters typed as ...Binding are bindings of included layouts, while the others are plain
    * views of this layout.
    */
   protected FragmentHomeScreenBinding(Object obj, View view, int i, FrameLayout bannersContainer, ViewDealsHomeLayoutBinding dealsLayout, LayoutEmergencyStatusBinding layoutEmergencyStatus, ViewPopularBrandsBinding popularBrandsLayout, DashboardVerticalsItemLayoutBinding verticalsLayout, View viewBrandsSeparator, View viewVouchersSeparator, ViewHomescreenVouchersBinding vouchersLayout, WidgetCheetayWalletLayoutBinding walletWidget) {
      super(obj, view, i);
      this.bannersContainer = bannersContainer;
      this.dealsLayout = dealsLayout;
      // Each included binding is registered right after it is stored, so this binding knows it as
      // a child; an include left unregistered would not be linked to this parent.
      this.setContainedBinding(dealsLayout);
      this.layoutEmergencyStatus = layoutEmergencyStatus;
      this.setContainedBinding(layoutEmergencyStatus);
      this.popularBrandsLayout = popularBrandsLayout;
      this.setContainedBinding(popularBrandsLayout);
      this.verticalsLayout = verticalsLayout;
      this.setContainedBinding(verticalsLayout);
      this.viewBrandsSeparator = viewBrandsSeparator;
      this.viewVouchersSeparator = viewVouchersSeparator;
      this.vouchersLayout = vouchersLayout;
      this.setContainedBinding(vouchersLayout);
      this.walletWidget = walletWidget;
      this.setContainedBinding(walletWidget);
   }

   /**
    * Supplies the default component; the root gets no parent.
    */
   public static FragmentHomeScreenBinding inflate(LayoutInflater layoutInflater) {
      return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentHomeScreenBinding inflate(LayoutInflater layoutInflater, Object obj) {
      // A null parent with attach false yields a detached tree that the caller must place.
      return (FragmentHomeScreenBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home_screen, (ViewGroup)null, false, obj);
   }

   public static FragmentHomeScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b) {
      // When b is true the root is added to viewGroup; when it is false, viewGroup only supplies
      // layout params.
      return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentHomeScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b, Object obj) {
      return (FragmentHomeScreenBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home_screen, viewGroup, b, obj);
   }

   /**
    * For a view tree already inflated from the home screen layout; nothing is inflated here.
    */
   public static FragmentHomeScreenBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentHomeScreenBinding bind(View view, Object obj) {
      return (FragmentHomeScreenBinding)bind(obj, view, R.layout.fragment_home_screen);
   }

   /**
    * Returns whatever mViewModel holds, which is null before a subclass stores a view model there.
    */
   public HomeScreenViewModel getViewModel() {
      return this.mViewModel;
   }

   /**
    * Abstract: the concrete binding decides how the value is kept and applied, and getViewModel
    * only sees it if it is stored in mViewModel.
    */
   public abstract void setViewModel(HomeScreenViewModel viewModel);
}
