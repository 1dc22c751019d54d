/*
 * Gson-mapped record of sharing a whole-number wallet amount with a named recipient.
 */
package com.app.cheetay.v2.models

import com.google.gson.annotations.SerializedName

/**
 * Only phone and email may be null; the other fields default to zero or empty.
 */
data class WalletShare(
    @SerializedName("amount")
    val amount: Int = 0,
    @SerializedName("email_or_phone")
    var emailOrPhone: String = "",
    @SerializedName("full_name")
    val fullName: String = "",
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("email")
    val email: String? = null
)
