/*
 * Pairs APIResponse's success flag and message with an Order that may be null.
 */
package com.app.cheetay.data.network

import com.app.cheetay.data.bo.Order

class ActiveOrderResponse(success: Boolean, message: String?, val data: Order?) :
    APIResponse(success, message)
