/*
 * Carries a list of NotifyMe entries, passing success and message to APIResponse.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.notify.NotifyMe

class NotifyMeResponse(success: Boolean, message: String?, val data: List<NotifyMe>) : APIResponse(success, message)
