/*
 * Carries a GroupOrder under data beside APIResponse's success and message.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.order.GroupOrder

class GroupOrderResponse(success: Boolean, message: String?, val data: GroupOrder) : APIResponse(success, message)
