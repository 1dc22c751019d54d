/*
 * Declares the app's HTTP endpoints as a Retrofit interface, which a Retrofit instance turns into
 * a runtime proxy. Every method only describes a request and returns an unexecuted Call; the
 * caller must run it once with execute or enqueue, or clone it to send it again. Most methods take
 * a header map whose entries are copied into the request headers. Many cart calls repeat the same
 * group of query flags and decode a CartResponse. Nullable query values are left out of the URL
 * rather than sent empty. Paths that start with a slash resolve from the host root, while paths
 * without one resolve against the base URL's own path, so the two forms give the same URL only
 * when the base URL has no path.
 */
package com.app.cheetay.data.network

import com.app.cheetay.communication.models.SignUpCheckRequest
import com.app.cheetay.communication.models.SignUpCheckResponse
import com.app.cheetay.data.bo.LiveOrder
import com.app.cheetay.ramadan.model.RamadanVerticalModel
import com.app.cheetay.v2.models.RegisterUser
import com.app.cheetay.v2.models.partner.PartnerInfo
import com.app.cheetay.v2.models.response.ActiveItemsResponse
import com.app.cheetay.v2.models.response.SubmittedItemsResponse
import com.app.cheetay.v2.models.reviews.OrderReviewRequest
import com.app.cheetay.v2.models.store.Store
import com.app.cheetay.v2.models.xoom.XoomPlanDetail
import com.app.cheetay.v2.models.xoom.XoomPlansList
import com.app.cheetay.v2.ui.dashBoard.homeScreen.model.EmergencyStatusResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Without this annotation, Kotlin emits wildcard Java types such as Map<String, ? extends Object>
 * for parameters like Map<String, Any>. Retrofit rejects wildcard parameter types when it parses a
 * method, so removing the annotation makes those methods throw the first time they are called.
 */
@JvmSuppressWildcards
interface ApiService {
    /**
     * This call and the other login, registration and password calls before fetchUserProfile take
     * no header map, so they carry no per-call headers. The body object is encoded by whatever
     * converter the Retrofit instance was built with.
     */
    @POST("/v3/oscarapi/register/")
    fun registerUser(@Body registerUser: RegisterUser): Call<UserResponse>

    /**
     * The payload comes back wrapped in NetworkResponse, as it does for getPackagesData,
     * getXoomPlans and getXoomPlanDetail; the other methods decode their response types directly.
     */
    @POST("/v3/oscarapi/register-check/")
    fun signUpCheck(@Body request: SignUpCheckRequest): Call<NetworkResponse<SignUpCheckResponse>>

    @POST("/v3/oscarapi/reset-password/")
    fun resetPassword(@Body body: HashMap<String, String>): Call<ForgotPasswordResponse>

    /**
     * The login bodies are untyped maps, so the keys the server reads are chosen by callers and
     * are not checked here.
     */
    @POST("/v3/oscarapi/login/")
    fun loginUser(@Body body: HashMap<String, Any>): Call<UserResponse>

    @POST("/v3/oscarapi/social-login/")
    fun loginSocialUser(@Body body: HashMap<String, Any>): Call<UserResponse>

    @GET("/v3/oscarapi/user-profile")
    fun fetchUserProfile(@HeaderMap headers: Map<String, String>): Call<UserResponse>

    /**
     * areaId is a non-null Int, so area_id is always present in the query.
     */
    @GET("/v3/oscarapi/tiffin")
    fun getTiffinDetails(
        @HeaderMap headers: Map<String, String>,
        @Query("area_id") areaId: Int
    ): Call<TiffinResponse>

    /**
     * When cityId is null, Retrofit leaves city_id out of the URL instead of sending it with an
     * empty value.
     */
    @GET("/v2/oscarapi/cheetay-phone-numbers/")
    fun getConfigurations(
        @HeaderMap headers: Map<String, String>, @Query("city_id") cityId: Int?
    ): Call<ConfigurationsResponse>

    /**
     * queryValue is typed Any and is placed in the path as its string form, percent-encoded. For
     * example, 42 gives /v2/oscarapi/products/42, and a slash inside a string value becomes %2F
     * instead of starting a new segment. Each options entry adds one more query pair after
     * partner_id.
     */
    @GET("/v2/oscarapi/products/{query_value}")
    fun getCommonProductDetails(
        @HeaderMap headers: Map<String, String>,
        @Path("query_value") queryValue: Any,
        @Query("partner_id") partnerId: Int?,
        @QueryMap options: Map<String, Any>
    ): Call<CommonProductResponse>

