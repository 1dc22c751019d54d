/*
 * Carries partner navigation data, passing success and message to the APIResponse base class.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.homeScreen.PartnerNavigationModel

class PartnerNavigationData(
    success: Boolean,
    message: String?,
    val data: PartnerNavigationModel
) : APIResponse(success, message)
