/*
 * Wraps the food_tiles list that a response body holds.
 */
package com.app.cheetay.v2.models.food

data class FoodTiles(
    val food_tiles: List<FoodTile>
)
