/*
 * Carries the user's saved cards response, passing success and message to APIResponse.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.payment.UserCardsResponse

class PaymentCardResponse(
    success: Boolean,
    message: String?,
    val data: UserCardsResponse
) : APIResponse(success, message)
