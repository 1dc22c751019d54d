/*
 * Maps each FoodType to a display title, an empty-state message and a PartnerCategory through
 * three extension functions. The title and category when expressions have no else branch, so they
 * must cover every FoodType case, and a new case has to be added to both. The empty-text mapping
 * instead falls back to a generic message.
 */
@file:JvmName("DashboardItemKt")

package com.app.cheetay.v2.models.food

import com.app.cheetay.data.enums.PartnerCategory

/**
 * Search and favourite types get their own headings, while tracking, banner, store, pharmacy and
 * filter types return an empty string.
 */
fun FoodType.getTitle(): String = when (this) {
    FoodType.DEALS_RESTAURANT -> "Deals"
    FoodType.DEALS_PHARMA -> "Deals"
    FoodType.DEALS_PANTRY -> "Deals"
    FoodType.ALL_RESTAURANT -> "All Restaurants"
    FoodType.SEARCH_RESTAURANTS -> "Results"
    FoodType.SEARCH_PANTRIES -> "Grocery Results"
    FoodType.SEARCH_PHARMAS -> "Pharma Results"
    FoodType.FAVOURITES_RESTAURANTS -> "Favourites"
    FoodType.PARTNER_FOOD_TILES -> "Food Tiles"
    FoodType.ORDER_TRACKING -> ""
    FoodType.BANNERS -> ""
    FoodType.PRESCRIPTION_TRACKING -> ""
    FoodType.ALL_STORES -> ""
    FoodType.PARTNERS -> "All Partners"
    FoodType.ALL_PHARMACIES -> ""
    FoodType.FILTERS -> ""
}

/**
 * Only the deals, restaurant, search-restaurant, favourites, tiles, tracking and banner types have
 * their own text; any other type, such as SEARCH_PANTRIES or PRESCRIPTION_TRACKING, gets "No
 * Stores Available".
 */
fun FoodType.getEmptyText(): String = when (this) {
    FoodType.DEALS_RESTAURANT -> "No deals yet"
    FoodType.DEALS_PHARMA -> "No deals yet"
    FoodType.DEALS_PANTRY -> "No deals yet"
    FoodType.ALL_RESTAURANT -> "No Restaurants Available"
    FoodType.SEARCH_RESTAURANTS -> "No results available"
    FoodType.FAVOURITES_RESTAURANTS -> "No favourites yet"
    FoodType.PARTNER_FOOD_TILES -> "No Restaurants Available"
    FoodType.ORDER_TRACKING -> "No tracking data available"
    FoodType.BANNERS -> "No banners yet"
    else -> "No Stores Available"
}

/**
 * Order tracking and banners count as FOOD, prescription tracking as PHARMA, ALL_STORES as PANTRY,
 * and FILTERS as NONE.
 */
fun FoodType.getPartnerCategory(): PartnerCategory = when (this) {
    FoodType.SEARCH_PANTRIES -> PartnerCategory.PANTRY
    FoodType.SEARCH_RESTAURANTS -> PartnerCategory.FOOD
    FoodType.DEALS_RESTAURANT -> PartnerCategory.FOOD
    FoodType.DEALS_PHARMA -> PartnerCategory.PHARMA
    FoodType.DEALS_PANTRY -> PartnerCategory.PANTRY
    FoodType.ALL_RESTAURANT -> PartnerCategory.FOOD
    FoodType.FAVOURITES_RESTAURANTS -> PartnerCategory.FOOD
    FoodType.PARTNER_FOOD_TILES -> PartnerCategory.FOOD
    FoodType.ORDER_TRACKING -> PartnerCategory.FOOD
    FoodType.BANNERS -> PartnerCategory.FOOD
    FoodType.PRESCRIPTION_TRACKING -> PartnerCategory.PHARMA
    FoodType.ALL_STORES -> PartnerCategory.PANTRY
    FoodType.PARTNERS -> PartnerCategory.FOOD
    FoodType.SEARCH_PHARMAS -> PartnerCategory.PHARMA
    FoodType.ALL_PHARMACIES -> PartnerCategory.PHARMA
    FoodType.FILTERS -> PartnerCategory.NONE
}
