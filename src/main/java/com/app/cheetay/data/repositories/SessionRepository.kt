/*
 * Keeps the signed-in user's session in preferences and holds in-memory state for deep links,
 * deals and startup flags. Cookie header strings pass through cacheCookies into the session, CSRF
 * and basket keys, which getSession, getCsrf and getCurrentBasketId read back. The user is stored
 * as Gson JSON under its own key, so login state depends only on whether that JSON parses to a
 * non-null User. Keys with the "_V3" suffix sit beside unsuffixed keys, which only the getOld
 * methods read. One shared instance is created by newInstance and must exist before getInstance is
 * called.
 */
package com.app.cheetay.data.repositories

import android.content.Context
import android.text.TextUtils
import com.app.cheetay.application.Constants
import com.app.cheetay.communication.models.PushInfo
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.utils.Constant
import com.app.cheetay.utils.PreferenceUtils
import com.app.cheetay.utils.PreferencesManager
import com.app.cheetay.v2.models.Phone
import com.app.cheetay.v2.models.User
import com.app.cheetay.v2.models.UserV2
import com.app.cheetay.v2.models.food.FoodType
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.Gson
import com.onesignal.OSPermissionSubscriptionState
import com.onesignal.OneSignal

class SessionRepository(private val context: Context) {

    fun getOldCsrf() = PreferencesManager.getString(context, "XCSRF")

    fun getOldSession() = PreferencesManager.getString(context, "SESSION")

    /**
     * Gson returns null for a null string, so this yields null when nothing is stored under
     * "USER".
     */
    fun getOldUser() = Gson().fromJson(PreferencesManager.getString(context, "USER"), UserV2::class.java)

    fun getCsrf() = PreferencesManager.getString(context, "XCSRF_V3")

    fun getBasketId() = PreferencesManager.getString(context, "BASKET_ID")

    fun getSession() = PreferencesManager.getString(context, "SESSION_V3")

    /**
     * Each call parses the stored JSON again and returns a new object, so edits to it persist only
     * through updateUser.
     */
    fun getUser() = Gson().fromJson(PreferencesManager.getString(context, "USER_V3"), User::class.java)

    /**
     * Depends only on the stored user JSON, not on whether a session cookie is present.
     */
    fun isUserLoggedIn() = getUser() != null

    fun setUserLoggedIn(user: User, headers: List<String>) {
        PreferencesManager.persistString(context, "USER_V3", Gson().toJson(user))
        cacheCookies(headers)
    }

    /**
     * A null user is written as the JSON "null", which getUser reads back as null, so
     * isUserLoggedIn becomes false.
     */
    fun updateUser(user: User?) {
        PreferencesManager.persistString(context, "USER_V3", Gson().toJson(user))
    }

    //update verification
    fun updateVerifiedUserPhone(userPhone: String?) {
        // A new entry, marked verified and primary, is added only when the number is not already
        // listed. An existing entry keeps its flags, and a null number changes nothing.
        var phone = getUser()?.userPhone?.find { it.phoneNumber == userPhone }
        if (phone == null && userPhone != null) {
            val user = getUser()
            user?.userPhone?.add(Phone(phoneNumber = userPhone, isVerified = true, isPrimary = true))
            updateUser(user)
        }
    }



    fun updateSession(sessionId: String?) {
        PreferencesManager.persistString(context, "SESSION_V3", sessionId)
    }

    fun updateCSRF(csrf: String?) {
        PreferencesManager.persistString(context, "XCSRF_V3", csrf)
    }

    /**
     * Social users are signed out of Facebook and Google before local data is cleared. The legacy
     * "SESSION" and "USER" keys survive this; resetOldSession removes them.
     */
    fun reset() {
        val user = getUser()
        if(user?.isSocialUser == true){
            LoginManager.getInstance().logOut()
            val mGoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()
            val googleSignInClient = GoogleSignIn.getClient(context, mGoogleSignInOptions)
            googleSignInClient.signOut()
        }
        PreferenceUtils.performLogoutClearing(context)
        PreferencesManager.remove(context, "SESSION_V3")
        PreferencesManager.remove(context, "XCSRF_V3")
        PreferencesManager.remove(context, "USER_V3")
        PreferencesManager.remove(context, "BASKET_ID")
    }

