/*
 * Carries a list of popular brands, passing success and message to APIResponse.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.homeScreen.PopularBrand

class PopularBrands(success: Boolean, message: String?, val data: List<PopularBrand>) : APIResponse(success, message)
