/*
 * Carries a Basket under data beside APIResponse's success and message.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.order.Basket

class CartResponse(success: Boolean, message: String?, val data: Basket) : APIResponse(success, message)
