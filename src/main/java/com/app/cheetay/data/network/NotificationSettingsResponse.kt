/*
 * Response wrapper that hands success and message to APIResponse and carries notification
 * settings.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.notification.NotificationSetting

class NotificationSettingsResponse(success: Boolean, message: String?, val data: List<NotificationSetting>) : APIResponse(success, message)
