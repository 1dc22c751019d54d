/*
 * Keeps one StoreDataFactory for a store screen and fetches a store's product listing.
 * initStoreDataFactory must run first; until then getStoreFactory returns null and
 * invalidateStoreData does nothing. fetchProductListing stands apart from the factory: it switches
 * to the injected dispatcher, splits the facets into request parameters, runs the call through
 * NetworkManager and combines the HTTP status, body status and message into a NetworkResponse.
 */
package com.app.cheetay.data.repositories

import androidx.lifecycle.MutableLiveData
import com.app.cheetay.application.Constants
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.NetworkResponse
import com.app.cheetay.data.network.PartnerDetailRequest
import com.app.cheetay.data.network.StoreProductListingResponse
import com.app.cheetay.extensions.getString
import com.app.cheetay.v2.models.store.CategoryFacet
import com.app.cheetay.v2.ui.data_sources.StoreDataFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

class StoreProductRepository(
        private val networkManager: NetworkManager = NetworkManager.getInstance(),
        private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Stays null until initStoreDataFactory sets it.
     */
    private val storeDataFactory: MutableLiveData<StoreDataFactory> = MutableLiveData()

    fun invalidateStoreData() {
        storeDataFactory.value?.invalidate()
    }

    fun initStoreDataFactory(
            loadingState: MutableLiveData<Constants.LOADING_STATE>,
            viewModelScope: CoroutineScope,
            optionsParam: MutableLiveData<PartnerDetailRequest>
    ) {
        // This sets the LiveData value directly, so it must run on the main thread. A second call
        // replaces the earlier factory.
        this.storeDataFactory.value =
                StoreDataFactory(loadingState, viewModelScope, optionsParam)
    }

    fun getStoreFactory() = storeDataFactory.value

    suspend fun fetchProductListing(
            storeId: Int,
            areaId: Int,
            subList: List<CategoryFacet>
    ): NetworkResponse<StoreProductListingResponse> {

        // Runs on the injected dispatcher (IO by default), so callers can suspend here from the
        // main thread.
        return withContext(dispatcher) {
            // Facets with a positive id are sent as category ids, the rest as tiles
            val catids: MutableList<Int> = ArrayList()
            val tiles: MutableList<String> = ArrayList()
            subList.forEach {
                // An id of 0 also goes to tiles.
                if (it.id > 0) catids.add(it.id)
                else tiles.add(it.tiles.toString())
            }
            val request: Call<StoreProductListingResponse> = networkManager.fetchStoreProductListing(
                storeId,
                catids,
                tiles,
                areaId
            )
            var isSuccess = false
            val response = networkManager.execute(
                request
            )
            val body = response.body()
            // Success needs an HTTP success, a non-null body and a body status of true. For
            // example, HTTP 200 with status false gives false, and any HTTP error gives false.
            if (response.isSuccessful) {
                isSuccess = body?.status ?: false
                isSuccess = isSuccess && body != null
            }
            // Uses the server's message when there is one, otherwise text taken from the raw
            // response.
            val message = body?.message ?: response.getString()
            NetworkResponse(isSuccess, message, body)
        }

    }
}
