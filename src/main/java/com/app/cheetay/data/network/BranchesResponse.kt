/*
 * Carries a list of RestaurantBranch beside APIResponse's success and message.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.restaurant.RestaurantBranch

class BranchesResponse(success: Boolean, message: String?, val data: List<RestaurantBranch>) : APIResponse(success, message)
