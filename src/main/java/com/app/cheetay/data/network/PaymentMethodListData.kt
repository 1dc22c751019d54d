/*
 * Carries the payment method list, with success and message forwarded to APIResponse.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.response.PaymentMethodResponse

class PaymentMethodListData(
    success: Boolean,
    message: String?,
    val data: PaymentMethodResponse
) : APIResponse(success, message)
