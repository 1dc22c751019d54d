/*
 * Carries whether a partner cannot deliver, read from the cannot_deliver JSON key.
 */
package com.app.cheetay.v2.models.commonProduct

import com.google.gson.annotations.SerializedName

data class ProductPartner(
    @SerializedName("cannot_deliver")
    val cannotDeliver: Boolean? = null
)
