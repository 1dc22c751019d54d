/*
 * Carries a list of Checkout beside APIResponse's success and message.
 */
package com.app.cheetay.data.network

import com.app.cheetay.communication.models.Checkout

class CheckoutResponse(success: Boolean, message: String?, val data: List<Checkout>) : APIResponse(success, message)
