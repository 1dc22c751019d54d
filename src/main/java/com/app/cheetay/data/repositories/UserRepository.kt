/*
 * Keeps app-wide user state in LiveData (current address, payment method and card, order and
 * prescription preferences, notification counts, per-area launch flags and configurations) and
 * wraps the account, OTP, referral, notify-me and prescription network calls. Each suspend call
 * switches dispatcher, runs a NetworkManager call through execute, and turns the Retrofit Response
 * into a NetworkResponse of success flag, message and data, taking the message from
 * response.getString() when the body has none. Successful register, login and profile calls pass
 * the user and its Set-Cookie headers to SessionRepository. The address getters, getConfigurations
 * and the launch checks all read _currentAddress, and launch flags are cached per areaId in
 * _launchCategories. One shared instance comes from getInstance.
 */
package com.app.cheetay.data.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.cheetay.application.Config
import com.app.cheetay.application.RxBus
import com.app.cheetay.communication.models.Address
import com.app.cheetay.communication.models.CardDetail
import com.app.cheetay.communication.models.PaymentMethod
import com.app.cheetay.communication.models.SignUpCheckRequest
import com.app.cheetay.communication.models.SignUpCheckResponse
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.network.APIResponse
import com.app.cheetay.data.network.BasketPrescriptionsResponse
import com.app.cheetay.data.network.ConfigurationsResponse
import com.app.cheetay.data.network.CreatePrescriptionResponse
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.NetworkResponse
import com.app.cheetay.data.network.NotificationCountResponse
import com.app.cheetay.data.network.NotifyMeResponse
import com.app.cheetay.data.network.PrescriptionOrderResponse
import com.app.cheetay.data.network.ReferFriendResponse
import com.app.cheetay.data.network.UserResponse
import com.app.cheetay.extensions.getString
import com.app.cheetay.extensions.postUpdate
import com.app.cheetay.utils.PreferenceUtils
import com.app.cheetay.v2.enums.Payment
import com.app.cheetay.v2.models.AppConfigurations
import com.app.cheetay.v2.models.LaunchFlagsResponse
import com.app.cheetay.v2.models.NotificationCounts
import com.app.cheetay.v2.models.RegisterUser
import com.app.cheetay.v2.models.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response

/**
 * Both arguments have defaults, so getInstance can build the repository with none. Most suspend
 * calls run on dispatcher; getConfigurations switches to Dispatchers.IO directly instead.
 */
