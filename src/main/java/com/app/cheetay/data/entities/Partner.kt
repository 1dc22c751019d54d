/*
 * Maps a partner from JSON through Gson; every field is nullable and has no default, so each
 * missing key leaves that field null.
 */
package com.app.cheetay.data.entities

import com.app.cheetay.data.enums.PartnerCategory
import com.google.gson.annotations.SerializedName

data class Partner(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("partner_category")
    val partnerCategory: PartnerCategory?,
)
