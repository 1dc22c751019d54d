/*
 * Loads the user's orders of one type page by page, using page numbers that start at 1 as keys.
 * Progress goes to the shared loadingState through postValue, so it can be set from any thread.
 * The first page is fetched with the plain execute(call) and its response is used directly. Later
 * pages use execute with a Retrofit Callback. loadInitial gives no previous key, so only forward
 * paging happens.
 */
package com.app.cheetay.v2.ui.order

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.app.cheetay.application.Constants
import com.app.cheetay.data.bo.Order
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.UserOrderResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderDataSource(
    private val type: String,
    private val loadingState: MutableLiveData<Constants.LOADING_STATE>,
    private val networkManager: NetworkManager = NetworkManager.getInstance()
) : PageKeyedDataSource<Int, Order>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Order>
    ) {
        loadingState.postValue(Constants.LOADING_STATE.LOADING)
        // Always starts at page 1, and the requested load size sets the page size.
        val response = networkManager.getUserOrders(
            1, params.requestedLoadSize, type).run {
            networkManager.execute(this)
        }

        if (response.isSuccessful) {

            val data = response.body()?.data

            // A null body, null data or an empty order list all count as EMPTY.
            if (data?.orders.isNullOrEmpty()) {
                loadingState.postValue(Constants.LOADING_STATE.EMPTY)
            } else {
                loadingState.postValue(Constants.LOADING_STATE.SUCCESS)
            }

            data?.let {
                // The next key is 2 only when more than one page exists, so a pageCount of 1 gives
                // null and paging ends.
                val page = if (it.pageCount > 1) 2 else null
                callback.onResult(it.orders, null, page)
            }

        } else {
            loadingState.postValue(Constants.LOADING_STATE.FAILURE)
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Order>
    ) {
        loadingState.postValue(Constants.LOADING_STATE.LOADING)
        networkManager.getUserOrders(params.key, params.requestedLoadSize, type)
            .run {
                // Network errors arrive in onFailure, and HTTP error codes arrive in onResponse
                // with isSuccessful false.
                networkManager.execute(this, object : Callback<UserOrderResponse> {
                    override fun onFailure(call: Call<UserOrderResponse>, t: Throwable) {
                        loadingState.postValue(Constants.LOADING_STATE.FAILURE)
                    }

                    override fun onResponse(
                        call: Call<UserOrderResponse>,
                        response: Response<UserOrderResponse>
                    ) {
                        if (response.isSuccessful) {
                            // SUCCESS is posted even when the body or its data is null.
                            loadingState.postValue(Constants.LOADING_STATE.SUCCESS)
                            response.body()?.data?.let {
                                // The key advances until it equals pageCount. For example, with
                                // pageCount 3, key 2 gives next key 3, and key 3 gives null, which
                                // stops loading.
                                val page = if (params.key != it.pageCount) {
                                    params.key + 1
                                } else {
                                    null
                                }
                                callback.onResult(it.orders, page)
                            }
                        } else {
                            loadingState.postValue(Constants.LOADING_STATE.FAILURE)
                        }
                    }
                })
            }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Order>
    ) {
    }

}
