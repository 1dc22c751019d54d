/*
 * Gson reads the sign-up check reply into the same three wire keys the request sends.
 */
package com.app.cheetay.communication.models

import com.google.gson.annotations.SerializedName

data class SignUpCheckResponse(
    @SerializedName("email_or_phone") val email: String,
    @SerializedName("password1") val password: String,
    @SerializedName("password2") val rePassword: String
)
