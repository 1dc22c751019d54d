/*
 * One choosable option in a product group, with a mutable selected flag.
 */
package com.app.cheetay.v2.models.restaurant

data class ProductGroupOption(
    val id: Int = 0,
    var name: String = "",
    val price: Float = 0.0f,
    var selected: Boolean = false
)
