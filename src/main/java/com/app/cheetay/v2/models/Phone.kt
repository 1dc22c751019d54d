/*
 * Gson-mapped phone number entry with primary and verified flags; each field keeps its default
 * when its key is missing.
 */
package com.app.cheetay.v2.models

import com.google.gson.annotations.SerializedName

data class Phone(

    @SerializedName("id")
    var id: Long  = 0L,

    @SerializedName("phone_number")
    var phoneNumber: String  = "",

    @SerializedName("is_primary")
    var isPrimary: Boolean  = false,

    @SerializedName("is_verified")
    var isVerified: Boolean  = false,
)
