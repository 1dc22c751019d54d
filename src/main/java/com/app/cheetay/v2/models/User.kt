/*
 * Holds the logged-in user's profile as parsed from JSON, with each @SerializedName mapping a
 * server key onto a Kotlin property. The helpers below derive a verification flag, a display name
 * and a main phone number, all from the stored fields.
 */
package com.app.cheetay.v2.models

import com.app.cheetay.communication.models.Address
import com.app.cheetay.communication.models.CardDetail
import com.google.gson.annotations.SerializedName

/**
 * Model for logined in user
 */
data class User(
    @SerializedName("email")
    var email: String = "",
    @SerializedName("user_name")
    var userName: String = "",
    @SerializedName("id")
    var userId: Long = 0,
    @SerializedName("first_name")
    var firstName: String = "",
    @SerializedName("last_name")
    var lastName: String = "",
    @SerializedName("addresses")
    var userAddresses: List<Address> = emptyList(),
    @SerializedName("bankcards")
    var userCards: List<CardDetail> = emptyList(),
    @SerializedName("phone_numbers")
    var userPhone: MutableList<Phone> = mutableListOf(),
    @SerializedName("referral_code")
    var referralCode: String = "",
    @SerializedName("social_user")
    var isSocialUser: Boolean = false,
    @SerializedName("is_new")
    var isNewUser: Boolean = false,
    @SerializedName("is_phone_verified")
    var isPhoneVerified: Boolean = false,
    @SerializedName("is_email_verified")
    var isEmailVerified: Boolean = false,
    @SerializedName("xoom_expiry_date")
    var xoomExpiryDate: Long? = null,
    @SerializedName("reminder_setting")
    val xoomReminderSetting: Int? = null
) {
    /**
     * Treats the user as verified as soon as the phone list holds any entry; isPhoneVerified and
     * isEmailVerified are not consulted.
     */
    fun isUserVerified(): Boolean {
        return !(userPhone.isNullOrEmpty())
    }

    /**
     * Rebuilt on each read and always joined by one space, so firstName "Ali" with an empty
     * lastName gives "Ali ".
     */
    val userFullName: String get() {
        return "${firstName} ${lastName}"
    }

    /**
     * Uses whichever phone comes first in the list and falls back to an empty string when the list
     * is empty.
     */
    val primaryNumber: String get() {
        return userPhone.firstOrNull()?.phoneNumber ?: ""
    }
}
