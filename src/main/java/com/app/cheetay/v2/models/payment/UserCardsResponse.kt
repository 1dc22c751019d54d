/*
 * Models one page of saved card details as Gson maps it, with a total count and next and previous
 * page values.
 */
package com.app.cheetay.v2.models.payment

import com.app.cheetay.communication.models.CardDetail
import com.google.gson.annotations.SerializedName

data class UserCardsResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("next")
    val next: String,
    @SerializedName("previous")
    val previous: String,
    @SerializedName("results")
    val results: List<CardDetail>
)
