/*
 * Holds shared string keys and numeric codes. These are the preference keys that PreferenceUtils
 * stores models under, path fragments for the basket, option, country and product endpoints, flow
 * and screen-mode tags, login provider names and a map zoom level. StatusMessageType groups
 * integer codes for account, cart and order messages.
 */
package com.app.cheetay.utils;

public class Constant {

    public static final String TOTAL_PRICE = "TOTAL_PRICE";
    public static final String PAYMENT_METHOD = "PAYMENT_METHOD";
    public static final String CARD = "CARD";
    public static final String USER_V3 = "USER_V3";
    public static final String SESSION_V3 = "SESSION_V3";
    public static final String XCSRF_V3 = "XCSRF_V3";

    /**
     * PreferenceUtils reads and writes under these values, so changing a value makes anything
     * already stored under the old key unreachable.
     */
    public static final String ADDRESS = "ADDRESS";
    public static final String ADDRESSES = "ADDRESSES";
    public static final String USER = "USER";
    public static final String SESSION = "SESSION";
    public static final String BASKET_ID = "BASKET_ID";
    public static final String XCSRF = "XCSRF";
    /**
     * CITIES_LIST and AREA are stored under V3-suffixed values, so the stored key differs from the
     * constant name.
     */
    public static final String CITIES_LIST = "CITIES_LIST_V3";
    public static final String AREA = "AREA_V3";
    public static final String CARD_CVV_CODE = "CARD_CVV_CODE";
    public static final String CARD_ID = "CARD_ID";
    public static final String APP_VERSION_CODE = "BUILD_VERSION_CODE";
    public static final String APP_VERSION_NAME = "BUILD_VERSION_NAME";
    public static final String PARTNER_ID = "PARTNER_ID";
    public static final String BASKET_URL = "/oscarapi/baskets/";
    public static final String OPTION_URL = "/oscarapi/options/";
    /**
     * The country path is fixed to the PK country code.
     */
    public static final String COUNTRY_URL = "/oscarapi/countries/PK/";
    public static final String PRODUCT_URL = "/oscarapi/products/";
    public static final String IN_APP_LOGIN = "In_app_login";
    public static final String SOURCE_ADDRESS_FLOW = "SOURCE_ADDRESS_FLOW";
    public static final String CART_ADDRESS_FLOW = "CART_ADDRESS_FLOW";
    public static final String CUSTOMER_INFO_SCREEN_MODE = "CUSTOMER_INFO_ADDRESS_SCREEN_MODE";
    public static String GOOGLE = "google-oauth2";
    public static String FACEBOOK = "facebook";
    public static String PUSH_ID = "Push_id";
    /**
     * DeliverySlotsUtils adds this text as the only entry of a date or slot list when nothing is
     * available.
     */
    public static final String NO_SLOT = "No Slot Available";
    public static final String FIRST_FLOW = "FIRST_FLOW";
    public static final float MAP_ZOOM = 15f;
    public static final String FIRST_RUN_V3 = "FIRST_RUN_V3";

    /**
     * Integer codes that identify status messages. The values are not consecutive, so one code
     * cannot be derived from another.
     */
    public static class StatusMessageType {
        public static final int FORGOT_PASSWORD = 103;
        public static final int VERIFY_PHONE = 104;
        public static final int VERIFY_PASSWORD_CODE = 105;
        public static final int VERIFY_PHONE_CODE = 106;
        public static final int RESET_PASSWORD = 107;
        public static final int CHANGE_PASSWORD = 108;
        public static final int UPDATE_NAME = 109;
        public static final int DELETE_CART = 111;
        public static final int REMOVE_VOUCHER = 113;
        public static final int ORDER_CREATED = 114;
    }
}
