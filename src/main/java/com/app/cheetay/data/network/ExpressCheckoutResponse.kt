/*
 * Carries a MutableList of ExpressCheckout, so holders can change it in place.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.ExpressCheckout

class ExpressCheckoutResponse(success: Boolean, message: String?, val data: MutableList<ExpressCheckout>) : APIResponse(success, message)
