/*
 * Carries restaurant list data; its constructor takes data first and passes status as the success
 * flag.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.restaurant.RestaurantsData

class RestaurantListResponse(val data: RestaurantsData,message: String, status: Boolean):APIResponse(status,message)
