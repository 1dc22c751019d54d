/*
 * Wraps the active items data in the shared APIResponse envelope, passing success and message to
 * its constructor.
 */
package com.app.cheetay.v2.models.response

import com.app.cheetay.data.network.APIResponse

class ActiveItemsResponse(
    success: Boolean,
    message: String?,
    val data: ActiveItemsResponseData
) :
    APIResponse(
        success,
        message
    )
