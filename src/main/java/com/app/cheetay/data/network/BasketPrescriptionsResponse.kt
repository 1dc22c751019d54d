/*
 * Carries BasketPrescriptions under data beside APIResponse's success and message.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.BasketPrescriptions

class BasketPrescriptionsResponse(success: Boolean, message: String?, val data: BasketPrescriptions) : APIResponse(success, message)
