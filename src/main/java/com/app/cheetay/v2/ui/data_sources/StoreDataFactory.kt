/*
 * Builds a new StoreDataSource on each create() call and keeps the latest one in
 * dataSourceLiveData, so that invalidate() can reach it and make Paging ask for a fresh source.
 */
package com.app.cheetay.v2.ui.data_sources

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.app.cheetay.application.Constants
import com.app.cheetay.data.network.PartnerDetailRequest
import com.app.cheetay.v2.models.store.StoreDetailItem

import kotlinx.coroutines.CoroutineScope

class StoreDataFactory(
    var loadingState: MutableLiveData<Constants.LOADING_STATE>,
    val viewModelScope: CoroutineScope,
    val optionsParam: MutableLiveData<PartnerDetailRequest>
) : DataSource.Factory<Int, StoreDetailItem>() {

    private val dataSourceLiveData = MutableLiveData<StoreDataSource>()

    override fun create(): DataSource<Int, StoreDetailItem> {
        val storeDataSource = StoreDataSource(loadingState, viewModelScope, optionsParam)
        // postValue stores the source later on the main thread, so an invalidate() called right
        // after create() may still see the older source or null.
        dataSourceLiveData.postValue(storeDataSource)
        return storeDataSource
    }

    fun invalidate() {
        dataSourceLiveData.value?.invalidate()
    }
}
