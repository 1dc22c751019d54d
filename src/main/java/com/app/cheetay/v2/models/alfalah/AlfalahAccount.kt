/*
 * Alfalah account reply: whether an OTP step is needed, plus an optional order number.
 */
package com.app.cheetay.v2.models.alfalah

import com.google.gson.annotations.SerializedName

data class AlfalahAccount(
    @SerializedName("is_otp")
    val isOTP: Boolean = false,
    @SerializedName("order_number")
    val orderNumber: String? = null
)
