/*
 * Describes a product with text, images, a nested Price, a string-to-string attribute map and a
 * list of AttributeX options.
 */
package com.app.cheetay.v2.models.commonProduct

import com.google.gson.annotations.SerializedName

/**
 * Only attributes is non-nullable, so every other field may be null when JSON sends null; the
 * x_deal key fills xoomDeal.
 */
data class ProductX(
    val id: Long? = 0,
    val title: String? = "",
    val description: String? = "",
    val images: List<String>? = emptyList(),
    val price: Price? = Price(),
    val attributes: HashMap<String, String> = hashMapOf(),
    val class_based_attributes: List<AttributeX>? = emptyList(),
    @SerializedName("x_deal") val xoomDeal: Boolean? = false
)
