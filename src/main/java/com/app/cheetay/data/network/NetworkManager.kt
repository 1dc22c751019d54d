/*
 * Wraps a Retrofit API service as a single shared object that turns app-level requests into
 * ready-to-run Retrofit Call objects with the right headers. Most methods call getHeaders, which
 * builds a Referer, a Cookie value and, for a logged-in user with a usable CSRF value, an
 * X-CSRFTOKEN header from SessionRepository. Cart and checkout methods use
 * checkAndGetGroupOrderHeaders instead, which also adds a group-order token when one is stored.
 * Callers pass the returned calls to one of the execute overloads: one enqueues the call with a
 * callback, the other blocks, updates SessionRepository's connectivity flag and reports 401s over
 * RxBus. Headers are captured when each Call is built, not when it runs.
 */
package com.app.cheetay.data.network

import com.app.cheetay.application.RxBus
import com.app.cheetay.communication.models.SignUpCheckRequest
import com.app.cheetay.data.bo.LiveOrder
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.network.dependenciesProviders.RESTClientProvider
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.extensions.toInt
import com.app.cheetay.v2.models.RegisterUser
import com.app.cheetay.v2.models.reviews.OrderReviewRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * The private constructor means every caller goes through getInstance, so all of them share the
 * lazily built service and the cookie list.
 */
class NetworkManager private constructor() {

    // user info data
    val userRepository by lazy { UserRepository.getInstance() }

    /**
     * Holds the cookie strings handed to the REST client provider below. getHeaders reads them as
     * the fallback Cookie header and takes its copy under synchronized(cookies), so any code that
     * writes the list should lock on the same object.
     */
    private val cookies = ArrayList<String>()

    /**
     * Built on first use from the ApiService interface. The cookies list is passed by reference,
     * so whatever the provider puts in it is what getHeaders later reads.
     */
    private val apiService by lazy {
        RESTClientProvider.provideRESTClient(ApiService::class.java, cookies)
    }

    /**
     * Returns a new mutable map on every call, so callers may add entries without affecting other
     * requests. A logged-in user with a non-empty CSRF value gets X-CSRFTOKEN plus a Cookie built
     * from the CSRF, session and basket strings. A logged-in user without one triggers
     * RxBus.onUserAuthorizationFailed and then falls back, like a guest, to the joined shared
     * cookie list.
     */
    private fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>().apply {
            put("Referer", "https://www.delivery-app.example/")
        }

        val sessionRepository = SessionRepository.getInstance()
        val cookie: String?
        if (sessionRepository.isUserLoggedIn()) {
            val csrfToken = sessionRepository.getCsrf()
            // The stored CSRF cookie has the form "name=value"; the header takes the value part
            val tokenValue = csrfToken?.split("=")?.dropLastWhile { it.isEmpty() }?.getOrNull(1)
            // For example, "name=abc" splits to [name, abc] and yields abc. "name=" splits to
            // [name, ""], the trailing empty piece is dropped, getOrNull(1) returns null and the
            // else branch reports an authorization failure. A null stored value also arrives here
            // as null.
            if (!tokenValue.isNullOrEmpty()) {
                // Joins the three stored strings in this order, separated by "; ". The result
                // always contains that separator and so is never empty, which means the
                // cookie-list fallback below is not used on this path.
                cookie = csrfToken + "; " + sessionRepository.getSession() + "; " + sessionRepository.getBasketId()
                headers["X-CSRFTOKEN"] = tokenValue
            } else {
                // Notifies listeners that authorization failed but still returns headers, so the
                // request goes out without a session cookie instead of being aborted.
                RxBus.onUserAuthorizationFailed()
                cookie = null
            }
        } else {
            cookie = null
        }

        // Uses the session cookie when one was built. Otherwise it copies the shared list under
        // its lock and joins it with ";": [a=1, b=2] gives "a=1;b=2", and an empty list gives an
        // empty header value. Copying first means joinToString never iterates the live list.
        headers["Cookie"] = cookie.takeUnless { it.isNullOrEmpty() } ?: synchronized(cookies) { ArrayList(cookies) }.joinToString(";")

