package com.app.cheetay.communication.models

import com.google.gson.annotations.SerializedName

/**
 * A user's delivery address. Every field has a default, so Address() is an empty one and Gson
 * keeps the default for a missing key.
 */
data class Address(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("area_id")
    var areaId: Int = 0,
    @SerializedName("area_name")
    var areaName: String = "",
    @SerializedName("city_id")
    var cityId: Int = 0,
    @SerializedName("city_name")
    var cityName: String? = "",
    @SerializedName("label")
    var label: String? = "",
    @SerializedName("latitude")
    var latitude: Double = 0.0,
    @SerializedName("longitude")
    var longitude: Double = 0.0,
    @SerializedName("line1")
    var location: String = "",
    @SerializedName("instructions")
    var instructions: String = ""
)
