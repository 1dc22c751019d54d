/*
 * Builds paging sources for the dashboard from shared request, filter, loading, scope, cuisine and
 * category state. Each call to create makes a fresh DashboardDataSource from the same constructor
 * arguments. It publishes that source through dataSourceLiveData so observers can reach the
 * current one.
 */
package com.app.cheetay.v2.ui.data_sources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.app.cheetay.application.Constants
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.network.SearchRestaurantRequest
import com.app.cheetay.v2.models.food.DashboardItem
import com.app.cheetay.v2.models.restaurant.Cuisine
import kotlinx.coroutines.CoroutineScope

class DashboardDataFactory(var requestParams: MutableLiveData<SearchRestaurantRequest>,
    var filterStatus: LiveData<Boolean>,
    var loadingState: MutableLiveData<Constants.LOADING_STATE>,
    val viewModelScope: CoroutineScope,
    val cuisinesLiveData: MutableLiveData<List<Cuisine>>,
    val partnerCategory: PartnerCategory
) :
    DataSource.Factory<Int, DashboardItem>() {
    /**
     * postValue delivers the source on the main thread later, so observers may see it only after
     * create has returned it to the pager.
     */
    var dataSourceLiveData = MutableLiveData<DashboardDataSource>()
    override fun create(): DataSource<Int, DashboardItem> {
        val dashboardDataSource = DashboardDataSource(requestParams, filterStatus, loadingState, viewModelScope, cuisinesLiveData,partnerCategory)
        dataSourceLiveData.postValue(dashboardDataSource)
        return dashboardDataSource
    }

}
