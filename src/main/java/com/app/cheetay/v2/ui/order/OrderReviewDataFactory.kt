/*
 * Builds a new paging data source each time the paging library asks for one and publishes it
 * through orderDataSourceLiveData so observers can reach the current source. Every source it
 * creates shares the factory's loadingState, so one LiveData reports loading, success, empty and
 * failure across invalidations.
 */
package com.app.cheetay.v2.ui.order

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.app.cheetay.application.Constants
import com.app.cheetay.v2.models.reviews.OrderReview

/**
 * Factory for OrderReviewDataSource.
 * Simple factory, just creates an OrderReviewDataSource when needed and publishes it.
 */

class OrderReviewDataFactory(
    var loadingState: MutableLiveData<Constants.LOADING_STATE>
) :
    DataSource.Factory<Int, OrderReview>() {

    var orderDataSourceLiveData = MutableLiveData<OrderReviewItemDataSource>()

    override fun create(): DataSource<Int, OrderReview> {
        val orderDataSource: OrderReviewItemDataSource = OrderReviewDataSource(loadingState)
        // postValue can be called off the main thread; observers get the source later on the main
        // thread, after create has returned.
        orderDataSourceLiveData.postValue(orderDataSource)
        return orderDataSource
    }
}
