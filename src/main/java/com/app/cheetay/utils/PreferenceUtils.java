/*
 * Keeps the selected address, saved addresses, payment method, card, city list and flags in
 * preferences through PreferencesManager, storing each model as Gson JSON under a Constant key.
 * Getters deserialize the same keys. The area, address, payment method and card getters substitute
 * a default object when nothing is stored or the context is null, so their callers can dereference
 * the result. Most saves are skipped for a null context. performLogoutClearing drops the per-user
 * entries along with the repositories' cached data.
 */
package com.app.cheetay.utils;

import android.content.Context;

import com.app.cheetay.communication.models.Address;
import com.app.cheetay.communication.models.CardDetail;
import com.app.cheetay.communication.models.PaymentMethod;
import com.app.cheetay.data.repositories.AddressesRepository;
import com.app.cheetay.data.repositories.UserRepository;
import com.app.cheetay.v2.enums.Payment;
import com.app.cheetay.v2.models.address.DeliveryArea;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import static com.app.cheetay.utils.Constant.ADDRESS;
import static com.app.cheetay.utils.Constant.ADDRESSES;
import static com.app.cheetay.utils.Constant.APP_VERSION_CODE;
import static com.app.cheetay.utils.Constant.APP_VERSION_NAME;
import static com.app.cheetay.utils.Constant.AREA;
import static com.app.cheetay.utils.Constant.CARD;
import static com.app.cheetay.utils.Constant.CITIES_LIST;
import static com.app.cheetay.utils.Constant.FIRST_RUN_V3;
import static com.app.cheetay.utils.Constant.PAYMENT_METHOD;

public class PreferenceUtils {

    /**
     * A null or empty list is ignored, so any previously stored list stays in place.
     */
    public static void saveCities(Context context, List<DeliveryArea> cities) {
        if (context != null && cities != null && cities.size() > 0)
            PreferencesManager.persistString(context, CITIES_LIST, new Gson().toJson(cities));
    }

    public static void saveAddress(Context context, Address address) {
        if (context != null && address != null)
            PreferencesManager.persistString(context, ADDRESS, new Gson().toJson(address));
    }

    public static void savePaymentMethod(Context context, PaymentMethod paymentMethod) {
        if (context != null && paymentMethod != null)
            PreferencesManager.persistString(context, PAYMENT_METHOD, new Gson().toJson(paymentMethod));
    }

    public static void saveCard(Context context, CardDetail cardDetail) {
        if (context != null && cardDetail != null)
            PreferencesManager.persistString(context, CARD, new Gson().toJson(cardDetail));
    }

    /**
     * Unlike saveCities, an empty list is written, which replaces any earlier entries.
     */
    public static void saveUserAddresses(Context context, List<Address> addresses) {
        if (context != null && addresses != null) {
            PreferencesManager.persistString(context, ADDRESSES, new Gson().toJson(addresses));
        }
    }

    /**
     * Returns null for a null context, so callers must check before iterating.
     */
    public static ArrayList<Address> getUserAddresses(Context context) {
        if (context != null) {
            Type listType = new TypeToken<ArrayList<Address>>() {
            }.getType();
            return new Gson().fromJson(PreferencesManager.getString(context, ADDRESSES), listType);
        }
        return null;
    }

    public static DeliveryArea getArea(Context context) {
        DeliveryArea deliveryArea = null;
        if (context != null)
            deliveryArea = new Gson().fromJson(PreferencesManager.getString(context, AREA), DeliveryArea.class);
        // Because of the empty DeliveryArea fallback, getAreaId can call getId without a null
        // check.
        return deliveryArea == null ? new DeliveryArea() : deliveryArea;
    }

    public static Address getAddress(Context context) {
        Address address = null;
        if (context != null)
            address = new Gson().fromJson(PreferencesManager.getString(context, ADDRESS), Address.class);
        return address == null ? new Address() : address;
    }

