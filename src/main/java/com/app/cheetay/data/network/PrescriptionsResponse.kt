/*
 * Carries a paged prescriptions payload, with success and message forwarded to APIResponse.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.pharma.PrescriptionPagedResponse

class PrescriptionsResponse(
    success: Boolean,
    message: String?,
    val data: PrescriptionPagedResponse
) : APIResponse(success, message)
