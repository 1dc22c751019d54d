/*
 * Carries a LastOrderRatingResponse under data beside APIResponse's success and message.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.reviews.LastOrderRatingResponse

class FetchLastOrderDetailResponse(success: Boolean, message: String?, val data : LastOrderRatingResponse) : APIResponse(success, message)
