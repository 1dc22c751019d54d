/*
 * Pairs an OrderReviewData payload with the success flag and message handed to APIResponse.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.reviews.OrderReviewData

class UserReviewResponse(
    success: Boolean,
    message: String?,
    val data: OrderReviewData
) : APIResponse(success, message)
