/*
 * Gson fills id, code and title from the matching JSON keys; a missing key keeps the default 0 or
 * empty string.
 */
package com.app.cheetay.v2.models.homeScreen

import com.google.gson.annotations.SerializedName

data class Voucher(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("code")
    val code: String = "",
    @SerializedName("title")
    val voucherTitle: String = ""
)
