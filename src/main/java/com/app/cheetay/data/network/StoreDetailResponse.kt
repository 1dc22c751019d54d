/*
 * Response whose data is one StoreTileProduct, with success and nullable message handled by
 * APIResponse.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.store.StoreTileProduct

class StoreDetailResponse(
    success: Boolean,
    message: String?,
    val data: StoreTileProduct
) : APIResponse(success, message)
