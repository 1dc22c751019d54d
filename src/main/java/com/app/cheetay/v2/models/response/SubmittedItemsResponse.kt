/*
 * Wraps the submitted items data in the shared APIResponse envelope, passing success and message
 * upward.
 */
package com.app.cheetay.v2.models.response

import com.app.cheetay.data.network.APIResponse

class SubmittedItemsResponse(
    success: Boolean,
    message: String?,
    val data: SubmittedItemsResponseData
) :
    APIResponse(
        success,
        message
    )
