/*
 * Pages the user's favourite restaurants from the network, using page numbers as keys and starting
 * at page 1. loadInitial reads the response that networkManager.execute returns directly.
 * loadAfter passes a Retrofit Callback instead. Both methods report LOADING, then SUCCESS or
 * FAILURE, through the shared loadingState. Because the first page's previous key is null, paging
 * only moves forward.
 */
package com.app.cheetay.v2.ui.data_sources

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.app.cheetay.application.Constants
import com.app.cheetay.application.Constants.LOADING_STATE
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.RestaurantListResponse
import com.app.cheetay.v2.models.food.BasePartner
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavouriteRestaurantsDataSource(
    val loadingState: MutableLiveData<Constants.LOADING_STATE>
) : FoodItemDataSource() {

    private val networkManager = NetworkManager.getInstance()
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, BasePartner>
    ) {
        loadingState.postValue(LOADING_STATE.LOADING)
        // Always requests page 1 and ignores the params. The response is checked right here, so
        // this method finishes only after it has arrived.
        networkManager.execute(networkManager.fetchFavouriteRestaurants(1))
            .also {
                if (it.isSuccessful) {
                    loadingState.postValue(LOADING_STATE.SUCCESS)
                    it.body()?.data?.apply {
                        // The next key is page + 1 until page reaches total_page_count. For
                        // example, page 1 of 3 gives 2, and page 3 of 3 gives null, which ends the
                        // list. The previous key is null because nothing comes before page 1.
                        callback.onResult(
                            this.partners,
                            null,
                            if (page >= total_page_count) null else page + 1
                        )
                    }
                } else {
                    loadingState.postValue(LOADING_STATE.FAILURE)
                }
            }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, BasePartner>
    ) {
        loadingState.postValue(LOADING_STATE.LOADING)
        // Requests the page named by params.key, which the previous onResult supplied as its next
        // key.
        networkManager.execute(
            networkManager.fetchFavouriteRestaurants(params.key),
            object : Callback<RestaurantListResponse> {
                override fun onResponse(
                    call: Call<RestaurantListResponse>,
                    response: Response<RestaurantListResponse>
                ) {
                    if (response.isSuccessful) {
                        loadingState.postValue(LOADING_STATE.SUCCESS)
                        response.body()?.data?.apply {
                            // The next key rises by one until the requested key equals
                            // total_page_count. For example, key 2 of 3 gives 3, and key 3 of 3
                            // gives null.
                            callback.onResult(this.partners,
                                if (params.key == total_page_count) null else params.key + 1
                            )
                        }
                    } else {
                        loadingState.postValue(LOADING_STATE.FAILURE)
                    }
                }

                // A network error only sets loadingState to FAILURE, and the paging callback is
                // not invoked.
                override fun onFailure(call: Call<RestaurantListResponse>, t: Throwable) {
                    loadingState.postValue(LOADING_STATE.FAILURE)
                }
            })
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, BasePartner>
    ) {
    }
}
