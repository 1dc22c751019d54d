/*
 * Translates between layout values, view tags and binding objects for the androidx data binding
 * runtime. getDataBinder looks a layout value up in INTERNAL_LAYOUT_ID_LOOKUP to get an internal
 * number from 1 to 142. It then reads the root view's tag and uses the number to pick one of three
 * switch methods, which check the tag and construct the matching binding class. getLayoutId goes
 * the other way, from a tag string to a layout value through InnerLayoutIdLookup, and
 * convertBrIdToString turns a variable number into its name through InnerBrLookup. Every table is
 * static, filled once by a static initializer and only read afterwards, so the numbers and tag
 * strings in all tables must stay in step.
 */
package com.app.cheetay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.cheetay.databinding.ActivityCommonFrameHolderBindingImpl;
import com.app.cheetay.databinding.ActivityDashboardBindingImpl;
import com.app.cheetay.databinding.ActivityForgotPasswordBindingImpl;
import com.app.cheetay.databinding.ActivityLoginBindingImpl;
import com.app.cheetay.databinding.ActivityNewPasswordBindingImpl;
import com.app.cheetay.databinding.ActivityOrderReviewBindingImpl;
import com.app.cheetay.databinding.ActivitySavedCartDetailBindingImpl;
import com.app.cheetay.databinding.ActivitySignupOptionsBindingImpl;
import com.app.cheetay.databinding.ActivitySignupWithEmailBindingImpl;
import com.app.cheetay.databinding.ActivitySplashBindingImpl;
import com.app.cheetay.databinding.ActivityStorePageBindingImpl;
import com.app.cheetay.databinding.ActivityUserAddressBindingImpl;
import com.app.cheetay.databinding.ActivityVerifyCodeBindingImpl;
import com.app.cheetay.databinding.ActivityVerifyPhoneBindingImpl;
import com.app.cheetay.databinding.AddressToolbarViewBindingImpl;
import com.app.cheetay.databinding.BannerImageBindingImpl;
import com.app.cheetay.databinding.BottomSheetAddressOptionItemBindingImpl;
import com.app.cheetay.databinding.BottomSheetPartnerInfoBindingImpl;
import com.app.cheetay.databinding.BottomSheetRatingBindingImpl;
import com.app.cheetay.databinding.CartCustomerInfoFragmentBindingImpl;
import com.app.cheetay.databinding.CnicAgeBottomSheetBindingImpl;
import com.app.cheetay.databinding.ContentFoodAllFilterBottomSheetBindingImpl;
import com.app.cheetay.databinding.ContentFoodFilerCuisinesBottomSheetBindingImpl;
import com.app.cheetay.databinding.ContentFoodFilerRatingsBottomSheetBindingImpl;
import com.app.cheetay.databinding.DashboardFoodCategoryRestaurantItemLayoutBindingImpl;
import com.app.cheetay.databinding.DashboardListItemGroceryPharmaBindingImpl;
import com.app.cheetay.databinding.DashboardToolbarLayoutBindingImpl;
import com.app.cheetay.databinding.DashboardVerticalsItemLayoutBindingImpl;
import com.app.cheetay.databinding.DialogAddReferralBindingImpl;
import com.app.cheetay.databinding.FragmentAboutYouBindingImpl;
import com.app.cheetay.databinding.FragmentAccountTabBindingImpl;
import com.app.cheetay.databinding.FragmentAddAddressDetailsBindingImpl;
import com.app.cheetay.databinding.FragmentAddressesBindingImpl;
import com.app.cheetay.databinding.FragmentAlfalahWalletBindingImpl;
import com.app.cheetay.databinding.FragmentBannersBindingImpl;
import com.app.cheetay.databinding.FragmentCartDetailChargesBindingImpl;
import com.app.cheetay.databinding.FragmentChangePasswordBindingImpl;
import com.app.cheetay.databinding.FragmentCheckoutBindingImpl;
import com.app.cheetay.databinding.FragmentCmartCategoryBindingImpl;
import com.app.cheetay.databinding.FragmentCommonBranchesBindingImpl;
import com.app.cheetay.databinding.FragmentCommonProductBindingImpl;
import com.app.cheetay.databinding.FragmentCommonProductItemBindingImpl;
import com.app.cheetay.databinding.FragmentConfirmPinLocationBindingImpl;
import com.app.cheetay.databinding.FragmentCovidFeedbackBindingImpl;
import com.app.cheetay.databinding.FragmentDashboardFoodBindingImpl;
import com.app.cheetay.databinding.FragmentDashboardTiffinBindingImpl;
import com.app.cheetay.databinding.FragmentEasyPaisaPaymentBindingImpl;
import com.app.cheetay.databinding.FragmentEditProfileBindingImpl;
import com.app.cheetay.databinding.FragmentEditReviewBindingImpl;
import com.app.cheetay.databinding.FragmentEnableLocationBindingImpl;
import com.app.cheetay.databinding.FragmentGroceryCartCustomerInfoBindingImpl;
import com.app.cheetay.databinding.FragmentGroceryCartDetailChargesBindingImpl;
import com.app.cheetay.databinding.FragmentGroceryCheckoutBindingImpl;
import com.app.cheetay.databinding.FragmentHomeScreenBindingImpl;
import com.app.cheetay.databinding.FragmentInitiateGroupOrderBindingImpl;
import com.app.cheetay.databinding.FragmentJazzCashPaymentBindingImpl;
import com.app.cheetay.databinding.FragmentMyReviewsBindingImpl;
import com.app.cheetay.databinding.FragmentNotificationSettingsBindingImpl;
import com.app.cheetay.databinding.FragmentNotificationsBindingImpl;
import com.app.cheetay.databinding.FragmentOrderPreferenceBindingImpl;
import com.app.cheetay.databinding.FragmentOrdersListBindingImpl;
import com.app.cheetay.databinding.FragmentPackageDetailsBindingImpl;
import com.app.cheetay.databinding.FragmentPagedLayoutBindingImpl;
import com.app.cheetay.databinding.FragmentPagedPrescriptionTrackingBindingImpl;
import com.app.cheetay.databinding.FragmentPrescriptionPreferenceBindingImpl;
import com.app.cheetay.databinding.FragmentRamadanPackagesBindingImpl;
import com.app.cheetay.databinding.FragmentRatingBindingImpl;
import com.app.cheetay.databinding.FragmentReferAfriendBindingImpl;
import com.app.cheetay.databinding.FragmentSavedCartsBindingImpl;
import com.app.cheetay.databinding.FragmentSavedPrescriptionsBindingImpl;
import com.app.cheetay.databinding.FragmentSignupBindingImpl;
import com.app.cheetay.databinding.FragmentSmsEmailOtpBindingImpl;
import com.app.cheetay.databinding.FragmentStorePageBindingImpl;
import com.app.cheetay.databinding.FragmentStoreProdutctsListingBindingImpl;
import com.app.cheetay.databinding.FragmentStoreSearchBindingImpl;
import com.app.cheetay.databinding.FragmentUserFavoriteStoreProductBindingImpl;
import com.app.cheetay.databinding.FragmentUserFavoritesBindingImpl;
import com.app.cheetay.databinding.FragmentUserProfileBindingImpl;
import com.app.cheetay.databinding.ItemAddressesBindingImpl;
import com.app.cheetay.databinding.ItemBannerImageBindingImpl;
import com.app.cheetay.databinding.ItemCmartCategoryBindingImpl;
import com.app.cheetay.databinding.ItemCmartCategorySkeletonBindingImpl;
import com.app.cheetay.databinding.ItemCommonProductAttributesBindingImpl;
import com.app.cheetay.databinding.ItemCommonProductBindingImpl;
import com.app.cheetay.databinding.ItemDashboardPrescriptionTrackingBindingImpl;
import com.app.cheetay.databinding.ItemDealHomeLayoutBindingImpl;
import com.app.cheetay.databinding.ItemFoodCardBindingImpl;
import com.app.cheetay.databinding.ItemGroceryPharmaCardBindingImpl;
import com.app.cheetay.databinding.ItemGroupOrderBasketBindingImpl;
import com.app.cheetay.databinding.ItemMyReviewBindingImpl;
import com.app.cheetay.databinding.ItemNewPrescriptionBindingImpl;
import com.app.cheetay.databinding.ItemNonFoodCategoryBindingImpl;
import com.app.cheetay.databinding.ItemNotificationBindingImpl;
import com.app.cheetay.databinding.ItemNotificationSettingBindingImpl;
import com.app.cheetay.databinding.ItemOperatingHoursBindingImpl;
import com.app.cheetay.databinding.ItemPackageDetailsBindingImpl;
import com.app.cheetay.databinding.ItemProductAttributeSingleChoiceBindingImpl;
import com.app.cheetay.databinding.ItemProductPagerLayoutBindingImpl;
import com.app.cheetay.databinding.ItemRamadanPackageBindingImpl;
import com.app.cheetay.databinding.ItemSavedCartBindingImpl;
import com.app.cheetay.databinding.ItemSavedPrescriptionBindingImpl;
import com.app.cheetay.databinding.ItemStoreProductBindingImpl;
import com.app.cheetay.databinding.ItemStoreProductListingBindingImpl;
import com.app.cheetay.databinding.ItemStoreProductSkeletonBindingImpl;
import com.app.cheetay.databinding.ItemXoomPlanBindingImpl;
import com.app.cheetay.databinding.ItemXoomStatBindingImpl;
import com.app.cheetay.databinding.LayoutEmergencyStatusBindingImpl;
import com.app.cheetay.databinding.LayoutStorePageHeaderBindingImpl;
import com.app.cheetay.databinding.LayoutTopGroupOrderBindingImpl;
import com.app.cheetay.databinding.ListItemAccountMenuBindingImpl;
import com.app.cheetay.databinding.ListItemActiveOrderTrackingBindingImpl;
import com.app.cheetay.databinding.ListItemBasketGroceryProductBindingImpl;
import com.app.cheetay.databinding.ListItemBasketProductBindingImpl;
import com.app.cheetay.databinding.ListItemDashboardOrderTrackingBindingImpl;
import com.app.cheetay.databinding.ListItemHomeScreenVoucherBindingImpl;
import com.app.cheetay.databinding.ListItemHomeVerticalViewBindingImpl;
import com.app.cheetay.databinding.ListItemPartnerFiltersBindingImpl;
import com.app.cheetay.databinding.ListItemPastOrderBindingImpl;
import com.app.cheetay.databinding.ListItemPopularBrandBindingImpl;
import com.app.cheetay.databinding.ListItemPrescriptionTrackingBindingImpl;
import com.app.cheetay.databinding.ListItemProductGroupSingleChoiceBindingImpl;
import com.app.cheetay.databinding.ListItemRestaurantMenuBindingImpl;
import com.app.cheetay.databinding.ListItemRestaurantMenuFeaturedBindingImpl;
import com.app.cheetay.databinding.ListItemTrackingOrderProductLineBindingImpl;
import com.app.cheetay.databinding.PaymentOptionItemBindingImpl;
import com.app.cheetay.databinding.TiffinCategoryCardBindingImpl;
import com.app.cheetay.databinding.TiffinItemCardBindingImpl;
import com.app.cheetay.databinding.ViewDealsHomeLayoutBindingImpl;
import com.app.cheetay.databinding.ViewFilterDeliveryDistanceOptionsBindingImpl;
import com.app.cheetay.databinding.ViewFilterDeliveryFeeOptionsBindingImpl;
import com.app.cheetay.databinding.ViewFilterDeliveryScheduleDayTimeBindingImpl;
import com.app.cheetay.databinding.ViewFilterDeliveryTimeOptionsBindingImpl;
import com.app.cheetay.databinding.ViewFilterDeliveryTypeBindingImpl;
import com.app.cheetay.databinding.ViewFilterMenuPriceOptionsBindingImpl;
import com.app.cheetay.databinding.ViewFilterRatingOptionsBindingImpl;
import com.app.cheetay.databinding.ViewHomescreenVouchersBindingImpl;
import com.app.cheetay.databinding.ViewPopularBrandsBindingImpl;
import com.app.cheetay.databinding.ViewStoreSubcategoryTabBindingImpl;
import com.app.cheetay.databinding.ViewToolbarBindingImpl;
import com.app.cheetay.databinding.WidgetCheetayWalletLayoutBindingImpl;
import com.app.cheetay.databinding.WidgetSuggestionSearchViewBindingImpl;
import com.app.cheetay.databinding.XoomPlanDetailFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every table is static, so all instances answer the same way and a new
 * instance carries no state of its own. Callers see it as a DataBinderMapper and use the
 * overridden methods at the bottom of the class. The private switch methods and the nested lookup
 * classes are details behind those overrides and can be reorganised, as long as the internal
 * numbers, the switch cases and both tag tables still agree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold and getDataBinder treats anything not above 0 as an unknown layout. If numbering started
   * at 0, this first layout could not be told apart from a layout value missing from the table,
   * and its binding would never be built.
   */
  private static final int LAYOUT_ACTIVITYCOMMONFRAMEHOLDER = 1;

  /**
   * Numbers rise by one in the order of the sorted layout names. The value, not the declaration
   * position, decides which switch method handles a layout: here (2 - 1) / 50 = 0 sends it to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYDASHBOARD = 2;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYNEWPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYORDERREVIEW = 6;

  private static final int LAYOUT_ACTIVITYSAVEDCARTDETAIL = 7;

  private static final int LAYOUT_ACTIVITYSIGNUPOPTIONS = 8;

  private static final int LAYOUT_ACTIVITYSIGNUPWITHEMAIL = 9;

  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  private static final int LAYOUT_ACTIVITYSTOREPAGE = 11;

  private static final int LAYOUT_ACTIVITYUSERADDRESS = 12;

  private static final int LAYOUT_ACTIVITYVERIFYCODE = 13;

  /**
   * Number 14, still in the first block: (14 - 1) / 50 = 0. The first fifty numbers, 1 to 50, all
   * share internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYVERIFYPHONE = 14;

  private static final int LAYOUT_ADDRESSTOOLBARVIEW = 15;

  private static final int LAYOUT_BANNERIMAGE = 16;

  private static final int LAYOUT_BOTTOMSHEETADDRESSOPTIONITEM = 17;

  private static final int LAYOUT_BOTTOMSHEETPARTNERINFO = 18;

  private static final int LAYOUT_BOTTOMSHEETRATING = 19;

  private static final int LAYOUT_CARTCUSTOMERINFOFRAGMENT = 20;

  private static final int LAYOUT_CNICAGEBOTTOMSHEET = 21;

  private static final int LAYOUT_CONTENTFOODALLFILTERBOTTOMSHEET = 22;

  private static final int LAYOUT_CONTENTFOODFILERCUISINESBOTTOMSHEET = 23;

  private static final int LAYOUT_CONTENTFOODFILERRATINGSBOTTOMSHEET = 24;

  private static final int LAYOUT_DASHBOARDFOODCATEGORYRESTAURANTITEMLAYOUT = 25;

  private static final int LAYOUT_DASHBOARDLISTITEMGROCERYPHARMA = 26;

  private static final int LAYOUT_DASHBOARDTOOLBARLAYOUT = 27;

  private static final int LAYOUT_DASHBOARDVERTICALSITEMLAYOUT = 28;

  private static final int LAYOUT_DIALOGADDREFERRAL = 29;

  /**
   * Number 30 gives (30 - 1) / 50 = 0 with integer division, so it also lands in the first switch
   * method together with every other number up to 50.
   */
  private static final int LAYOUT_FRAGMENTABOUTYOU = 30;

  private static final int LAYOUT_FRAGMENTACCOUNTTAB = 31;

  private static final int LAYOUT_FRAGMENTADDADDRESSDETAILS = 32;

  private static final int LAYOUT_FRAGMENTADDRESSES = 33;

  private static final int LAYOUT_FRAGMENTALFALAHWALLET = 34;

  private static final int LAYOUT_FRAGMENTBANNERS = 35;

  private static final int LAYOUT_FRAGMENTCARTDETAILCHARGES = 36;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 37;

  private static final int LAYOUT_FRAGMENTCHECKOUT = 38;

  private static final int LAYOUT_FRAGMENTCMARTCATEGORY = 39;

  private static final int LAYOUT_FRAGMENTCOMMONBRANCHES = 40;

  private static final int LAYOUT_FRAGMENTCOMMONPRODUCT = 41;

  private static final int LAYOUT_FRAGMENTCOMMONPRODUCTITEM = 42;

  private static final int LAYOUT_FRAGMENTCONFIRMPINLOCATION = 43;

  private static final int LAYOUT_FRAGMENTCOVIDFEEDBACK = 44;

  private static final int LAYOUT_FRAGMENTDASHBOARDFOOD = 45;

  private static final int LAYOUT_FRAGMENTDASHBOARDTIFFIN = 46;

  private static final int LAYOUT_FRAGMENTEASYPAISAPAYMENT = 47;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 48;

  private static final int LAYOUT_FRAGMENTEDITREVIEW = 49;

  /**
   * Number 50 is the top of the first block: (50 - 1) / 50 = 49 / 50 = 0, so it is still handled
   * by internalGetViewDataBinding0. Without the subtraction of 1 in getDataBinder, 50 / 50 = 1
   * would send it to a method with no case for it.
   */
  private static final int LAYOUT_FRAGMENTENABLELOCATION = 50;

  /**
   * Number 51 opens the second block: (51 - 1) / 50 = 1, so it and every number up to 100 are
   * handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTGROCERYCARTCUSTOMERINFO = 51;

  private static final int LAYOUT_FRAGMENTGROCERYCARTDETAILCHARGES = 52;

  private static final int LAYOUT_FRAGMENTGROCERYCHECKOUT = 53;

  private static final int LAYOUT_FRAGMENTHOMESCREEN = 54;

  private static final int LAYOUT_FRAGMENTINITIATEGROUPORDER = 55;

  private static final int LAYOUT_FRAGMENTJAZZCASHPAYMENT = 56;

  private static final int LAYOUT_FRAGMENTMYREVIEWS = 57;

  /**
   * Declared after the settings constant yet numbered 59, one above it. The numbers follow the
   * sorted layout names, and "fragment_notification_settings" sorts before
   * "fragment_notifications" because '_' comes before 's'. A switch matches by value, so this
   * declaration order has no effect on dispatch.
   */
  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 59;

  /**
   * Number 58, one below the constant declared just above it; see the note there. Any renumbering
   * must keep the value unique and inside the 51 to 100 range, or the case in
   * internalGetViewDataBinding1 is never reached.
   */
  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGS = 58;

  private static final int LAYOUT_FRAGMENTORDERPREFERENCE = 60;

  private static final int LAYOUT_FRAGMENTORDERSLIST = 61;

  private static final int LAYOUT_FRAGMENTPACKAGEDETAILS = 62;

  private static final int LAYOUT_FRAGMENTPAGEDLAYOUT = 63;

  private static final int LAYOUT_FRAGMENTPAGEDPRESCRIPTIONTRACKING = 64;

  private static final int LAYOUT_FRAGMENTPRESCRIPTIONPREFERENCE = 65;

  private static final int LAYOUT_FRAGMENTRAMADANPACKAGES = 66;

  private static final int LAYOUT_FRAGMENTRATING = 67;

  private static final int LAYOUT_FRAGMENTREFERAFRIEND = 68;

  private static final int LAYOUT_FRAGMENTSAVEDCARTS = 69;

  private static final int LAYOUT_FRAGMENTSAVEDPRESCRIPTIONS = 70;

  private static final int LAYOUT_FRAGMENTSIGNUP = 71;

  private static final int LAYOUT_FRAGMENTSMSEMAILOTP = 72;

  private static final int LAYOUT_FRAGMENTSTOREPAGE = 73;

  private static final int LAYOUT_FRAGMENTSTOREPRODUTCTSLISTING = 74;

  private static final int LAYOUT_FRAGMENTSTORESEARCH = 75;

  /**
   * Numbered 77 while the next declared constant is 76: "fragment_user_favorite_store_product"
   * sorts before "fragment_user_favorites" because '_' comes before 's', and the numbers follow
   * that sorted order rather than the declaration order.
   */
  private static final int LAYOUT_FRAGMENTUSERFAVORITES = 77;

  /**
   * Number 76, handled in the second block since (76 - 1) / 50 = 1; the case for it in
   * internalGetViewDataBinding1 sits before the one for 77.
   */
  private static final int LAYOUT_FRAGMENTUSERFAVORITESTOREPRODUCT = 76;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 78;

  private static final int LAYOUT_ITEMADDRESSES = 79;

  private static final int LAYOUT_ITEMBANNERIMAGE = 80;

  private static final int LAYOUT_ITEMCMARTCATEGORY = 81;

  private static final int LAYOUT_ITEMCMARTCATEGORYSKELETON = 82;

  private static final int LAYOUT_ITEMCOMMONPRODUCT = 83;

  private static final int LAYOUT_ITEMCOMMONPRODUCTATTRIBUTES = 84;

  private static final int LAYOUT_ITEMDASHBOARDPRESCRIPTIONTRACKING = 85;

  private static final int LAYOUT_ITEMDEALHOMELAYOUT = 86;

  private static final int LAYOUT_ITEMFOODCARD = 87;

  private static final int LAYOUT_ITEMGROCERYPHARMACARD = 88;

  private static final int LAYOUT_ITEMGROUPORDERBASKET = 89;

  private static final int LAYOUT_ITEMMYREVIEW = 90;

  private static final int LAYOUT_ITEMNEWPRESCRIPTION = 91;

  private static final int LAYOUT_ITEMNONFOODCATEGORY = 92;

  private static final int LAYOUT_ITEMNOTIFICATION = 93;

  private static final int LAYOUT_ITEMNOTIFICATIONSETTING = 94;

  private static final int LAYOUT_ITEMOPERATINGHOURS = 95;

  private static final int LAYOUT_ITEMPACKAGEDETAILS = 96;

  private static final int LAYOUT_ITEMPRODUCTATTRIBUTESINGLECHOICE = 97;

  private static final int LAYOUT_ITEMPRODUCTPAGERLAYOUT = 98;

  private static final int LAYOUT_ITEMRAMADANPACKAGE = 99;

  /**
   * Number 100 is the last one of the second block: (100 - 1) / 50 = 99 / 50 = 1, so
   * internalGetViewDataBinding1 must keep a case for it.
   */
  private static final int LAYOUT_ITEMSAVEDCART = 100;

  /**
   * Number 101 starts the third block: (101 - 1) / 50 = 2, so it and the numbers after it through
   * 142 are handled by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMSAVEDPRESCRIPTION = 101;

  private static final int LAYOUT_ITEMSTOREPRODUCT = 102;

  private static final int LAYOUT_ITEMSTOREPRODUCTLISTING = 103;

  private static final int LAYOUT_ITEMSTOREPRODUCTSKELETON = 104;

  private static final int LAYOUT_ITEMXOOMPLAN = 105;

  private static final int LAYOUT_ITEMXOOMSTAT = 106;

  private static final int LAYOUT_LAYOUTEMERGENCYSTATUS = 107;

  private static final int LAYOUT_LAYOUTSTOREPAGEHEADER = 108;

  private static final int LAYOUT_LAYOUTTOPGROUPORDER = 109;

  private static final int LAYOUT_LISTITEMACCOUNTMENU = 110;

  private static final int LAYOUT_LISTITEMACTIVEORDERTRACKING = 111;

  private static final int LAYOUT_LISTITEMBASKETGROCERYPRODUCT = 112;

  private static final int LAYOUT_LISTITEMBASKETPRODUCT = 113;

  private static final int LAYOUT_LISTITEMDASHBOARDORDERTRACKING = 114;

  private static final int LAYOUT_LISTITEMHOMESCREENVOUCHER = 115;

  private static final int LAYOUT_LISTITEMHOMEVERTICALVIEW = 116;

  private static final int LAYOUT_LISTITEMPARTNERFILTERS = 117;

  private static final int LAYOUT_LISTITEMPASTORDER = 118;

  private static final int LAYOUT_LISTITEMPOPULARBRAND = 119;

  private static final int LAYOUT_LISTITEMPRESCRIPTIONTRACKING = 120;

  private static final int LAYOUT_LISTITEMPRODUCTGROUPSINGLECHOICE = 121;

  private static final int LAYOUT_LISTITEMRESTAURANTMENU = 122;

  private static final int LAYOUT_LISTITEMRESTAURANTMENUFEATURED = 123;

  private static final int LAYOUT_LISTITEMTRACKINGORDERPRODUCTLINE = 124;

  private static final int LAYOUT_PAYMENTOPTIONITEM = 125;

  private static final int LAYOUT_TIFFINCATEGORYCARD = 126;

  private static final int LAYOUT_TIFFINITEMCARD = 127;

  private static final int LAYOUT_VIEWDEALSHOMELAYOUT = 128;

  private static final int LAYOUT_VIEWFILTERDELIVERYDISTANCEOPTIONS = 129;

  private static final int LAYOUT_VIEWFILTERDELIVERYFEEOPTIONS = 130;

  private static final int LAYOUT_VIEWFILTERDELIVERYSCHEDULEDAYTIME = 131;

  private static final int LAYOUT_VIEWFILTERDELIVERYTIMEOPTIONS = 132;

  private static final int LAYOUT_VIEWFILTERDELIVERYTYPE = 133;

  private static final int LAYOUT_VIEWFILTERMENUPRICEOPTIONS = 134;

  private static final int LAYOUT_VIEWFILTERRATINGOPTIONS = 135;

  private static final int LAYOUT_VIEWHOMESCREENVOUCHERS = 136;

  private static final int LAYOUT_VIEWPOPULARBRANDS = 137;

  private static final int LAYOUT_VIEWSTORESUBCATEGORYTAB = 138;

  private static final int LAYOUT_VIEWTOOLBAR = 139;

  private static final int LAYOUT_WIDGETCHEETAYWALLETLAYOUT = 140;

  /**
   * Number 141, the one layout whose binding constructor takes an array of root views. It is the
   * only case handled by both getDataBinder overloads, the single-view one wrapping its view in a
   * one-element array.
   */
  private static final int LAYOUT_WIDGETSUGGESTIONSEARCHVIEW = 141;

  /**
   * The highest number, 142: (142 - 1) / 50 = 2. A new layout numbered 143 to 150 would still fall
   * in the third block, but 151 gives (151 - 1) / 50 = 3, which getDataBinder's switch has no case
   * for, so such a layout would silently get null until a fourth method and case are added.
   */
  private static final int LAYOUT_XOOMPLANDETAILFRAGMENT = 142;

  /**
   * Capacity 142 equals the number of entries put below, so the array need not grow while the
   * static block runs. Keys are the layout values callers pass as layoutId; values are the
   * internal numbers above. SparseIntArray keeps its keys sorted and finds them by binary search,
   * so the order of the puts below does not affect lookups.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(142);

  static {
    // The static block runs once, when the class is initialized, which is before getDataBinder can
    // read the table. Each layout value should appear only once: a second put with the same key
    // would replace the earlier internal number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_frame_holder, LAYOUT_ACTIVITYCOMMONFRAMEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_password, LAYOUT_ACTIVITYNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_review, LAYOUT_ACTIVITYORDERREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_saved_cart_detail, LAYOUT_ACTIVITYSAVEDCARTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup_options, LAYOUT_ACTIVITYSIGNUPOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup_with_email, LAYOUT_ACTIVITYSIGNUPWITHEMAIL);
    // Each put pairs one layout value with its internal number; a layout that is in the switch
    // methods but missing here is never reached, because getDataBinder returns null as soon as the
    // lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_page, LAYOUT_ACTIVITYSTOREPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_address, LAYOUT_ACTIVITYUSERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_code, LAYOUT_ACTIVITYVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_phone, LAYOUT_ACTIVITYVERIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_toolbar_view, LAYOUT_ADDRESSTOOLBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_image, LAYOUT_BANNERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_address_option_item, LAYOUT_BOTTOMSHEETADDRESSOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_partner_info, LAYOUT_BOTTOMSHEETPARTNERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_rating, LAYOUT_BOTTOMSHEETRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_customer_info_fragment, LAYOUT_CARTCUSTOMERINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cnic_age_bottom_sheet, LAYOUT_CNICAGEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_food_all_filter_bottom_sheet, LAYOUT_CONTENTFOODALLFILTERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_food_filer_cuisines_bottom_sheet, LAYOUT_CONTENTFOODFILERCUISINESBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_food_filer_ratings_bottom_sheet, LAYOUT_CONTENTFOODFILERRATINGSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_food_category_restaurant_item_layout, LAYOUT_DASHBOARDFOODCATEGORYRESTAURANTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_list_item_grocery_pharma, LAYOUT_DASHBOARDLISTITEMGROCERYPHARMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_toolbar_layout, LAYOUT_DASHBOARDTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_verticals_item_layout, LAYOUT_DASHBOARDVERTICALSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_referral, LAYOUT_DIALOGADDREFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_you, LAYOUT_FRAGMENTABOUTYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_tab, LAYOUT_FRAGMENTACCOUNTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_address_details, LAYOUT_FRAGMENTADDADDRESSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_addresses, LAYOUT_FRAGMENTADDRESSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alfalah_wallet, LAYOUT_FRAGMENTALFALAHWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_banners, LAYOUT_FRAGMENTBANNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_detail_charges, LAYOUT_FRAGMENTCARTDETAILCHARGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout, LAYOUT_FRAGMENTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cmart_category, LAYOUT_FRAGMENTCMARTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_branches, LAYOUT_FRAGMENTCOMMONBRANCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_product, LAYOUT_FRAGMENTCOMMONPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_product_item, LAYOUT_FRAGMENTCOMMONPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_pin_location, LAYOUT_FRAGMENTCONFIRMPINLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_covid_feedback, LAYOUT_FRAGMENTCOVIDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_food, LAYOUT_FRAGMENTDASHBOARDFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_tiffin, LAYOUT_FRAGMENTDASHBOARDTIFFIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_easy_paisa_payment, LAYOUT_FRAGMENTEASYPAISAPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_review, LAYOUT_FRAGMENTEDITREVIEW);
    // Last entry of the first block, number 50; the internal number paired here decides the switch
    // method, so it must match the case that builds this layout's binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enable_location, LAYOUT_FRAGMENTENABLELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grocery_cart_customer_info, LAYOUT_FRAGMENTGROCERYCARTCUSTOMERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grocery_cart_detail_charges, LAYOUT_FRAGMENTGROCERYCARTDETAILCHARGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grocery_checkout, LAYOUT_FRAGMENTGROCERYCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_screen, LAYOUT_FRAGMENTHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_initiate_group_order, LAYOUT_FRAGMENTINITIATEGROUPORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jazz_cash_payment, LAYOUT_FRAGMENTJAZZCASHPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_reviews, LAYOUT_FRAGMENTMYREVIEWS);
    // Put before the notifications entry, matching the numbers 58 and 59 even though the two
    // constants are declared in the opposite order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_settings, LAYOUT_FRAGMENTNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_preference, LAYOUT_FRAGMENTORDERPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders_list, LAYOUT_FRAGMENTORDERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_package_details, LAYOUT_FRAGMENTPACKAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paged_layout, LAYOUT_FRAGMENTPAGEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paged_prescription_tracking, LAYOUT_FRAGMENTPAGEDPRESCRIPTIONTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prescription_preference, LAYOUT_FRAGMENTPRESCRIPTIONPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ramadan_packages, LAYOUT_FRAGMENTRAMADANPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rating, LAYOUT_FRAGMENTRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refer_afriend, LAYOUT_FRAGMENTREFERAFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved_carts, LAYOUT_FRAGMENTSAVEDCARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved_prescriptions, LAYOUT_FRAGMENTSAVEDPRESCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sms_email_otp, LAYOUT_FRAGMENTSMSEMAILOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_page, LAYOUT_FRAGMENTSTOREPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_produtcts_listing, LAYOUT_FRAGMENTSTOREPRODUTCTSLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_search, LAYOUT_FRAGMENTSTORESEARCH);
    // Put before the favorites entry, matching the numbers 76 and 77 rather than the declaration
    // order of the two constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_favorite_store_product, LAYOUT_FRAGMENTUSERFAVORITESTOREPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_favorites, LAYOUT_FRAGMENTUSERFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_addresses, LAYOUT_ITEMADDRESSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_image, LAYOUT_ITEMBANNERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cmart_category, LAYOUT_ITEMCMARTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cmart_category_skeleton, LAYOUT_ITEMCMARTCATEGORYSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_product, LAYOUT_ITEMCOMMONPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_product_attributes, LAYOUT_ITEMCOMMONPRODUCTATTRIBUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dashboard_prescription_tracking, LAYOUT_ITEMDASHBOARDPRESCRIPTIONTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deal_home_layout, LAYOUT_ITEMDEALHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_food_card, LAYOUT_ITEMFOODCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grocery_pharma_card, LAYOUT_ITEMGROCERYPHARMACARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_order_basket, LAYOUT_ITEMGROUPORDERBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_review, LAYOUT_ITEMMYREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_prescription, LAYOUT_ITEMNEWPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_non_food_category, LAYOUT_ITEMNONFOODCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_setting, LAYOUT_ITEMNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_operating_hours, LAYOUT_ITEMOPERATINGHOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_package_details, LAYOUT_ITEMPACKAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_attribute_single_choice, LAYOUT_ITEMPRODUCTATTRIBUTESINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_pager_layout, LAYOUT_ITEMPRODUCTPAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ramadan_package, LAYOUT_ITEMRAMADANPACKAGE);
    // Number 100, the last layout handled by the second switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saved_cart, LAYOUT_ITEMSAVEDCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saved_prescription, LAYOUT_ITEMSAVEDPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_product, LAYOUT_ITEMSTOREPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_product_listing, LAYOUT_ITEMSTOREPRODUCTLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_product_skeleton, LAYOUT_ITEMSTOREPRODUCTSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xoom_plan, LAYOUT_ITEMXOOMPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xoom_stat, LAYOUT_ITEMXOOMSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_emergency_status, LAYOUT_LAYOUTEMERGENCYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_store_page_header, LAYOUT_LAYOUTSTOREPAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_group_order, LAYOUT_LAYOUTTOPGROUPORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_account_menu, LAYOUT_LISTITEMACCOUNTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_active_order_tracking, LAYOUT_LISTITEMACTIVEORDERTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_basket_grocery_product, LAYOUT_LISTITEMBASKETGROCERYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_basket_product, LAYOUT_LISTITEMBASKETPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_dashboard_order_tracking, LAYOUT_LISTITEMDASHBOARDORDERTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_screen_voucher, LAYOUT_LISTITEMHOMESCREENVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_vertical_view, LAYOUT_LISTITEMHOMEVERTICALVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_partner_filters, LAYOUT_LISTITEMPARTNERFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_past_order, LAYOUT_LISTITEMPASTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_popular_brand, LAYOUT_LISTITEMPOPULARBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_prescription_tracking, LAYOUT_LISTITEMPRESCRIPTIONTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_product_group_single_choice, LAYOUT_LISTITEMPRODUCTGROUPSINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_restaurant_menu, LAYOUT_LISTITEMRESTAURANTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_restaurant_menu_featured, LAYOUT_LISTITEMRESTAURANTMENUFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tracking_order_product_line, LAYOUT_LISTITEMTRACKINGORDERPRODUCTLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_option_item, LAYOUT_PAYMENTOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tiffin_category_card, LAYOUT_TIFFINCATEGORYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tiffin_item_card, LAYOUT_TIFFINITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_deals_home_layout, LAYOUT_VIEWDEALSHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filter_delivery_distance_options, LAYOUT_VIEWFILTERDELIVERYDISTANCEOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filter_delivery_fee_options, LAYOUT_VIEWFILTERDELIVERYFEEOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filter_delivery_schedule_day_time, LAYOUT_VIEWFILTERDELIVERYSCHEDULEDAYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filter_delivery_time_options, LAYOUT_VIEWFILTERDELIVERYTIMEOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filter_delivery_type, LAYOUT_VIEWFILTERDELIVERYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filter_menu_price_options, LAYOUT_VIEWFILTERMENUPRICEOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filter_rating_options, LAYOUT_VIEWFILTERRATINGOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_homescreen_vouchers, LAYOUT_VIEWHOMESCREENVOUCHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_popular_brands, LAYOUT_VIEWPOPULARBRANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_store_subcategory_tab, LAYOUT_VIEWSTORESUBCATEGORYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toolbar, LAYOUT_VIEWTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_cheetay_wallet_layout, LAYOUT_WIDGETCHEETAYWALLETLAYOUT);
    // The layout built from an array of root views; its internal number 141 is what the View[]
    // overload of getDataBinder checks for.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_suggestion_search_view, LAYOUT_WIDGETSUGGESTIONSEARCHVIEW);
    // Last of the 142 entries. The same count appears as the capacity above and as the size of
    // InnerLayoutIdLookup, and each layout here also needs a tag entry there for getLayoutId to
    // find it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xoom_plan_detail_fragment, LAYOUT_XOOMPLANDETAILFRAGMENT);
  }

  /**
   * Builds bindings for internal numbers 1 to 50. For a number with a case, it returns a new
   * binding only when the tag equals the expected "layout/<name>_0" string and otherwise throws
   * IllegalArgumentException naming the layout and the tag received. A number without a case here
   * falls out of the switch and returns null. getDataBinder has already rejected a null tag, and
   * the literal.equals(tag) form would return false for null rather than throw.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Matching is by value against the LAYOUT_ constants, so the cases can sit in any order; each
    // number may appear in only one case across the three methods.
    switch(internalId) {
      // Number 1: (1 - 1) / 50 = 0 sends it to this method.
      case  LAYOUT_ACTIVITYCOMMONFRAMEHOLDER: {
        // Only the "_0" form of the tag is accepted. The same string is the key
        // InnerLayoutIdLookup maps back to this layout, so the two must be edited together.
        // Putting the literal on the left means a tag that is not a String simply fails the test
        // instead of causing a cast or null error.
        if ("layout/activity_common_frame_holder_0".equals(tag)) {
          // A new binding object is built on every call; nothing is cached here, so two calls with
          // the same view give two distinct bindings.
          return new ActivityCommonFrameHolderBindingImpl(component, view);
        }
        // Reached when the view's tag names a different layout than the one requested. For
        // example, a root view tagged "layout/activity_login_0" passed with the frame holder's
        // layout value ends here, and the message ends with "Received: layout/activity_login_0".
        throw new IllegalArgumentException("The tag for activity_common_frame_holder is invalid. Received: " + tag);
      }
      // Number 2; like every case in this method, a matching tag returns a binding and a
      // mismatching one throws, so this case never falls through to the null at the end.
      case  LAYOUT_ACTIVITYDASHBOARD: {
        if ("layout/activity_dashboard_0".equals(tag)) {
          return new ActivityDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWPASSWORD: {
        if ("layout/activity_new_password_0".equals(tag)) {
          return new ActivityNewPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERREVIEW: {
        if ("layout/activity_order_review_0".equals(tag)) {
          return new ActivityOrderReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAVEDCARTDETAIL: {
        if ("layout/activity_saved_cart_detail_0".equals(tag)) {
          return new ActivitySavedCartDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_saved_cart_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUPOPTIONS: {
        if ("layout/activity_signup_options_0".equals(tag)) {
          return new ActivitySignupOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup_options is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUPWITHEMAIL: {
        if ("layout/activity_signup_with_email_0".equals(tag)) {
          return new ActivitySignupWithEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup_with_email is invalid. Received: " + tag);
      }
      // Number 10: (10 - 1) / 50 = 0. The tag must be exactly "layout/activity_splash_0"; any
      // other value, even another known layout's tag, is rejected.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOREPAGE: {
        if ("layout/activity_store_page_0".equals(tag)) {
          return new ActivityStorePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERADDRESS: {
        if ("layout/activity_user_address_0".equals(tag)) {
          return new ActivityUserAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYCODE: {
        if ("layout/activity_verify_code_0".equals(tag)) {
          return new ActivityVerifyCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYPHONE: {
        if ("layout/activity_verify_phone_0".equals(tag)) {
          return new ActivityVerifyPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_phone is invalid. Received: " + tag);
      }
      // Number 15: (15 - 1) / 50 = 0. Same pattern: exact tag match builds the binding, anything
      // else throws with the received tag in the message.
      case  LAYOUT_ADDRESSTOOLBARVIEW: {
        if ("layout/address_toolbar_view_0".equals(tag)) {
          return new AddressToolbarViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for address_toolbar_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BANNERIMAGE: {
        if ("layout/banner_image_0".equals(tag)) {
          return new BannerImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_image is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETADDRESSOPTIONITEM: {
        if ("layout/bottom_sheet_address_option_item_0".equals(tag)) {
          return new BottomSheetAddressOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_address_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPARTNERINFO: {
        if ("layout/bottom_sheet_partner_info_0".equals(tag)) {
          return new BottomSheetPartnerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_partner_info is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETRATING: {
        if ("layout/bottom_sheet_rating_0".equals(tag)) {
          return new BottomSheetRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_CARTCUSTOMERINFOFRAGMENT: {
        if ("layout/cart_customer_info_fragment_0".equals(tag)) {
          return new CartCustomerInfoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_customer_info_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CNICAGEBOTTOMSHEET: {
        if ("layout/cnic_age_bottom_sheet_0".equals(tag)) {
          return new CnicAgeBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cnic_age_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTFOODALLFILTERBOTTOMSHEET: {
        if ("layout/content_food_all_filter_bottom_sheet_0".equals(tag)) {
          return new ContentFoodAllFilterBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_food_all_filter_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTFOODFILERCUISINESBOTTOMSHEET: {
        if ("layout/content_food_filer_cuisines_bottom_sheet_0".equals(tag)) {
          return new ContentFoodFilerCuisinesBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_food_filer_cuisines_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTFOODFILERRATINGSBOTTOMSHEET: {
        if ("layout/content_food_filer_ratings_bottom_sheet_0".equals(tag)) {
          return new ContentFoodFilerRatingsBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_food_filer_ratings_bottom_sheet is invalid. Received: " + tag);
      }
      // Number 25, the middle of the first block: (25 - 1) / 50 = 0.
      case  LAYOUT_DASHBOARDFOODCATEGORYRESTAURANTITEMLAYOUT: {
        if ("layout/dashboard_food_category_restaurant_item_layout_0".equals(tag)) {
          return new DashboardFoodCategoryRestaurantItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_food_category_restaurant_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDLISTITEMGROCERYPHARMA: {
        if ("layout/dashboard_list_item_grocery_pharma_0".equals(tag)) {
          return new DashboardListItemGroceryPharmaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_list_item_grocery_pharma is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDTOOLBARLAYOUT: {
        if ("layout/dashboard_toolbar_layout_0".equals(tag)) {
          return new DashboardToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_toolbar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDVERTICALSITEMLAYOUT: {
        if ("layout/dashboard_verticals_item_layout_0".equals(tag)) {
          return new DashboardVerticalsItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_verticals_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDREFERRAL: {
        if ("layout/dialog_add_referral_0".equals(tag)) {
          return new DialogAddReferralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_referral is invalid. Received: " + tag);
      }
      // Number 30 is served here; its tag check and exception follow the same pattern as every
      // case above.
      case  LAYOUT_FRAGMENTABOUTYOU: {
        if ("layout/fragment_about_you_0".equals(tag)) {
          return new FragmentAboutYouBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_you is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTTAB: {
        if ("layout/fragment_account_tab_0".equals(tag)) {
          return new FragmentAccountTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDADDRESSDETAILS: {
        if ("layout/fragment_add_address_details_0".equals(tag)) {
          return new FragmentAddAddressDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_address_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSES: {
        if ("layout/fragment_addresses_0".equals(tag)) {
          return new FragmentAddressesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_addresses is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALFALAHWALLET: {
        if ("layout/fragment_alfalah_wallet_0".equals(tag)) {
          return new FragmentAlfalahWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alfalah_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBANNERS: {
        if ("layout/fragment_banners_0".equals(tag)) {
          return new FragmentBannersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_banners is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARTDETAILCHARGES: {
        if ("layout/fragment_cart_detail_charges_0".equals(tag)) {
          return new FragmentCartDetailChargesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart_detail_charges is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKOUT: {
        if ("layout/fragment_checkout_0".equals(tag)) {
          return new FragmentCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCMARTCATEGORY: {
        if ("layout/fragment_cmart_category_0".equals(tag)) {
          return new FragmentCmartCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cmart_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONBRANCHES: {
        if ("layout/fragment_common_branches_0".equals(tag)) {
          return new FragmentCommonBranchesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_branches is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONPRODUCT: {
        if ("layout/fragment_common_product_0".equals(tag)) {
          return new FragmentCommonProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONPRODUCTITEM: {
        if ("layout/fragment_common_product_item_0".equals(tag)) {
          return new FragmentCommonProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_product_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIRMPINLOCATION: {
        if ("layout/fragment_confirm_pin_location_0".equals(tag)) {
          return new FragmentConfirmPinLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_pin_location is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOVIDFEEDBACK: {
        if ("layout/fragment_covid_feedback_0".equals(tag)) {
          return new FragmentCovidFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_covid_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDFOOD: {
        if ("layout/fragment_dashboard_food_0".equals(tag)) {
          return new FragmentDashboardFoodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_food is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDTIFFIN: {
        if ("layout/fragment_dashboard_tiffin_0".equals(tag)) {
          return new FragmentDashboardTiffinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_tiffin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEASYPAISAPAYMENT: {
        if ("layout/fragment_easy_paisa_payment_0".equals(tag)) {
          return new FragmentEasyPaisaPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_easy_paisa_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPROFILE: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new FragmentEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITREVIEW: {
        if ("layout/fragment_edit_review_0".equals(tag)) {
          return new FragmentEditReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_review is invalid. Received: " + tag);
      }
      // Number 50, the top of this method's range. No case above 50 exists here, so a higher
      // number that reached this method by mistake would return null rather than throw.
      case  LAYOUT_FRAGMENTENABLELOCATION: {
        if ("layout/fragment_enable_location_0".equals(tag)) {
          return new FragmentEnableLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enable_location is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case in this method. getDataBinder's bucket arithmetic
    // sends 1 to 50 here and each of them has a case, so for numbers from the table this line is
    // not reached.
    return null;
  }

  /**
   * Builds bindings for internal numbers 51 to 100, in the same way as
   * internalGetViewDataBinding0: an exact "_0" tag match returns a new binding, a mismatch throws
   * IllegalArgumentException with the received tag, and a number without a case returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 51: (51 - 1) / 50 = 1 is the first value routed to this method.
      case  LAYOUT_FRAGMENTGROCERYCARTCUSTOMERINFO: {
        if ("layout/fragment_grocery_cart_customer_info_0".equals(tag)) {
          return new FragmentGroceryCartCustomerInfoBindingImpl(component, view);
        }
        // The message names the expected layout and the received tag, so a mismatch can be traced
        // to the view that was inflated from the wrong layout.
        throw new IllegalArgumentException("The tag for fragment_grocery_cart_customer_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROCERYCARTDETAILCHARGES: {
        if ("layout/fragment_grocery_cart_detail_charges_0".equals(tag)) {
          return new FragmentGroceryCartDetailChargesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grocery_cart_detail_charges is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROCERYCHECKOUT: {
        if ("layout/fragment_grocery_checkout_0".equals(tag)) {
          return new FragmentGroceryCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grocery_checkout is invalid. Received: " + tag);
      }
      // Number 54: (54 - 1) / 50 = 1, so the home screen binding is built here rather than in the
      // first method.
      case  LAYOUT_FRAGMENTHOMESCREEN: {
        if ("layout/fragment_home_screen_0".equals(tag)) {
          return new FragmentHomeScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINITIATEGROUPORDER: {
        if ("layout/fragment_initiate_group_order_0".equals(tag)) {
          return new FragmentInitiateGroupOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_initiate_group_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJAZZCASHPAYMENT: {
        if ("layout/fragment_jazz_cash_payment_0".equals(tag)) {
          return new FragmentJazzCashPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_jazz_cash_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYREVIEWS: {
        if ("layout/fragment_my_reviews_0".equals(tag)) {
          return new FragmentMyReviewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_reviews is invalid. Received: " + tag);
      }
      // Number 58. The case order follows the numbers 58 then 59, not the declaration order of the
      // two constants; since a switch matches by value, this order only affects readability.
      case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGS: {
        if ("layout/fragment_notification_settings_0".equals(tag)) {
          return new FragmentNotificationSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + tag);
      }
      // Number 59; its tag differs from the case above only after "notification", so the full
      // string comparison is what keeps the two layouts apart.
      case  LAYOUT_FRAGMENTNOTIFICATIONS: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new FragmentNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERPREFERENCE: {
        if ("layout/fragment_order_preference_0".equals(tag)) {
          return new FragmentOrderPreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_preference is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERSLIST: {
        if ("layout/fragment_orders_list_0".equals(tag)) {
          return new FragmentOrdersListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_orders_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPACKAGEDETAILS: {
        if ("layout/fragment_package_details_0".equals(tag)) {
          return new FragmentPackageDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_package_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAGEDLAYOUT: {
        if ("layout/fragment_paged_layout_0".equals(tag)) {
          return new FragmentPagedLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paged_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAGEDPRESCRIPTIONTRACKING: {
        if ("layout/fragment_paged_prescription_tracking_0".equals(tag)) {
          return new FragmentPagedPrescriptionTrackingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paged_prescription_tracking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRESCRIPTIONPREFERENCE: {
        if ("layout/fragment_prescription_preference_0".equals(tag)) {
          return new FragmentPrescriptionPreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prescription_preference is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRAMADANPACKAGES: {
        if ("layout/fragment_ramadan_packages_0".equals(tag)) {
          return new FragmentRamadanPackagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ramadan_packages is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRATING: {
        if ("layout/fragment_rating_0".equals(tag)) {
          return new FragmentRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREFERAFRIEND: {
        if ("layout/fragment_refer_afriend_0".equals(tag)) {
          return new FragmentReferAfriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refer_afriend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSAVEDCARTS: {
        if ("layout/fragment_saved_carts_0".equals(tag)) {
          return new FragmentSavedCartsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_saved_carts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSAVEDPRESCRIPTIONS: {
        if ("layout/fragment_saved_prescriptions_0".equals(tag)) {
          return new FragmentSavedPrescriptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_saved_prescriptions is invalid. Received: " + tag);
      }
      // Number 71: (71 - 1) / 50 = 1. The same pattern: exact tag match builds, any other tag
      // throws.
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout/fragment_signup_0".equals(tag)) {
          return new FragmentSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMSEMAILOTP: {
        if ("layout/fragment_sms_email_otp_0".equals(tag)) {
          return new FragmentSmsEmailOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sms_email_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOREPAGE: {
        if ("layout/fragment_store_page_0".equals(tag)) {
          return new FragmentStorePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOREPRODUTCTSLISTING: {
        if ("layout/fragment_store_produtcts_listing_0".equals(tag)) {
          return new FragmentStoreProdutctsListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_produtcts_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORESEARCH: {
        if ("layout/fragment_store_search_0".equals(tag)) {
          return new FragmentStoreSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_search is invalid. Received: " + tag);
      }
      // Number 76 comes before 77 here, matching the sorted layout names rather than the order the
      // constants were declared in.
      case  LAYOUT_FRAGMENTUSERFAVORITESTOREPRODUCT: {
        if ("layout/fragment_user_favorite_store_product_0".equals(tag)) {
          return new FragmentUserFavoriteStoreProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_favorite_store_product is invalid. Received: " + tag);
      }
      // Number 77; a tag of "layout/fragment_user_favorite_store_product_0" would fail this check
      // and throw, even though it belongs to the neighbouring case.
      case  LAYOUT_FRAGMENTUSERFAVORITES: {
        if ("layout/fragment_user_favorites_0".equals(tag)) {
          return new FragmentUserFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERPROFILE: {
        if ("layout/fragment_user_profile_0".equals(tag)) {
          return new FragmentUserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
      }
      // Number 79: (79 - 1) / 50 = 1. Item layouts in this block follow the same tag rule as the
      // screens above.
      case  LAYOUT_ITEMADDRESSES: {
        if ("layout/item_addresses_0".equals(tag)) {
          return new ItemAddressesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_addresses is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNERIMAGE: {
        if ("layout/item_banner_image_0".equals(tag)) {
          return new ItemBannerImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCMARTCATEGORY: {
        if ("layout/item_cmart_category_0".equals(tag)) {
          return new ItemCmartCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cmart_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCMARTCATEGORYSKELETON: {
        if ("layout/item_cmart_category_skeleton_0".equals(tag)) {
          return new ItemCmartCategorySkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cmart_category_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONPRODUCT: {
        if ("layout/item_common_product_0".equals(tag)) {
          return new ItemCommonProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONPRODUCTATTRIBUTES: {
        if ("layout/item_common_product_attributes_0".equals(tag)) {
          return new ItemCommonProductAttributesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_product_attributes is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDASHBOARDPRESCRIPTIONTRACKING: {
        if ("layout/item_dashboard_prescription_tracking_0".equals(tag)) {
          return new ItemDashboardPrescriptionTrackingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dashboard_prescription_tracking is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEALHOMELAYOUT: {
        if ("layout/item_deal_home_layout_0".equals(tag)) {
          return new ItemDealHomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deal_home_layout is invalid. Received: " + tag);
      }
      // Number 87, still in this method since (87 - 1) / 50 = 1.
      case  LAYOUT_ITEMFOODCARD: {
        if ("layout/item_food_card_0".equals(tag)) {
          return new ItemFoodCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_food_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROCERYPHARMACARD: {
        if ("layout/item_grocery_pharma_card_0".equals(tag)) {
          return new ItemGroceryPharmaCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grocery_pharma_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPORDERBASKET: {
        if ("layout/item_group_order_basket_0".equals(tag)) {
          return new ItemGroupOrderBasketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_order_basket is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYREVIEW: {
        if ("layout/item_my_review_0".equals(tag)) {
          return new ItemMyReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWPRESCRIPTION: {
        if ("layout/item_new_prescription_0".equals(tag)) {
          return new ItemNewPrescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_prescription is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNONFOODCATEGORY: {
        if ("layout/item_non_food_category_0".equals(tag)) {
          return new ItemNonFoodCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_non_food_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATION: {
        if ("layout/item_notification_0".equals(tag)) {
          return new ItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONSETTING: {
        if ("layout/item_notification_setting_0".equals(tag)) {
          return new ItemNotificationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPERATINGHOURS: {
        if ("layout/item_operating_hours_0".equals(tag)) {
          return new ItemOperatingHoursBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_operating_hours is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPACKAGEDETAILS: {
        if ("layout/item_package_details_0".equals(tag)) {
          return new ItemPackageDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_package_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTATTRIBUTESINGLECHOICE: {
        if ("layout/item_product_attribute_single_choice_0".equals(tag)) {
          return new ItemProductAttributeSingleChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_attribute_single_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTPAGERLAYOUT: {
        if ("layout/item_product_pager_layout_0".equals(tag)) {
          return new ItemProductPagerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_pager_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRAMADANPACKAGE: {
        if ("layout/item_ramadan_package_0".equals(tag)) {
          return new ItemRamadanPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ramadan_package is invalid. Received: " + tag);
      }
      // Number 100, the last case in this method: (100 - 1) / 50 = 99 / 50 = 1.
      case  LAYOUT_ITEMSAVEDCART: {
        if ("layout/item_saved_cart_0".equals(tag)) {
          return new ItemSavedCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_saved_cart is invalid. Received: " + tag);
      }
    }
    // Only reached for a number with no case in this method; for numbers 51 to 100 from the table
    // every value has a case.
    return null;
  }

  /**
   * Builds bindings for internal numbers 101 to 142, with the same tag rule and exception as the
   * two methods above. It also holds the one case whose binding is built from an array of root
   * views.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 101: (101 - 1) / 50 = 2 is the first value routed to this method.
      case  LAYOUT_ITEMSAVEDPRESCRIPTION: {
        if ("layout/item_saved_prescription_0".equals(tag)) {
          return new ItemSavedPrescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_saved_prescription is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTOREPRODUCT: {
        if ("layout/item_store_product_0".equals(tag)) {
          return new ItemStoreProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTOREPRODUCTLISTING: {
        if ("layout/item_store_product_listing_0".equals(tag)) {
          return new ItemStoreProductListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_product_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTOREPRODUCTSKELETON: {
        if ("layout/item_store_product_skeleton_0".equals(tag)) {
          return new ItemStoreProductSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_product_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMXOOMPLAN: {
        if ("layout/item_xoom_plan_0".equals(tag)) {
          return new ItemXoomPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_xoom_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMXOOMSTAT: {
        if ("layout/item_xoom_stat_0".equals(tag)) {
          return new ItemXoomStatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_xoom_stat is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMERGENCYSTATUS: {
        if ("layout/layout_emergency_status_0".equals(tag)) {
          return new LayoutEmergencyStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_emergency_status is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTOREPAGEHEADER: {
        if ("layout/layout_store_page_header_0".equals(tag)) {
          return new LayoutStorePageHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_store_page_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOPGROUPORDER: {
        if ("layout/layout_top_group_order_0".equals(tag)) {
          return new LayoutTopGroupOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_group_order is invalid. Received: " + tag);
      }
      // Number 110: (110 - 1) / 50 = 2.
      case  LAYOUT_LISTITEMACCOUNTMENU: {
        if ("layout/list_item_account_menu_0".equals(tag)) {
          return new ListItemAccountMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_account_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMACTIVEORDERTRACKING: {
        if ("layout/list_item_active_order_tracking_0".equals(tag)) {
          return new ListItemActiveOrderTrackingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_active_order_tracking is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBASKETGROCERYPRODUCT: {
        if ("layout/list_item_basket_grocery_product_0".equals(tag)) {
          return new ListItemBasketGroceryProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_basket_grocery_product is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBASKETPRODUCT: {
        if ("layout/list_item_basket_product_0".equals(tag)) {
          return new ListItemBasketProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_basket_product is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDASHBOARDORDERTRACKING: {
        if ("layout/list_item_dashboard_order_tracking_0".equals(tag)) {
          return new ListItemDashboardOrderTrackingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_dashboard_order_tracking is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMESCREENVOUCHER: {
        if ("layout/list_item_home_screen_voucher_0".equals(tag)) {
          return new ListItemHomeScreenVoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_screen_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHOMEVERTICALVIEW: {
        if ("layout/list_item_home_vertical_view_0".equals(tag)) {
          return new ListItemHomeVerticalViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_vertical_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPARTNERFILTERS: {
        if ("layout/list_item_partner_filters_0".equals(tag)) {
          return new ListItemPartnerFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_partner_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPASTORDER: {
        if ("layout/list_item_past_order_0".equals(tag)) {
          return new ListItemPastOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_past_order is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPOPULARBRAND: {
        if ("layout/list_item_popular_brand_0".equals(tag)) {
          return new ListItemPopularBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_popular_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPRESCRIPTIONTRACKING: {
        if ("layout/list_item_prescription_tracking_0".equals(tag)) {
          return new ListItemPrescriptionTrackingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_prescription_tracking is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPRODUCTGROUPSINGLECHOICE: {
        if ("layout/list_item_product_group_single_choice_0".equals(tag)) {
          return new ListItemProductGroupSingleChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_product_group_single_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMRESTAURANTMENU: {
        if ("layout/list_item_restaurant_menu_0".equals(tag)) {
          return new ListItemRestaurantMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_restaurant_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMRESTAURANTMENUFEATURED: {
        if ("layout/list_item_restaurant_menu_featured_0".equals(tag)) {
          return new ListItemRestaurantMenuFeaturedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_restaurant_menu_featured is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTRACKINGORDERPRODUCTLINE: {
        if ("layout/list_item_tracking_order_product_line_0".equals(tag)) {
          return new ListItemTrackingOrderProductLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tracking_order_product_line is invalid. Received: " + tag);
      }
      // Number 125: (125 - 1) / 50 = 2. Exact tag match builds the binding; any other tag throws.
      case  LAYOUT_PAYMENTOPTIONITEM: {
        if ("layout/payment_option_item_0".equals(tag)) {
          return new PaymentOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TIFFINCATEGORYCARD: {
        if ("layout/tiffin_category_card_0".equals(tag)) {
          return new TiffinCategoryCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tiffin_category_card is invalid. Received: " + tag);
      }
      case  LAYOUT_TIFFINITEMCARD: {
        if ("layout/tiffin_item_card_0".equals(tag)) {
          return new TiffinItemCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tiffin_item_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDEALSHOMELAYOUT: {
        if ("layout/view_deals_home_layout_0".equals(tag)) {
          return new ViewDealsHomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_deals_home_layout is invalid. Received: " + tag);
      }
      // Number 129, in the third block since (129 - 1) / 50 = 2.
      case  LAYOUT_VIEWFILTERDELIVERYDISTANCEOPTIONS: {
        if ("layout/view_filter_delivery_distance_options_0".equals(tag)) {
          return new ViewFilterDeliveryDistanceOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_delivery_distance_options is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFILTERDELIVERYFEEOPTIONS: {
        if ("layout/view_filter_delivery_fee_options_0".equals(tag)) {
          return new ViewFilterDeliveryFeeOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_delivery_fee_options is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFILTERDELIVERYSCHEDULEDAYTIME: {
        if ("layout/view_filter_delivery_schedule_day_time_0".equals(tag)) {
          return new ViewFilterDeliveryScheduleDayTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_delivery_schedule_day_time is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFILTERDELIVERYTIMEOPTIONS: {
        if ("layout/view_filter_delivery_time_options_0".equals(tag)) {
          return new ViewFilterDeliveryTimeOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_delivery_time_options is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFILTERDELIVERYTYPE: {
        if ("layout/view_filter_delivery_type_0".equals(tag)) {
          return new ViewFilterDeliveryTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_delivery_type is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFILTERMENUPRICEOPTIONS: {
        if ("layout/view_filter_menu_price_options_0".equals(tag)) {
          return new ViewFilterMenuPriceOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_menu_price_options is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFILTERRATINGOPTIONS: {
        if ("layout/view_filter_rating_options_0".equals(tag)) {
          return new ViewFilterRatingOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_rating_options is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMESCREENVOUCHERS: {
        if ("layout/view_homescreen_vouchers_0".equals(tag)) {
          return new ViewHomescreenVouchersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_homescreen_vouchers is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPOPULARBRANDS: {
        if ("layout/view_popular_brands_0".equals(tag)) {
          return new ViewPopularBrandsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_popular_brands is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTORESUBCATEGORYTAB: {
        if ("layout/view_store_subcategory_tab_0".equals(tag)) {
          return new ViewStoreSubcategoryTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_subcategory_tab is invalid. Received: " + tag);
      }
      // Number 139: a tag such as "layout/view_toolbar_1" fails the exact comparison and throws,
      // because only the "_0" form is accepted.
      case  LAYOUT_VIEWTOOLBAR: {
        if ("layout/view_toolbar_0".equals(tag)) {
          return new ViewToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCHEETAYWALLETLAYOUT: {
        if ("layout/widget_cheetay_wallet_layout_0".equals(tag)) {
          return new WidgetCheetayWalletLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_cheetay_wallet_layout is invalid. Received: " + tag);
      }
      // Number 141. Its binding constructor takes an array of root views, so this single-view path
      // wraps the one view in a one-element View[] and the same constructor serves both
      // getDataBinder overloads.
      case  LAYOUT_WIDGETSUGGESTIONSEARCHVIEW: {
        if ("layout/widget_suggestion_search_view_0".equals(tag)) {
          return new WidgetSuggestionSearchViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for widget_suggestion_search_view is invalid. Received: " + tag);
      }
      // Number 142, the highest in the table: (142 - 1) / 50 = 2.
      case  LAYOUT_XOOMPLANDETAILFRAGMENT: {
        if ("layout/xoom_plan_detail_fragment_0".equals(tag)) {
          return new XoomPlanDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xoom_plan_detail_fragment is invalid. Received: " + tag);
      }
    }
    // Only reached for a number with no case in this method, such as one added to the lookup
    // tables without a matching case below.
    return null;
  }

  /**
   * Returns the binding for one root view, or null when the layout value is not in the table. The
   * work is split into lookup, a tag check and dispatch by number range; the exceptions thrown
   * here or by the switch methods mean the layout is known but the view does not match it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout value not in the table, and 0 fails the > 0 test
    // below, so such a call returns null without reading the view at all.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // The tag is read only after the layout is known to be in the table, so an unrelated view
      // without a tag passed with an unknown layout value returns null rather than throwing.
      Object tag = view.getTag();
      if (tag == null) {
        // A known layout whose root view has no tag is treated as a usage error and throws instead
        // of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Subtracting 1 first keeps each block of fifty together: 1 and 50 give 0, 51 and 100 give
      // 1, 101 and 142 give 2. Without it, 50 / 50 = 1 would send number 50 to the second method,
      // which has no case for it, and null would come back.
      switch ((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Reached for a layout value not in the table, or for a bucket above 2 that the switch has no
    // case for.
    return null;
  }

  /**
   * Handles the case of several root views for one layout. Only the layout numbered 141 is served
   * here; every other layout value, known or not, gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which is also what keeps views[0]
    // below from failing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the layout value is not in the table.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // Only the first view's tag is read and checked; the remaining views are passed to the
      // binding constructor as they are.
      Object tag = views[0].getTag();
      // A known layout whose first root view has no tag throws, as in the single-view overload,
      // even if the layout is not one this overload can build.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only one case exists, so for example the login layout's value passed here reaches no case
      // and the method returns null instead of throwing.
      switch (internalId) {
        case LAYOUT_WIDGETSUGGESTIONSEARCHVIEW: {
          // Same tag string as in internalGetViewDataBinding2 and in InnerLayoutIdLookup; all
          // three places must change together.
          if ("layout/widget_suggestion_search_view_0".equals(tag)) {
            return new WidgetSuggestionSearchViewBindingImpl(component, views);
          }
          // A mismatched tag on the first view throws with the received tag in the message.
          throw new IllegalArgumentException("The tag for widget_suggestion_search_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an empty input, an unknown layout value, or a known layout that is not the
    // array-built one.
    return null;
  }

  /**
   * Turns a tag string such as "layout/fragment_signup_0" back into its layout value; 0 means no
   * match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so such a call does not by
    // itself cause the tag table to be built.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's static
    // initializer under Java's class initialization rules, so the 142-entry map is built on the
    // first getLayoutId call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives a null Integer, which is turned into 0 here instead of being unboxed,
    // since unboxing null would throw NullPointerException. For "layout/fragment_signup_0" the
    // result is the fragment_signup layout value.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a variable number, reading InnerBrLookup, whose table is built on
   * the first call.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it lacks, so numbers outside 0 to 36 give null; for
    // example 32 gives "viewModel" and 0 gives "_all".
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists the other mappers whose layouts and variables this one does not cover.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below; a fresh list is built on every call, so a
    // caller may change it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call rather than shared.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps variable numbers 0 to 36 to their names. Being a separate nested class, its table is
   * built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 37 equals the number of entries, keys 0 through 36, so the array need not grow
     * while the static block runs.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(37);

    static {
      // Number 0 maps to "_all"; the remaining numbers follow the names in sorted order.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "address");
      sKeys.put(3, "banner");
      sKeys.put(4, "basket");
      sKeys.put(5, "brandModel");
      sKeys.put(6, "count");
      sKeys.put(7, "food");
      sKeys.put(8, "iPartnerFilterClickListener");
      sKeys.put(9, "imageUrl");
      sKeys.put(10, "isDeliverable");
      sKeys.put(11, "isEditable");
      sKeys.put(12, "isReferralEnabled");
      sKeys.put(13, "isTiffinBasket");
      sKeys.put(14, "isVisible");
      sKeys.put(15, "item");
      sKeys.put(16, "lineQuantity");
      sKeys.put(17, "message");
      sKeys.put(18, "model");
      sKeys.put(19, "order");
      sKeys.put(20, "orderLine");
      sKeys.put(21, "packageItem");
      sKeys.put(22, "prescription");
      sKeys.put(23, "price");
      sKeys.put(24, "product");
      sKeys.put(25, "ratingViewModel");
      sKeys.put(26, "review");
      sKeys.put(27, "tiffinCategory");
      sKeys.put(28, "tiffinItem");
      sKeys.put(29, "title");
      sKeys.put(30, "user");
      sKeys.put(31, "verticalIfo");
      // Number 32, the name returned by convertBrIdToString(32).
      sKeys.put(32, "viewModel");
      sKeys.put(33, "viewType");
      sKeys.put(34, "voucherModel");
      sKeys.put(35, "xoomDetail");
      // Highest number, 36; any larger number passed to convertBrIdToString gives null.
      sKeys.put(36, "xoomPlan");
    }
  }

  /**
   * The reverse of the tag checks in the switch methods: each "layout/<name>_0" string maps to the
   * layout value for that name. It is a separate nested class, so the map is built only on the
   * first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 142 is the entry count, matching INTERNAL_LAYOUT_ID_LOOKUP; it is passed to HashMap
     * as an initial capacity, not as a size limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(142);

    static {
      // Keys must be the exact strings the switch methods compare against; a key spelled
      // differently makes getLayoutId return 0 for that layout while getDataBinder still rejects
      // the tag.
      sKeys.put("layout/activity_common_frame_holder_0", R.layout.activity_common_frame_holder);
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_new_password_0", R.layout.activity_new_password);
      sKeys.put("layout/activity_order_review_0", R.layout.activity_order_review);
      sKeys.put("layout/activity_saved_cart_detail_0", R.layout.activity_saved_cart_detail);
      sKeys.put("layout/activity_signup_options_0", R.layout.activity_signup_options);
      sKeys.put("layout/activity_signup_with_email_0", R.layout.activity_signup_with_email);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_store_page_0", R.layout.activity_store_page);
      sKeys.put("layout/activity_user_address_0", R.layout.activity_user_address);
      sKeys.put("layout/activity_verify_code_0", R.layout.activity_verify_code);
      sKeys.put("layout/activity_verify_phone_0", R.layout.activity_verify_phone);
      sKeys.put("layout/address_toolbar_view_0", R.layout.address_toolbar_view);
      sKeys.put("layout/banner_image_0", R.layout.banner_image);
      sKeys.put("layout/bottom_sheet_address_option_item_0", R.layout.bottom_sheet_address_option_item);
      sKeys.put("layout/bottom_sheet_partner_info_0", R.layout.bottom_sheet_partner_info);
      sKeys.put("layout/bottom_sheet_rating_0", R.layout.bottom_sheet_rating);
      sKeys.put("layout/cart_customer_info_fragment_0", R.layout.cart_customer_info_fragment);
      sKeys.put("layout/cnic_age_bottom_sheet_0", R.layout.cnic_age_bottom_sheet);
      sKeys.put("layout/content_food_all_filter_bottom_sheet_0", R.layout.content_food_all_filter_bottom_sheet);
      sKeys.put("layout/content_food_filer_cuisines_bottom_sheet_0", R.layout.content_food_filer_cuisines_bottom_sheet);
      sKeys.put("layout/content_food_filer_ratings_bottom_sheet_0", R.layout.content_food_filer_ratings_bottom_sheet);
      sKeys.put("layout/dashboard_food_category_restaurant_item_layout_0", R.layout.dashboard_food_category_restaurant_item_layout);
      sKeys.put("layout/dashboard_list_item_grocery_pharma_0", R.layout.dashboard_list_item_grocery_pharma);
      sKeys.put("layout/dashboard_toolbar_layout_0", R.layout.dashboard_toolbar_layout);
      sKeys.put("layout/dashboard_verticals_item_layout_0", R.layout.dashboard_verticals_item_layout);
      sKeys.put("layout/dialog_add_referral_0", R.layout.dialog_add_referral);
      sKeys.put("layout/fragment_about_you_0", R.layout.fragment_about_you);
      sKeys.put("layout/fragment_account_tab_0", R.layout.fragment_account_tab);
      sKeys.put("layout/fragment_add_address_details_0", R.layout.fragment_add_address_details);
      sKeys.put("layout/fragment_addresses_0", R.layout.fragment_addresses);
      sKeys.put("layout/fragment_alfalah_wallet_0", R.layout.fragment_alfalah_wallet);
      sKeys.put("layout/fragment_banners_0", R.layout.fragment_banners);
      sKeys.put("layout/fragment_cart_detail_charges_0", R.layout.fragment_cart_detail_charges);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_checkout_0", R.layout.fragment_checkout);
      sKeys.put("layout/fragment_cmart_category_0", R.layout.fragment_cmart_category);
      sKeys.put("layout/fragment_common_branches_0", R.layout.fragment_common_branches);
      sKeys.put("layout/fragment_common_product_0", R.layout.fragment_common_product);
      sKeys.put("layout/fragment_common_product_item_0", R.layout.fragment_common_product_item);
      sKeys.put("layout/fragment_confirm_pin_location_0", R.layout.fragment_confirm_pin_location);
      sKeys.put("layout/fragment_covid_feedback_0", R.layout.fragment_covid_feedback);
      sKeys.put("layout/fragment_dashboard_food_0", R.layout.fragment_dashboard_food);
      sKeys.put("layout/fragment_dashboard_tiffin_0", R.layout.fragment_dashboard_tiffin);
      sKeys.put("layout/fragment_easy_paisa_payment_0", R.layout.fragment_easy_paisa_payment);
      sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_edit_review_0", R.layout.fragment_edit_review);
      sKeys.put("layout/fragment_enable_location_0", R.layout.fragment_enable_location);
      sKeys.put("layout/fragment_grocery_cart_customer_info_0", R.layout.fragment_grocery_cart_customer_info);
      sKeys.put("layout/fragment_grocery_cart_detail_charges_0", R.layout.fragment_grocery_cart_detail_charges);
      sKeys.put("layout/fragment_grocery_checkout_0", R.layout.fragment_grocery_checkout);
      sKeys.put("layout/fragment_home_screen_0", R.layout.fragment_home_screen);
      sKeys.put("layout/fragment_initiate_group_order_0", R.layout.fragment_initiate_group_order);
      sKeys.put("layout/fragment_jazz_cash_payment_0", R.layout.fragment_jazz_cash_payment);
      sKeys.put("layout/fragment_my_reviews_0", R.layout.fragment_my_reviews);
      // The settings tag comes before the notifications tag here, the same order as their internal
      // numbers 58 and 59; order has no effect on HashMap lookup.
      sKeys.put("layout/fragment_notification_settings_0", R.layout.fragment_notification_settings);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_order_preference_0", R.layout.fragment_order_preference);
      sKeys.put("layout/fragment_orders_list_0", R.layout.fragment_orders_list);
      sKeys.put("layout/fragment_package_details_0", R.layout.fragment_package_details);
      sKeys.put("layout/fragment_paged_layout_0", R.layout.fragment_paged_layout);
      sKeys.put("layout/fragment_paged_prescription_tracking_0", R.layout.fragment_paged_prescription_tracking);
      sKeys.put("layout/fragment_prescription_preference_0", R.layout.fragment_prescription_preference);
      sKeys.put("layout/fragment_ramadan_packages_0", R.layout.fragment_ramadan_packages);
      sKeys.put("layout/fragment_rating_0", R.layout.fragment_rating);
      sKeys.put("layout/fragment_refer_afriend_0", R.layout.fragment_refer_afriend);
      sKeys.put("layout/fragment_saved_carts_0", R.layout.fragment_saved_carts);
      sKeys.put("layout/fragment_saved_prescriptions_0", R.layout.fragment_saved_prescriptions);
      sKeys.put("layout/fragment_signup_0", R.layout.fragment_signup);
      sKeys.put("layout/fragment_sms_email_otp_0", R.layout.fragment_sms_email_otp);
      sKeys.put("layout/fragment_store_page_0", R.layout.fragment_store_page);
      sKeys.put("layout/fragment_store_produtcts_listing_0", R.layout.fragment_store_produtcts_listing);
      sKeys.put("layout/fragment_store_search_0", R.layout.fragment_store_search);
      // The favorite store product tag comes before the favorites tag, matching the numbers 76 and
      // 77; insertion order does not matter for lookups.
      sKeys.put("layout/fragment_user_favorite_store_product_0", R.layout.fragment_user_favorite_store_product);
      sKeys.put("layout/fragment_user_favorites_0", R.layout.fragment_user_favorites);
      sKeys.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
      sKeys.put("layout/item_addresses_0", R.layout.item_addresses);
      sKeys.put("layout/item_banner_image_0", R.layout.item_banner_image);
      sKeys.put("layout/item_cmart_category_0", R.layout.item_cmart_category);
      sKeys.put("layout/item_cmart_category_skeleton_0", R.layout.item_cmart_category_skeleton);
      sKeys.put("layout/item_common_product_0", R.layout.item_common_product);
      sKeys.put("layout/item_common_product_attributes_0", R.layout.item_common_product_attributes);
      sKeys.put("layout/item_dashboard_prescription_tracking_0", R.layout.item_dashboard_prescription_tracking);
      sKeys.put("layout/item_deal_home_layout_0", R.layout.item_deal_home_layout);
      sKeys.put("layout/item_food_card_0", R.layout.item_food_card);
      sKeys.put("layout/item_grocery_pharma_card_0", R.layout.item_grocery_pharma_card);
      sKeys.put("layout/item_group_order_basket_0", R.layout.item_group_order_basket);
      sKeys.put("layout/item_my_review_0", R.layout.item_my_review);
      sKeys.put("layout/item_new_prescription_0", R.layout.item_new_prescription);
      sKeys.put("layout/item_non_food_category_0", R.layout.item_non_food_category);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_notification_setting_0", R.layout.item_notification_setting);
      sKeys.put("layout/item_operating_hours_0", R.layout.item_operating_hours);
      sKeys.put("layout/item_package_details_0", R.layout.item_package_details);
      sKeys.put("layout/item_product_attribute_single_choice_0", R.layout.item_product_attribute_single_choice);
      sKeys.put("layout/item_product_pager_layout_0", R.layout.item_product_pager_layout);
      sKeys.put("layout/item_ramadan_package_0", R.layout.item_ramadan_package);
      sKeys.put("layout/item_saved_cart_0", R.layout.item_saved_cart);
      sKeys.put("layout/item_saved_prescription_0", R.layout.item_saved_prescription);
      sKeys.put("layout/item_store_product_0", R.layout.item_store_product);
      sKeys.put("layout/item_store_product_listing_0", R.layout.item_store_product_listing);
      sKeys.put("layout/item_store_product_skeleton_0", R.layout.item_store_product_skeleton);
      sKeys.put("layout/item_xoom_plan_0", R.layout.item_xoom_plan);
      sKeys.put("layout/item_xoom_stat_0", R.layout.item_xoom_stat);
      sKeys.put("layout/layout_emergency_status_0", R.layout.layout_emergency_status);
      sKeys.put("layout/layout_store_page_header_0", R.layout.layout_store_page_header);
      sKeys.put("layout/layout_top_group_order_0", R.layout.layout_top_group_order);
      sKeys.put("layout/list_item_account_menu_0", R.layout.list_item_account_menu);
      sKeys.put("layout/list_item_active_order_tracking_0", R.layout.list_item_active_order_tracking);
      sKeys.put("layout/list_item_basket_grocery_product_0", R.layout.list_item_basket_grocery_product);
      sKeys.put("layout/list_item_basket_product_0", R.layout.list_item_basket_product);
      sKeys.put("layout/list_item_dashboard_order_tracking_0", R.layout.list_item_dashboard_order_tracking);
      sKeys.put("layout/list_item_home_screen_voucher_0", R.layout.list_item_home_screen_voucher);
      sKeys.put("layout/list_item_home_vertical_view_0", R.layout.list_item_home_vertical_view);
      sKeys.put("layout/list_item_partner_filters_0", R.layout.list_item_partner_filters);
      sKeys.put("layout/list_item_past_order_0", R.layout.list_item_past_order);
      sKeys.put("layout/list_item_popular_brand_0", R.layout.list_item_popular_brand);
      sKeys.put("layout/list_item_prescription_tracking_0", R.layout.list_item_prescription_tracking);
      sKeys.put("layout/list_item_product_group_single_choice_0", R.layout.list_item_product_group_single_choice);
      sKeys.put("layout/list_item_restaurant_menu_0", R.layout.list_item_restaurant_menu);
      sKeys.put("layout/list_item_restaurant_menu_featured_0", R.layout.list_item_restaurant_menu_featured);
      sKeys.put("layout/list_item_tracking_order_product_line_0", R.layout.list_item_tracking_order_product_line);
      sKeys.put("layout/payment_option_item_0", R.layout.payment_option_item);
      sKeys.put("layout/tiffin_category_card_0", R.layout.tiffin_category_card);
      sKeys.put("layout/tiffin_item_card_0", R.layout.tiffin_item_card);
      sKeys.put("layout/view_deals_home_layout_0", R.layout.view_deals_home_layout);
      sKeys.put("layout/view_filter_delivery_distance_options_0", R.layout.view_filter_delivery_distance_options);
      sKeys.put("layout/view_filter_delivery_fee_options_0", R.layout.view_filter_delivery_fee_options);
      sKeys.put("layout/view_filter_delivery_schedule_day_time_0", R.layout.view_filter_delivery_schedule_day_time);
      sKeys.put("layout/view_filter_delivery_time_options_0", R.layout.view_filter_delivery_time_options);
      sKeys.put("layout/view_filter_delivery_type_0", R.layout.view_filter_delivery_type);
      sKeys.put("layout/view_filter_menu_price_options_0", R.layout.view_filter_menu_price_options);
      sKeys.put("layout/view_filter_rating_options_0", R.layout.view_filter_rating_options);
      sKeys.put("layout/view_homescreen_vouchers_0", R.layout.view_homescreen_vouchers);
      sKeys.put("layout/view_popular_brands_0", R.layout.view_popular_brands);
      sKeys.put("layout/view_store_subcategory_tab_0", R.layout.view_store_subcategory_tab);
      sKeys.put("layout/view_toolbar_0", R.layout.view_toolbar);
      sKeys.put("layout/widget_cheetay_wallet_layout_0", R.layout.widget_cheetay_wallet_layout);
      // The tag of the layout that both getDataBinder overloads can build.
      sKeys.put("layout/widget_suggestion_search_view_0", R.layout.widget_suggestion_search_view);
      // Last of the 142 tag entries; each one here needs a matching layout value in
      // INTERNAL_LAYOUT_ID_LOOKUP and a case in a switch method, or the round trip from tag to
      // layout value to binding breaks.
      sKeys.put("layout/xoom_plan_detail_fragment_0", R.layout.xoom_plan_detail_fragment);
    }
  }
}
