/*
 * Creates the notification paging source; each create() call builds a fresh NotificationDataSource
 * sharing this factory's loading-state and category LiveData.
 */
package com.app.cheetay.v2.ui.notification

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.app.cheetay.application.Constants
import com.app.cheetay.v2.models.notification.Notification

class NotificationDataFactory(var loadingState: MutableLiveData<Constants.LOADING_STATE>, val categoryFilter:MutableLiveData<String>) :
    DataSource.Factory<Int, Notification>() {
    var notificationDataSourceLiveData = MutableLiveData<NotificationItemDataSource>()

    override fun create(): DataSource<Int, Notification> {
        return NotificationDataSource(loadingState, categoryFilter).also {
            // postValue publishes the new source asynchronously, so observers receive it after
            // create() has already returned.
            notificationDataSourceLiveData.postValue(it)
        }
    }
}
