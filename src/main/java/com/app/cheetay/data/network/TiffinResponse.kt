/*
 * Response carrying one Tiffin as data, with success and nullable message passed to APIResponse.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.tiffin.Tiffin

class TiffinResponse (
    success: Boolean,
    message: String?,
    val data: Tiffin
) : APIResponse(success, message)
