/*
 * Describes one restaurant branch, keeping its coordinates as strings and turning them into a map
 * position only on demand.
 */
package com.app.cheetay.v2.models.restaurant

import android.text.TextUtils
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class RestaurantBranch(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("longitude")
    val longitude: String,
    @SerializedName("area")
    val area: String
) {

    fun getLatLong(): LatLng? {
        return if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            null
        } else LatLng(latitude.toDouble(), longitude.toDouble())
    }
}
