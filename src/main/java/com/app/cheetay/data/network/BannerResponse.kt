/*
 * Carries a list of Banner under data beside APIResponse's success and message.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.Banner

class BannerResponse(success: Boolean, message: String?, val data: List<Banner>) : APIResponse(success, message)
