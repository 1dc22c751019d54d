/*
 * One page of partner listings, with cuisines and the total page count.
 */
package com.app.cheetay.v2.models.restaurant

data class RestaurantsData(
    val partners: List<Partner>,
    val total_page_count: Int,
    val cuisines: List<Cuisine>,
    val page: Int
)
