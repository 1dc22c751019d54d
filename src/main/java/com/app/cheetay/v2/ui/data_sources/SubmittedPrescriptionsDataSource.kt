/*
 * Pages the user's submitted prescriptions from the network into a Paging list and mirrors each
 * load's progress into the shared loadingState LiveData that the screen observes. Pages are keyed
 * by page number, starting at 1. The first page is fetched synchronously on the Paging thread,
 * later pages are enqueued with a Retrofit callback, and backward paging does nothing.
 */
package com.app.cheetay.v2.ui.data_sources

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.app.cheetay.application.Constants.LOADING_STATE
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.ui.widgets.PrescriptionTrackingCardView.DataProvider
import com.app.cheetay.v2.models.response.SubmittedItemsResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubmittedPrescriptionsDataSource(private val loadingState: MutableLiveData<LOADING_STATE>) :
    PageKeyedDataSource<Int, DataProvider>() {

    private val networkManager = NetworkManager.getInstance()

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, DataProvider>
    ) {

        // A reload after a successful load shows the lighter LOADING state. Any other prior state,
        // including null before the first load, shows SKELETON_LOADING.
        loadingState.postValue(
            when (loadingState.value) {
                LOADING_STATE.SUCCESS -> LOADING_STATE.LOADING
                else -> LOADING_STATE.SKELETON_LOADING
            }
        )

        // Blocks until the first page arrives. Page 1 is fixed and the size comes from Paging's
        // initial load size.
        val response =
            networkManager.execute(
                networkManager.getSubmittedPrescriptions(1, params.requestedLoadSize)
            )

        if (response.isSuccessful) {
            val data = response.body()?.data
            // A null body, null data, null results or an empty list all count as EMPTY.
            if (data?.results?.isNotEmpty() == true) loadingState.postValue(LOADING_STATE.SUCCESS)
            else {
                loadingState.postValue(LOADING_STATE.EMPTY)
            }
            data?.let {
                // A next of 0 becomes null, which tells Paging there is no further page. For
                // example, next 3 schedules loadAfter with key 3, while next 0 stops paging. The
                // previous key 0 is never used because loadBefore ignores it.
                callback.onResult(
                    it.results as List<DataProvider>,
                    0,
                    it.next.takeIf { next -> next != 0 }
                )
            }
        } else {
            // Only the state changes here, and no results are handed to Paging.
            loadingState.postValue(LOADING_STATE.FAILURE)
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, DataProvider>
    ) {

        // params.key is the next value returned with the previous page.
        loadingState.postValue(LOADING_STATE.LOADING)

        networkManager.execute(
            networkManager.getSubmittedPrescriptions(params.key, params.requestedLoadSize),
            object : Callback<SubmittedItemsResponse> {
                override fun onFailure(call: Call<SubmittedItemsResponse>, t: Throwable) {

                    loadingState.postValue(LOADING_STATE.FAILURE)

                }

                override fun onResponse(
                    call: Call<SubmittedItemsResponse>,
                    response: Response<SubmittedItemsResponse>
                ) {
                    if (response.isSuccessful) {

                        // SUCCESS is posted before the results are passed to Paging, and also when
                        // the results are empty.
                        loadingState.postValue(LOADING_STATE.SUCCESS)
                        response.body()?.let { response ->
                            response.data?.let { data ->
                                callback.onResult(
                                    data.results,
                                    data.next.takeIf { it != 0 }
                                )
                            }
                        }
                    } else {
                        loadingState.postValue(LOADING_STATE.FAILURE)
                    }
                }

            }
        )
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, DataProvider>
    ) {
        return
    }
}
