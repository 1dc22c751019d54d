/*
 * Holds a stock count, a currency and a tax-exclusive price.
 */
package com.app.cheetay.v2.models.tiffin

import java.io.Serializable

/**
 * Implements Serializable, and every field has a default.
 */
data class Stockrecord(
    val num_in_stock: Int = 0,
    val price_currency: String = "",
    val price_excl_tax: String = ""
):Serializable
