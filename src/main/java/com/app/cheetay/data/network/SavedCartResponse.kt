/*
 * Carries a list of saved baskets, passing success and message to APIResponse.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.order.Basket

class SavedCartResponse(
    success: Boolean,
    message: String?,
    val data: List<Basket>
) : APIResponse(success, message)
