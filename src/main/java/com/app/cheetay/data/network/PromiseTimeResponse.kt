/*
 * Carries a promise time, passing success and message to the APIResponse base.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.order.PromiseTime

class PromiseTimeResponse(
    success: Boolean,
    message: String?,
    val data: PromiseTime
) : APIResponse(success, message)
