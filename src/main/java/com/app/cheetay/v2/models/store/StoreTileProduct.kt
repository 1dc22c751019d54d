/*
 * Holds one Gson-decoded page of tile products with its paging fields. The page number is
 * nullable, and the other fields default to empty or zero.
 */
package com.app.cheetay.v2.models.store

import com.google.gson.annotations.SerializedName

data class StoreTileProduct(
        @SerializedName("products") val products: List<Product> = listOf(),
        @SerializedName("total_page_count") val totalPageCount: Int = 0,
        @SerializedName("page") val page: Int? = null,
        @SerializedName("page_size") val pageSize: Int = 0

)
