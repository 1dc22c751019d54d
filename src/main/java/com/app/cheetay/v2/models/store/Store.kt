package com.app.cheetay.v2.models.store

import com.google.gson.annotations.SerializedName

/**
 * totalPageCount and pageSize have no default, and page alone may be null.
 */
data class Store(
    @SerializedName("products")
    val products: List<StoreProduct> = emptyList(),
    @SerializedName("total_page_count")
    val totalPageCount: Int,
    @SerializedName("page")
    val page: Int?,
    @SerializedName("page_size")
    val pageSize: Int,

    )
