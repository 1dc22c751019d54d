/*
 * Holds an optional latitude and longitude and turns them into a map LatLng only when both are
 * present.
 */
package com.app.cheetay.data.bo

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class MarkerLocation(
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null
) {
    val latLong: LatLng? get() {
        return if (latitude != null && longitude != null) {
            LatLng(latitude, longitude)
        } else null
    }
}
