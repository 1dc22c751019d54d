/*
 * Holds the account state behind the sign-up, login, password, phone-verification, referral and
 * notify-me screens. It runs UserRepository suspend calls inside viewModelScope and publishes the
 * results through LiveData. Most network methods follow one shape: raise _showLoader, await the
 * repository, route success to _user, _signUpCheckResponse or a status Event and failure to
 * _errorMessage or a status Event, then drop the loader. Registration, regular login and social
 * login all chain into fetchUserProfile, which replaces _user and the stored address list.
 * Referral and notify-me calls report through their own LOADING_STATE LiveData and
 * generalErrorMessage instead of the loader.
 */
package com.app.cheetay.v2.ui.user

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.Config
import com.app.cheetay.application.Constants
import com.app.cheetay.application.Constants.LOADING_STATE
import com.app.cheetay.application.Constants.LOADING_STATE.FAILURE
import com.app.cheetay.application.Constants.LOADING_STATE.SUCCESS
import com.app.cheetay.architecture.Event
import com.app.cheetay.communication.models.PushInfo
import com.app.cheetay.communication.models.SignUpCheckRequest
import com.app.cheetay.communication.models.SignUpCheckResponse
import com.app.cheetay.data.repositories.AddressesRepository
import com.app.cheetay.data.repositories.LocationRepository
import com.app.cheetay.data.repositories.ResourcesRepository
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.data.repositories.WalletRepository
import com.app.cheetay.v2.models.ReferFriend
import com.app.cheetay.v2.models.RegisterUser
import com.app.cheetay.v2.models.SimpleAPIResponse
import com.app.cheetay.v2.models.User
import com.app.cheetay.v2.models.notify.NotifyMe
import kotlinx.coroutines.launch

/**
 * Only resources must be supplied, and the other repositories default to their singletons. Several
 * methods below call SessionRepository.getInstance() directly rather than the injected
 * sessionRepository, so a substituted sessionRepository does not reach those calls.
 */
