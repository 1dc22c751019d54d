/*
 * Carries a type and an email; only the email is mutable.
 */
package com.app.cheetay.v2.models

import com.google.gson.annotations.SerializedName

data class ForgotPassword(@SerializedName("type") val type: String = "", @SerializedName("email") var email: String = ""
)