    fun resetOldSession() {
        PreferencesManager.remove(context, "SESSION")
        PreferencesManager.remove(context, "USER")
    }

    /**
     * Unlike reset, this keeps the stored user, so isUserLoggedIn stays true while the cookies are
     * gone.
     */
    fun resetSession() {
        PreferencesManager.remove(context, "SESSION_V3")
        PreferencesManager.remove(context, "XCSRF_V3")
        PreferencesManager.remove(context, "BASKET_ID")
    }

    /**
     * Headers are matched by substring, and everything before the first ";" is stored, name
     * included. For example, "sessionid=abc; Path=/" stores "sessionid=abc". A header containing
     * several names takes only the first branch, checked in the order sessionid, csrftoken,
     * basket_id. Later matches overwrite earlier ones, and a null list does nothing.
     */
    fun cacheCookies(headers: List<String>?) {
        headers?.forEach {
            if (it.contains("sessionid")) {
                PreferencesManager.persistString(context, "SESSION_V3", it.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])
            } else if (it.contains("csrftoken")) {
                PreferencesManager.persistString(context, "XCSRF_V3", it.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])
            } else if (it.contains("basket_id")) {
                PreferencesManager.persistString(context, "BASKET_ID", it.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])
            }
        }
    }

    /**
     * Uses the same parsing as cacheCookies but only for basket_id, so the session and CSRF values
     * are left untouched.
     */
    fun chacheBasketId(headers: List<String>?) {
        headers?.forEach {
            if (it.contains("basket_id")) {
                PreferencesManager.persistString(context, "BASKET_ID", it.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])
            }
        }
    }

    /**
     * Returns the first matching name=value pair without storing it, or "" when there is no match
     * or headers is null.
     */
    fun getSessionFromCookie(headers: List<String>?): String {
        headers?.forEach {
            if (it.contains("sessionid")) {
                return it.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            }
        }
        return ""
    }

    /**
     * Works like getSessionFromCookie but matches basket_id.
     */
    fun getBasketFromCookie(headers: List<String>?): String {
        headers?.forEach {
            if (it.contains("basket_id")) {
                return it.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            }
        }
        return ""
    }

    /**
     * The stored value keeps its "basket_id=" prefix, so the id is the piece after the first "=".
     * "basket_id=42" gives "42", and a missing key or a value with no "=" gives "0".
     */
    fun getCurrentBasketId(): String {
        var basket = "0"
        getBasketId()?.run { basket = split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().getOrNull(1) ?: "0" }
        return basket
    }

    var partnerId: Int? = null

    var partnerCategory: PartnerCategory? = null

    var productSlug: String? = null

    var partnerSlug: String? = null

    var deepLinkUrl: String? = null

    var xoomSlugs: String? = null

    /**
     * Two empty values compare as false, so this is true only for a matching non-empty session.
     */
    fun compareSession(currentSession: String) = !TextUtils.isEmpty(currentSession) && !TextUtils.isEmpty(getSession()) && currentSession == getSession()


    /**
     * Stores the current basket id alongside the choice, which ties the preference to that basket.
     * resetBasketOrderPreference restores "0" and "Choose One".
     */
    fun setBasketOrderPreference(orderPref: String) {
        PreferencesManager.persistString(context, "BASKET_ID_Pref", getCurrentBasketId())
        PreferencesManager.persistString(context, "BASKET_PREFERENCE_CHOICE", orderPref)
    }

    fun resetBasketOrderPreference() {
        PreferencesManager.persistString(context, "BASKET_ID_Pref", "0")
        PreferencesManager.persistString(context, "BASKET_PREFERENCE_CHOICE", "Choose One")
    }

    /**
     * Prefers OneSignal's current subscription user id and caches it. When that id is blank, the
     * cached id is used, then "N/A". The parameter shadows the class's context.
     */
    fun getPushId(context: Context): PushInfo {
        val pushId: String
        val status: OSPermissionSubscriptionState = OneSignal.getPermissionSubscriptionState()

        val userId = status.subscriptionStatus.userId
        if (!userId.isNullOrBlank()) {
            PreferencesManager.persistString(context, Constant.PUSH_ID, userId)
            pushId = userId
        } else {
            pushId = PreferencesManager.getString(context, Constant.PUSH_ID) ?: "N/A"
        }
        return PushInfo(pushId)
    }

    /**
     * Reads only the cached value and never queries OneSignal.
     */
    fun getPushedId(): String = PreferencesManager.getString(context, Constant.PUSH_ID)

    //Overwrite location for this request
    var areaOverwrite: Int? = 0

    //Deep Links
    fun setupProductDeepLink(ptrType: String?, ptrId: Int?, proSlug: String?) {
        // Leaves partnerSlug and areaOverwrite as they were. The category is resolved from the
        // type string.
        deepLinkType = Constants.DEEP_LINKS.PRODUCT
        partnerCategory = PartnerCategory.findByCategory(ptrType)
        partnerId = ptrId
        productSlug = proSlug
    }

    /**
     * Leaves partnerId and productSlug as they were.
     */
    fun setupPartnerDeepLink(ptrType: String?, ptrSlug: String?, shouldOverwriteBranch: Int?) {
        deepLinkType = Constants.DEEP_LINKS.PARTNER
        partnerSlug = ptrSlug
        partnerCategory = PartnerCategory.findByCategory(ptrType)
        areaOverwrite = shouldOverwriteBranch
    }

    /**
     * Also clears requestCreditsFromWalletToken, but leaves partnerCategory as it was.
     */
    fun resetDeepLinkData() {
        deepLinkType = Constants.DEEP_LINKS.NONE
        partnerSlug = null
        requestCreditsFromWalletToken = null
        areaOverwrite = 0
        productSlug = null
        partnerId = null
        deepLinkUrl = null
        xoomSlugs = null
    }

    // Deal Related
    var dealPartnerType: FoodType? = null
    var isSavedBasket: Boolean? = null
    var savedBasketId: Long? = null

    // Cached Stuff
    var referralCode: String? = null

    //current order status ref
    var currentGroupToken: String? = null

    var requestCreditsFromWalletToken: String? = null

    // mark the stored user as no longer new
    fun disableUserIsNew(): User? {
        // Edits a freshly parsed copy and saves it, then parses again so the return value matches
        // storage. Returns null when no user is stored.
        getUser()?.run {
            isNewUser = false
            updateUser(this)
        }
        return getUser()
    }

    // No Connectivity Showing
    var isConnectivityOk = true

    /**
     * Like the other var fields here, this lives only in memory, so it is lost when the instance
     * is replaced, unlike the preference-backed values.
     */
    var deepLinkType: Constants.DEEP_LINKS = Constants.DEEP_LINKS.NONE

    // check if the user should be asked for on IN APP RATING
    var askRatingOnStartup = false
    /**
     * Returns the flag and clears it in the same call, so only the first caller after it is set
     * sees true.
     */
    fun getAndResetStartupRating(): Boolean {
        return askRatingOnStartup.also { askRatingOnStartup = false }
    }

    companion object {

        private lateinit var instance: SessionRepository

        /**
         * Replaces any existing instance, which drops all in-memory fields held by the old one.
         */
        fun newInstance(context: Context) {
            instance = SessionRepository(context)
        }

        fun getInstance(): SessionRepository {
            // Throws when called before newInstance.
            if (::instance.isInitialized)
                return instance
            else
                throw IllegalStateException("Session repository must be initialized on app start")
        }

    }

}