    /**
     * Query pairs follow parameter order and null values are skipped. For example, areaId 12, ase
     * 1, selectedAddressId null, bankCard null, isSelfPickup false, includeSavedCount true,
     * isPartialPayment false and paymentMethod "cash" give
     * ?area_id=12&ase=1&is_self_pickup=false&include_saved_count=true&is_partial_wallet=false&payment_method=cash.
     */
    @GET("/v3/oscarapi/basket/")
    fun getActiveCartDetails(
        @HeaderMap headers: Map<String, String>,
        @Query("area_id") areaId: Int?,
        @Query("ase") automaticScheduleEnabled: Int,
        @Query("selected_address_id") selectedAddressId: Int?,
        @Query("bankcard") bankCard: Long?,
        @Query("is_self_pickup") isSelfPickup: Boolean,
        @Query("include_saved_count") includeSavedCount: Boolean,
        @Query("is_partial_wallet") isPartialPayment: Boolean,
        @Query("payment_method") paymentMethod: String
    ): Call<CartResponse>

    /**
     * forced is always sent, as true or false. The body map is serialized whole, and nothing here
     * checks its keys.
     */
    @POST("/v3/oscarapi/basket/add-product/")
    fun addProductToBasket(
        @HeaderMap headers: Map<String, String>,
        @Query("area_id") areaId: Int?,
        @Query("selected_address_id") selectedAddressId: Int?,
        @Query("forced") isForced: Boolean,
        @Query("include_saved_count") includeSavedCount: Boolean,
        @Body body: HashMap<String, Any>
    ): Call<CartResponse>

    /**
     * Sends the same cart query flags as getActiveCartDetails apart from ase, plus a body of
     * string values. removePromoCode below has the same parameters and differs only in its path.
     */
    @POST("/v3/oscarapi/basket/add-voucher/")
    fun addPromoCode(
        @HeaderMap headers: Map<String, String>,
        @Query("area_id") areaId: Int?,
        @Query("selected_address_id") selectedAddressId: Int?,
        @Query("bankcard") bankCard: Long?,
        @Query("is_self_pickup") isSelfPickup: Boolean,
        @Query("payment_method") paymentMethod: String,
        @Query("include_saved_count") includeSavedCount: Boolean,
        @Query("is_partial_wallet") isPartialPayment: Boolean,
        @Body body: Map<String, String>
    ): Call<CartResponse>

    @POST("/v3/oscarapi/basket/remove-voucher/")
    fun removePromoCode(
        @HeaderMap headers: Map<String, String>,
        @Query("area_id") areaId: Int?,
        @Query("selected_address_id") selectedAddressId: Int?,
        @Query("bankcard") bankCard: Long?,
        @Query("is_self_pickup") isSelfPickup: Boolean,
        @Query("payment_method") paymentMethod: String,
        @Query("include_saved_count") includeSavedCount: Boolean,
        @Query("is_partial_wallet") isPartialPayment: Boolean,
        @Body body: Map<String, String>
    ): Call<CartResponse>

    /**
     * Basket-level calls take a Long basketId in the path, while the line-level calls below take
     * an Int lineId.
     */
    @PUT("/v3/oscarapi/basket/{basket_id}/clear/")
    fun clearCart(
        @HeaderMap headers: Map<String, String>, @Path("basket_id") basketId: Long
    ): Call<APIResponse>

    /**
     * Retrofit's DELETE annotation cannot carry a body, so all of the cart context for this
     * removal travels in the query string.
     */
    @DELETE("/v3/oscarapi/basket/line/{line_id}/")
    fun deleteProductFromCart(
        @HeaderMap headers: Map<String, String>,
        @Path("line_id") lineId: Int,
        @Query("area_id") areaId: Int?,
        @Query("selected_address_id") selectedAddressId: Int?,
        @Query("bankcard") bankCard: Long?,
        @Query("is_self_pickup") isSelfPickup: Boolean,
        @Query("payment_method") paymentMethod: String,
        @Query("include_saved_count") includeSavedCount: Boolean,
        @Query("is_partial_wallet") isPartialPayment: Boolean,
    ): Call<CartResponse>

