package com.app.cheetay.communication.models

import com.google.gson.annotations.SerializedName

/**
 * The checkout body's shipping_address, taken from the chosen address.
 */
class ShippingAddress(address: Address) {
    @SerializedName("line1")
    val line1 = address.location
    @SerializedName("line4")
    val city = address.cityName
    @SerializedName("notes")
    val notes = address.instructions
}
