/*
 * Holds one category listing decoded by Gson: its products, an optional category id, the total
 * count reported by the server, and a name.
 */
package com.app.cheetay.v2.models.store

import com.google.gson.annotations.SerializedName

data class StoreProductListing(
        @SerializedName("listing") val products: ArrayList<StoreProduct> = ArrayList(),
        @SerializedName("category_id") val catId: Int? = null,
        @SerializedName("total_count") val count: Int = 0,
        @SerializedName("name") val name: String = "") {
}
