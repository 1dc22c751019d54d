/*
 * Turns app actions into named analytics events and sends them to Firebase Analytics, while screen
 * views and user identity also go to WebEngage. Callers reach one shared instance through the
 * companion, and init must fill it first. Each public event method builds a new Bundle of string
 * or int parameters and passes it to the private logEvent. logEvent adds the AppsFlyer id and
 * sends the bundle when the ANALYTICS toggle is on, or writes it to Timber when only EVENT_LOGGING
 * is on. Many methods take city, area and address label from UserRepository at call time, and the
 * WebEngage user calls go through getWebEngageUser, which returns null unless ANALYTICS is on.
 */
package com.app.cheetay.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.app.cheetay.application.Config
import com.app.cheetay.communication.models.Address
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.v2.models.User
import com.app.cheetay.v2.models.tiffin.TiffinProduct
import com.app.cheetay.v2.ui.food.Category
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.webengage.sdk.android.WebEngage
import java.util.Date
import kotlin.math.min
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Keeps the context used to create the SDK handles lazily, so building an instance does no SDK
 * work until the first event or screen is sent.
 */
class EventsManager(private val context: Context) {

    /**
     * Created on first use, which is the first logEvent with ANALYTICS on or the first trackScreen
     * with SCREEN_TRACKING on.
     */
    private val firebase by lazy { FirebaseAnalytics.getInstance(context) }
    /**
     * Looked up once, the first time logEvent runs with ANALYTICS on, then cached for the life of
     * this instance. If AppsFlyer returns null at that moment, the empty string is stored and the
     * lookup is not retried.
     */
    private val appsFlyerUID by lazy { AppsFlyerLib.getInstance().getAppsFlyerUID(context) ?: "" }
    /**
     * Read only by trackScreen, and only when SCREEN_TRACKING is on.
     */
    private val webEngageAnalytics by lazy { WebEngage.get().analytics() }

