/*
 * Describes a delivery area with its name, coordinates, city and distance threshold, read by Gson;
 * streetAddress and label carry no SerializedName.
 */
package com.app.cheetay.v2.models.address

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class DeliveryArea(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = "",
    var streetAddress: String = "",
    var label: String = "Other",
    @SerializedName("latitude")
    var latitude: Double = 0.0,
    @SerializedName("longitude")
    var longitude: Double = 0.0,
    @SerializedName("distance_threshold")
    val distanceThreshold: Double? = 1500.0,
    @SerializedName("city_id")
    val cityId: Int = 0
) {
    /** The area search box filters and completes its suggestions by this text. */
    override fun toString() = name
}