        return headers
    }

    /**
     * Wraps plain text as a text/plain request body. uploadPrescription uses it for the name and
     * instructions parts.
     */
    private fun textToRequestBody(text: String): RequestBody =
        text.toRequestBody("text/plain".toMediaTypeOrNull())

    /**
     * Creates the text/plain error body for the synthetic response that the blocking execute
     * returns on failure.
     */
    private fun textToResponseBody(text: String): ResponseBody =
        text.toResponseBody("text/plain".toMediaTypeOrNull())

    /**
     * Enqueues the call and returns at once. The callback handles the whole result; this overload
     * does no 401 reporting and no connectivity tracking.
     */
    fun <T> execute(call: Call<T>, callback: Callback<T>) {
        call.enqueue(callback)
    }

    /**
     * Runs the call on the calling thread. Any response the server returns, including 4xx and 5xx,
     * marks connectivity as ok. A 401 also fires RxBus.onUserAuthorizationFailed unless the caller
     * passes expectUnAuthorization = true. Exceptions never escape: they are logged and turned
     * into a 503 response.
     */
    fun <T> execute(call: Call<T>, expectUnAuthorization: Boolean = false): Response<T> {
        return try {
            val resp = call.execute()
            if (!expectUnAuthorization && resp.code() == 401)
                RxBus.onUserAuthorizationFailed()
            SessionRepository.getInstance().isConnectivityOk = true
            resp
        } catch (e: Exception) {
            Timber.e(e)
            // Only connection and DNS failures clear the connectivity flag. Other exceptions, such
            // as socket timeouts or body conversion errors, leave the flag as it was.
            if (e is ConnectException || e is UnknownHostException)
                SessionRepository.getInstance().isConnectivityOk = false
            // Callers get an ordinary Response with code 503 and a body such as "Server not
            // available: <message>", so they can branch on the code instead of catching.
            return Response.error(503, textToResponseBody("Server not available: ${e.message}"))
        }
    }

    /**
     * Like most methods here, this only builds the Call. Nothing is sent until the call reaches
     * execute, and the headers inside reflect the session at the moment of this call.
     */
    fun getConfigurations(cityId: Int?) = apiService.getConfigurations(getHeaders(), cityId)

    /**
     * Sent without the headers from getHeaders. The same is true of registerUser, loginUser,
     * loginSocialUser, forgotPassword, verifyPasswordOTP, resetPassword and getSearchSuggestions.
     */
    fun signUpCheck(request: SignUpCheckRequest) = apiService.signUpCheck(request)

    fun registerUser(registerUser: RegisterUser) = apiService.registerUser(registerUser)

    fun sendVerificationOTP(resendCode: Boolean?, phoneNumber: String) =
        apiService.sendVerificationOTP(getHeaders(), phoneNumber, resendCode)

    fun toggleFavouriteRestaurant(userId: Int, partnerId: Int) =
        apiService.toggleFavouritRestaurant(getHeaders(), userId, partnerId)

    fun toggleFavouriteProduct(body: HashMap<String, Any>) =
        apiService.toggleFavoriteProduct(getHeaders(), body)

    /**
     * Asks getAddressDetailMap for the area and coordinate keys, then adds the page. Map-plus-pair
     * creates a new map, so a page key already in that map is replaced by this value.
     */
    fun fetchFavouriteRestaurants(page: Int) = apiService.fetchFavouritesRestaurants(
        getHeaders(),
        userRepository.getAddressDetailMap("area", "user_latitude", "user_longitude") + ("page" to page)
    )

    fun fetchUserFavorites(category: String) =
        apiService.fetchUserFavourites(getHeaders(), category, userRepository.getAddressDetailMap())

    fun verifyPhoneOTP(body: HashMap<String, String>) =
        apiService.verifyPhoneOTP(getHeaders(), body)

    fun loginUser(body: HashMap<String, Any>) =
        apiService.loginUser(body)

    /**
     * Sends the push id stored in SessionRepository along with the session headers. Nothing in
     * SessionRepository is cleared by this method.
     */
    fun logout() = apiService.logout(getHeaders(), hashMapOf("push_id" to SessionRepository.getInstance().getPushedId()))

    fun fetchUserProfile() = apiService.fetchUserProfile(getHeaders())

    fun updateUserName(firstName: String, lastName: String) = apiService.updateUserName(getHeaders(),firstName,lastName)

    fun loginSocialUser(body: HashMap<String, Any>) =
        apiService.loginSocialUser(body)

    fun forgotPassword(resendCode: Boolean, body: HashMap<String, String>) =
        apiService.forgotPassword(resendCode, body)

    fun verifyPasswordOTP(body: HashMap<String, String>) =
        apiService.verifyPasswordOTP(body)

    fun getNotificationCount() = apiService.getNotificationCount(getHeaders())

    fun changePassword(oldPassword: String, password: String, cpassword: String) =
        apiService.changePassword(getHeaders(), oldPassword, password, cpassword)

    fun resetPassword(body: HashMap<String, String>) =
        apiService.resetPassword(body)

    fun getRestaurantDetails(restaurantName: String, cityId: Int, areaId: Int) =
        apiService.getRestaurantDetails(getHeaders(), restaurantName, cityId, areaId)

     fun getCommonProductDetails(queryValue: Any, partnerId: Int?, requestParams: Map<String, Any>) =
        apiService.getCommonProductDetails(getHeaders(), queryValue, partnerId, requestParams)

    fun getSavedCartsDetails(areaId: Int?) =
        apiService.getSavedCartsDetails(getHeaders(), areaId)

    /**
     * Uses the group-aware headers, so a stored group-order token travels with the request. The
     * selected payment method is read from userRepository at call time. The second argument is
     * always the Int form of true; callers cannot change it.
     */
    fun getActiveCartDetails(areaId: Int?, selectedAddressId: Int?, bankcard: Long?, isSelfPickup: Boolean, includeSavedCount: Boolean, isPartialPayment: Boolean) =
        apiService.getActiveCartDetails(
            checkAndGetGroupOrderHeaders(),
            areaId, true.toInt, selectedAddressId, bankcard, isSelfPickup, includeSavedCount,
            isPartialPayment, userRepository.getSelectedPaymentMethod()
        )

    fun reorder(orderNumber: String, areaId: Int, partnerId: Int, isPartialPayment: Boolean = false) = apiService.reorder(getHeaders(), orderNumber, areaId, partnerId, isPartialPayment)

    /**
     * The page size defaults to 10 here, while the notification and submitted-prescription lists
     * default to 20.
     */
    fun getUserOrders(page: Int, pageSize : Int =10, type: String) =
        apiService.getUserOrders(getHeaders(), page, pageSize, type)

    /**
     * Sends the enum's category property, not the enum constant itself.
     */
    fun getActiveItems(category: PartnerCategory, prescriptionCount: Int) =
        apiService.getActiveItems(getHeaders(), category.category, prescriptionCount)

    fun getBanners(bannerType: Int? = null, areaId: Int?) =
        apiService.getMobileBanners(getHeaders(), bannerType, areaId)

    fun getOrderReview(orderNumber: String) =
        apiService.getOrderReview(getHeaders(), orderNumber)

    fun getUserReviews(
        page: Int,
        pageSize: Int
    ) = apiService.getUserReviews(getHeaders(), page, pageSize)

    fun addUserReview(body: OrderReviewRequest) =
        apiService.addUserReview(getHeaders(), body)

    fun editUserReview(
        reviewId: Long,
        body: OrderReviewRequest
    ) = apiService.editUserReview(getHeaders(), reviewId, body)

    /**
     * Sends the status as a one-entry body map keyed "status"; togglePrescriptionPreference below
     * builds its body the same way.
     */
    fun toggleCartStatus(basketId: Long, status: String) =
        apiService.toggleCartStatus(getHeaders(), basketId, hashMapOf("status" to status))

    fun togglePrescriptionPreference(
        basketId: Long,
        prescriptionPreference: String
    ) = apiService.togglePrescriptionPreference(
        getHeaders(),
        basketId,
        hashMapOf("prescription_preference" to prescriptionPreference))

    fun deleteSavedCart(basketId: Long) =
        apiService.deleteSavedCart(getHeaders(), basketId)

    /**
     * Unlike deleteSavedCart, this uses the group-aware headers, so it carries the group token
     * when one is stored.
     */
    fun clearCart(basketId: Long) =
        apiService.clearCart(checkAndGetGroupOrderHeaders(), basketId)

    /**
     * Sends the quantity as a one-entry body map. The selected payment method goes between
     * isSelfPickup and includeSavedCount to match the ApiService parameter order, unlike
     * getActiveCartDetails, where it comes last.
     */
    fun updateProductQuantityDetails(lineId: Int, quantity: Int, areaId: Int?, addressId: Int?, bankcard: Long?, isSelfPickup: Boolean, includeSavedCount: Boolean, isPartialPayment: Boolean) =
        apiService.updateProductDetails(
            checkAndGetGroupOrderHeaders(),
            lineId, areaId, addressId, bankcard, isSelfPickup,
            userRepository.getSelectedPaymentMethod(),includeSavedCount,isPartialPayment,
            hashMapOf("quantity" to quantity)
        )

    fun deleteProductFromCart(lineId: Int, areaId: Int?, addressId: Int?, bankcard: Long?, isSelfPickup: Boolean, includeSavedCount: Boolean, isPartialPayment: Boolean) =
        apiService.deleteProductFromCart(
            checkAndGetGroupOrderHeaders(),
            lineId, areaId, addressId, bankcard, isSelfPickup,
            userRepository.getSelectedPaymentMethod(),includeSavedCount,isPartialPayment)

    fun addPromoCode(body: HashMap<String, String>, areaId: Int?, addressId: Int?, bankcard: Long?, isSelfPickup: Boolean, includeSavedCount: Boolean, isPartialPayment: Boolean) =
        apiService.addPromoCode(
            checkAndGetGroupOrderHeaders(),
            areaId, addressId, bankcard, isSelfPickup,
            userRepository.getSelectedPaymentMethod(), includeSavedCount,isPartialPayment, body
        )

    fun removePromoCode(body: HashMap<String, String>, areaId: Int?, addressId: Int?, bankcard: Long?, isSelfPickup: Boolean, includeSavedCount: Boolean, isPartialPayment: Boolean) =
        apiService.removePromoCode(
            checkAndGetGroupOrderHeaders(),
            areaId, addressId, bankcard, isSelfPickup,
            userRepository.getSelectedPaymentMethod(), includeSavedCount,isPartialPayment, body
        )

    /**
     * Checkout, the basket writers, updateDeliveryTime and getGroupOrderTokenDetail use the
     * group-aware headers; performExpressCheckout further down uses plain getHeaders.
     */
    fun performCheckout(body: HashMap<String, Any>) =
        apiService.performCheckout(checkAndGetGroupOrderHeaders(), body)

    fun getTiffinDetails(areaId: Int) =
        apiService.getTiffinDetails(getHeaders(), areaId)

    fun searchRestaurants(
        searchRestaurantRequest: SearchRestaurantRequest
    ) = apiService.searchRestaurants(
        getHeaders(),
        searchRestaurantRequest.getRequestMap()
    )

    fun getCategoryLaunchState(
        queryMap: Map<String, Any>
    ) = apiService.getCategoryLaunchState(getHeaders(), queryMap)

    fun getAddresses() = apiService.getMyAddresses(getHeaders())

    fun getDeliveryAreas(latitude: Double, longitude: Double) =
        apiService.getDeliveryAreas(getHeaders(), latitude, longitude)

    fun getCityDeliveryAreas(cityId: Int, query: String) =
        apiService.getCityDeliveryAreas(getHeaders(), cityId, query)

    fun addAddress(addressPayload: HashMap<String, Any>) =
        apiService.addAddress(getHeaders(), addressPayload)

    fun updateAddress(addressId: Int, addressPayload: HashMap<String, Any>) =
        apiService.updateAddress(getHeaders(), addressId, addressPayload)

    fun deleteAddress(addressId: Int) =
        apiService.deleteAddress(getHeaders(), addressId)

    fun getPaymentCards() =
        apiService.getPaymentCards(getHeaders())

    fun getCities() =
        apiService.getCities(getHeaders())

    /**
     * Takes the area id from userRepository.currentAddress and falls back to 0 when it holds no
     * value.
     */
    fun addTiffinToBasket(body: HashMap<String, Any>, isForced: Boolean) = apiService.addTiffinToBasket(
        getHeaders(), body, userRepository.currentAddress.value?.areaId ?: 0, isForced)

    fun getPaymentMethods(partnerId: Int) =
        apiService.getPaymentMethods(getHeaders(), partnerId)

    fun addProductToBasket(body: HashMap<String, Any>, areaId: Int?, addressId: Int?, isForced: Boolean, includeSavedCount: Boolean) = apiService.addProductToBasket(
            checkAndGetGroupOrderHeaders(),
            areaId,addressId,isForced,includeSavedCount,body
        )

    fun getOrderTracking(orderNumber: String): Call<LiveOrder> {
        // only this service needs the X-Requested-With header
        val headers = HashMap(getHeaders())
        // The header is added to a copy, so it stays out of the map used by any other request.
        headers["X-Requested-With"] = "XMLHttpRequest"
        return apiService.getOrderTracking(headers, orderNumber)
    }


    fun getSearchSuggestions(
        category: String?,
        query: String,
        areaId: Int?
    ) = apiService.getSearchSuggestions(category,query,areaId)

    fun getNotifications(page: Int, pageSize: Int = 20, category: String?) =
        apiService.getNotifications(getHeaders(), page, pageSize, category)

    fun markAllNotificationsAsSeen() =
        apiService.markAllNotificationsAsSeen(getHeaders())

    fun getNotificationSettings() =
        apiService.getNotificationSettings(getHeaders())

    fun updateSettings(settingPayload: HashMap<String, Any>) =
        apiService.updateSettings(getHeaders(), settingPayload)

    fun getFoodDashboardTiles() =
        apiService.getFoodDashboardTiles(
            getHeaders(),
            userRepository.getAddressDetailMap("area", "user_latitude", "user_longitude")
        )

    fun updateDeliveryTime(basketId: Long, deliveryTime: String, isSelfPickup: Boolean) =
        apiService.updateBasketDeliveryTime(
            checkAndGetGroupOrderHeaders(), basketId, deliveryTime, isSelfPickup
        )

    fun getReferralToken() = apiService.getReferralToken(getHeaders())

    fun getSavedPrescriptions(page: Int, pageSize: Int) =
        apiService.getSavedPrescriptions(getHeaders(), page, pageSize)

    fun getBasketPrescriptions() = apiService.getBasketPrescriptions(getHeaders())

    fun rejectReferralToken() = apiService.rejectSocialReferral(getHeaders())

    fun acceptSocialReferral(referralCode: String) = apiService.acceptSocialReferral(
        getHeaders(), hashMapOf("referral_token" to referralCode))

    fun getRestaurantBranchList(restaurantSlug: String, areaId: Int) =
        apiService.getRestaurantBranchList(getHeaders(), restaurantSlug, areaId)

    fun overwriteArea(restaurantSlug: String, areaId: Int) =
        apiService.overwriteBranch(getHeaders(), restaurantSlug, areaId)

    fun getWalletBalance() = apiService.getWalletBalance(getHeaders())

    fun getWalletTransactionHistory(type: String?, page: Int, pageSize: Int) =
        apiService.getWalletTransactionHistory(getHeaders(), type, page, pageSize)

    /**
     * Puts the amount, card id and CVV into one body map; this class keeps none of them after
     * building the call.
     */
    fun topUpBalanceToWallet(amount: Int, cardId: Int, cvvCode: String) =
        apiService.topUpBalanceToWallet(
            getHeaders(),
            mapOf("amount" to amount,
                "card_id" to cardId,
                "cvv_code" to cvvCode))

    /**
     * shareCredits, sendCredits and requestCredits build identical bodies and differ only in the
     * ApiService endpoint they call.
     */
    fun shareCredits(amount: Int, emailOrPhone: String) =
        apiService.shareCredits(
            getHeaders(),
            mapOf("amount" to amount, "email_or_phone" to emailOrPhone))

    fun sendCredits(amount: Int, emailOrPhone: String) =
        apiService.sendCredits(
            getHeaders(),
            mapOf("amount" to amount, "email_or_phone" to emailOrPhone))

    fun requestCredits(amount: Int, emailOrPhone: String) =
        apiService.requestCredits(
            getHeaders(),
            mapOf("amount" to amount, "email_or_phone" to emailOrPhone))

    fun getRequestedCreditsInfo(token: String) =
        apiService.getRequestedCreditsInfo(getHeaders(), token)

    /**
     * Sends the limit under the key amount_limit, together with the partner slug and area id.
     * Creating a token uses plain headers, while reading its details uses the group-aware ones.
     */
    fun getGroupOrderToken(limit: Int, partnerSlug: String, areaId: Int) =
        apiService.generateGroupOrderToken(
            getHeaders(),
            hashMapOf("amount_limit" to limit, "partner_slug" to partnerSlug, "area_id" to areaId))

    fun getGroupOrderTokenDetail(token: String) =
        apiService.getGroupOrderDetails(
            checkAndGetGroupOrderHeaders(), token
        )

    fun cancelGroupOrder(token: String) =
        apiService.cancelGroupOrder(getHeaders(), token)

    /**
     * Adds a group-order-basket-token header only when SessionRepository holds a non-empty token;
     * a null or empty token gives exactly what getHeaders returns. The token is read at each call,
     * so a change affects calls built afterwards, not ones already built.
     */
    private fun checkAndGetGroupOrderHeaders(): MutableMap<String, String> {
         if(SessionRepository.getInstance().currentGroupToken.isNullOrEmpty()) {
             return getHeaders()
         }
         return HashMap(getHeaders()).apply {
             put(
                 "group-order-basket-token",
                 SessionRepository.getInstance().currentGroupToken.toString()
             )
         }

    }

    fun deleteCustomerCard(cardId: Int) =
        apiService.deleteCustomerCard(getHeaders(), cardId)

    fun generateSimSimToken(number: String) =
        apiService.generateSimSimToken(getHeaders(), mapOf("phone_number" to number))

    fun initializeBAF(body: HashMap<String, Any>) =
        apiService.initializeBAF(getHeaders(), body)

    fun transStatusBAF(body: HashMap<String, Any>) =
        apiService.transStatusBAF(getHeaders(), body)

    fun getOrderDetails(orderNumber: String) =
        apiService.getOrderDetails(getHeaders(), orderNumber)

    fun performNotifyMe(body: HashMap<String, Any>) =
        apiService.performNotifyLaunch(getHeaders(), body)

    fun getNotifyMe(oneSignalId: String) =
        apiService.getNotifyLaunch(getHeaders(), oneSignalId)

    /**
     * Both store searches flatten the PartnerDetailRequest with getRequestMap; searchStoreTiles
     * takes the store id as a String, while this method takes an Int.
     */
    fun searchStoreProducts(storeId: Int, optionsMap: PartnerDetailRequest) =
        apiService.searchStoreProducts(
            getHeaders(),
            storeId,
            optionsMap.getRequestMap()
        )

    fun searchStoreTiles(
        partnerCategory: String,
        storeId: String,
        optionsMap: PartnerDetailRequest
    ) = apiService.searchStoreTiles(
        getHeaders(),
        partnerCategory, storeId,
        optionsMap.getRequestMap()
    )


    /**
     * Either id list may be null and is passed through unchanged.
     */
    fun fetchStoreProductListing(
        storeId: Int,
        list: List<Int>?,
        tileList: List<String>?,
        areaId: Int
    ) = apiService.fetchStoreProductListing(
        getHeaders(),
        storeId, areaId, list, tileList
    )


    fun getStorePartner(body: HashMap<String, Any>) =
        apiService.getStorePartnerDetail(getHeaders(), body)

    /**
     * A null name or null instructions becomes an empty text part, so both parts are always sent
     * alongside the file part.
     */
    fun uploadPrescription(
        prescriptionName: String?,
        prescriptionInstructions: String?,
        file: MultipartBody.Part
    ) = apiService.uploadPrescription(
        getHeaders(),
            textToRequestBody(prescriptionName ?: ""),
            textToRequestBody(prescriptionInstructions ?: ""),
            file
    )

    /**
     * Sends the id twice, as a separate argument and inside the body map. Name and instructions
     * may be null inside the map.
     */
    fun editPrescription(
        prescriptionId: Long,
        prescriptionName: String?,
        prescriptionInstructions: String?
    ): Call<APIResponse> {
        val prescriptionRequestMap =
            mapOf("id" to prescriptionId, "name" to prescriptionName, "instructions" to prescriptionInstructions)
        return apiService.editPrescription(
            prescriptionId,
            getHeaders(),
            prescriptionRequestMap
        )
    }

    fun deletePrescription(prescriptionId: Long): Call<Any> {
        return apiService.deletePrescription(prescriptionId, getHeaders())
    }

    fun addPrescriptionToBasket(
        includeSavedCount: Boolean,
        body: Map<String, Any>
    ) = apiService.addPrescriptionToBasket(getHeaders(), includeSavedCount, body)

    fun cancelPrescription(prescriptionId: Long) =
        apiService.cancelPrescription(getHeaders(), prescriptionId)

    fun getBasketPromiseTime(basketId: Long, areaId: Int) =
        apiService.getBasketPromiseTime(getHeaders(), basketId, areaId)

    fun placePrescriptionOrder(body: Map<String, Any>) =
        apiService.placePrescriptionOrder(getHeaders(), body)

    fun getSubmittedPrescriptions(page: Int, pageSize: Int = 20) =
        apiService.getSubmittedPrescriptions(getHeaders(), page, pageSize)

    fun getXoomPlans(areaId: Int) =
        apiService.getXoomPlans(getHeaders(), areaId)

    fun getXoomPlanDetail(areaId: Int) =
        apiService.getXoomPlanDetail(getHeaders(), areaId)

    fun cancelXoomPlan() =
        apiService.cancelXoomPlan(getHeaders())

    fun performExpressCheckout(body: HashMap<String, Any>) =
        apiService.performExpressCheckout(getHeaders(), body)

    fun performSopSubmission(body: Map<String, Any?>) =
        apiService.performSopSubmission(getHeaders(), body)

    fun setAppRated() =
        apiService.setAppRated(getHeaders())

    fun fetchPartnerInfo(partnerId: Int?, areaId: Int) =
        apiService.fetchPartnerInfo(getHeaders(), partnerId, areaId)

    fun getPopularBrands(areaId: Int) =
        apiService.getPopularBrands(getHeaders(), areaId)

    fun getVouchers() = apiService.getVouchers(getHeaders())

    fun allDeals(
        searchRestaurantRequest: SearchRestaurantRequest
    ) = apiService.getAllDeals(getHeaders(), searchRestaurantRequest.getRequestMap())

    fun getToReviewOrderByNumber(orderNumber: String? = null) = apiService.getToReviewOrderByNumber(getHeaders(), orderNumber)

    fun getRamadanPackagesData() = apiService.getPackagesData(getHeaders())

    fun getEmergencyAlerts(areaId: Int?, cityId: Int?, latitude: Double, longitude: Double) = apiService.getEmergencyAlerts(getHeaders(), cityId, areaId, latitude, longitude)

    /**
     * getInstance returns the stored instance, creating and storing one on the first call.
     */
    companion object {
        private var instance: NetworkManager? = null

        fun getInstance(): NetworkManager {
            return instance ?: NetworkManager().also {
                instance = it
            }
        }
    }

}
