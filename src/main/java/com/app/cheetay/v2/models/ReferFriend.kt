/*
 * Referral code with its share message and referrer amount, marked Serializable for Java
 * serialization.
 */
package com.app.cheetay.v2.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReferFriend(

    @SerializedName("code")
    val code: String,

    @SerializedName("referral_msg")
    val referralMessage: String? = "",

    @SerializedName("referrer_amount")
    val referAmount: Int = 0,

) : Serializable
