/*
 * Alfalah transaction status: whether it is still pending and whether OTP is needed.
 */
package com.app.cheetay.v2.models.alfalah

import com.google.gson.annotations.SerializedName

data class AlfalahTransStatus(
	@SerializedName("is_pending")
	val isPending: Boolean = false,
	@SerializedName("is_otp")
	val isOTP: Boolean = false
)
