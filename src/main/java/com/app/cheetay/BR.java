/*
 * Holds one fixed int id per bindable name, 0 through 37, each used once. Binding code passes
 * these ids to setVariable and to field-change callbacks, and those places compare plain numbers.
 * Renumbering a name therefore has to agree with every place that tests its value.
 */
package com.app.cheetay;

/** The data-binding compiler's BR, numbered as DataBinderMapperImpl.InnerBrLookup (the Impls compare these literals). */
public class BR {
  /**
   * Field id 0 means the whole binding changed, not one property. onChangeToolbar and
   * onChangeDashboardToolbarLayout react only to this id.
   */
  public static final int _all = 0;
  public static final int adapter = 1;
  public static final int address = 2;
  public static final int banner = 3;
  public static final int basket = 4;
  public static final int brandModel = 5;
  public static final int count = 6;
  public static final int food = 7;
  public static final int iPartnerFilterClickListener = 8;
  public static final int imageUrl = 9;
  public static final int isDeliverable = 10;
  public static final int isEditable = 11;
  public static final int isReferralEnabled = 12;
  public static final int isTiffinBasket = 13;
  public static final int isVisible = 14;
  public static final int item = 15;
  public static final int lineQuantity = 16;
  public static final int message = 17;
  public static final int model = 18;
  public static final int order = 19;
  public static final int orderLine = 20;
  public static final int packageItem = 21;
  public static final int prescription = 22;
  public static final int price = 23;
  public static final int product = 24;
  public static final int ratingViewModel = 25;
  public static final int review = 26;
  public static final int tiffinCategory = 27;
  public static final int tiffinItem = 28;
  public static final int title = 29;
  public static final int user = 30;
  public static final int verticalIfo = 31;
  public static final int viewModel = 32;
  public static final int viewType = 33;
  public static final int voucherModel = 34;
  public static final int xoomDetail = 35;
  public static final int xoomPlan = 36;
  /**
   * Out of alphabetical order but holding the highest id, 37. A new name needs an unused number,
   * since ids are compared as bare ints and two names sharing one could not be told apart.
   */
  public static final int customerAccessibility = 37;
}
