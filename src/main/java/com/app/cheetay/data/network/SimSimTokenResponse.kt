/*
 * Response holding SimSimTokenInfo data plus the success flag and optional message from
 * APIResponse.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.simsim.SimSimTokenInfo

class SimSimTokenResponse (
    success:Boolean,
    message: String?,
    val data: SimSimTokenInfo
): APIResponse(success, message)
