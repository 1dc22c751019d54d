/*
 * Wraps a SubmitReviewResponse payload in an APIResponse with a success flag and optional message.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.reviews.SubmitReviewResponse

class SubmitOrderReviewResponse(
    success: Boolean,
    message: String?,
    val data: SubmitReviewResponse
) : APIResponse(success, message)
