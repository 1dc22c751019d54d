/*
 * Carries one prescription order, with success and message forwarded to the APIResponse base.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.order.PrescriptionOrder

class PrescriptionOrderResponse(
    success: Boolean,
    message: String?,
    val data: PrescriptionOrder
) : APIResponse(success, message)
