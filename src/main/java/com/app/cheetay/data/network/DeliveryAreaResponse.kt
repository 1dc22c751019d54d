/*
 * Carries a list of DeliveryArea, the same data type CitiesResponse holds.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.address.DeliveryArea

class DeliveryAreaResponse(success: Boolean, message: String?, val data: List<DeliveryArea>) : APIResponse(success, message)