    companion object {
        /**
         * Set by init and read by getInstance and trackEvent. It stays null until init runs.
         */
        private var instance: EventsManager? = null

        /**
         * Each call replaces the previous instance, so the lazy SDK handles and the cached
         * AppsFlyer id are resolved again on the new one.
         */
        fun init(context: Context) {
            instance = EventsManager(context)
        }

        /**
         * Throws IllegalStateException when init has not run. trackEvent does nothing in that case
         * instead.
         */
        fun getInstance(): EventsManager {
            return instance
                ?: throw IllegalStateException("EventsManager must be initialized on app start")
        }

        /**
         * Runs the block with the instance as receiver, e.g. trackEvent { addToCart(...) }. The
         * block is skipped when init has not run. Any exception it throws is logged with Timber
         * and not rethrown, so an analytics failure never reaches the caller.
         */
        fun trackEvent(block: (EventsManager.() -> Unit)) {
            try {
                instance?.block()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Reports the current screen. A null activity is only logged as a warning, and nothing is
     * sent.
     */
    fun trackScreen(activity: Activity?, screenName: String?, screenClassOverride: String?) {
        // Every SDK exception in this method is caught and logged, so screen tracking cannot crash
        // the calling activity.
        try {
            if (activity == null) {
                Timber.w("Tracking received null activity for '$screenName', $screenClassOverride")
                return
            }

            // Firebase gets screenName and screenClassOverride as given. WebEngage needs a
            // non-null name, so it falls back from screenName to screenClassOverride to the
            // activity's simple class name. For example, both null on a class named MainActivity
            // sends MainActivity.
            if (Config.FeatureToggles.SCREEN_TRACKING) {
                firebase.setCurrentScreen(activity, screenName, screenClassOverride)
                webEngageAnalytics.screenNavigated(screenName ?: screenClassOverride ?: activity.javaClass.simpleName)
            } else if (Config.FeatureToggles.EVENT_LOGGING) {
                Timber.i("Tracking '$screenName' for ${activity.javaClass.simpleName}, $screenClassOverride")
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // Start of event data logging methods
    private fun logEvent(key: String, bundle: Bundle) {
        // Every event method ends here. With ANALYTICS on, the bundle is changed in place to add
        // af_id and dev_key and is then sent to Firebase. With only EVENT_LOGGING on, it is
        // printed through Timber. With both off, the event is dropped.
        if (Config.FeatureToggles.ANALYTICS) {
            // Reading appsFlyerUID here is what triggers its one-time lookup, so the value may be
            // empty if AppsFlyer had no id yet.
            bundle.putString("af_id", appsFlyerUID)
            bundle.putString("dev_key", "YOUR_APPSFLYER_DEV_KEY")
            firebase.logEvent(key, bundle)
        } else if (Config.FeatureToggles.EVENT_LOGGING) {
            Timber.i("Event: $key $bundle")
        }
    }

    /**
     * Builds the Install event from an attribution map. A missing install_time falls back to the
     * current time in epoch milliseconds, and a missing media_source or campaign defaults to
     * organic. A missing click_time or af_status is still put under its key, with a null value.
     */
    fun installEvent(conversionData: Map<String, Any>) = Bundle().let { bundle ->
        bundle.putString("install_time", conversionData["install_time"]?.toString() ?: Date().time.toString())
        bundle.putString("click_time", conversionData["click_time"]?.toString())
        bundle.putString("media_source", conversionData["media_source"]?.toString() ?: "organic")
        bundle.putString("campaign", conversionData["campaign"]?.toString() ?: "organic")
        // The attribution key af_status is renamed to install_type in the event.
        bundle.putString("install_type", conversionData["af_status"]?.toString())

        logEvent("Install", bundle)
    }

    /**
     * App_Version is a literal string, not read from the package at runtime.
     */
    fun firstLaunch() = Bundle().let { bundle ->
        bundle.putString("App_Version", "3.10.11")
        logEvent("First_Launch", bundle)
    }

    /**
     * Profile fields are copied as they are, and null names or email are stored as null values.
     */
    fun signup(user: User, userAddress: Address?) = Bundle().let { bundle ->
        bundle.putString("First_Name", user.firstName)
        bundle.putString("Last_Name", user.lastName)
        bundle.putString("Email", user.email)
        bundle.putString("Phone_Number", user.primaryNumber)
        // City is added only when an address is given and its city name is not blank, so an empty
        // city leaves the key out entirely.
        userAddress?.cityName
            ?.takeIf { it.isNotBlank() }
            ?.let {
                bundle.putString("City", userAddress?.cityName)
            }
        // Referral_Code_Entered is always Yes or No. Value carries the code only when it is not
        // blank; e.g. a code of spaces only counts as No.
        if (user.referralCode.isNotBlank()) {
            bundle.putString("Referral_Code_Entered", "Yes")
            bundle.putString("Value", user.referralCode)
        } else {
            bundle.putString("Referral_Code_Entered", "No")
        }

        logEvent("Sign_Up", bundle)
    }

    /**
     * All three location values are passed straight through, and none of them defaults from
     * UserRepository.
     */
    fun selectAddress(city: String, area: String, type: String) = Bundle().let { bundle ->
        bundle.putString("City", city)
        bundle.putString("Area", area)
        bundle.putString("Address_Type", type)
        logEvent("Select_Address", bundle)
    }

    /**
     * Kotlin evaluates default arguments on each call that leaves them out, so city, area and
     * label read UserRepository's current values at that moment. Passing null explicitly stores a
     * null value instead of the default.
     */
    fun addNewAddress(source: String? = "",
                      city: String? = UserRepository.getInstance().cityName,
                      area: String? = UserRepository.getInstance().areaName,
                      type: String? = UserRepository.getInstance().label) = Bundle().let { bundle ->
        bundle.putString("Source_Page", source)
        bundle.putString("City", city)
        bundle.putString("Area", area)
        bundle.putString("Address_Type", type)
        logEvent("Add_New_Address", bundle)
    }

    /**
     * The event name is built from the category, e.g. a category whose getName returns X is logged
     * as Select_X. Each category therefore becomes its own event name, and all of them share this
     * parameter set.
     */
    fun selectCategory(category: Category,
                       source: String? = "Dashboard",
                       city: String? = UserRepository.getInstance().cityName,
                       area: String? = UserRepository.getInstance().areaName,
                       type: String? = UserRepository.getInstance().label) = Bundle().let { bundle ->
        bundle.putString("Category_ID", Category.getId(category))
        bundle.putString("Category_Name", Category.getName(category))
        bundle.putString("Source_Page", source)
        bundle.putString("City", city)
        bundle.putString("Area", area)
        bundle.putString("Address_Type", type)

        logEvent("Select_${Category.getName(category)}", bundle)
    }

    /**
     * Every parameter has a default, so callers can name only the fields they know. vendorArea
     * defaults to an empty string, not to the user's area.
     */
    fun selectVendor(vendorId: String? = "",
                     vendorName: String? = "",
                     vendorCategory: PartnerCategory? = PartnerCategory.NONE,
                     featureSelection: String? = "",
                     discount: String? = "",
                     vendorCity: String? = UserRepository.getInstance().cityName,
                     vendorArea: String? = "",
                     vendorSlug: String? = "",
                     addressType: String? = UserRepository.getInstance().label) = Bundle().let { bundle ->
        bundle.putString("Vendor_ID", vendorId)
        bundle.putString("Vendor_Name", vendorName)
        bundle.putString("Feature_Selection", featureSelection)
        bundle.putString("Discount_Offer", discount)
        bundle.putString("Vendor_City", vendorCity)
        bundle.putString("Vendor_Area", vendorArea)
        bundle.putString("Vendor_Slug", vendorSlug)
        bundle.putString("Address_Type", addressType)
        // Category_Name comes from the PartnerCategory's category field, and it is null when
        // vendorCategory is passed as null.
        bundle.putString("Category_Name", vendorCategory?.category)
        // For this event, Category_ID is always the empty string, whatever the vendor category.
        bundle.putString("Category_ID", "")

        logEvent("Select_Vendor", bundle)
    }

    /**
     * Every value arrives already formatted as a string, including value and quantity. The event
     * is logged as Order_Again.
     */
    fun orderAgain(vendorId: String,
                   vendorName: String,
                   category: Category,
                   products: String,
                   value: String,
                   quantity: String,
                   discount: String,
                   sourcePage: String) = Bundle().let { bundle ->
        bundle.putString("Vendor_ID", vendorId)
        bundle.putString("Vendor_Name", vendorName)
        bundle.putString("Category_ID", Category.getId(category))
        bundle.putString("Category_Name", Category.getName(category))
        bundle.putString("Products", products)
        bundle.putString("Value", value)
        bundle.putString("Quantity", quantity)
        bundle.putString("Discount_Offer", discount)
        bundle.putString("Source_Page", sourcePage)

        logEvent("Order_Again", bundle)
    }

    /**
     * sourcePage has no default but comes after the defaulted city and area. A caller that leaves
     * out city or area must therefore pass sourcePage by name.
     */
    fun addVendorToFavorites(vendorId: String,
                             vendorName: String,
                             category: Category,
                             city: String? = UserRepository.getInstance().cityName,
                             area: String? = UserRepository.getInstance().areaName,
                             sourcePage: String?
    ) = Bundle().let { bundle ->
        bundle.putString("Vendor_ID", vendorId)
        bundle.putString("Vendor_Name", vendorName)
        bundle.putString("Category_ID", Category.getId(category))
        bundle.putString("Category_Name", Category.getName(category))
        bundle.putString("Area", area)
        bundle.putString("City", city)
        bundle.putString("Source_Page", sourcePage)

        logEvent("Add_Vendor_to_Favorites", bundle)
    }

    /**
     * Same fields as addVendorToFavorites, plus the product id and name. Here sourcePage is
     * non-null and must also be named when city or area is left out.
     */
    fun addProductToFavorites(vendorId: String,
                              vendorName: String,
                              productId: String,
                              productName: String,
                              category: Category,
                              city: String? = UserRepository.getInstance().cityName,
                              area: String? = UserRepository.getInstance().areaName,
                              sourcePage: String
    ) = Bundle().let { bundle ->
        bundle.putString("Vendor_ID", vendorId)
        bundle.putString("Vendor_Name", vendorName)
        bundle.putString("Product_ID", productId)
        bundle.putString("Product_Name", productName)
        bundle.putString("Category_ID", Category.getId(category))
        bundle.putString("Category_Name", Category.getName(category))
        bundle.putString("Area", area)
        bundle.putString("City", city)
        bundle.putString("Source_Page", sourcePage)

        logEvent("Add_Product_to_Favorites", bundle)
    }

    /**
     * Each results pair is read as (name, value), and at most the first three pairs are written to
     * the bundle.
     */
    fun searchResults(keyword: String,
                      category: Category,
                      filters: String = "",
                      type: String = "",
                      count: String,
                      results: List<Pair<String, String>>,
                      city: String? = UserRepository.getInstance().cityName,
                      area: String? = UserRepository.getInstance().areaName) = Bundle().let { bundle ->
        bundle.putString("City", city)
        bundle.putString("Area", area)
        bundle.putString("Category_ID", Category.getId(category))
        bundle.putString("Category_Name", Category.getName(category))
        bundle.putString("Search_Keyword", keyword)
        bundle.putString("Search_Filters", filters)
        bundle.putString("Search_Results_Type", type)
        bundle.putString("Search_Results_Count", count)
        // Limiting to 3 results at most
        results.subList(0, min(results.size, 3))
            .forEachIndexed { i, pair ->
                bundle.putString("Search_Result_${i + 1}", pair.first)
                // Result keys are numbered from 1. For example, five results give Search_Result_1
                // to Search_Result_3 with matching value and type keys, and an empty list adds no
                // result keys.
                bundle.putString("Search_Result_Value_${i + 1}", pair.second)
                // The result type comes from the pair's second element: an empty value marks an
                // Item, anything else a Restaurant.
                bundle.putString("Search_Result_Type_${i + 1}", if (pair.second.isEmpty()) "Item" else "Restaurant")
            }

        logEvent("Search_Results", bundle)
    }

    /**
     * Value is a string here, unlike the cart events further down, which store Value with putInt.
     */
    fun selectProduct(vendorId: String,
                      vendorName: String,
                      category: Category,
                      productId: String,
                      productName: String,
                      value: String,
                      sourcePage: String,
                      city: String? = UserRepository.getInstance().cityName,
                      area: String? = UserRepository.getInstance().areaName) = Bundle().let { bundle ->
        bundle.putString("Vendor_ID", vendorId)
        bundle.putString("Vendor_Name", vendorName)
        bundle.putString("Category_ID", Category.getId(category))
        bundle.putString("Category_Name", Category.getName(category))
        bundle.putString("Product_ID", productId)
        bundle.putString("Product_Name", productName)
        bundle.putString("Source_Page", sourcePage)
        bundle.putString("Value", value)
        bundle.putString("Area", area)
        bundle.putString("City", city)

        logEvent("Select_Product", bundle)
    }

    /**
     * Logged as Add_to_Cart. tiffinAddToCart sends the same event name with extra Tiffin fields,
     * so both share one event in Firebase.
     */
    fun addToCart(vendorId: String,
                  vendorName: String,
                  category: Category,
                  productId: String,
                  productName: String,
                  value: String,
                  quantity: String,
                  city: String? = UserRepository.getInstance().cityName,
                  area: String? = UserRepository.getInstance().areaName) = Bundle().let { bundle ->
        bundle.putString("Vendor_ID", vendorId)
        bundle.putString("Vendor_Name", vendorName)
        bundle.putString("Category_ID", Category.getId(category))
        bundle.putString("Category_Name", Category.getName(category))
        bundle.putString("Product_ID", productId)
        bundle.putString("Product_Name", productName)
        bundle.putString("Value", value)
        bundle.putString("Quantity", quantity)
        bundle.putString("Area", area)
        bundle.putString("City", city)

        logEvent("Add_to_Cart", bundle)
    }

    /**
     * Combines a tiffin selection into one Add_to_Cart event. Per-product fields are joined into
     * comma-separated strings and the prices are summed.
     */
    fun tiffinAddToCart(tiffinType: String,
                        tiffinPlan: String,
                        vendorId: String,
                        vendorName: String,
                        tiffinProducts: List<TiffinProduct>,
                        city: String? = UserRepository.getInstance().cityName,
                        area: String? = UserRepository.getInstance().areaName) {

        // Initialize the strings and value float
        val productIds = StringBuilder()
        val productNames = StringBuilder()
        val productQuantities = StringBuilder()
        // The total is the sum of each product's price, not multiplied by its selected quantity.
        // For example, prices 100 and 50 give 150.
        var totalValue = 0f

        // Loop through each TiffinProduct
        tiffinProducts.forEach { product ->
            // Append product ID, price and quantity
            productIds.append("${product.id}, ")
            totalValue += product.price
            // Ids and quantities are appended once per product in the same order, so the nth
            // entries of Product_ID and Quantity refer to the same product.
            productQuantities.append("${product.selectedQuantity}, ")

            // If subproducts exist, process each one
            product.subProducts?.takeIf { it.isNotEmpty() }?.forEach { subProduct ->
                if (!subProduct.isSaturdayPlan) {  // Only consider subproducts that are not saturday plans
                    // A product with subproducts adds their names instead of its own, skipping
                    // Saturday-plan subproducts, so if all are Saturday plans it adds no name. The
                    // run branch below executes only when takeIf yields null, that is when
                    // subProducts is null or empty, because forEach returns Unit, never null.
                    productNames.append("${subProduct.productName}, ")
                }
            } ?: run {
                // If no subproducts, use the main product name
                productNames.append("${product.productName}, ")
            }
        }

        // Create the Bundle and populate it with the extracted information
        Bundle().let { bundle ->
            bundle.putString("Tiffin_Type", tiffinType)
            bundle.putString("Tiffin_Plan", tiffinPlan)
            bundle.putString("Vendor_ID", vendorId)
            bundle.putString("Vendor_Name", vendorName)
            // The category is always TIFFIN, whatever tiffinType or tiffinPlan say.
            bundle.putString("Category_ID", Category.getId(Category.TIFFIN))
            bundle.putString("Category_Name", Category.getName(Category.TIFFIN))
            // Each builder ends with a trailing comma and space, which is removed here. For
            // example, ids 5 and 7 become "5, 7", and an empty product list gives empty strings.
            bundle.putString("Product_ID", productIds.toString().removeSuffix(", "))
            bundle.putString("Product_Name", productNames.toString().removeSuffix(", "))
            // A Float's toString always has a decimal part, e.g. a sum of 150 is sent as 150.0.
            bundle.putString("Value", totalValue.toString())
            bundle.putString("Quantity", productQuantities.toString().removeSuffix(", "))
            bundle.putString("Area", area)
            bundle.putString("City", city)

            logEvent("Add_to_Cart", bundle)
        }
    }


    /**
     * Logged as Begin_Checkout. Products, value and quantity are all strings the caller has
     * already formatted.
     */
    fun initiateCheckout(vendorId: String,
                         vendorName: String,
                         category: Category,
                         products: String,
                         value: String,
                         quantity: String,
                         discount: String,
                         city: String? = UserRepository.getInstance().cityName,
                         area: String? = UserRepository.getInstance().areaName) = Bundle().let { bundle ->
        bundle.putString("Vendor_ID", vendorId)
        bundle.putString("Vendor_Name", vendorName)
        bundle.putString("Category_ID", Category.getId(category))
        bundle.putString("Category_Name", Category.getName(category))
        bundle.putString("Products", products)
        bundle.putString("Value", value)
        bundle.putString("Quantity", quantity)
        bundle.putString("Discount_Offer", discount)
        bundle.putString("Area", area)
        bundle.putString("City", city)

        logEvent("Begin_Checkout", bundle)
    }

    /**
     * starterId defaults to the session user's id as text. With no user, the safe call gives null,
     * and toString on null produces the four-letter text null, not a null value.
     */
    fun initiateGroupOrder(starterId: String? = SessionRepository.getInstance().getUser()?.userId.toString(),
                           vendorId: String,
                           vendorName: String,
                           category: Category,
                           value: String,
                           city: String? = UserRepository.getInstance().cityName,
                           area: String? = UserRepository.getInstance().areaName) = Bundle().let { bundle ->
        bundle.putString("Started_By", starterId)
        bundle.putString("Vendor_ID", vendorId)
        bundle.putString("Vendor_Name", vendorName)
        bundle.putString("Category_ID", Category.getId(category))
        bundle.putString("Category_Name", Category.getName(category))
        bundle.putString("Value_Per_Person", value)
        bundle.putString("Area", area)
        bundle.putString("City", city)

        logEvent("Group_Order_Initiate", bundle)
    }

    /**
     * The same fields as initiateGroupOrder plus delivery method and tip, all as strings. Here
     * starterId has no default and must be given.
     */
    fun checkoutGroupOrder(starterId: String,
                           vendorId: String,
                           vendorName: String,
                           category: Category,
                           value: String,
                           deliveryMethod: String,
                           tipValue: String,
                           city: String? = UserRepository.getInstance().cityName,
                           area: String? = UserRepository.getInstance().areaName) = Bundle().let { bundle ->
        bundle.putString("Started_By", starterId)
        bundle.putString("Vendor_ID", vendorId)
        bundle.putString("Vendor_Name", vendorName)
        bundle.putString("Category_ID", Category.getId(category))
        bundle.putString("Category_Name", Category.getName(category))
        bundle.putString("Value_Per_Person", value)
        bundle.putString("Delivery_Method", deliveryMethod)
        bundle.putString("Tip", tipValue)
        bundle.putString("Area", area)
        bundle.putString("City", city)

        logEvent("Group_Order_Checkout", bundle)
    }

    /**
     * The five cart events from here to voucherRemovedCart share one parameter set and differ only
     * in event name and voucher fields. Value is stored with putInt, so Firebase receives an
     * integer, not the string Value used by the other events.
     */
    fun removedFromCart(vendorId: String,
                        vendorName: String,
                        category: Category,
                        products: String,
                        value: Int,
                        discount: String,
                        voucherCode: String? = "None",
                        deliveryCost: String,
                        sourcePage: String? = "Checkout",
                        city: String? = UserRepository.getInstance().cityName,
                        area: String? = UserRepository.getInstance().areaName) = Bundle().let { bundle ->
        bundle.putString("Vendor_ID", vendorId)
        bundle.putString("Vendor_Name", vendorName)
        bundle.putString("Category_ID", Category.getId(category))
        bundle.putString("Category_Name", Category.getName(category))
        bundle.putString("Products", products)
        bundle.putString("Discount_Offer", discount)
        bundle.putString("Voucher_Code", voucherCode)
        bundle.putString("Delivery_Cost", deliveryCost)
        bundle.putString("Source_Page", sourcePage)
        bundle.putString("Area", area)
        bundle.putString("City", city)
        bundle.putInt("Value", value)

        logEvent("Remove_From_Cart", bundle)
    }

    /**
     * Logged as Empty_Cart, with the same fields as removedFromCart.
     */
    fun emptyCart(vendorId: String,
                  vendorName: String,
                  category: Category,
                  products: String,
                  value: Int,
                  discount: String,
                  voucherCode: String? = "None",
                  deliveryCost: String,
                  sourcePage: String? = "Checkout",
                  city: String? = UserRepository.getInstance().cityName,
                  area: String? = UserRepository.getInstance().areaName) = Bundle().let { bundle ->
        bundle.putString("Vendor_ID", vendorId)
        bundle.putString("Vendor_Name", vendorName)
        bundle.putString("Category_ID", Category.getId(category))
        bundle.putString("Category_Name", Category.getName(category))
        bundle.putString("Products", products)
        bundle.putString("Discount_Offer", discount)
        bundle.putString("Voucher_Code", voucherCode)
        bundle.putString("Delivery_Cost", deliveryCost)
        bundle.putString("Source_Page", sourcePage)
        bundle.putString("Area", area)
        bundle.putString("City", city)
        bundle.putInt("Value", value)

        logEvent("Empty_Cart", bundle)
    }

    /**
     * Logged as Saved_Cart. voucherCode defaults to the text None and sourcePage to Checkout, as
     * in the other cart events.
     */
    fun savedCart(vendorId: String,
                  vendorName: String,
                  category: Category,
                  products: String,
                  value: Int,
                  discount: String,
                  voucherCode: String? = "None",
                  deliveryCost: String,
                  sourcePage: String? = "Checkout",
                  city: String? = UserRepository.getInstance().cityName,
                  area: String? = UserRepository.getInstance().areaName) = Bundle().let { bundle ->
        bundle.putString("Vendor_ID", vendorId)
        bundle.putString("Vendor_Name", vendorName)
        bundle.putString("Category_ID", Category.getId(category))
        bundle.putString("Category_Name", Category.getName(category))
        bundle.putString("Products", products)
        bundle.putString("Discount_Offer", discount)
        bundle.putString("Voucher_Code", voucherCode)
        bundle.putString("Delivery_Cost", deliveryCost)
        bundle.putString("Source_Page", sourcePage)
        bundle.putString("Area", area)
        bundle.putString("City", city)
        bundle.putInt("Value", value)

        logEvent("Saved_Cart", bundle)
    }

    /**
     * Logged as Recovered_Cart, with the same fields as savedCart.
     */
    fun recoveredCart(vendorId: String,
                      vendorName: String,
                      category: Category,
                      products: String,
                      value: Int,
                      discount: String,
                      voucherCode: String? = "None",
                      deliveryCost: String,
                      sourcePage: String? = "Checkout",
                      city: String? = UserRepository.getInstance().cityName,
                      area: String? = UserRepository.getInstance().areaName) = Bundle().let { bundle ->
        bundle.putString("Vendor_ID", vendorId)
        bundle.putString("Vendor_Name", vendorName)
        bundle.putString("Category_ID", Category.getId(category))
        bundle.putString("Category_Name", Category.getName(category))
        bundle.putString("Products", products)
        bundle.putString("Discount_Offer", discount)
        bundle.putString("Voucher_Code", voucherCode)
        bundle.putString("Delivery_Cost", deliveryCost)
        bundle.putString("Source_Page", sourcePage)
        bundle.putString("Area", area)
        bundle.putString("City", city)
        bundle.putInt("Value", value)

        logEvent("Recovered_Cart", bundle)
    }

    /**
     * Adds Voucher_Discount to the cart fields and logs the event as Voucher_Applied.
     */
    fun voucherAddedCart(vendorId: String,
                         vendorName: String,
                         category: Category,
                         products: String,
                         value: Int,
                         discount: String,
                         voucherCode: String? = "None",
                         voucherValue: String,
                         deliveryCost: String,
                         sourcePage: String? = "Checkout",
                         city: String? = UserRepository.getInstance().cityName,
                         area: String? = UserRepository.getInstance().areaName) = Bundle().let { bundle ->
        bundle.putString("Vendor_ID", vendorId)
        bundle.putString("Vendor_Name", vendorName)
        bundle.putString("Category_ID", Category.getId(category))
        bundle.putString("Category_Name", Category.getName(category))
        bundle.putString("Products", products)
        bundle.putString("Discount_Offer", discount)
        bundle.putString("Voucher_Code", voucherCode)
        bundle.putString("Voucher_Discount", voucherValue)
        bundle.putString("Delivery_Cost", deliveryCost)
        bundle.putString("Source_Page", sourcePage)
        bundle.putString("Area", area)
        bundle.putString("City", city)
        bundle.putInt("Value", value)

        logEvent("Voucher_Applied", bundle)
    }

    /**
     * Same fields as voucherAddedCart, logged as Voucher_Removed.
     */
    fun voucherRemovedCart(vendorId: String,
                           vendorName: String,
                           category: Category,
                           products: String,
                           value: Int,
                           discount: String,
                           voucherCode: String? = "None",
                           voucherValue: String,
                           deliveryCost: String,
                           sourcePage: String? = "Checkout",
                           city: String? = UserRepository.getInstance().cityName,
                           area: String? = UserRepository.getInstance().areaName) = Bundle().let { bundle ->
        bundle.putString("Vendor_ID", vendorId)
        bundle.putString("Vendor_Name", vendorName)
        bundle.putString("Category_ID", Category.getId(category))
        bundle.putString("Category_Name", Category.getName(category))
        bundle.putString("Products", products)
        bundle.putString("Discount_Offer", discount)
        bundle.putString("Voucher_Code", voucherCode)
        bundle.putString("Voucher_Discount", voucherValue)
        bundle.putString("Delivery_Cost", deliveryCost)
        bundle.putString("Source_Page", sourcePage)
        bundle.putString("Area", area)
        bundle.putString("City", city)
        bundle.putInt("Value", value)

        logEvent("Voucher_Removed", bundle)
    }

    /**
     * This is the final order event. vendorName may be null and is then sent as an empty string,
     * while the order id, delivery cost and delivery mode are required. Value is an int, as in the
     * cart events.
     */
    fun completeCheckout(vendorId: String,
                         vendorName: String?,
                         category: Category,
                         products: String,
                         value: Int,
                         quantity: String,
                         discount: String,
                         voucherCode: String? = "None",
                         orderId: String,
                         deliveryCost: String,
                         deliveryMode: String,
                         sourcePage: String? = "Checkout",
                         city: String? = UserRepository.getInstance().cityName,
                         area: String? = UserRepository.getInstance().areaName) = Bundle().let { bundle ->
        bundle.putString("Vendor_ID", vendorId)
        // orEmpty turns a null vendor name into an empty string, so this key is never null, unlike
        // the other nullable fields.
        bundle.putString("Vendor_Name", vendorName.orEmpty())
        bundle.putString("Category_ID", Category.getId(category))
        bundle.putString("Category_Name", Category.getName(category))
        bundle.putString("Products", products)
        bundle.putString("Quantity", quantity)
        bundle.putString("Discount_Offer", discount)
        bundle.putString("Voucher_Code", voucherCode)
        bundle.putString("Order_ID", orderId)
        bundle.putString("Delivery_Cost", deliveryCost)
        bundle.putString("Delivery_Mode", deliveryMode)
        bundle.putString("Source_Page", sourcePage)
        bundle.putString("Area", area)
        bundle.putString("City", city)
        bundle.putInt("Value", value)

        logEvent("Complete_Checkout", bundle)
    }

    /**
     * Both ratings are stored as ints, while the order id stays a string.
     */
    fun orderReview(vendorName: String,
                    vendorRating: Int,
                    orderId: String,
                    category: Category,
                    serviceRating: Int) = Bundle().let { bundle ->
        bundle.putString("Vendor_Name", vendorName)
        bundle.putInt("Vendor_Rating", vendorRating)
        bundle.putString("Order_ID", orderId)
        bundle.putString("Category_ID", Category.getId(category))
        bundle.putString("Category_Name", Category.getName(category))
        bundle.putInt("Cheetay_Rating", serviceRating)

        logEvent("Order_Review", bundle)
    }

    /**
     * The previous balance and added amount arrive already formatted as strings. The event is
     * Topup_Wallet.
     */
    fun topupWallet(paymentMethod: String,
                    previousValue: String,
                    addedAmount: String,
                    city: String? = UserRepository.getInstance().cityName,
                    area: String? = UserRepository.getInstance().areaName) = Bundle().let { bundle ->
        bundle.putString("Payment_Method", paymentMethod)
        bundle.putString("Previous_Value", previousValue)
        bundle.putString("Added_Amount", addedAmount)
        bundle.putString("Area", area)
        bundle.putString("City", city)

        logEvent("Topup_Wallet", bundle)
    }

    /**
     * Logs Send_Credit with the recipient number and amount exactly as given.
     */
    fun sendCredit(recipientNumber: String,
                   value: String,
                   city: String? = UserRepository.getInstance().cityName,
                   area: String? = UserRepository.getInstance().areaName) = Bundle().let { bundle ->
        bundle.putString("Recipient_Number", recipientNumber)
        bundle.putString("Value", value)
        bundle.putString("Area", area)
        bundle.putString("City", city)

        logEvent("Send_Credit", bundle)
    }

    /**
     * The event name contains a space, Request Credit, so any query on this event must use that
     * exact text.
     */
    fun requestCredit(friendNumber: String,
                      value: String,
                      city: String? = UserRepository.getInstance().cityName,
                      area: String? = UserRepository.getInstance().areaName) = Bundle().let { bundle ->
        bundle.putString("Friend_Number", friendNumber)
        bundle.putString("Value", value)
        bundle.putString("Area", area)
        bundle.putString("City", city)

        logEvent("Request Credit", bundle)
    }

    /**
     * flag is stored as a boolean under Option, the only boolean parameter in this class.
     */
    fun notificationSettings(type: String? = "", flag: Boolean) = Bundle().let { bundle ->
        bundle.putString("Notification_Type", type)
        bundle.putBoolean("Option", flag)

        logEvent("Notification_Settings", bundle)
    }

    /**
     * Logs Edit_Payment_Methods with the chosen method. An omitted type is sent as an empty
     * string.
     */
    fun setPaymentMethod(type: String? = "") = Bundle().let { bundle ->
        bundle.putString("Method_Selected", type)

        logEvent("Edit_Payment_Methods", bundle)
    }

    /**
     * The two store search wrappers differ only in the type word that becomes the event-name
     * prefix.
     */
    fun pharmaSearchResult(searchKeyword: String, searchResultCount: String, results: List<String>) =
        storeSearchResult(searchKeyword, searchResultCount, results, "Pharma")

    fun grocerySearchResult(searchKeyword: String, searchResultCount: String, results: List<String>) =
        storeSearchResult(searchKeyword, searchResultCount, results, "Grocery")

    /**
     * Keeps at most three results, keyed Search_Result_1 to Search_Result_3. For example, type
     * Pharma logs Pharma_Search_Results. Unlike searchResults, this adds no category, location or
     * result-type fields.
     */
    private fun storeSearchResult(searchKeyword: String, searchResultCount: String, results: List<String>, type: String) = Bundle().let { bundle ->
        bundle.putString("Search_Keyword", searchKeyword)
        bundle.putString("Search_Results_Count", searchResultCount)
        // Limiting to 3 results at most
        results.subList(0, min(results.size, 3))
            .forEachIndexed { i, result ->
                bundle.putString("Search_Result_${i + 1}", result)
            }

        logEvent("${type}_Search_Results", bundle)
    }

    /**
     * vendorName and storeType are passed by name because the optional subCategoryName in between
     * is left out.
     */
    fun selectGroceryCategory(categoryName: String, vendorName: String) =
        selectStoreCategoryOrSubCategory(categoryName, vendorName = vendorName, storeType = "Grocery")

    /**
     * Passing a subcategory switches the event to the Subcategory form of the name.
     */
    fun selectGrocerySubCategory(categoryName: String, subCategoryName: String, vendorName: String) =
        selectStoreCategoryOrSubCategory(categoryName, subCategoryName, vendorName, "Grocery")

    fun selectPharmaCategory(categoryName: String, vendorName: String) =
        selectStoreCategoryOrSubCategory(categoryName, vendorName = vendorName, storeType = "Pharma")

    fun selectPharmaSubCategory(categoryName: String, subCategoryName: String, vendorName: String) =
        selectStoreCategoryOrSubCategory(categoryName, subCategoryName, vendorName, "Pharma")

    /**
     * The event name is Select_<storeType>_Category or Select_<storeType>_Subcategory. For
     * example, Pharma with a subcategory gives Select_Pharma_Subcategory, and Subcategory_Name is
     * added only in that case.
     */
    private fun selectStoreCategoryOrSubCategory(categoryName: String,
                                                 subCategoryName: String? = null,
                                                 vendorName: String,
                                                 storeType: String,
                                                 city: String? = UserRepository.getInstance().cityName,
                                                 area: String? = UserRepository.getInstance().areaName) = Bundle().let { bundle ->
        bundle.putString("Category_Name", categoryName)
        subCategoryName?.let {
            bundle.putString("Subcategory_Name", subCategoryName)
        }
        bundle.putString("Vendor_Name", vendorName)
        bundle.putString("Area", area)
        bundle.putString("City", city)

        val subName = if (subCategoryName != null) "Subcategory" else "Category"
        logEvent("Select_${storeType}_$subName", bundle)
    }

    /**
     * Logged under the general name Error, carrying only the error type.
     */
    fun reportAPIErrorType(errorType: String) = Bundle().let { bundle ->
        bundle.putString("Error_Type", errorType)

        logEvent("Error", bundle)
    }

    /**
     * sourcePage defaults to HomepageFood when the caller leaves it out.
     */
    fun applyFilter(category: String, parameter: String, sourcePage: String? = "HomepageFood") = Bundle().let { bundle ->
        bundle.putString("Filter_Category", category)
        bundle.putString("Filter_Parameters", parameter)
        bundle.putString("Source_Page", sourcePage)

        logEvent("Filters", bundle)
    }

    /**
     * First sends Logged_In through logEvent, which checks the toggles on its own. Then, only when
     * ANALYTICS is on, it logs the user into WebEngage by id and pushes the profile through
     * userDataUpdated.
     */
    fun userLoggedIn(user: User) {
        Bundle().apply {
            putString("User_ID", user.userId.toString())
            putString("Email", user.email)
            putString("Phone_Number", user.primaryNumber)
            putString("First_Name", user.firstName)
            putString("Last_Name", user.lastName)

            logEvent("Logged_In", this)
        }

        getWebEngageUser()?.let {
            // Login runs before the profile update, so the attributes are set after the WebEngage
            // user id is assigned.
            it.login(user.userId.toString())
            userDataUpdated(user)
        }
    }

    /**
     * getString throws JSONException for a missing key. All four reads run before logEvent, so a
     * missing field sends nothing and the exception goes to the caller.
     */
    @Throws(JSONException::class)
    fun logFirstOrderEvent(jsonObject: JSONObject) = Bundle().let { bundle ->
        bundle.putString("First_Order_Flag", jsonObject.getString("first_order_flag"))
        bundle.putString("Category", jsonObject.getString("vertical"))
        bundle.putString("Basket_Size", jsonObject.getString("total_gmv"))
        bundle.putString("Order_ID", jsonObject.getString("order_number"))
        logEvent("First_Order_Event", bundle)
    }

    /**
     * Does nothing when ANALYTICS is off. Phone number and email go to WebEngage only when marked
     * verified, while first and last name are always set.
     */
    fun userDataUpdated(user: User) {
        getWebEngageUser()?.let {
            if (user.isPhoneVerified)
                it.setPhoneNumber(user.primaryNumber)
            if (user.isEmailVerified)
                it.setEmail(user.email)
            it.setFirstName(user.firstName)
            it.setLastName(user.lastName)
        }
    }

    /**
     * Ends the WebEngage user session, and does nothing when ANALYTICS is off.
     */
    fun userLoggedOut() {
        getWebEngageUser()?.logout()
    }

    /**
     * Calls Firebase directly, so the user id is set whatever the state of the ANALYTICS toggle
     * that logEvent checks.
     */
    fun setUserId(id: String) = firebase.setUserId(id)

    /**
     * Returns null when ANALYTICS is off, which makes every WebEngage user call above do nothing.
     * The user handle is fetched from WebEngage on each call, not cached in a field.
     */
    private fun getWebEngageUser(): com.webengage.sdk.android.User? {
        if (Config.FeatureToggles.ANALYTICS)
            return WebEngage.get().user()
        return null
    }
}
