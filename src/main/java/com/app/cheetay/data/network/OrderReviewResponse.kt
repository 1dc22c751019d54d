/*
 * Carries one order review, passing success and message to the APIResponse base.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.reviews.OrderReview

class OrderReviewResponse (success: Boolean, message: String?, val data: OrderReview) : APIResponse(success, message)
