/*
 * Loads the notification settings from the server into the settings list, shows them through the
 * adapter, and later sends the whole list back as a key-to-value payload.
 * fetchNotificationSettings reports progress on screenState, and performSaveOperation reports
 * progress on update; each posts LOADING, makes its request on the IO dispatcher, then posts
 * SUCCESS or FAILURE. The settings list feeds the adapter, the save payload and the event logging,
 * so a save sends and logs whatever values the list holds at that moment.
 */
package com.app.cheetay.v2.ui.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.Constants.LOADING_STATE
import com.app.cheetay.data.network.APIResponse
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.NetworkResponse
import com.app.cheetay.data.network.NotificationSettingsResponse
import com.app.cheetay.v2.models.notification.NotificationSetting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationSettingsViewModel : ViewModel() {

    private val networkManager = NetworkManager.getInstance()
    var screenState: MutableLiveData<LOADING_STATE> = MutableLiveData()
    var settings = arrayListOf<NotificationSetting>()
    var adapter: NotificationSettingsAdapter = NotificationSettingsAdapter()
    var update: MutableLiveData<LOADING_STATE> = MutableLiveData()

    fun fetchNotificationSettings() {
        screenState.postValue(LOADING_STATE.LOADING)
        viewModelScope.launch {
            val response = getNotificationSettings()
            // A successful response with an empty body counts as a failure, and on failure the
            // previously loaded settings are left untouched.
            if (response.success && response.data != null) {
                // Clearing first makes a repeated fetch replace the list contents instead of
                // appending to them.
                settings.clear()
                settings.addAll(response.data.data)
                postSettings()
                screenState.postValue(LOADING_STATE.SUCCESS)
            } else {
                screenState.postValue(LOADING_STATE.FAILURE)
            }
        }
    }

    private fun postSettings() {
        // Adapter updates are made on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            adapter.setData(settings)
        }
    }

    private suspend fun getNotificationSettings(): NetworkResponse<NotificationSettingsResponse> {
        return withContext(Dispatchers.IO){
            val apiResponse = networkManager.execute(networkManager.getNotificationSettings())
            // A successful status with no body is mapped to a failure carrying the response
            // message.
            if (apiResponse.isSuccessful && apiResponse.body() != null) {
                NetworkResponse(true, data = apiResponse.body())
            } else {
                NetworkResponse(false, apiResponse.message())
            }
        }
    }

    fun performSaveOperation() {
        // LOADING is posted before the request starts, so observers see progress at once.
        update.postValue(LOADING_STATE.LOADING)
        performUpdateSetting()
    }

    private fun performUpdateSetting() {
        viewModelScope.launch {
            val response = updateSetting()
            if (response.success) {
                // Events are logged only after the server accepts the save, and only for entries
                // flagged isChanged.
                logEvent()
                update.postValue(LOADING_STATE.SUCCESS)
            } else {
                update.postValue(LOADING_STATE.FAILURE)
            }
        }
    }

    private suspend fun updateSetting(): NetworkResponse<APIResponse> {
        // The payload is built from the list before switching to the IO dispatcher.
        val payload = getSettingPayload()
        return withContext(Dispatchers.IO){
            val response = networkManager.execute(networkManager.updateSettings(payload))
            if (response.isSuccessful && response.body() != null) {
                NetworkResponse(true, data = response.body())
            } else {
                NetworkResponse(false, response.message())
            }
        }
    }

    private fun logEvent() {
        settings.forEach {
            if (it.isChanged) {
                EventsManager.getInstance().notificationSettings(it.key, it.value)
            }
        }
    }

    /**
     * For example, entries with keys a=true and b=false give {a: true, b: false}, and if a key
     * repeats, the later entry's value wins.
     */
    private fun getSettingPayload(): HashMap<String, Any> {
        val payload = HashMap<String, Any>()
        settings.forEach {
            payload[it.key] = it.value
        }
        return payload
    }
}
