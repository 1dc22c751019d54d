/*
 * Carries a single restaurant, passing success and message to the APIResponse base.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.restaurant.Restaurant

class RestaurantResponse(
    success: Boolean,
    message: String?,
    val data: Restaurant
) : APIResponse(success, message)
