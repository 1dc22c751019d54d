/*
 * Carries a nullable LaunchFlagsResponse beside APIResponse's success and message.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.LaunchFlagsResponse

class CategoryLaunchStateResponse(success: Boolean, message: String?, val data: LaunchFlagsResponse?) : APIResponse(success, message)
