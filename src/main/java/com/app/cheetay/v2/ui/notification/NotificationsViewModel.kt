/*
 * Asks the server, on the IO dispatcher within the view model's scope, to mark every notification
 * as seen; the result is discarded and nothing is reported back to observers.
 */
package com.app.cheetay.v2.ui.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.cheetay.data.network.NetworkManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationsViewModel : ViewModel() {
    private val networkManager = NetworkManager.getInstance()

    fun markAllNotificationsAsSeen() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                networkManager.execute(networkManager.markAllNotificationsAsSeen())
            }
        }
    }
}
