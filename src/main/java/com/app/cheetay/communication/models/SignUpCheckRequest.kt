/*
 * Gson body for the sign-up check, sending the email, password and repeated password under wire
 * keys.
 */
package com.app.cheetay.communication.models

import com.google.gson.annotations.SerializedName

data class SignUpCheckRequest(
    @SerializedName("email_or_phone") val email: String,
    @SerializedName("password1") val password: String,
    @SerializedName("password2") val rePassword: String
)
