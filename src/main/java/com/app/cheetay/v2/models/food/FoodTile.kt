/*
 * One tile, with its partners and sort order, read from a food tiles response.
 */
package com.app.cheetay.v2.models.food

import com.app.cheetay.v2.models.restaurant.Partner

data class FoodTile(
    val id: Double,
    val name: String,
    val partners: List<Partner>,
    val sort_order: Double,
    val tile_type: String
)
