/*
 * Describes a rider parsed with Gson; displayName uses only the first name, and latLong gives a
 * map point only when both coordinates are set.
 */
package com.app.cheetay.data.bo

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class Rider(
    @SerializedName("first_name")
    val firstName: String = "",
    @SerializedName("last_name")
    val lastName: String = "",
    @SerializedName("name")
    val name:String = "",
    @SerializedName("mobile_number")
    val mobileNumber: String? = null,
    @SerializedName("temperature")
    val temperature: Float? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null
) {
    /**
     * Empty when first_name is absent, since it defaults to an empty string.
     */
    val displayName: String get() {
        return firstName
    }

    val latLong: LatLng? get() {
        return if (latitude != null && longitude != null) {
            LatLng(latitude, longitude)
        } else null
    }
}
