/*
 * Creates paging data sources for one order type, and hands each of them the same loading-state
 * LiveData. It keeps the latest source so that it can be invalidated.
 */
package com.app.cheetay.v2.ui.order

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.app.cheetay.application.Constants
import com.app.cheetay.data.bo.Order

class OrderDataFactory(
    private val type: String,
    private val loadingState: MutableLiveData<Constants.LOADING_STATE>
) : DataSource.Factory<Int, Order>() {

    private var orderDataSource: OrderDataSource? = null

    override fun create(): DataSource<Int, Order> {
        // The previous source is invalidated first, so at most one source from this factory stays
        // live.
        invalidate()

        val new = OrderDataSource(type, loadingState)
        orderDataSource = new
        return new
    }

    fun invalidate() {
        orderDataSource?.invalidate()
        orderDataSource = null
    }

}
