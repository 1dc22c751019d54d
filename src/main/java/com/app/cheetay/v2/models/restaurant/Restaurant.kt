/*
 * Holds a restaurant's partner details, product list and review count, which Gson maps from
 * snake_case keys.
 */
package com.app.cheetay.v2.models.restaurant

import com.google.gson.annotations.SerializedName

data class Restaurant(
    @SerializedName("partner_dict")
    val partnerDict: PartnerDict = PartnerDict(),
    @SerializedName("products")
    val products: List<Product> = emptyList(),
    @SerializedName("reviews_count")
    val reviewsCount: Int = 0
) {

    /**
     * Compares productClass ignoring case; null when no product matches.
     */
    val featuredItems: Product? get() = products.firstOrNull { it.productClass.equals("Featured Items", ignoreCase = true) }
}
