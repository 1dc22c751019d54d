/*
 * Carries a CommonProduct under data beside APIResponse's success and message.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.commonProduct.CommonProduct

class CommonProductResponse(success: Boolean, message: String?, val data: CommonProduct) : APIResponse(success, message)
