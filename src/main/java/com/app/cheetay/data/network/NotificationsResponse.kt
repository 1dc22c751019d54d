/*
 * Wraps a notifications payload, forwarding success and message to the APIResponse base class.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.notification.NotificationResponse

class NotificationsResponse(success: Boolean, message: String?, val data: NotificationResponse) : APIResponse(success, message)