class UserRepository(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    internal val networkManager: NetworkManager = NetworkManager.getInstance()
) {
    fun isBareboneErrandAvailable(): Boolean {
        return true
    }

    // Address
    private val _currentAddress: MutableLiveData<Address?> = MutableLiveData()
    /**
     * Only true is ever posted here: after notifyXoomSubscriptionExpired changes the stored user,
     * and after every successful fetchUserProfile. Observers treat each emission as a signal to
     * re-read the session user.
     */
    private val _xoomSubscriptionUpdated: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds either a raw key such as "contact_me" or the placeholder "Choose One", never a display
     * label; getPrescriptionPreferenceStr turns it into one.
     */
    private val _prescriptionPreference: MutableLiveData<String?> = MutableLiveData()
    private val _orderPreference: MutableLiveData<String?> = MutableLiveData()
    /**
     * Public read-only views of the private MutableLiveData fields above, so only this class can
     * write them.
     */
    val currentAddress: LiveData<Address?> = _currentAddress
    val orderPreference: LiveData<String?> = _orderPreference
    val prescriptionPreference: LiveData<String?> = _prescriptionPreference
    val xoomSubscriptionUpdated: LiveData<Boolean> = _xoomSubscriptionUpdated

    /**
     * Clears xoomExpiryDate, which isXoomSubscribed checks, on the session user, saves it back
     * with updateUser, then signals observers. When no user is stored, nothing is saved or posted.
     */
    fun notifyXoomSubscriptionExpired() {
        val user = SessionRepository.getInstance().getUser()
        user?.xoomExpiryDate = null
        user?.let {
            SessionRepository.getInstance().updateUser(it)
            _xoomSubscriptionUpdated.postValue(true)
        }
    }

    /**
     * Resets both preferences to the placeholder. It uses setValue, so it must run on the main
     * thread, like the other setters that assign .value.
     */
    fun initializePreference() {
        _orderPreference.value = "Choose One"
        _prescriptionPreference.value = "Choose One"
    }

    /**
     * Stores the option exactly as given, with no blank check, unlike setPrescriptionPreference.
     */
    fun setOrderPreference(option: String) {
        _orderPreference.value = (option)
    }

    /**
     * A blank option such as "" or "  " is stored as the "Choose One" placeholder, so the label
     * getter then shows "Choose One".
     */
    fun setPrescriptionPreference(option: String) {
        if (option.isBlank()) _prescriptionPreference.value = ("Choose One") else _prescriptionPreference.value = (option)
    }

    /**
     * Maps the stored key to a label: null or "Choose One" gives "Choose One", "cancel_delivery"
     * gives "Cancel Entire Order", and any other value, for example "abc", gives "Deliver Partial
     * Order".
     */
    fun getOrderPreferenceStr() =
        if (_orderPreference.value == null || _orderPreference.value == "Choose One") "Choose One" else
            if (_orderPreference.value == "cancel_delivery") "Cancel Entire Order" else "Deliver Partial Order"

    /**
     * Same mapping scheme: null or the placeholder gives "Choose One", "contact_me" gives "Contact
     * Me", and every other stored value gives "Verified by Pharmacist".
     */
    fun getPrescriptionPreferenceStr() =
        if (_prescriptionPreference.value == null || _prescriptionPreference.value == "Choose One") "Choose One" else
            if (_prescriptionPreference.value == "contact_me") "Contact Me" else "Verified by Pharmacist"

    // Configurations
    private val _configurations: MutableLiveData<AppConfigurations?> = MutableLiveData()
    val configurations: LiveData<AppConfigurations?> = _configurations
    /**
     * Sends the current address's cityId, or null when no address is set. When the body has no
     * data, the previous configurations are posted again, so observers keep the last known values.
     * Success follows the HTTP status even if data is null.
     */
    suspend fun getConfigurations(): NetworkResponse<AppConfigurations?> {
        return withContext(Dispatchers.IO) {
            val response = networkManager.execute(networkManager.getConfigurations(_currentAddress.value?.cityId))
            val resultResponse = response.body()?.data
            _configurations.postValue(resultResponse ?: _configurations.value)
            return@withContext NetworkResponse(response.isSuccessful, response.getString(), resultResponse)
        }
    }

    /**
     * A null address is ignored, so this cannot clear the address; clearData does that. postValue
     * applies later on the main thread, so areaId, cityId and the other getters can still return
     * the old address right after this call. The preference copy is written at once.
     */
    fun setCurrentAddress(address: Address?) {
        address?.let {
            _currentAddress.postValue(address)
            PreferencesRepository.getInstance().setCurrentAddress(address)
        }
    }

    // Payments
    private val _currentPaymentMethod: MutableLiveData<PaymentMethod?> = MutableLiveData()
    private val _currentCard: MutableLiveData<CardDetail?> = MutableLiveData()
    val currentCard: LiveData<CardDetail?> = _currentCard
    val currentPaymentMethod: LiveData<PaymentMethod?> = _currentPaymentMethod
    fun setCurrentCard(card: CardDetail) {
        _currentCard.value = card
    }

    /**
     * With a context the method is also saved through PreferenceUtils; without one it lives only
     * in memory until clearData or the next call.
     */
    fun setCurrentPaymentMethod(paymentMethod: PaymentMethod, context: Context? = null) {
        context?.let { PreferenceUtils.savePaymentMethod(it, paymentMethod)}
        _currentPaymentMethod.value = paymentMethod
    }

    /**
     * The address getters fall back to 0, 0.0 or "" when no address is set, so a missing address
     * looks the same as an id or coordinate of 0.
     */
    val areaId get() = _currentAddress.value?.areaId ?: 0
    val addressId get() = _currentAddress.value?.id ?: 0
    fun getLatitude() = _currentAddress.value?.latitude ?: 0.0
    fun getLongitude() = _currentAddress.value?.longitude ?: 0.0
    val cityId get() = _currentAddress.value?.cityId ?: 0
    val areaName get() = _currentAddress.value?.areaName ?: ""
    val label get() = _currentAddress.value?.label ?: ""
    val cityName get() = _currentAddress.value?.cityName ?: ""

    /**
     * A card id is only returned when the current payment method matches Payment.CARD. Any other
     * method gives null, even if a card is still held in currentCard.
     */
    val bankCardId: Int? get() {
        return if (Payment.CARD.isEqual(currentPaymentMethod.value)) currentCard.value?.id else null
    }

    private val _notificationCount: MutableLiveData<NotificationCounts> = MutableLiveData()
    val notificationCount : LiveData<NotificationCounts> = _notificationCount

    /**
     * Forwards the wallet balance to WalletRepository before publishing the counts, so both stay
     * in step. It uses setValue, so call it on the main thread.
     */
    fun setNotificationCount(notificationCount: NotificationCounts) {
        WalletRepository.getInstance().setWalletBalance(notificationCount.walletBalance)
        _notificationCount.value = notificationCount
    }

    suspend fun fetchWalletBalance() = WalletRepository.getInstance().getWallet()

    /**
     * Changes cartCount on the existing counts object and assigns it again so observers are
     * notified. If no counts have been set yet, nothing happens.
     */
    fun setBasketLineQuantity(quantity: Int) {
        _notificationCount.value?.apply {
            cartCount = quantity
            _notificationCount.value = this
        }
    }

    /**
     * The body is read with safe casts, so success needs a 2xx response whose body is a
     * NetworkResponse carrying a SignUpCheckResponse. Any other shape fails with the text from
     * response.getString().
     */
    suspend fun signUpCheck(request: SignUpCheckRequest): NetworkResponse<SignUpCheckResponse?> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.signUpCheck(request))
            val signUpCheckResponse =
                (response.body() as? NetworkResponse<*>)?.data as? SignUpCheckResponse

            if (response.isSuccessful && signUpCheckResponse != null) {
                return@withContext NetworkResponse(true, data = signUpCheckResponse)
            }

            return@withContext NetworkResponse(false, response.getString(), null)
        }
    }

    /**
     * On success the user and the response's Set-Cookie values are stored as the logged-in session
     * before returning. On failure the body's message is preferred over response.getString().
     */
    suspend fun registerUser(user: RegisterUser): NetworkResponse<User?> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.registerUser(user))
            val userResponse = response.body()
            val user = userResponse?.data

            if (response.isSuccessful && user != null) {
                SessionRepository.getInstance().setUserLoggedIn(user, response.headers().values("Set-Cookie"))
            }
            if (response.isSuccessful && user != null) {
                return@withContext NetworkResponse(true, data = user)
            } else {
                return@withContext NetworkResponse(false, userResponse?.message ?: response.getString(), data = null)
            }
        }
    }

    /**
     * A silent login only caches the new cookies and leaves the stored user alone. A normal login
     * replaces the session user as well. Both paths need a 2xx response with user data.
     */
    suspend fun loginUser(body:HashMap<String, Any>, isSilentLogin: Boolean): NetworkResponse<User?> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.loginUser(body))

            val userResponse = response.body()
            val user = userResponse?.data
            if (response.isSuccessful && user != null) {
                if(isSilentLogin) {
                    SessionRepository.getInstance().cacheCookies(response.headers().values("Set-Cookie"))
                } else {
                    SessionRepository.getInstance().setUserLoggedIn(
                        user,
                        response.headers().values("Set-Cookie")
                    )
                }
            }
            if (response.isSuccessful && user != null) {
                return@withContext NetworkResponse(true, data = user)
            } else {
                return@withContext NetworkResponse(
                    false,
                    userResponse?.message ?: response.getString(),
                    data = null
                )
            }
        }
    }

    /**
     * With isSilentFetch the fetched user becomes the logged-in user along with fresh cookies.
     * Otherwise isNewUser is copied from the passed user (false when it is null) before
     * updateUser, so that flag is not lost to the server copy. Either way a success signals
     * xoomSubscriptionUpdated.
     */
    suspend fun fetchUserProfile(user: User?, isSilentFetch: Boolean = false): NetworkResponse<User?> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.fetchUserProfile())
            val userResponse = response.body()
            val completeUser = userResponse?.data
            if (response.isSuccessful && completeUser != null) {
                if (isSilentFetch) {
                    SessionRepository.getInstance().setUserLoggedIn(
                        completeUser,
                        response.headers().values("Set-Cookie")
                    )
                } else {
                    completeUser.isNewUser = user?.isNewUser ?: false
                    SessionRepository.getInstance().updateUser(completeUser)
                }
                _xoomSubscriptionUpdated.postValue(true)
            }
            if (response.isSuccessful && completeUser != null) {
                return@withContext NetworkResponse(true, data = completeUser)
            } else {
                return@withContext NetworkResponse(
                    false,
                    userResponse?.message ?: response.getString(),
                    data = null
                )
            }
        }
    }

    /**
     * Follows the same flow as registerUser: on a 2xx response with data, the session is logged in
     * with the returned cookies.
     */
    suspend fun loginSocialUser(body: HashMap<String, Any>): NetworkResponse<User?> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.loginSocialUser(body))
            val userResponse = response.body()
            val user = userResponse?.data
            if (response.isSuccessful && user != null) {
                SessionRepository.getInstance().setUserLoggedIn(user, response.headers().values("Set-Cookie"))
            }
            if (response.isSuccessful && user != null) {
                return@withContext NetworkResponse(true, data = user)
            } else {
                return@withContext NetworkResponse(
                    false,
                    userResponse?.message ?: response.getString(),
                    data = null
                )
            }
        }
    }

    /**
     * Success is taken only from the body's status flag, so a response without a body reports
     * failure. Local address and payment state is left as is; clearData clears it.
     */
    suspend fun logout(): NetworkResponse<APIResponse?> {
        return withContext(dispatcher) {
            val response: Response<APIResponse> = networkManager.execute(networkManager.logout())
            return@withContext NetworkResponse(
                response.body()?.status ?: false,
                response.body()?.message ?: response.getString(),
                null
            )
        }
    }

    /**
     * A missing body on a 2xx response counts as success here and in verifyPasswordOTP, while most
     * other calls treat it as failure.
     */
    suspend fun forgotPassword(resendCode: Boolean, body: HashMap<String, String>): NetworkResponse<APIResponse?> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.forgotPassword(resendCode, body))
            return@withContext NetworkResponse(
                response.body()?.status ?: response.isSuccessful,
                response.body()?.message ?: response.getString(),
                null
            )
        }
    }

    suspend fun verifyPasswordOTP(body: HashMap<String, String>): NetworkResponse<APIResponse?> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.verifyPasswordOTP(body))
            return@withContext NetworkResponse(
                response.body()?.status ?: response.isSuccessful,
                response.body()?.message ?: response.getString(),
                null
            )
        }
    }

    /**
     * Success needs both a 2xx status and non-null data; otherwise the message comes from the body
     * or response.getString().
     */
    suspend fun getNotificationCount(): NetworkResponse<NotificationCounts?> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.getNotificationCount())
            val data = response.body()?.data

            if(response.isSuccessful && data != null) {
                return@withContext NetworkResponse(true,  data = data)
            } else {
                return@withContext NetworkResponse(false, response.body()?.message ?: response.getString(), null)
            }
        }
    }

    /**
     * Stores the counts only when the call succeeds with data; call it on the main thread.
     */
    suspend fun fetchNotificationCounts() {
        getNotificationCount().let { if (it.success) it.data?.let(::setNotificationCount) }
    }

    /**
     * Like most calls returning APIResponse here, success is the body's status flag, falling back
     * to false when there is no body.
     */
    suspend fun changePassword(oldPassword: String, password: String, cpassword: String): NetworkResponse<APIResponse?> {
        return withContext(dispatcher) {
            val response =
                networkManager.execute(networkManager.changePassword(oldPassword, password, cpassword), true)
            return@withContext NetworkResponse(
                response.body()?.status ?: false,
                response.body()?.message ?: response.getString(),
                null
            )
        }
    }
    suspend fun sendVerificationOTP(resendCode: Boolean?, phoneNumber: String): NetworkResponse<APIResponse?> {
        return withContext(dispatcher) {
            val response =
                networkManager.execute(networkManager.sendVerificationOTP(resendCode, phoneNumber))
            return@withContext NetworkResponse(
                response.body()?.status ?: false,
                response.body()?.message ?: response.getString(),
                null
            )
        }
    }

    /**
     * A 401 or 403 raises the matching RxBus authorization event before the result is returned.
     * The returned NetworkResponse is built the same way for every status code.
     */
    suspend fun verifyPhoneOTP(body: HashMap<String, String>): NetworkResponse<APIResponse?> {
        return withContext(dispatcher) {
            val response =
                networkManager.execute(networkManager.verifyPhoneOTP(body))
            if(response.code() == 401) {
                RxBus.onUserAuthorizationFailed()
            } else if (response.code() == 403) {
                RxBus.onUserAuthorizationForbidden()
            }
            return@withContext NetworkResponse(
                response.body()?.status ?: false,
                response.body()?.message ?: response.getString(),
                null
            )
        }
    }

    suspend fun resetPassword(body: HashMap<String, String>): NetworkResponse<APIResponse?> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.resetPassword(body))
            return@withContext NetworkResponse(
                response.body()?.status ?: false,
                response.body()?.message ?: response.getString(),
                null
            )
        }
    }

    suspend fun updateUserName(firstName: String, lastName: String): NetworkResponse<APIResponse?> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.updateUserName(firstName, lastName))
            return@withContext NetworkResponse(
                response.body()?.status ?: false,
                response.body()?.message ?: response.getString(),
                null
            )
        }
    }

    /**
     * The whole body is returned as data even when status is false, so callers may get data
     * together with a failed result.
     */
    suspend fun getReferralToken(): NetworkResponse<ReferFriendResponse> {
        return withContext(dispatcher) {
            val call: Call<ReferFriendResponse> = networkManager.getReferralToken()
            val response: Response<ReferFriendResponse> = networkManager.execute(call)
            val result: ReferFriendResponse? = response.body()
            return@withContext NetworkResponse(
                success = result?.status ?: false,
                message = result?.message ?: (response.getString()),
                data = result
            )
        }
    }

    suspend fun rejectReferralSocial(): NetworkResponse<APIResponse> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.rejectReferralToken())
            return@withContext NetworkResponse(
                response.body()?.status ?: false,
                response.body()?.message ?: response.getString(),
                null
            )
        }
    }

    suspend fun acceptReferralSocial(referralCode: String): NetworkResponse<APIResponse> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.acceptSocialReferral(referralCode))
            return@withContext NetworkResponse(
                response.body()?.status ?: false,
                response.body()?.message ?: response.getString(),
                null
            )
        }
    }

    /**
     * The request body comes from getNotifyMeBody, which leaves out the OneSignal id when it is
     * blank.
     */
    suspend fun performNotifyMe(vertical: String, oneSignalId: String): NetworkResponse<APIResponse?> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.performNotifyMe(getNotifyMeBody(vertical, oneSignalId)))
            return@withContext NetworkResponse(
                response.body()?.status ?: false,
                response.body()?.message ?: response.getString(),
                null
            )
        }
    }

    /**
     * As with getReferralToken, the full body is the data, whether or not the call succeeded.
     */
    suspend fun getNotifyMe(oneSignalId: String): NetworkResponse<NotifyMeResponse> {
        return withContext(dispatcher) {
            val call: Call<NotifyMeResponse> = networkManager.getNotifyMe(oneSignalId)
            val response: Response<NotifyMeResponse> = networkManager.execute(call)
            val result: NotifyMeResponse? = response.body()
            return@withContext NetworkResponse(
                success = result?.status ?: false,
                message = result?.message ?: (response.getString()),
                data = result
            )
        }
    }

    /**
     * The file goes as a multipart part. The returned data is the whole
     * CreatePrescriptionResponse, including on failure.
     */
    suspend fun uploadPrescription(prescriptionName: String?, prescriptionInstructions: String, file: MultipartBody.Part): NetworkResponse<CreatePrescriptionResponse> {
        return withContext(dispatcher) {
            val call: Call<CreatePrescriptionResponse> = networkManager.uploadPrescription(prescriptionName, prescriptionInstructions, file)
            val response: Response<CreatePrescriptionResponse> = networkManager.execute(call)
            val result: CreatePrescriptionResponse? = response.body()
            return@withContext NetworkResponse(
                success = result?.status ?: false,
                message = result?.message ?: (response.getString()),
                data = result
            )
        }
    }

    suspend fun editPrescription(prescriptionId: Long, prescriptionName: String?, prescriptionInstructions: String?): NetworkResponse<APIResponse> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.editPrescription(prescriptionId, prescriptionName, prescriptionInstructions))
            return@withContext NetworkResponse(
                response.body()?.status ?: false,
                response.body()?.message ?: response.getString(),
                null
            )
        }
    }

    /**
     * Success is true for every response. Callers can only tell outcomes apart through data, which
     * is the body or, when there is none, the HTTP reason phrase from response.message().
     */
    suspend fun deletePrescription(prescriptionId: Long): NetworkResponse<Any> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.deletePrescription(prescriptionId))
            return@withContext NetworkResponse(
                true,
                null,
                response.body() ?: response.message()
            )
        }
    }

    /**
     * Success comes from the body's status, and the full body is returned as data.
     */
    suspend fun getBasketPrescriptions(): NetworkResponse<BasketPrescriptionsResponse> {
        return withContext(dispatcher) {
            val call: Call<BasketPrescriptionsResponse> = networkManager.getBasketPrescriptions()
            val response: Response<BasketPrescriptionsResponse> = networkManager.execute(call)
            val result: BasketPrescriptionsResponse? = response.body()
            return@withContext NetworkResponse(
                success = result?.status ?: false,
                message = result?.message ?: (response.getString()),
                data = result
            )
        }
    }

    /**
     * includeSavedCount is passed straight to the NetworkManager call along with the request map.
     * The result uses the usual status and message fallbacks.
     */
    suspend fun addPrescriptionToBasket(includeSavedCount: Boolean, requestBody: Map<String, Any>): NetworkResponse<APIResponse> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.addPrescriptionToBasket(includeSavedCount, requestBody))
            return@withContext NetworkResponse(
                response.body()?.status ?: false,
                response.body()?.message ?: response.getString(),
                null
            )
        }
    }

    /**
     * Posts nulls, so the clearing happens later on the main thread. Preferences, notification
     * counts, configurations and the launch-flag cache are kept.
     */
    fun clearData() {
        _currentAddress.postValue(null)
        _currentPaymentMethod.postValue(null)
        _currentCard.postValue(null)
    }

    /**
     * The id key is only added when oneSignalId is not blank: ("pharma", "") gives
     * {vertical=pharma}, while ("pharma", "x1") also adds one_signal_id=x1.
     */
    private fun getNotifyMeBody(vertical: String, oneSignalId: String): HashMap<String, Any> {
        val requestMap = HashMap<String, Any>()
        if (oneSignalId.isNotBlank()) requestMap["one_signal_id"] = oneSignalId
        requestMap["vertical"] = vertical
        return requestMap
    }

    /**
     * Starts as an empty map keyed by areaId. Entries are added in place inside
     * getLaunchAvailability, so they build up across areas and are never removed here.
     */
    internal val _launchCategories: MutableLiveData<HashMap<Int, LaunchFlagsResponse>?> = MutableLiveData(hashMapOf())
    val launchCategories: LiveData<HashMap<Int, LaunchFlagsResponse>?> = _launchCategories

    /**
     * Prefers the method's selectedChoice, then its methodName. With no method set, the
     * cash-on-delivery key is returned.
     */
    fun getSelectedPaymentMethod(): String = currentPaymentMethod.value?.let {
        it.selectedChoice ?: it.methodName } ?: Payment.CASH_ON_DELIVERY.key

    /**
     * Returns an empty map when no address is set, so the launch-state request then goes out
     * without area or city.
     */
    internal fun getCategoryLaunchStateQueryMap() = _currentAddress.value?.let {
        mapOf("area_id" to it.areaId,
            "city_id" to it.cityId)
    } ?: emptyMap()

    /**
     * The key names for area id, latitude and longitude can be changed per caller, while city_id
     * and area_name are fixed. With no address the map is empty.
     */
    fun getAddressDetailMap(areaIdKey: String = "area_id", latitudeKey: String = "latitude", longitudeKey: String = "longitude") = _currentAddress.value?.let {
        mapOf(longitudeKey to it.longitude,
            latitudeKey to it.latitude,
            areaIdKey to it.areaId,
            "city_id" to it.cityId,
            "area_name" to it.areaName)
    } ?: emptyMap()

    /**
     * Does nothing network-related when no address is set. If flags for the area are missing, they
     * are fetched, then put into the map on the main thread, and observers are told through RxBus
     * and postUpdate. If the fetch returns no data, nothing is cached, so the next call tries
     * again. A cached area still fires the event. The result always comes from the cache lookup by
     * category.
     */
    suspend fun getLaunchAvailability(partnerCategory: String = ""): Boolean {
        _currentAddress.value?.let {
            // Launch flags are fetched once per area and cached afterwards
            if (_launchCategories.value?.containsKey(it.areaId) == false) {
                withContext(dispatcher) {
                    val response = networkManager.execute(networkManager.getCategoryLaunchState(getCategoryLaunchStateQueryMap()))
                    val launchFlags = response.body()?.data
                    if (launchFlags != null) {
                        // The put runs on Dispatchers.Main because the same map is read by the
                        // main-thread availability checks.
                        withContext(Dispatchers.Main) {
                            _launchCategories.value?.put(it.areaId, launchFlags)
                        }
                        RxBus.onCategoryLaunchChanged()
                        _launchCategories.postUpdate()
                    }
                }
            } else {
                RxBus.onCategoryLaunchChanged()
                _launchCategories.postUpdate()
            }
        }

        return getLaunchAvailabilityByCategory(partnerCategory)
    }

    /**
     * True once flags for the current areaId have been cached. It is false when no address is set,
     * unless an entry exists for area 0.
     */
    fun isLaunchCategoriesAvailable() = _launchCategories.value?.containsKey(areaId) ?: false

    /**
     * FOOD is always available, and the other four categories use their cached flags. Anything
     * that findByCategory does not map to one of these five gives false.
     */
    fun getLaunchAvailabilityByCategory(category: String) =
        when (PartnerCategory.findByCategory(category)) {
            PartnerCategory.FOOD -> true
            PartnerCategory.PHARMA -> isPharmaAvailable()
            PartnerCategory.PANTRY -> isPantryAvailable()
            PartnerCategory.RAMADAN -> isRamadanAvailable()
            PartnerCategory.ERRAND -> isErrandAvailable()
            else -> false
    }

    /**
     * Only pantry and pharma count as stores here; dairy, prescription and errand do not.
     */
    fun isAnyStoreAvailable(): Boolean {
        return (isPantryAvailable() || isPharmaAvailable())
    }

    /**
     * Dairy, pharma and Ramadan also need their Config.FeatureToggles switch on, and a missing
     * flag counts as false. Pantry, prescription and errand depend only on the cached flag.
     */
    fun isDairyAvailable(): Boolean {
        val response = _launchCategories.value?.get(areaId)
        return response != null && Config.FeatureToggles.DAIRY && (response.isDairyLaunched ?: false)
    }

    fun isPharmaAvailable(): Boolean {
        val response = _launchCategories.value?.get(areaId)
        return response != null && Config.FeatureToggles.PHARMA && (response.isPharmaLaunched ?: false)
    }

    fun isRamadanAvailable(): Boolean {
        val response = _launchCategories.value?.get(areaId)
        return response != null && Config.FeatureToggles.RAMADAN && (response.isRamadanLaunched ?: false)
    }

    /**
     * Gives false when there is no cached entry for the area or the flag is null.
     */
    fun isPantryAvailable(): Boolean = (_launchCategories.value?.get(areaId))?.isPantryLaunched ?: false

    fun isPrescriptionAvailable(): Boolean = (_launchCategories.value?.get(areaId))?.isPrescriptionLaunched ?: false

    fun isErrandAvailable(): Boolean = (_launchCategories.value?.get(areaId))?.isErrandLaunched ?: false

    fun isAddressAvailable(): Boolean {
        return currentAddress.value != null
    }

    /**
     * Only checks that an expiry date exists; the date is not compared with the current time.
     */
    fun isXoomSubscribed(): Boolean {
        return SessionRepository.getInstance().getUser()?.xoomExpiryDate != null
    }

    /**
     * Returns the full PrescriptionOrderResponse as data, with success from its status.
     */
    suspend fun placePrescriptionOrder(body: Map<String, Any>): NetworkResponse<PrescriptionOrderResponse> {
        return withContext(dispatcher) {
            val call: Call<PrescriptionOrderResponse> = networkManager.placePrescriptionOrder(body)
            val response: Response<PrescriptionOrderResponse> = networkManager.execute(call)
            val employmentSearchResponse: PrescriptionOrderResponse? = response.body()
            return@withContext NetworkResponse(
                success = employmentSearchResponse?.status ?: false,
                message = employmentSearchResponse?.message ?: (response.getString()),
                data = employmentSearchResponse
            )
        }
    }

    /**
     * Elvis binds tighter than &&, so this reads as isSuccessful && (status ?: false). Both a 2xx
     * status and a true status flag are needed.
     */
    suspend fun setAppRated(): NetworkResponse<APIResponse> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.setAppRated())
            return@withContext NetworkResponse(
                response.isSuccessful && response.body()?.status ?: false,
                response.body()?.message ?: response.getString(),
                null
            )
        }
    }

    /**
     * The instance is created on the first getInstance call with the default dispatcher and
     * network manager, then reused.
     */
    companion object {
        private var instance: UserRepository? = null

        fun getInstance(): UserRepository {
            return instance ?: UserRepository().apply { instance = this }
        }
    }

}