class UserViewModel(
    private val resources: ResourcesRepository,
    private val userRepository: UserRepository = UserRepository.getInstance(),
    private val sessionRepository: SessionRepository = SessionRepository.getInstance(),
    private val locationRepository: LocationRepository = LocationRepository.getInstance()
) : ViewModel() {

    /**
     * One flag shared by every loader-driven call: each sets it true before its request and false
     * after, on both the success and failure paths.
     */
    private val _showLoader = MutableLiveData<Boolean>()
    val showLoader: LiveData<Boolean> get() = _showLoader

    /**
     * Each operation tags its SimpleAPIResponse with a fixed number, and code 108 is emitted both
     * by a silent re-login and by a failed password change.
     */
    private val _statusMessage = MutableLiveData<Event<SimpleAPIResponse>>()
    val statusMessage: LiveData<Event<SimpleAPIResponse>> get() = _statusMessage

    private val _errorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> get() = _errorMessage

    /**
     * Carries one of the string constants in Events; observers should compare against those
     * constants rather than literal text.
     */
    private val _navigate = MutableLiveData<Event<String>>()
    val navigate: LiveData<Event<String>> get() = _navigate

    /**
     * Null stands for no logged-in user once start() has run.
     */
    private val _user = MutableLiveData<User?>()
    val user: LiveData<User?> get() = _user

    private val _signUpCheckResponse = MutableLiveData<SignUpCheckResponse?>()
    val signUpCheckResponse: LiveData<SignUpCheckResponse?> get() = _signUpCheckResponse

    private val _referFriend = MutableLiveData<ReferFriend?>()
    val referFriend: LiveData<ReferFriend?> get() = _referFriend

    var phoneNumber: String = ""

    /**
     * Shared by the referral accept/reject calls and performNotifyMe; some writers use postValue
     * and others set value directly.
     */
    val apiLoadingState = MutableLiveData<Constants.LOADING_STATE>()
    /**
     * Written before FAILURE is published, so an observer reacting to FAILURE can read the
     * matching text here.
     */
    var generalErrorMessage: String = ""

    /**
     * Local cache of notify-me subscriptions: getNotifyMe replaces it, performNotifyMe appends to
     * it, and amINotified reads it.
     */
    var notifiedList = arrayListOf<NotifyMe>()
    val notifyListState = MutableLiveData<Constants.LOADING_STATE>()

    /**
     * Starts at SUCCESS, so observers see no pending referral load before getReferralToken is
     * first called.
     */
    val referralLoadingState = MutableLiveData<Constants.LOADING_STATE>(SUCCESS)
    val appRatingNeeded: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }

    /**
     * Reads the session synchronously, so _user is set before this call returns.
     */
    fun start() {
        if (sessionRepository.isUserLoggedIn()) {
            _user.value = sessionRepository.getUser()
        } else {
            _user.value = null
        }
    }

    fun navigateToLogin() {
        _navigate.value = Event.create(Events.NAVIGATE_TO_LOGIN)
    }

    fun navigateToSignUpEmail() {
        _navigate.value = Event.create(Events.NAVIGATE_TO_SIGNUP_EMAIL)
    }

    fun navigateToVerifyPhone() {
        _navigate.value = Event.create(Events.NAVIGATE_TO_VERIFY_PHONE)
    }

    /**
     * Analytics login and signup events fire only when the response carries a user, but the
     * profile fetch runs on any success, even with null data.
     */
    fun registerUser(user: RegisterUser) {
        viewModelScope.launch {
            _showLoader.value = true

            val response = userRepository.registerUser(user)
            if (response.success) {
                response.data?.let {
                    EventsManager.getInstance().userLoggedIn(it)
                    EventsManager.getInstance()
                        .signup(it, userRepository.currentAddress.value)
                }
                fetchUserProfile(response.data)
            } else {
                _errorMessage.value =
                    Event.create(response.message
                        ?: resources.getString(R.string.error_message_server_error))
            }

            _showLoader.value = false
        }
    }

    /**
     * Both success and a non-null body are required. The response is stored before the navigation
     * event, so the about-you screen can read signUpCheckResponse as soon as it is shown.
     */
    fun doSignUpCheck(request: SignUpCheckRequest) {
        viewModelScope.launch {
            _showLoader.value = true
            val response = userRepository.signUpCheck(request)

            if (response.success && response.data != null) {
                _signUpCheckResponse.value = response.data
                _navigate.value = Event.create(Events.REPLACE_ABOUT_YOU_FRAGMENT)
            } else {
                _errorMessage.value =
                    Event.create(response.message
                        ?: resources.getString(R.string.error_message_server_error))
            }
            _showLoader.value = false
        }
    }

    /**
     * With isSilentLogin set, a success only emits status 108 and leaves _user and the profile
     * untouched; changePassword uses this path to re-authenticate with the new password.
     */
    fun loginUser(body: HashMap<String, Any>, isSilentLogin: Boolean) {

        viewModelScope.launch {
            _showLoader.value = true

            val response = userRepository.loginUser(body, isSilentLogin)

            if (response.success) {
                if (isSilentLogin)
                    _statusMessage.value = Event.create(
                        SimpleAPIResponse(
                            108,
                            response.success,
                            "Password Changed Successfully!"
                        )
                    )
                else {
                    response.data?.let { EventsManager.getInstance().userLoggedIn(it) }
                    fetchUserProfile(response.data)
                }
            } else {
                _errorMessage.value =
                    Event.create(response.message
                        ?: resources.getString(R.string.error_message_server_error))
            }
            _showLoader.value = false
        }
    }

    /**
     * The analytics user id is taken from the session before the request. With no session user,
     * the safe call gives null and toString() turns it into the string "null". The fetch runs in
     * its own coroutine, separate from the caller's.
     */
    private fun fetchUserProfile(user: User?) {
        EventsManager.getInstance().setUserId(
            SessionRepository.getInstance().getUser()?.userId.toString())
        viewModelScope.launch {
            _showLoader.value = true

            val response = userRepository.fetchUserProfile(user)

            // On success with no data, _user becomes null and the address list is replaced by an
            // empty list.
            if (response.success) {
                _user.value = response.data
                AddressesRepository.getInstance().setAddresses(
                    response.data?.userAddresses ?: ArrayList())
            } else {
                _errorMessage.value =
                    Event.create(response.message
                        ?: resources.getString(R.string.error_message_server_error))
            }
            _showLoader.value = false
        }
    }

    /**
     * Builds the social-login payload; the key access_token carries the server auth code passed
     * in.
     */
    private fun getSocialLoginBody(
        context: Context,
        serverAuthCode: String,
        provider: String
    ): HashMap<String, Any> {
        return hashMapOf(
            "access_token" to serverAuthCode,
            "provider" to provider,
            "device_info" to getPushId(context)
        )
    }

    /**
     * The body is built on the caller's thread before launching, because reading the push id needs
     * the Context.
     */
    fun loginSocialUser(context: Context, serverAuthCode: String, provider: String) {

        val body = getSocialLoginBody(context, serverAuthCode, provider)

        viewModelScope.launch {
            _showLoader.value = true

            val response = userRepository.loginSocialUser(body)

            if (response.success) {
                response.data?.let { EventsManager.getInstance().userLoggedIn(it) }
                fetchUserProfile(response.data)
            } else {
                _errorMessage.value =
                    Event.create(response.message
                        ?: resources.getString(R.string.error_message_server_error))
            }
            _showLoader.value = false
        }
    }

    fun forgotPassword(email: String, resendCode: Boolean = false) {
        val forgotPasswordBody = HashMap<String, String>()
        forgotPasswordBody["email_or_phone"] = email

        viewModelScope.launch {
            _showLoader.value = true

            val response = userRepository.forgotPassword(resendCode, forgotPasswordBody)

            val message = if (response.success)
                "Reset Code Sent to $email"
            else
                response.message ?: resources.getString(R.string.error_message_server_error)

            _statusMessage.value = Event.create(
                SimpleAPIResponse(
                    103,
                    response.success,
                    message
                )
            )
            _showLoader.value = false
        }
    }

    /**
     * The body goes to the repository as given; the result is tagged 107.
     */
    fun resetPassword(body: HashMap<String, String>) {
        viewModelScope.launch {
            _showLoader.value = true
            val response = userRepository.resetPassword(body)
            val message = if (response.success)
                "Password reset successfully"
            else
                response.message ?: resources.getString(R.string.error_message_server_error)

            _statusMessage.value = Event.create(
                SimpleAPIResponse(
                    107,
                    response.success,
                    message
                )
            )
            _showLoader.value = false
        }
    }

    /**
     * On success the code re-logs in silently with the new password. It uses the session email if
     * it is non-empty, otherwise the primary number, and it resets the session before that login.
     * With neither value present, it only calls reset() and emits no status message.
     */
    fun changePassword(
        oldPassword: String,
        password: String,
        cpassword: String,
        getPushID: () -> PushInfo
    ) {
        viewModelScope.launch {
            _showLoader.value = true

            val response = userRepository.changePassword(oldPassword, password, cpassword)

            if (response.success) {
                if (!TextUtils.isEmpty(sessionRepository.getUser()?.email)) {
                    SessionRepository.getInstance().resetSession()
                    // loginUser launches its own coroutine, so its 108 status arrives after this
                    // coroutine has already cleared the loader.
                    loginUser(
                        getLoginBody(
                            sessionRepository.getUser()?.email ?: "",
                            password,
                            getPushID
                        ),
                        isSilentLogin = true
                    )
                } else if (!TextUtils.isEmpty(sessionRepository.getUser()?.primaryNumber)) {
                    SessionRepository.getInstance().resetSession()
                    loginUser(
                        getLoginBody(
                            sessionRepository.getUser()?.primaryNumber ?: "",
                            password,
                            getPushID
                        ),
                        isSilentLogin = true
                    )
                } else {
                    SessionRepository.getInstance().reset()
                }
            } else {
                val message = response.message
                    ?: resources.getString(R.string.error_message_server_error)

                _statusMessage.value = Event.create(
                    SimpleAPIResponse(
                        108,
                        false,
                        message
                    )
                )
            }
            _showLoader.value = false
        }
    }

    /**
     * getPushID is invoked once, while the map is built, and its PushInfo is stored under
     * device_info.
     */
    fun getLoginBody(
        userName: String,
        password: String,
        getPushID: () -> PushInfo
    ): HashMap<String, Any> {
        val loginBody = HashMap<String, Any>()
        loginBody["username"] = userName
        loginBody["password"] = password
        loginBody["device_info"] = getPushID()
        return loginBody
    }

    /**
     * On success the cached session user gets the new names and is saved through updateUser. If no
     * session user exists, nothing local changes, but the success message 109 is still sent.
     */
    fun updateUserName(firstName: String, lastName: String) {
        viewModelScope.launch {
            _showLoader.value = true

            val response = userRepository.updateUserName(firstName, lastName)

            if (response.success) {
                SessionRepository.getInstance().getUser()?.let {
                    it.firstName = firstName
                    it.lastName = lastName
                    SessionRepository.getInstance().updateUser(it)
                }
            }

            val message = if (response.success)
                "Name changed successfully"
            else
                response.message ?: resources.getString(R.string.error_message_server_error)

            _statusMessage.value = Event.create(
                SimpleAPIResponse(
                    109,
                    response.success,
                    message
                )
            )
            _showLoader.value = false
        }
    }

    /**
     * The success text echoes the number, for example "Verification Code Sent to 0300…", and the
     * result is tagged 104.
     */
    fun sendVerificationOTP(resendCode: Boolean, phoneNumber: String) {
        viewModelScope.launch {
            _showLoader.value = true

            val response = userRepository.sendVerificationOTP(resendCode, phoneNumber)

            val message = if (response.success)
                "Verification Code Sent to $phoneNumber"
            else
                response.message ?: resources.getString(R.string.error_message_server_error)

            _statusMessage.value = Event.create(
                SimpleAPIResponse(
                    104,
                    response.success,
                    message
                )
            )
            _showLoader.value = false
        }
    }

    /**
     * Unlike the other status calls, this one emits the server's message, or the generic error, on
     * success as well as on failure; it is tagged 106.
     */
    fun verifyPhoneOTP(code: String, phoneNumber: String) {
        viewModelScope.launch {
            _showLoader.value = true

            val otpBody = getOTPBody(code, phoneNumber)
            val response = userRepository.verifyPhoneOTP(otpBody)

            if (response.success) {
                // If no session user is stored, the user update is skipped and the status message
                // is still emitted.
                SessionRepository.getInstance().getUser()?.let { user ->
                    user.isPhoneVerified = true
                    EventsManager.getInstance().userLoggedIn(user)
                    SessionRepository.getInstance().updateUser(user)
                }
            }

            _statusMessage.value = Event.create(
                SimpleAPIResponse(
                    106,
                    response.success,
                    response.message
                        ?: resources.getString(R.string.error_message_server_error)
                )
            )
            _showLoader.value = false
        }
    }

    /**
     * Builds the phone-verification payload under the keys otp and phone_number.
     */
    private fun getOTPBody(code: String, phoneNumber: String): HashMap<String, String> {
        val otpBody = HashMap<String, String>()
        otpBody["otp"] = code
        otpBody["phone_number"] = phoneNumber
        return otpBody
    }

    /**
     * Sends the code under otp_pin and the identifier under email_or_phone. The result is tagged
     * 105 and always carries the server message or the generic error.
     */
    fun verifyPasswordOTP(email: String, otp: String) {

        val verifyOTP = HashMap<String, String>()
        verifyOTP["email_or_phone"] = email
        verifyOTP["otp_pin"] = otp

        viewModelScope.launch {
            _showLoader.value = true

            val response = userRepository.verifyPasswordOTP(verifyOTP)

            _statusMessage.value = Event.create(
                SimpleAPIResponse(
                    105,
                    response.success,

                    response.message
                        ?: resources.getString(R.string.error_message_server_error)
                )
            )
            _showLoader.value = false
        }
    }

    //region Refer Friend
    fun getReferralToken() {
        // Has two levels of failure. If the call succeeds but the body is missing or its status is
        // false, an error message is emitted and the state still becomes SUCCESS. Only a failed
        // call sets FAILURE, and it emits no message.
        viewModelScope.launch {
            referralLoadingState.value = LOADING_STATE.LOADING

            val response = userRepository.getReferralToken()

            if (response.success) {
                if (response.data != null && response.data!!.status) {
                    _referFriend.value = response.data!!.data

                    // This reads back the value just set on _referFriend, which has already
                    // changed because it was assigned directly. The code is written onto the
                    // cached session user object, with no updateUser call here.
                    referFriend.value?.let {
                        SessionRepository.getInstance().getUser()?.referralCode = it.code
                    }
                } else {
                    _errorMessage.value =
                        Event.create(response.message
                            ?: resources.getString(R.string.error_message_server_error))
                }
                referralLoadingState.value = LOADING_STATE.SUCCESS
            } else {
                referralLoadingState.value = LOADING_STATE.FAILURE
            }
        }
    }
    //endregion

    fun rejectReferralCode() {
        // Both outcomes post SUCCESS, and the user is marked as not new whatever the server
        // answered; the return value of disableUserIsNew becomes the new _user.
        viewModelScope.launch {
            _showLoader.value = true

            val response = userRepository.rejectReferralSocial()

            if (response.success) {
                apiLoadingState.postValue(SUCCESS)

            } else {
                apiLoadingState.postValue(SUCCESS)
            }

            _user.value = SessionRepository.getInstance().disableUserIsNew()
            _showLoader.value = false
        }
    }

    /**
     * _user is refreshed from the session on both paths. It is set directly, while apiLoadingState
     * is posted, so _user observers are notified before the loading-state observers.
     */
    fun acceptReferralSocial(referralCode: String) {

        viewModelScope.launch {
            _showLoader.value = true

            val response = userRepository.acceptReferralSocial(referralCode)

            if (response.success) {
                apiLoadingState.postValue(SUCCESS)
                SessionRepository.getInstance().disableUserIsNew()
            } else {
                // The message is stored before FAILURE is posted, which keeps generalErrorMessage
                // current when observers react.
                generalErrorMessage =
                    response.message ?: resources.getString(R.string.error_message_server_error)
                apiLoadingState.postValue(FAILURE)
            }
            _user.value = SessionRepository.getInstance().getUser()
            _showLoader.value = false
        }
    }

    /**
     * Runs only when the wallet toggle is on. The result is not used here, so any wallet state
     * comes from WalletRepository itself.
     */
    fun fetchWalletBalance() {
        if (Config.FeatureToggles.WALLET) {
            viewModelScope.launch {
                WalletRepository.getInstance().getWallet()
            }
        }
    }

    //region Notify Me
    fun performNotifyMe(vertical: String, oneSignalId: String) {
        // Marks LOADING, then either appends a subscription or records the error and sets FAILURE.
        // Entries are appended without a duplicate check, so two successful calls for one vertical
        // add two entries; amINotified gives the same answer either way.
        viewModelScope.launch {
            apiLoadingState.value = LOADING_STATE.LOADING
            val response = userRepository.performNotifyMe(vertical, oneSignalId)

            if (response.success) {
                apiLoadingState.value = SUCCESS
                notifiedList.add(NotifyMe(oneSignalId = oneSignalId, vertical = vertical))
            } else {
                generalErrorMessage =
                    response.message ?: resources.getString(R.string.error_message_server_error)
                apiLoadingState.value = FAILURE
            }
        }
    }

    /**
     * SUCCESS is posted, so it is delivered on a later main-loop pass after the list has been
     * cleared and refilled. Null data leaves the list empty.
     */
    fun getNotifyMe(oneSignalId: String) {
        viewModelScope.launch {
            notifyListState.value = LOADING_STATE.LOADING
            val response = userRepository.getNotifyMe(oneSignalId)

            if (response.success) {
                notifyListState.postValue(SUCCESS)
                notifiedList.clear()
                notifiedList.addAll(response.data?.data.orEmpty())

            } else {
                generalErrorMessage =
                    response.message ?: resources.getString(R.string.error_message_server_error)
                notifyListState.value = FAILURE
            }
        }
    }

    /**
     * Compares ignoring case, so "Food" matches a stored "food". An empty list returns false.
     */
    fun amINotified(vertical: String): Boolean {
        notifiedList.forEach {
            if (it.vertical.equals(vertical, true)) return true
        }
        return false
    }
    //endregion

    fun getReferralCode(): String? {
        return sessionRepository.referralCode
    }

    /**
     * Passes the value straight to the session repository, which decides how to store it.
     */
    fun updateVerifiedUserPhone(verificationValue: String?) {
        sessionRepository.updateVerifiedUserPhone(verificationValue)
    }

    /**
     * Clears the local session only; unlike logoutUser it makes no server call and sends no
     * analytics event.
     */
    fun resetSession() {
        sessionRepository.reset()
    }

    /**
     * The same PushInfo source is used by the social-login body.
     */
    fun getPushId(context: Context): PushInfo {
        return sessionRepository.getPushId(context)
    }

    fun replaceSignUpFragment() {
        _navigate.value = Event.create(Events.REPLACE_SIGN_UP_FRAGMENT)
    }

    /**
     * The local session is reset only after the server logout call returns and the analytics
     * logout event has fired.
     */
    fun logoutUser() {
        viewModelScope.launch {
            UserRepository.getInstance().logout()
            EventsManager.getInstance().userLoggedOut()
            SessionRepository.getInstance().reset()
        }
    }

    /**
     * NAVIGATE_TO_VERIFY_PHONE holds the text "NAVIGATE_TO_VERIFY_EMAIL", so matching on the
     * literal phone name would miss it.
     */
    object Events {
        const val NAVIGATE_TO_LOGIN = "NAVIGATE_TO_LOGIN"
        const val NAVIGATE_TO_SIGNUP_EMAIL = "NAVIGATE_TO_SIGNUP_EMAIL"
        const val NAVIGATE_TO_VERIFY_PHONE = "NAVIGATE_TO_VERIFY_EMAIL"
        const val NAVIGATE_TO_SIGNUP_OPTIONS = "NAVIGATE_TO_SIGNUP_OPTIONS"
        const val REPLACE_ABOUT_YOU_FRAGMENT = "REPLACE_ABOUT_YOU_FRAGMENT"
        const val REPLACE_SIGN_UP_FRAGMENT = "REPLACE_SIGN_UP_FRAGMENT"
    }
}
