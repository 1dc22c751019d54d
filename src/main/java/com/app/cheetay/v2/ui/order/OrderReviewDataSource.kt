/*
 * Loads the user's order reviews for the paging library, page by page, from NetworkManager,
 * starting at page 1 with 20 items per page. loadInitial waits for its response on the calling
 * thread, while loadAfter passes its request to NetworkManager with a Retrofit callback; both
 * report progress through the shared loadingState. Pages only move forward, since loadBefore does
 * nothing. When a request fails, loadingState becomes FAILURE and the paging callback is not
 * called for that page.
 */
package com.app.cheetay.v2.ui.order

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.app.cheetay.application.Constants
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.UserReviewResponse
import com.app.cheetay.v2.models.reviews.OrderReview
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A data source that uses the page keys returned in page requests.
 */

class OrderReviewDataSource(val loadingState: MutableLiveData<Constants.LOADING_STATE>) :
    OrderReviewItemDataSource() {
    private val networkManager = NetworkManager.getInstance()
    private val DEFAULT_PAGE_SIZE = 20

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, OrderReview>
    ) {
        //execute the initial reviews request
        loadingState.postValue(Constants.LOADING_STATE.LOADING)
        // The first page is always page 1, whatever params asks for.
        val response = networkManager.execute(
            networkManager.getUserReviews(1, DEFAULT_PAGE_SIZE))

        if (response.isSuccessful) {
            loadingState.postValue(Constants.LOADING_STATE.SUCCESS)
            val userReviewsResponse = response.body()?.data
            val userReviews = userReviewsResponse?.reviews
            // A missing or empty list posts EMPTY and never calls onResult, so no rows are shown.
            if (userReviews.isNullOrEmpty()) {
                loadingState.postValue(Constants.LOADING_STATE.EMPTY)
            } else {
                loadingState.postValue(Constants.LOADING_STATE.SUCCESS)
                if (userReviewsResponse != null) {
                    // The previous key is null because loadBefore never loads. The next key is the
                    // server's next value, or null when it is zero.
                    callback.onResult(userReviewsResponse.reviews, null, userReviewsResponse.next?.takeIf { it != 0 })
                }
            }

        } else {
            // No onResult call here, so the list gets no initial page.
            loadingState.postValue(Constants.LOADING_STATE.FAILURE)
        }

    }

    /**
     * params.key is the key returned by the previous load, which starts at the server's next value
     * from loadInitial.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, OrderReview>) {
        loadingState.postValue(Constants.LOADING_STATE.LOADING)
        networkManager.execute(networkManager.getUserReviews(params.key, DEFAULT_PAGE_SIZE),
            object : Callback<UserReviewResponse> {
                override fun onFailure(call: Call<UserReviewResponse>, t: Throwable) {
                    loadingState.postValue(Constants.LOADING_STATE.FAILURE)
                }

                override fun onResponse(call: Call<UserReviewResponse>, response: Response<UserReviewResponse>) {
                    if (response.isSuccessful) {
                        loadingState.postValue(Constants.LOADING_STATE.SUCCESS)
                        val userReviewsResponse = response.body()?.data
                        if (userReviewsResponse != null) {
                            //Pass results to data Source callback
                            var key: Int? = null
                            // A null next skips this block and leaves key null, which ends paging.
                            userReviewsResponse.next?.let {
                                // If a next page is available
                                if (it != 0 && userReviewsResponse.next != null) {
                                    // The key is the requested page plus one, with the server's
                                    // next value used only to decide whether a page follows:
                                    // params.key 2 with next 3 gives key 3, while next 0 gives
                                    // null.
                                    key = params.key + 1
                                }
                            }
                            // A successful response with no data never calls onResult, so no
                            // further pages are requested.
                            callback.onResult(userReviewsResponse.reviews, key)
                        }
                    } else {
                        loadingState.postValue(Constants.LOADING_STATE.FAILURE)
                    }
                }
            })
    }


    /**
     * Left empty; loadInitial passes a null previous key, so this method is not expected to load
     * anything.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, OrderReview>) {}
}
