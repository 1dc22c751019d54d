/*
 * Fetches the notification count and stores it only when the response succeeds and carries data.
 */
package com.app.cheetay.v2.ui.food

import com.app.cheetay.data.repositories.UserRepository

suspend fun refreshNotificationCount() {
    UserRepository.getInstance().getNotificationCount()
            .takeIf { it.success }
            ?.data
            ?.let { UserRepository.getInstance().setNotificationCount(it) }
}