    public static PaymentMethod getPaymentMethod(Context context) {
        PaymentMethod paymentMethod = null;
        if (context != null) {
            try {
                // Malformed JSON is logged rather than thrown, and the method falls through to the
                // default below.
                paymentMethod = new Gson().fromJson(PreferencesManager.getString(context, PAYMENT_METHOD), PaymentMethod.class);
            }catch (Exception e){
                Timber.e(e);
            }
        }
        if (paymentMethod == null) {
            // Missing or unreadable data defaults to cash on delivery.
            paymentMethod = new PaymentMethod(Payment.CASH_ON_DELIVERY.getKey(), new ArrayList<>(), null, true);
        }
        return paymentMethod;
    }

    public static CardDetail getSelectedCard(Context context) {
        CardDetail cardDetail = null;
        if (context != null)
            cardDetail = new Gson().fromJson(PreferencesManager.getString(context, CARD), CardDetail.class);
        if (cardDetail == null) {
            cardDetail = new CardDetail();
            // This placeholder text marks that no card is stored; it is not a card number.
            cardDetail.setNumber("No Card Selected");
        }
        return cardDetail;
    }

    public static int getAreaId(Context context) {
        return getArea(context).getId();
    }

    public static void disableV3FirstRun(Context context) {
        if (context != null)
            PreferencesManager.persistBoolean(context, FIRST_RUN_V3, false);
    }

    public static boolean isV3FirstRun(Context context) {
        // Reads true until disableV3FirstRun has written false.
        return PreferencesManager.getBoolean(context, FIRST_RUN_V3, true);
    }

    public static int getAppVersionCode(Context context) {
        // 0 is the default passed for an absent version code.
        return PreferencesManager.getInt(context, APP_VERSION_CODE, 0);
    }

    public static String getAppVersionName(Context context) {
        return PreferencesManager.getString(context, APP_VERSION_NAME);
    }

    /**
     * Writes a fixed version name and code as a pair, so getAppVersionName and getAppVersionCode
     * read matching values.
     */
    public static void saveAppVersion(Context context) {
        PreferencesManager.persistString(context, APP_VERSION_NAME, "3.10.11");
        PreferencesManager.persistInt(context, APP_VERSION_CODE, 289);
    }

    /**
     * Only user-specific entries are removed; the area, city list, first-run flag and version keys
     * survive logout. The repository caches are cleared as well, so in-memory user and address
     * data does not outlive the stored copies.
     */
    public static void performLogoutClearing(Context context) {
        PreferencesManager.remove(context, ADDRESS);
        PreferencesManager.remove(context, ADDRESSES);
        PreferencesManager.remove(context, PAYMENT_METHOD);
        PreferencesManager.remove(context, CARD);
        UserRepository.Companion.getInstance().clearData();
        AddressesRepository.Companion.getInstance().clearData();
    }

    /**
     * The group id itself is the preference key, so each group keeps one stored order id and
     * saving again overwrites it.
     */
    public static void saveGroupOrder(Context context, String id, String groupId) {
        if (context != null)
            PreferencesManager.persistString(context, groupId, id);
    }

    public static String getGroupOrder(Context context, String groupId) {
        return context != null ? PreferencesManager.getString(context, groupId) : null;
    }

    /**
     * The key is the group id plus "_AREA_ID", so it can never collide with the order id stored
     * under the bare group id.
     */
    public static void saveGroupOrderAreaId(Context context, int id, String groupId) {
        if (context != null)
            PreferencesManager.persistInt(context, groupId + "_AREA_ID", id);
    }

    public static int getGroupOrderAreaId(Context context, String groupId) {
        // -1 means no stored area id or a null context.
        return context != null ? PreferencesManager.getInt(context, groupId + "_AREA_ID", -1) : -1;
    }

    /**
     * Writes the same ADDRESS entry as saveAddress, so either call replaces the selected address.
     */
    public static void save(Context context, Address address) {
        if (context != null && address != null)
            PreferencesManager.persistString(context, ADDRESS, new Gson().toJson(address));
    }
}
