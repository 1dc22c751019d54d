/*
 * Holds the user's address list, which Gson reads from the user_addresses field.
 */
package com.app.cheetay.v2.models.address

import com.app.cheetay.communication.models.Address
import com.google.gson.annotations.SerializedName

data class Addresses(
    @SerializedName("user_addresses")
    val userAddresses: List<Address> = ArrayList()
)
