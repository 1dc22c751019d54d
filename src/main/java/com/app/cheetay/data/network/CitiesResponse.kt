/*
 * Carries a list of DeliveryArea beside APIResponse's success and message.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.address.DeliveryArea

class CitiesResponse(success: Boolean, message: String?, val data: List<DeliveryArea>) : APIResponse(success, message)
