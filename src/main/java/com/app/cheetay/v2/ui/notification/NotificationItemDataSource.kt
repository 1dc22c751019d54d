/*
 * Fixes paging to page-number keys and Notification items.
 */
package com.app.cheetay.v2.ui.notification

import androidx.paging.PageKeyedDataSource

import com.app.cheetay.v2.models.notification.Notification

abstract class NotificationItemDataSource : PageKeyedDataSource<Int, Notification>() {

}
