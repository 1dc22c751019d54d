/*
 * Carries a Prescription under data beside APIResponse's success and message.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.Prescription

class CreatePrescriptionResponse(success: Boolean, message: String?, val data: Prescription) : APIResponse(success, message)
