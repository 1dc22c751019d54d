/*
 * Loads restaurant search results page by page for the Paging library, keyed by page numbers
 * starting at 1. Each load writes the page and page size into the request held by
 * searchParamsRequest, sends it through NetworkManager, reports progress on loadingState, and
 * hands the partners plus the next page key to Paging.
 */
package com.app.cheetay.v2.ui.data_sources

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.app.cheetay.application.Constants
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.RestaurantListResponse
import com.app.cheetay.data.network.SearchRestaurantRequest
import com.app.cheetay.v2.models.food.BasePartner

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RestaurantsDataSource(
    private val searchParamsRequest: MutableLiveData<SearchRestaurantRequest>,
    val loadingState: MutableLiveData<Constants.LOADING_STATE>
) : FoodItemDataSource() {

    private val networkManager = NetworkManager.getInstance()

    // Only forward paging is supported.
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, BasePartner>
    ) {
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, BasePartner>
    ) {
        // The first load posts SKELETON_LOADING while later pages post LOADING, so observers can
        // tell a first load from an append.
        loadingState.postValue(Constants.LOADING_STATE.SKELETON_LOADING)
        // The request object inside the LiveData is changed in place, and searchParamsRequest must
        // already hold a value or the !! throws.
        val searchRequest = searchParamsRequest.value!!.apply {
            page = 1
            pageSize = params.requestedLoadSize
        }
        // This overload of execute returns the Response directly, so the first page reaches the
        // callback before loadInitial returns.
        val response = networkManager.execute(networkManager.searchRestaurants(searchRequest))
        if (response.isSuccessful) {
            loadingState.postValue(Constants.LOADING_STATE.SUCCESS)
            // The next key is null once page reaches total_page_count, which ends paging: page 1
            // of 3 gives key 2, page 1 of 1 gives null. The previous key is always null because
            // loadBefore does nothing.
            response.body()?.data?.let { responseData ->
                callback.onResult(
                    responseData.partners as List<BasePartner>,
                    null,
                    if (responseData.page >= responseData.total_page_count) null else responseData.page + 1
                )
            }
        } else
            loadingState.postValue(Constants.LOADING_STATE.FAILURE)
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, BasePartner>
    ) {
        // Later pages use the callback overload of execute, so their results and states come from
        // onResponse or onFailure.
        loadingState.postValue(Constants.LOADING_STATE.LOADING)
        val searchRequest = searchParamsRequest.value!!.apply {
            // params.key is the key the previous load passed to onResult, for example 2 after the
            // first page of 3.
            page = params.key
            pageSize = params.requestedLoadSize
        }
        networkManager.execute(networkManager.searchRestaurants(searchRequest),
            object : Callback<RestaurantListResponse> {

                // A network error only posts FAILURE and passes no result to the callback.
                override fun onFailure(call: Call<RestaurantListResponse>, t: Throwable) {
                    loadingState.postValue(Constants.LOADING_STATE.FAILURE)
                }

                override fun onResponse(
                    call: Call<RestaurantListResponse>,
                    response: Response<RestaurantListResponse>
                ) {
                    if (response.isSuccessful) {
                        loadingState.postValue(Constants.LOADING_STATE.SUCCESS)
                        response.body()?.data?.let { responseData ->
                            val prevPage =
                                if (params.key == responseData.total_page_count) null else params.key + 1
                            // prevPage is passed as the next key: key 2 of 3 gives 3, and key 3 of
                            // 3 gives null, so no further page is requested.
                            callback.onResult(
                                responseData.partners as List<BasePartner>,
                                prevPage
                            )
                        }
                    } else
                        loadingState.postValue(Constants.LOADING_STATE.FAILURE)
                }

            })
    }
}
