/*
 * Carries an UpdateDeliveryTime under data beside APIResponse's success and message.
 */
package com.app.cheetay.data.network

import com.app.cheetay.communication.models.UpdateDeliveryTime

class DeliveryTimeUpdateResponse(success: Boolean, message: String?, val data: UpdateDeliveryTime) : APIResponse(success, message)
