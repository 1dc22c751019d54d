package com.app.cheetay.v2.models.simsim

import com.google.gson.annotations.SerializedName

/**
 * The checkout body's sim_sim entry: the wallet customer, the PIN entered and the token.
 */
class SimSimRequestInfo(
    @SerializedName("phone_number")
    val phoneNumber: String?,
    @SerializedName("one_time_password")
    val oneTimePassword: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("authentication_token")
    val authenticationToken: String?
)
