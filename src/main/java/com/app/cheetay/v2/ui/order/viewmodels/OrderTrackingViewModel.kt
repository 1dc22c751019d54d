/*
 * Exposes order-detail loading, live tracking results and errors to the UI as LiveData, and acts
 * as the tracking delegate for an OrderTrackingView. The view calls getOrderTracking to fetch a
 * LiveOrder by key, and reports outcomes through dispatchOrderTracking and dispatchError. Each
 * fetch or error pushes a success flag into a subject whose sliding window drives
 * orderTrackingRequestStatus. fetchOrderDetails loads the active order's details in
 * viewModelScope, moves orderDetailsState through LOADING to SUCCESS or FAILURE, and posts a
 * one-shot error event when it fails.
 */
package com.app.cheetay.v2.ui.order.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.architecture.Event
import com.app.cheetay.data.bo.LiveOrder
import com.app.cheetay.data.bo.Order
import com.app.cheetay.data.models.OrderTracking
import com.app.cheetay.data.repositories.ResourcesRepository
import com.app.cheetay.extensions.toLiveData
import com.app.cheetay.ui.widgets.OrderTrackingView
import com.app.cheetay.v2.ui.order.OrderRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.launch

class OrderTrackingViewModel(
    private val resources: ResourcesRepository,
    private val orderRepository: OrderRepository = OrderRepository.getInstance()
) : ViewModel(), OrderTrackingView.TrackingDelegate<String, LiveOrder> {

    private val _errorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> = _errorMessage

    private val _orderDetailsState = MutableLiveData<Constants.LOADING_STATE>()
    val orderDetailsState: LiveData<Constants.LOADING_STATE> = _orderDetailsState

    private val _orderTracking = MutableLiveData<OrderTracking>()
    val orderTracking: LiveData<OrderTracking> = _orderTracking

    val activeOrder: LiveData<Order> = orderRepository.activeOrder

    /**
     * Receives one flag per tracking attempt: true for a non-null result, and false for a null
     * result or a dispatched error.
     */
    private val orderTrackingRequestStatusSubject: PublishSubject<Boolean> = PublishSubject.create()

    // true while at least one of the last few tracking requests succeeded
    val orderTrackingRequestStatus: LiveData<Boolean> =
        orderTrackingRequestStatusSubject.subscribeOn(Schedulers.computation())
                .buffer(ORDER_TRACKING_ERROR_BUFFER, 1)
                .map { arr -> arr.any { it } }
                .observeOn(AndroidSchedulers.mainThread())
                .toLiveData()

    val isOrderLive: Boolean
        get() = orderRepository.isOrderLive

    override fun getOrderTracking(key: String): LiveOrder? {
        val orderTracking = orderRepository.getOrderTracking(key)
        // A null result from the repository counts as a failed request in the status window.
        orderTrackingRequestStatusSubject.onNext(orderTracking != null)
        return orderTracking
    }

    override fun dispatchOrderTracking(tracker: OrderTrackingView, tracking: OrderTracking?) {
        // setValue must run on the main thread, and the value is stored before the default
        // delegate handling runs.
        _orderTracking.value = tracking
        super.dispatchOrderTracking(tracker, tracking)
    }

    override fun dispatchError(tracker: OrderTrackingView, ex: Throwable?) {
        orderTrackingRequestStatusSubject.onNext(false)
        super.dispatchError(tracker, ex)
    }

    fun markOrderAsInactive() {
        orderRepository.markOrderAsInactive()
    }

    fun onOrderFetchingFailed() {
        _errorMessage.value = Event.create(resources.getString(R.string.error_message_order_details))
    }

    fun fetchOrderDetails() {
        // Without an active order, the error event is posted at once with no request, and
        // orderDetailsState keeps its previous value.
        if (orderRepository.isOrderActive.not()) {
            onOrderFetchingFailed()
            return
        }
        viewModelScope.launch {
            _orderDetailsState.value = Constants.LOADING_STATE.LOADING
            val response = orderRepository.getActiveOrderDetails()
            // Any response whose success is false maps to FAILURE.
            val state = if (response.success) {
                Constants.LOADING_STATE.SUCCESS
            } else {
                Constants.LOADING_STATE.FAILURE
            }
            _orderDetailsState.value = state
            // Only FAILURE reaches here, so each failed load also posts the error message.
            if (state != Constants.LOADING_STATE.SUCCESS) {
                onOrderFetchingFailed()
            }
        }
    }

    companion object {
        /**
         * Window size with skip 1: nothing is emitted until three flags arrive, then one list per
         * new flag. For example, flags false, true, false give true; a further false gives
         * [true,false,false], still true; one more false gives all false, so the status turns
         * false.
         */
        private const val ORDER_TRACKING_ERROR_BUFFER = 3
    }

}
