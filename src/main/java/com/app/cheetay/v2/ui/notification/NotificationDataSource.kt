/*
 * Loads notifications page by page from the network, keyed by page number and filtered by whatever
 * category categoryFilter holds when each request is made. The first page is always requested as
 * page 1 and its response is handled directly in loadInitial. Later pages use the key the server
 * returned and finish in an asynchronous Callback. Both paths report progress through the shared
 * loadingState LiveData, and a next key of 0 ends paging.
 */
package com.app.cheetay.v2.ui.notification

import androidx.lifecycle.MutableLiveData

import com.app.cheetay.application.Constants
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.NotificationsResponse
import com.app.cheetay.v2.models.notification.Notification

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationDataSource(
    val loadingState: MutableLiveData<Constants.LOADING_STATE>,
    private val categoryFilter: MutableLiveData<String>
) : NotificationItemDataSource() {

    private val networkManager: NetworkManager = NetworkManager.getInstance()

    override fun loadInitial(
        params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Notification>
    ) {
        loadingState.postValue(Constants.LOADING_STATE.LOADING)

        // This execute overload returns the response directly, so the first page is handled before
        // loadInitial returns.
        val loaderResponse = networkManager.execute(
            networkManager.getNotifications(
                1, params.requestedLoadSize, categoryFilter.value
            )
        )

        if (loaderResponse.isSuccessful) {
            val data = loaderResponse.body()?.data
            // Null data or an empty result posts EMPTY; a non-null data with an empty list is
            // still handed to the callback below.
            if (data?.result.isNullOrEmpty()) {
                loadingState.postValue(Constants.LOADING_STATE.EMPTY)
            } else {
                loadingState.postValue(Constants.LOADING_STATE.SUCCESS)
            }
            data?.let {
                // Position 0 puts the first page at the start of the list, and a next of 0 becomes
                // a null key so loadAfter is never asked for more.
                callback.onResult(it.result, 0, if (it.next == 0) null else it.next)
            }
        } else {
            loadingState.postValue(Constants.LOADING_STATE.FAILURE)
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Notification>) {
        loadingState.postValue(Constants.LOADING_STATE.LOADING)

        networkManager.execute(
            networkManager.getNotifications(
                params.key, params.requestedLoadSize, categoryFilter.value
            ), object : Callback<NotificationsResponse> {
                override fun onResponse(
                    call: Call<NotificationsResponse>, response: Response<NotificationsResponse>
                ) {
                    if (response.isSuccessful) {

                        // SUCCESS is posted even when a later page comes back empty, since only
                        // the first page reports EMPTY.
                        loadingState.postValue(Constants.LOADING_STATE.SUCCESS)

                        response.body()?.data?.let {
                            // a next page key of 0 means there are no further pages
                            callback.onResult(it.result, if (it.next == 0) null else it.next)
                        }
                    } else {
                        loadingState.postValue(Constants.LOADING_STATE.FAILURE)
                    }
                }

                override fun onFailure(call: Call<NotificationsResponse>, t: Throwable) {
                    loadingState.postValue(Constants.LOADING_STATE.FAILURE)
                }
            })
    }

    override fun loadBefore(
        params: LoadParams<Int>, callback: LoadCallback<Int, Notification>
    ) {
    }
}