    /**
     * Uses the same line path as deleteProductFromCart, but with PATCH and a body map that is sent
     * as given.
     */
    @PATCH("/v3/oscarapi/basket/line/{line_id}/")
    fun updateProductDetails(
        @HeaderMap headers: Map<String, String>,
        @Path("line_id") lineId: Int,
        @Query("area_id") areaId: Int?,
        @Query("selected_address_id") selectedAddressId: Int?,
        @Query("bankcard") bankCard: Long?,
        @Query("is_self_pickup") isSelfPickup: Boolean,
        @Query("payment_method") paymentMethod: String,
        @Query("include_saved_count") includeSavedCount: Boolean,
        @Query("is_partial_wallet") isPartialPayment: Boolean,
        @Body body: HashMap<String, Any>
    ): Call<CartResponse>

    @POST("/v3/oscarapi/checkout/")
    fun performCheckout(
        @HeaderMap headers: Map<String, String>, @Body body: HashMap<String, Any>
    ): Call<CheckoutResponse>

    /**
     * This path and the transaction-status path below have no trailing slash, unlike most
     * endpoints here; Retrofit sends each path exactly as written.
     */
    @POST("/v3/oscarapi/alfalah/init_transaction")
    fun initializeBAF(
        @HeaderMap headers: Map<String, String>, @Body body: Map<String, Any>
    ): Call<BAFResponse>

    @POST("/v3/oscarapi/alfalah/tran_status")
    fun transStatusBAF(
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, Any>
    ): Call<BAFTransStatus>

    @FormUrlEncoded
    @POST("/accounts/profile/edit/")
    fun updateUserName(
        @HeaderMap headers: Map<String, String>,
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String
    ): Call<APIResponse>


    /**
     * getOrderDetails calls this same path and differs only in sending order_number instead of
     * paging and type; the two calls decode into different response types.
     */
    @GET("/v3/oscarapi/customer-orders/")
    fun getUserOrders(
        @HeaderMap headers: Map<String, String>,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("type") type: String,
    ): Call<UserOrderResponse>

    /**
     * prescriptionCount defaults to null, so Kotlin callers that omit it send no
     * prescription_count pair at all.
     */
    @GET("/v3/oscarapi/customer/active-items/")
    fun getActiveItems(
        @HeaderMap headers: Map<String, String>,
        @Query("order_category") category: String,
        @Query("prescription_count") prescriptionCount: Int? = null
    ): Call<ActiveItemsResponse>

    @GET("/v3/oscarapi/customer-orders/")
    fun getOrderDetails(
        @HeaderMap headers: Map<String, String>,
        @Query("order_number") orderNumber: String
    ): Call<ActiveOrderResponse>

    /**
     * Kotlin callers that omit pageSize send page_size=30.
     */
    @GET("/v3/oscarapi/customer/card-list/")
    fun getPaymentCards(
        @HeaderMap headers: Map<String, String>,
        @Query("page_size") pageSize: Int = 30
    ): Call<PaymentCardResponse>

    @DELETE("/v3/oscarapi/customer/card/{card_id}")
    fun deleteCustomerCard(
        @HeaderMap headers: Map<String, String>, @Path("card_id") cardId: Int
    ): Call<APIResponse>

    /**
     * verifyPasswordOTP PATCHes the same forgot-password path that forgotPassword POSTs to.
     * Neither sends a header map.
     */
    @PATCH("/v3/oscarapi/forgot-password/")
    fun verifyPasswordOTP(
        @Body body: Map<String, String>
    ): Call<APIResponse>

    /**
     * A null resendCode drops resend-otp from the URL, while true or false sends resend-otp=true
     * or resend-otp=false, so null and false produce different requests.
     */
    @POST("/v3/oscarapi/forgot-password/")
    fun forgotPassword(
        @Query("resend-otp") resendCode: Boolean?, @Body body: Map<String, String>
    ): Call<APIResponse>

    @POST("/accounts/verify_phone_sms_otp/")
    fun verifyPhoneOTP(
        @HeaderMap headers: Map<String, String>, @Body body: HashMap<String, String>
    ): Call<APIResponse>

    @POST("/accounts/change-password/")
    @FormUrlEncoded
    fun changePassword(
        @HeaderMap headers: Map<String, String>,
        @Field("old_password") oldPassword: String,
        @Field("new_password1") password: String,
        @Field("new_password2") cpassword: String
    ): Call<APIResponse>

    @GET("/accounts/track/")
    fun getOrderTracking(
        @HeaderMap headers: Map<String, String>, @Query("order") orderNumber: String
    ): Call<LiveOrder>

    /**
     * The phone number fills a path segment, so a slash or question mark in it is percent-encoded
     * rather than changing the URL's structure.
     */
    @GET("/accounts/send_verification_otp/{phone_number}")
    fun sendVerificationOTP(
        @HeaderMap headers: Map<String, String>,
        @Path("phone_number") phoneNumber: String,
        @Query("resend-otp") resendCode: Boolean?
    ): Call<APIResponse>

