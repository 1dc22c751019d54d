/*
 * Response wrapper passing success and message to APIResponse, carrying notification counts.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.NotificationCounts

class NotificationCountResponse(success: Boolean, message: String?, val data: NotificationCounts) : APIResponse(success, message)
