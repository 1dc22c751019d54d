/*
 * Holds a product url, a quantity, an optional delivery time and a Saturday flag, and the last two
 * have defaults.
 */
package com.app.cheetay.v2.models.tiffin

data class TiffinAddModel(
    val url: String,
    val quantity: Int,
    val delivery_time:Long?=0,
    val is_saturday: Boolean= false
)