    @POST("/v3/oscarapi/simsim/otp")
    fun generateSimSimToken(
        @HeaderMap headers: Map<String, String>, @Body body: Map<String, String>
    ): Call<SimSimTokenResponse>


    /**
     * getNotifyLaunch GETs and performNotifyLaunch POSTs the same customer-interests path.
     */
    @GET("/v3/oscarapi/customer-interests/")
    fun getNotifyLaunch(
        @HeaderMap headers: Map<String, String>, @Query("one_signal_id") oneSignalId: String
    ): Call<NotifyMeResponse>

    @POST("/v3/oscarapi/customer-interests/")
    fun performNotifyLaunch(
        @HeaderMap headers: Map<String, String>, @Body body: HashMap<String, Any>
    ): Call<APIResponse>

    @POST("/v3/oscarapi/express-checkout/")
    fun performExpressCheckout(
        @HeaderMap headers: Map<String, String>, @Body body: HashMap<String, Any>
    ): Call<ExpressCheckoutResponse>

    /**
     * The body allows null values; whether they appear in the encoded JSON depends on how the
     * converter handles nulls.
     */
    @POST("/v3/oscarapi/covid_sop_feedback/")
    fun performSopSubmission(
        @HeaderMap headers: Map<String, String>, @Body body: Map<String, Any?>
    ): Call<APIResponse>

    @GET("/v3/oscarapi/wallet/balance/")
    fun getWalletBalance(
        @HeaderMap headers: Map<String, String>
    ): Call<WalletResponse>

