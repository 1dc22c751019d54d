/*
 * Carries FoodTiles under data beside APIResponse's success and message.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.food.FoodTiles

class FoodTilesResponse(success: Boolean, message: String?, val data: FoodTiles) : APIResponse(success, message)
