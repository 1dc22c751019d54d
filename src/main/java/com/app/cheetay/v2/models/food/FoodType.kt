/*
 * Tags the kind of listing or section that a food feed item belongs to.
 */
package com.app.cheetay.v2.models.food

import java.io.Serializable

enum class FoodType : Serializable {
    DEALS_RESTAURANT,
    DEALS_PANTRY,
    DEALS_PHARMA,
    ALL_RESTAURANT,
    SEARCH_RESTAURANTS,
    FAVOURITES_RESTAURANTS,
    PARTNER_FOOD_TILES,
    ORDER_TRACKING,
    PRESCRIPTION_TRACKING,
    BANNERS,
    ALL_STORES,
    PARTNERS,
    SEARCH_PANTRIES,
    ALL_PHARMACIES,
    SEARCH_PHARMAS,
    FILTERS;

    /**
     * True only for the three DEALS_ constants; each call builds a new list to check against.
     */
    val isDeal: Boolean
        get() = listOf(DEALS_RESTAURANT, DEALS_PANTRY, DEALS_PHARMA).contains(this)
}