    /**
     * type is dropped when null, while page and page_size are always sent.
     */
    @GET("/v3/oscarapi/wallet/transactions/")
    fun getWalletTransactionHistory(
        @HeaderMap headers: Map<String, String>,
        @Query("type") type: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Call<WalletTransactionHistoryResponse>

    /**
     * This path has no leading slash, so it resolves against the base URL's path rather than from
     * the host root.
     */
    @GET("v3/oscarapi/basket/{basket_id}/promised-time/")
    fun getBasketPromiseTime(
        @HeaderMap headers: Map<String, String>,
        @Path("basket_id") basketId: Long,
        @Query("area_id") areaId: Int?
    ): Call<PromiseTimeResponse>

    /**
     * This path has neither a leading slash nor the v3/oscarapi prefix used by the other basket
     * calls. The delivery time and pickup flag travel as query pairs of a GET.
     */
    @GET("basket/update-delivery-time/{basket_id}")
    fun updateBasketDeliveryTime(
        @HeaderMap headers: Map<String, String>,
        @Path("basket_id") basketId: Long,
        @Query("delivery_time") deliveryTime: String,
        @Query("is_self_pickup") isSelfPickup: Boolean
    ): Call<DeliveryTimeUpdateResponse>

    @POST("v3/oscarapi/basket/prescriptions/")
    fun addPrescriptionToBasket(
        @HeaderMap headers: Map<String, String>,
        @Query("include_saved_count") includeSavedCount: Boolean,
        @Body body: Map<String, Any>
    ): Call<CartResponse>

    @GET("v3/oscarapi/basket/prescriptions/")
    fun getBasketPrescriptions(
        @HeaderMap headers: Map<String, String>
    ): Call<BasketPrescriptionsResponse>

    /**
     * options is typed Any, so any object the converter can encode is accepted. getAllDeals and
     * searchRestaurants post to the v4 and v3 search paths and decode the same
     * RestaurantListResponse.
     */
    @POST("v4/oscarapi/search/")
    fun getAllDeals(
        @HeaderMap headers: Map<String, String>, @Body options: Any
    ): Call<RestaurantListResponse>

    @GET("v3/oscarapi/prescription/")
    fun getSavedPrescriptions(
        @HeaderMap headers: Map<String, String>,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Call<PrescriptionsResponse>

    @POST("v3/oscarapi/submitted-prescriptions/")
    fun placePrescriptionOrder(
        @HeaderMap headers: Map<String, String>, @Body body: Map<String, Any>
    ): Call<PrescriptionOrderResponse>

    @GET("v3/oscarapi/customer/submitted-prescriptions/")
    fun getSubmittedPrescriptions(
        @HeaderMap headers: Map<String, String>,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Call<SubmittedItemsResponse>

    @DELETE("v3/oscarapi/prescription/{id}/")
    fun deletePrescription(
        @Path("id") id: Long, @HeaderMap headers: Map<String, String>
    ): Call<Any>

    /**
     * Body values may be null, so a caller can send an entry with a null value.
     */
    @PATCH("v3/oscarapi/prescription/{id}/")
    fun editPrescription(
        @Path("id") id: Long,
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, Any?>
    ): Call<APIResponse>

    @Multipart
    @POST("v3/oscarapi/prescription/")
    fun uploadPrescription(
        @HeaderMap headers: Map<String, String>,
        @Part("name") prescriptionName: RequestBody,
        @Part("instructions") prescriptionInstructions: RequestBody,
        @Part file: MultipartBody.Part
    ): Call<CreatePrescriptionResponse>

    /**
     * togglePrescriptionPreference and toggleCartStatus send identical PATCH requests to the
     * basket path; they differ only in what callers put in the body map.
     */
    @PATCH("/v3/oscarapi/basket/{basket_id}/")
    fun togglePrescriptionPreference(
        @HeaderMap headers: Map<String, String>,
        @Path("basket_id") basketId: Long,
        @Body body: HashMap<String, Any>
    ): Call<APIResponse>

    @PATCH("/v3/oscarapi/basket/{basket_id}/")
    fun toggleCartStatus(
        @HeaderMap headers: Map<String, String>,
        @Path("basket_id") basketId: Long,
        @Body body: HashMap<String, Any>
    ): Call<APIResponse>


    /**
     * Every queryMap entry becomes one query pair, using the string form of its value.
     */
    @GET("v3/oscarapi/launched-categories/")
    fun getCategoryLaunchState(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queryMap: Map<String, Any>
    ): Call<CategoryLaunchStateResponse>

    @POST("v3/oscarapi/food-tiles/")
    fun getFoodDashboardTiles(
        @HeaderMap headers: Map<String, String>, @Body body: Map<String, Any>
    ): Call<FoodTilesResponse>

    /**
     * Unlike addProductToBasket, areaId here is non-null, so area_id is always sent, followed by
     * forced.
     */
    @POST("/v3/oscarapi/basket/add-tiffin-product/")
    fun addTiffinToBasket(
        @HeaderMap headers: Map<String, String>, @Body body: HashMap<String, Any>,
        @Query("area_id") areaId: Int,
        @Query("forced") isForced: Boolean
    ): Call<CartResponse>

    /**
     * A list query repeats its key for each element. For example, list [3, 7] gives
     * category_id=3&category_id=7. A null list adds nothing, and an empty list adds no pairs
     * either.
     */
    @GET("v5/oscarapi/partner/{partnerCat}/products/")
    fun fetchStoreProductListing(
        @HeaderMap headers: Map<String, String>,
        @Path("partnerCat") storeId: Int,
        @Query("area_id") areaId: Int?,
        @Query("category_id") list: List<Int>?,
        @Query("tile_type") tilesList: List<String>?,
    ): Call<StoreProductListingResponse>

    @GET("v4/oscarapi/partners/{partner_id}/products/")
    fun searchStoreProducts(
        @HeaderMap headers: Map<String, String>,
        @Path("partner_id") storeId: Int,
        @QueryMap options: Map<String, Any>
    ): Call<Store>

    /**
     * Both path values are percent-encoded, so a slug containing a slash stays a single segment.
     * Here partnerCat is bound to a String, while fetchStoreProductListing binds the same
     * placeholder name to an Int store id.
     */
    @GET("v3/oscarapi/{partnerCat}/{store_slug}")
    fun searchStoreTiles(
        @HeaderMap headers: Map<String, String>,
        @Path("partnerCat") partnerCategory: String,
        @Path("store_slug") storeId: String,
        @QueryMap options: Map<String, Any>
    ): Call<StoreDetailResponse>

    @GET("/v3/oscarapi/partner/{slug}/branches")
    fun getRestaurantBranchList(
        @HeaderMap headers: Map<String, String>, @Path("slug") slug: String,
        @Query("area_id") areaId: Int
    ): Call<BranchesResponse>

    /**
     * Takes no header map at all. Only category, query and area_id are sent, and category and
     * area_id drop out when null.
     */
    @GET("/v3/oscarapi/suggestions/")
    fun getSearchSuggestions(
        @Query("category") category: String?, @Query("query") query: String,
        @Query("area_id") areaId: Int?
    ): Call<SearchSuggestionsResponse>

    /**
     * Deletes the basket resource itself, whereas clearCart PUTs to its clear path.
     */
    @DELETE("/v3/oscarapi/basket/{basket_id}/")
    fun deleteSavedCart(
        @HeaderMap headers: Map<String, String>,
        @Path("basket_id") basketId: Long
    ): Call<APIResponse>

    /**
     * Retrofit's DELETE annotation forbids a body, so the generic HTTP annotation with hasBody set
     * to true is used to send a DELETE to the login path that carries the body map.
     */
    @HTTP(method = "DELETE", path = "/v3/oscarapi/login/", hasBody = true)
    fun logout(
        @HeaderMap headers: Map<String, String>, @Body body: HashMap<String, Any>
    ): Call<APIResponse>

    @GET("/v3/oscarapi/basket/saved/")
    fun getSavedCartsDetails(
        @HeaderMap headers: Map<String, String>, @Query("area_id") areaId: Int?
    ): Call<SavedCartResponse>

    /**
     * generateGroupOrderToken POSTs, getGroupOrderDetails GETs and cancelGroupOrder DELETEs the
     * same group-order path; the last two identify the order only by the token query.
     */
    @POST("v3/group_order/")
    fun generateGroupOrderToken(
        @HeaderMap headers: Map<String, String>, @Body body: HashMap<String, Any>
    ): Call<GroupOrderResponse>

    @GET("v3/oscarapi/mobile-vouchers/")
    fun getVouchers(
        @HeaderMap headers: Map<String, String>
    ): Call<Vouchers>

    @GET("v3/group_order/")
    fun getGroupOrderDetails(
        @HeaderMap headers: Map<String, String>,
        @Query("token") token: String
    ): Call<GroupOrderResponse>

    @PUT("v3/oscarapi/app-ratings/")
    fun setAppRated(
        @HeaderMap headers: Map<String, String>
    ): Call<APIResponse>

    @DELETE("v3/group_order/")
    fun cancelGroupOrder(
        @HeaderMap headers: Map<String, String>,
        @Query("token") token: String
    ): Call<APIResponse>

    /**
     * bannerType and areaId are each dropped from the URL when null.
     */
    @GET("v3/oscarapi/mobile-banners/")
    fun getMobileBanners(
        @HeaderMap headers: Map<String, String>,
        @Query("banner_type") bannerType: Int?,
        @Query("area_id") areaId: Int?
    ): Call<BannerResponse>

    /**
     * The token fills a path segment under the same wallet/request path that requestCredits POSTs
     * to.
     */
    @GET("/v3/oscarapi/wallet/request/{token}")
    fun getRequestedCreditsInfo(
        @HeaderMap headers: Map<String, String>,
        @Path("token") token: String
    ): Call<WalletShareResponse>

    @POST("/v3/oscarapi/wallet/request/")
    fun requestCredits(
        @HeaderMap headers: Map<String, String>, @Body body: Map<String, Any>
    ): Call<APIResponse>

    @POST("/v3/oscarapi/wallet/share/")
    fun sendCredits(
        @HeaderMap headers: Map<String, String>, @Body body: Map<String, Any>
    ): Call<WalletResponse>

    @GET("/v4/oscarapi/payment_methods/{partner_id}")
    fun getPaymentMethods(
        @HeaderMap headers: Map<String, String>, @Path("partner_id") partnerId: Int
    ): Call<PaymentMethodListData>

    /**
     * GETs the same wallet/share path that sendCredits POSTs to, but sends its data as query pairs
     * instead of a body.
     */
    @GET("/v3/oscarapi/wallet/share/")
    fun shareCredits(
        @HeaderMap headers: Map<String, String>, @QueryMap queryMap: Map<String, Any>
    ): Call<WalletShareResponse>

    @POST("/v3/oscarapi/wallet/topup/")
    fun topUpBalanceToWallet(
        @HeaderMap headers: Map<String, String>, @Body body: Map<String, Any>
    ): Call<WalletResponse>

    @GET("v3/oscarapi/popular/partners/")
    fun getPopularBrands(
        @HeaderMap headers: Map<String, String>,
        @Query("area_id") areaId: Int
    ): Call<PopularBrands>

    /**
     * A GET that decodes a CartResponse. partner_id and area_id are omitted when null, while
     * is_partial_wallet is always sent.
     */
    @GET("/v3/oscarapi/order/{order_number}/reorder/")
    fun reorder(
        @HeaderMap headers: Map<String, String>,
        @Path("order_number") orderNumber: String,
        @Query("area_id") areaId: Int?,
        @Query("partner_id") partnerId: Int?,
        @Query("is_partial_wallet") isPartialPayment: Boolean,
    ): Call<CartResponse>

    /**
     * overwriteBranch uses this same restaurants path but sends no city_id and adds
     * area_overwrite, which Kotlin callers get as 1 when they omit it.
     */
    @GET("/v3/oscarapi/restaurants/{restaurant_name}")
    fun getRestaurantDetails(
        @HeaderMap headers: Map<String, String>,
        @Path("restaurant_name") restaurantName: String,
        @Query("city_id") cityId: Int,
        @Query("area_id") areaId: Int
    ): Call<RestaurantResponse>

    @GET("/v3/oscarapi/restaurants/{slug}")
    fun overwriteBranch(
        @HeaderMap headers: Map<String, String>,
        @Path("slug") slug: String, @Query("area_id") areaId: Int,
        @Query("area_overwrite") overwrite: Int = 1
    ): Call<RestaurantResponse>

    @POST("v5/oscarapi/vendor-land-detail/")
    fun getStorePartnerDetail(
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, Any>
    ): Call<PartnerNavigationData>

    @GET("v4/oscarapi/ramadhan/products/")
    fun getPackagesData(@HeaderMap headers: Map<String, String>): Call<NetworkResponse<RamadanVerticalModel>>

    @GET("accounts/refer-friend/")
    fun getReferralToken(@HeaderMap headers: Map<String, String>): Call<ReferFriendResponse>

    /**
     * acceptSocialReferral POSTs and rejectSocialReferral GETs the same social-referral path,
     * which has no version prefix.
     */
    @POST("/oscarapi/social-referral/")
    fun acceptSocialReferral(
        @HeaderMap headers: Map<String, String>,
        @Body body: HashMap<String, Any>
    ): Call<APIResponse>

    @GET("/oscarapi/social-referral/")
    fun rejectSocialReferral(
        @HeaderMap headers: Map<String, String>
    ): Call<APIResponse>

    @POST("v3/oscarapi/favourite_product/")
    fun toggleFavoriteProduct(
        @HeaderMap headers: Map<String, String>,
        @Body body: HashMap<String, Any>
    ): Call<APIResponse>

    @GET("v3/oscarapi/user_favourites/")
    fun fetchUserFavourites(
        @HeaderMap headers: Map<String, String>,
        @Query("category") category: String,
        @QueryMap options: Map<String, Any>
    ): Call<UserFavoritesListResponse>

    @POST("v3/oscarapi/customer/favourite-restaurants/")
    fun fetchFavouritesRestaurants(
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, Any>
    ): Call<RestaurantListResponse>

    /**
     * A GET that names the user in the path and the partner in the query.
     */
    @GET("/accounts/{user_id}/favourite/")
    fun toggleFavouritRestaurant(
        @HeaderMap headers: Map<String, String>,
        @Path("user_id") userId: Int,
        @Query("partner_id") partnerId: Int
    ): Call<APIResponse>


    /**
     * This path has no trailing slash, while updateSettings PATCHes the same path with one;
     * Retrofit sends each exactly as written.
     */
    @GET("v3/oscarapi/notification-settings")
    fun getNotificationSettings(@HeaderMap headers: Map<String, String>): Call<NotificationSettingsResponse>

    @PATCH("v3/oscarapi/notification-settings/")
    fun updateSettings(@HeaderMap headers: Map<String, String>, @Body options: Any): Call<APIResponse>

    @GET("v3/oscarapi/notification-inbox")
    fun getNotifications(
        @HeaderMap headers: Map<String, String>,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("category") category: String?
    ): Call<NotificationsResponse>

    /**
     * Sends no body, so Retrofit supplies an empty one for this PATCH.
     */
    @PATCH("v3/oscarapi/notification-inbox/")
    fun markAllNotificationsAsSeen(@HeaderMap headers: Map<String, String>): Call<APIResponse>

    /**
     * Latitude and longitude are always sent as the string forms of their Double values, while
     * city_id and area_id are dropped when null. The response is decoded into a list.
     */
    @GET("/inapp-messages/")
    fun getEmergencyAlerts(
        @HeaderMap headers: Map<String, String>,
        @Query("city_id") cityId: Int?,
        @Query("area_id") areaId: Int?,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Call<List<EmergencyStatusResponse>>

    @POST("v3/oscarapi/search/")
    fun searchRestaurants(@HeaderMap headers: Map<String, String>, @Body options: Any): Call<RestaurantListResponse>

    @GET("/v4/oscarapi/partners/{partner_id}/info")
    fun fetchPartnerInfo(
        @HeaderMap headers: Map<String, String>,
        @Path("partner_id") partnerId: Int?,
        @Query("area_id") areaId: Int
    ): Call<PartnerInfo>

    @GET("/v4/oscarapi/order/{order_number}/review/")
    fun getOrderReview(
        @HeaderMap headers: Map<String, String>,
        @Path("order_number") orderNumber: String
    ): Call<OrderReviewResponse>

    /**
     * Kotlin callers that omit orderNumber send no order_number pair.
     */
    @GET("/v4/oscarapi/order/review/")
    fun getToReviewOrderByNumber(
        @HeaderMap headers: Map<String, String>, @Query("order_number") orderNumber: String? = null
    ): Call<FetchLastOrderDetailResponse>

    /**
     * addUserReview POSTs and getUserReviews GETs the same review-list path; editUserReview PUTs
     * the same request type to a review-detail path by id.
     */
    @POST("/v4/oscarapi/order/review-list/")
    fun addUserReview(
        @HeaderMap headers: Map<String, String>, @Body body: OrderReviewRequest
    ): Call<SubmitOrderReviewResponse>


    @GET("/v4/oscarapi/order/review-list/")
    fun getUserReviews(
        @HeaderMap headers: Map<String, String>,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Call<UserReviewResponse>

    @PUT("/v4/oscarapi/order/review-detail/{review_id}")
    fun editUserReview(
        @HeaderMap headers: Map<String, String>,
        @Path("review_id") reviewId: Long,
        @Body body: OrderReviewRequest
    ): Call<APIResponse>

    @GET("/v3/oscarapi/delivery-areas/")
    fun getDeliveryAreas(
        @HeaderMap headers: Map<String, String>, @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Call<DeliveryAreaResponse>

    @GET("/search/city/")
    fun getCities(@HeaderMap headers: Map<String, String>): Call<CitiesResponse>

    /**
     * q is always sent, and the response decodes into the same CitiesResponse type as getCities.
     */
    @GET("/v3/oscarapi/city/{city_id}/delivery-areas/")
    fun getCityDeliveryAreas(
        @HeaderMap headers: Map<String, String>,
        @Path("city_id") cityId: Int,
        @Query("q") query: String
    ): Call<CitiesResponse>

    /**
     * options is typed Any, and updateAddress below sends its body the same way, with the address
     * id in its path.
     */
    @POST("v3/oscarapi/address/add/")
    fun addAddress(
        @HeaderMap headers: Map<String, String>, @Body options: Any
    ): Call<AddressAddResponse>

    @PUT("/v3/oscarapi/address/update/{id}")
    fun updateAddress(
        @HeaderMap headers: Map<String, String>,
        @Path("id") addressId: Int,
        @Body options: Any
    ): Call<AddressAddResponse>

    @GET("v2/address/user-addresses")
    fun getMyAddresses(
        @HeaderMap headers: Map<String, String>
    ): Call<AddressesResponse>

    @POST("/v2/address/{id}/delete/")
    fun deleteAddress(
        @HeaderMap headers: Map<String, String>, @Path("id") addressId: Int
    ): Call<Any>

    @GET("/v3/oscarapi/notification-count/")
    fun getNotificationCount(@HeaderMap headers: Map<String, String>): Call<NotificationCountResponse>

    /**
     * The plan list and the subscription lookup both require area_id and return NetworkResponse
     * wrappers.
     */
    @GET("v3/oscarapi/xoom/plans/")
    fun getXoomPlans(@HeaderMap headers: Map<String, String>, @Query("area_id") areaId: Int): Call<NetworkResponse<XoomPlansList>>

    @GET("v3/oscarapi/xoom/subscription/")
    fun getXoomPlanDetail(@HeaderMap headers: Map<String, String>, @Query("area_id") areaId: Int): Call<NetworkResponse<XoomPlanDetail>>

    @GET("v3/oscarapi/xoom/subscription/cancel")
    fun cancelXoomPlan(@HeaderMap headers: Map<String, String>): Call<APIResponse>

    /**
     * Takes a Long id, like the other prescription calls, and cancels by DELETE on the
     * submitted-prescriptions path.
     */
    @DELETE("/v3/oscarapi/submitted-prescriptions/{prescription_id}/cancel/")
    fun cancelPrescription(@HeaderMap headers: Map<String, String>, @Path("prescription_id") prescriptionId: Long): Call<APIResponse>


}
