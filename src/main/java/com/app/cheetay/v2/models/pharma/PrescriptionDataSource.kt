/*
 * Loads the user's saved prescriptions page by page from the network. It fetches each page with a
 * blocking call, reports progress through the shared loadingState LiveData, and hands the results
 * to the paging library. Before each page is delivered, its items are marked as uploaded, and any
 * item whose id is already in basketPrescriptions is marked as selected. Paging only moves
 * forward: it starts at page 1 and continues until the server reports no next page.
 */
package com.app.cheetay.v2.models.pharma

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.app.cheetay.application.Constants
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.PrescriptionsResponse
import com.app.cheetay.v2.models.Prescription

class PrescriptionDataSource(
    val loadingState: MutableLiveData<Constants.LOADING_STATE>,
    val basketPrescriptions: MutableLiveData<ArrayList<Prescription>>
) :
    PageKeyedDataSource<Int, Prescription>() {

    /**
     * Created on first use, which is the first load.
     */
    val networkManager by lazy { NetworkManager.getInstance() }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Prescription>
    ) {
        // postValue can be called from any thread, and execute blocks the calling thread until the
        // response arrives.
        loadingState.postValue(Constants.LOADING_STATE.LOADING)

        val response = networkManager.execute(
            networkManager.getSavedPrescriptions(
                1,
                params.requestedLoadSize
            )
        )

        if (response.isSuccessful && response.body()?.status == true) {
            loadingState.postValue(Constants.LOADING_STATE.SUCCESS)

            val data = response.body()?.data
            val offers = data?.results

            if (offers.isNullOrEmpty()) {
                loadingState.postValue(Constants.LOADING_STATE.EMPTY)
            } else {
                syncResults(data?.results)
                // The previous key is null, so nothing loads before page 1. A nextPage of 0 or
                // null also becomes null, which ends paging. For example, nextPage 2 makes
                // loadAfter request page 2.
                callback.onResult(data?.results ?: emptyList(), null, data?.nextPage?.takeIf { it != 0 })
            }
        } else {
            loadingState.postValue(Constants.LOADING_STATE.FAILURE)
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Prescription>
    ) {
        loadingState.postValue(Constants.LOADING_STATE.LOADING)

        val response = networkManager.execute(networkManager.getSavedPrescriptions(params.key, params.requestedLoadSize))
        if (response.isSuccessful && response.body()?.status == true) {
            loadingState.postValue(Constants.LOADING_STATE.SUCCESS)

            val data = response.body()?.data
            val offers = data?.results

            if (offers.isNullOrEmpty()) {
                loadingState.postValue(Constants.LOADING_STATE.EMPTY)
            } else {
                // A missing or zero next page ends the paging
                val key = if (data?.nextPage == 0 || data?.nextPage == null) null else params.key + 1
                syncResults(data?.results)
                callback.onResult(data?.results ?: emptyList(), key)
            }
        } else {
            loadingState.postValue(Constants.LOADING_STATE.FAILURE)
        }
    }

    /**
     * Left empty, so the list only grows forward from page 1.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Prescription>
    ) {
    }

    /**
     * Changes the items in place before they reach onResult. Each item is flagged as uploaded, and
     * items whose id appears in the current basket value are flagged as selected. If the basket
     * value is null, no item is selected.
     */
    private fun syncResults(prescriptionsList: List<Prescription>?) {
        prescriptionsList?.forEach { prescription ->
            prescription.isUploaded = true
        }
        val addedIds = basketPrescriptions.value?.map {
            it.id
        }
        if (addedIds != null) {
            prescriptionsList?.filter { addedIds.contains(it.id) }
                ?.forEach { it.isSelected = true }
        }
    }
}
