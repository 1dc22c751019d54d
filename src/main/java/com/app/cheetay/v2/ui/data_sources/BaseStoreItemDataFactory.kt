/*
 * Base paging factory for page-numbered store items, with a LiveData field where subclasses can
 * publish the sources they create.
 */
package com.app.cheetay.v2.ui.data_sources

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.app.cheetay.v2.models.store.StoreDetailItem

abstract class BaseStoreItemDataFactory : DataSource.Factory<Int, StoreDetailItem>() {
    val pantryItemDataSourceLiveData = MutableLiveData<StoreItemDataSource>()
}
