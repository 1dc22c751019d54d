/*
 * Loads store search results or store tiles page by page as StoreDetailItem lists for the Paging
 * library, and reports progress through the shared loadingState LiveData. The first page and each
 * later page read the PartnerDetailRequest in optionsParam and write page and pageSize into it
 * before each request, so that request object must be set before loading starts. loadInitial
 * blocks on a coroutine that runs allStoreProductsTask, while loadAfter uses either an
 * asynchronous product search or a synchronous tile request. A blank tileType or non-empty search
 * text selects the product search; otherwise tiles are requested.
 */
package com.app.cheetay.v2.ui.data_sources

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.Constants
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.PartnerDetailRequest
import com.app.cheetay.v2.models.store.Store
import com.app.cheetay.v2.models.store.StoreDetailFactory
import com.app.cheetay.v2.models.store.StoreDetailItem

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * viewModelScope is used only to launch the first-page task inside loadInitial.
 */
class StoreDataSource(
    private val loadingState: MutableLiveData<Constants.LOADING_STATE>,
    val viewModelScope: CoroutineScope,
    private val optionsParam: MutableLiveData<PartnerDetailRequest>) : PageKeyedDataSource<Int, StoreDetailItem>() {

    private val networkManager = NetworkManager.getInstance()


    /**
     * The key is the page number to fetch, and LOADING is posted before any request is chosen.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, StoreDetailItem>) {
        loadingState.postValue(Constants.LOADING_STATE.LOADING)
        optionsParam.value!!.page = params.key
        optionsParam.value!!.pageSize = params.requestedLoadSize

        // A blank tileType or any search text sends this page to the product search; otherwise it
        // goes to the tile endpoint.
        if (optionsParam.value!!.tileType.isBlank() || optionsParam.value!!.search.isNotEmpty()) {
            // With no category and no search text, this returns early, with no request, no
            // callback and no further loading-state change.
            val searchStoreProductsCall = (optionsParam.value!!.categoryId.isNullOrEmpty() && optionsParam.value!!.search.isEmpty())
                .let {
                    if (!it) {
                        networkManager.searchStoreProducts(optionsParam.value!!.storeId, optionsParam.value!!)
                    } else return
                }
            networkManager.execute(searchStoreProductsCall, object : Callback<Store> {
                override fun onFailure(call: Call<Store?>, t: Throwable) {
                    loadingState.postValue(Constants.LOADING_STATE.FAILURE)
                }

                override fun onResponse(call: Call<Store?>, response: Response<Store?>) {
                    if (response.isSuccessful) {
                        loadingState.postValue(Constants.LOADING_STATE.SUCCESS)
                        response.body()?.let {

                            // Example: key 2 with totalPageCount 5 gives next key 3, while key 5
                            // gives null and ends paging.
                            val nextKey = if (params.key != it.totalPageCount) params.key + 1 else null
                            val list:ArrayList<StoreDetailItem> = ArrayList()

                            // Each product is wrapped with its id converted to Int.
                            for(product in it.products){
                                list.add(StoreDetailItem(
                                    product,product.id.toInt()))
                            }
                            callback.onResult(list, nextKey)
                        }

                    } else {
                        loadingState.postValue(Constants.LOADING_STATE.FAILURE)
                    }
                }
            })

        } else {
            // This path runs the request synchronously on the paging thread, unlike the
            // callback-based search above.
            val searchStoreProductsCall = networkManager.searchStoreTiles(optionsParam.value!!.storeType.category, optionsParam.value!!.storeSlug.toString(), optionsParam.value!!)
            val productList = networkManager.execute(searchStoreProductsCall)
            if (productList.isSuccessful) {
                loadingState.postValue(Constants.LOADING_STATE.SUCCESS)

                productList.body()?.let {
                    val list:ArrayList<StoreDetailItem> = ArrayList()

                    for(product in it.data!!.products!!){
                        list.add(StoreDetailFactory.getStoreProduct(product))
                    }
                    // The same next-key rule applies, here read from data.totalPageCount.
                    val nextKey = if (params.key != it.data!!.totalPageCount) params.key + 1 else null
                    callback.onResult(list, nextKey)
                }

            } else {
                loadingState.postValue(Constants.LOADING_STATE.FAILURE)
            }
        }
    }

    /**
     * Paging only moves forward, so no earlier pages are ever loaded.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, StoreDetailItem>) {}


    /**
     * runBlocking holds the calling thread until the async task finishes, so callback.onResult
     * runs before loadInitial returns.
     */
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, StoreDetailItem>) {
        runBlocking {
            // Without search text, the first page is empty and has no keys, so loadAfter is never
            // triggered.
            if (optionsParam.value?.search.isNullOrEmpty()) {
                callback.onResult(ArrayList(), null, null)
                return@runBlocking
            }
            loadingState.postValue(Constants.LOADING_STATE.SKELETON_LOADING)
            val list: ArrayList<StoreDetailItem> = arrayListOf()

            val time = System.currentTimeMillis()
            // The fetch runs in viewModelScope and is awaited at once, so only one first-page
            // request is in flight per call.
            val allStoreProductsTask: Deferred<Pair<ArrayList<StoreDetailItem>, Int?>> = viewModelScope.async(CoroutineName("allStoreProductsTask")) {
                allStoreProductsTask(params)
            }
            val pair = allStoreProductsTask.await()
            list.addAll(pair.first)

            loadingState.postValue(
                when {  // Emit failure or empty state
                    // A second value of 0 is what allStoreProductsTask returns when it skips or
                    // fails. Example: (empty, 0) gives FAILURE, (empty, null) gives EMPTY, and a
                    // non-empty list gives SUCCESS.
                    pair.second == 0 && list.isEmpty() -> Constants.LOADING_STATE.FAILURE
                    list.isEmpty() -> Constants.LOADING_STATE.EMPTY
                    else -> Constants.LOADING_STATE.SUCCESS
                }
            )

            // This prints the start timestamp next to the current time to show how long the first
            // load took.
            println("loadInitial - $time : ${System.currentTimeMillis()}")

            // Searches in pantry and pharma stores send an analytics event with the query, result
            // count and item names; other categories send nothing.
            optionsParam.value?.let { options->
                options.search?.let { search->
                    if (search.isNotEmpty()) {
                        optionsParam.value?.storeType?.let { storeType ->
                            when (storeType) {
                                PartnerCategory.PANTRY -> {
                                    EventsManager.getInstance().grocerySearchResult(
                                        search,
                                        list.size.toString(),
                                        list.map { storeDetailItem -> storeDetailItem.item!!.itemName() }.toList())
                                }
                                PartnerCategory.PHARMA -> {
                                    EventsManager.getInstance().pharmaSearchResult(
                                        search,
                                        list.size.toString(),
                                        list.map { storeDetailItem -> storeDetailItem.item!!.itemName() }.toList())
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }

         // The task's next key is passed as the key after this page, and null ends paging.
         callback.onResult(list, null, pair.second)

        }


    }

    /**
     * This always requests page 1 and returns the items with the next key, or an empty list with 0
     * when it skips the request or gets no usable response.
     */
    private fun allStoreProductsTask(params: LoadInitialParams<Int>): Pair<ArrayList<StoreDetailItem>, Int?> {
        optionsParam.value!!.page = 1
        optionsParam.value!!.pageSize = params.requestedLoadSize

        // Tiles are requested only when tileType is set and no search text exists.
        if (optionsParam.value!!.tileType.isBlank().not() && optionsParam.value!!.search.isEmpty()) {
            networkManager.execute(
                networkManager.searchStoreTiles(optionsParam.value!!.storeType.category, optionsParam.value!!.storeSlug.toString(), optionsParam.value!!)
            ).let {
                if (it.isSuccessful) {
                    it.body()?.let { response ->
                        response.data?.let { storeTileProduct ->
                            val list: ArrayList<StoreDetailItem> = arrayListOf()
                            storeTileProduct.products.forEach { product ->
                                list.add(StoreDetailFactory.getStoreProduct(product))
                            }
                            // Example: page 1 of 3 gives next key 2, page 3 gives null, and a
                            // missing page also gives null.
                            val nextKey: Int? = storeTileProduct.page?.let { page -> if (page < storeTileProduct.totalPageCount!!) page + 1 else null }
                            return list to nextKey
                        }
                    }
                }
            }
        } else {
            (optionsParam.value!!.categoryId.isNullOrEmpty() && optionsParam.value!!.search.isEmpty()).let {
                // With neither a category nor search text, no request is made.
                if (it) return ArrayList<StoreDetailItem>() to 0
            }

            networkManager.execute(
                networkManager.searchStoreProducts(optionsParam.value!!.storeId, optionsParam.value!!)
            ).let {
                if (it.isSuccessful) {
                    it.body()?.let { response ->
                        val list: ArrayList<StoreDetailItem> = arrayListOf()

                        // Search results are built with getStoreProductItem, while tiles use
                        // getStoreProduct.
                        response.products.forEach { product ->
                            list.add(StoreDetailFactory.getStoreProductItem(product))
                        }

                        val nextKey: Int? = response.page?.let { page -> if (page < response.totalPageCount) page + 1 else null }
                        return list to nextKey
                    }
                }
            }
        }

        // This is reached on an unsuccessful response, a null body, or null tile data.
        return ArrayList<StoreDetailItem>() to 0
    }

}
