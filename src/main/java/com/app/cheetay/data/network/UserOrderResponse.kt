/*
 * Response holding a UserOrdersList payload, with success and nullable message passed to
 * APIResponse.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.order.UserOrdersList

class UserOrderResponse(
    success: Boolean,
    message: String?,
    val data: UserOrdersList
) : APIResponse(success, message)
