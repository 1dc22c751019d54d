package com.app.cheetay.v2.models.store

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a missing key keeps it; page alone may be null.
 */
data class Store(
    @SerializedName("products")
    val products: List<StoreProduct> = emptyList(),
    @SerializedName("total_page_count")
    val totalPageCount: Int = 0,
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("page_size")
    val pageSize: Int = 0,

    )
