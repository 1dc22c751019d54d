/*
 * Holds the user's currently tracked order as LiveData state and wraps the order, review, reorder
 * and tracking network calls into NetworkResponse results. Callers first pick an order number with
 * setLiveOrder or setActiveOrder, which set LiveData.value and so belong on the main thread, and
 * which also drop any cached order. getActiveOrderDetails and getActiveOrderReview then read that
 * number, fetch it through NetworkManager off the main thread, and publish the details back to
 * activeOrder on the main thread. The other suspend calls keep no state and switch to the injected
 * dispatcher. getActiveItems and getOrderTracking run on the caller's thread, and a single lazily
 * built instance is shared through getInstance.
 */
package com.app.cheetay.v2.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.cheetay.data.bo.LiveOrder
import com.app.cheetay.data.bo.Order
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.network.APIResponse
import com.app.cheetay.data.network.FetchLastOrderDetailResponse
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.NetworkResponse
import com.app.cheetay.data.network.NetworkResponseState
import com.app.cheetay.extensions.getString
import com.app.cheetay.v2.models.order.Basket
import com.app.cheetay.v2.models.response.ActiveItemsResponseData
import com.app.cheetay.v2.models.reviews.OrderReview
import com.app.cheetay.v2.models.reviews.OrderReviewRequest
import com.app.cheetay.v2.models.reviews.SubmitReviewResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository to handle API calls related to user order
 *
 */
class OrderRepository(private val dispatcher: CoroutineDispatcher = Dispatchers.IO, private val networkManager: NetworkManager = NetworkManager.getInstance()) {

     /**
      * True only when the tracked order was chosen through setLiveOrder; it reads as false until a
      * value is set.
      */
     private val _activeOrderTraceable = MutableLiveData<Boolean>()
     /**
      * A null or blank number means no order is tracked, and this is the key that
      * getActiveOrderDetails and getActiveOrderReview fetch by.
      */
     private val _activeOrderNumber = MutableLiveData<String>()
     private val _activeOrder = MutableLiveData<Order>()
    val activeOrder: LiveData<Order> = _activeOrder

    val isOrderActive: Boolean get() = !(_activeOrderNumber.value.isNullOrBlank())
    val isOrderLive: Boolean get() = _activeOrderTraceable.value ?: false

    /**
     * This uses postValue so it can run from the IO context of the fetch methods.
     */
    private fun clearActiveOrder() {
        _activeOrderNumber.postValue(null)
        _activeOrder.postValue(null)
        _activeOrderTraceable.postValue(false)
    }

    fun clearActiveOrderImmediate() {
        _activeOrderNumber.value = null
        _activeOrder.value = null
        _activeOrderTraceable.value = false
    }

    /**
     * The cached order is nulled so details from a previous order number never show under the new
     * one.
     */
    private fun setTrackingOrder(orderNumber: String, traceable: Boolean) {
        _activeOrderNumber.value = orderNumber
        _activeOrder.value = null
        _activeOrderTraceable.value = traceable
    }

    fun setLiveOrder(orderNumber: String) {
        setTrackingOrder(orderNumber, true)
    }

    fun setActiveOrder(orderNumber: String) {
       setTrackingOrder(orderNumber, false)
    }

    /**
     * This keeps the order number and cached details, so isOrderActive stays true while
     * isOrderLive becomes false.
     */
    fun markOrderAsInactive() {
        _activeOrderTraceable.value = false
    }

    /**
     * Runs on Dispatchers.IO, so state changes here use postValue or switch to the main thread;
     * setting LiveData.value from a background thread throws.
     */
    suspend fun getActiveOrderDetails(): NetworkResponse<Order> = withContext(Dispatchers.IO) {

        val orderNumber = _activeOrderNumber.value
        var order: Order? = null
        var error: String? = null
        // With no number to fetch, the tracking state is cleared and the result is a failure with
        // a null error.
        if (orderNumber.isNullOrEmpty()) {
            clearActiveOrder()
        } else {
            val response = networkManager.execute(networkManager.getOrderDetails(orderNumber))
            // An order without details is treated as missing
            order = response.body()?.data?.takeIf { it.order != null }

            error = if (!response.isSuccessful) response.getString() else null
            if (order == null) {
                // Keep the cached order if it belongs to the same order number, otherwise clear it

                if (orderNumber == _activeOrder.value?.order?.orderNumber) {
                    // When the fetch gives nothing but the cache holds the same order number, the
                    // cached order is returned. For example, if "A1" is active and the call fails,
                    // a cached "A1" still yields success true, together with the error text.
                    order = _activeOrder.value
                } else {
                    withContext(Dispatchers.Main) {
                        // The number is checked again after the network call because the tracked
                        // order may have changed meanwhile, and a stale result must not overwrite
                        // the new order's state.
                        if (orderNumber == _activeOrderNumber.value) _activeOrder.value = null
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    if (orderNumber == _activeOrderNumber.value) _activeOrder.value = order
                }
            }
        }
        // Success is judged by whether an order was obtained, not by the HTTP status.
        NetworkResponse(order != null, error, order)
    }

    suspend fun getActiveOrderReview(): NetworkResponse<OrderReview> =
        withContext(Dispatchers.IO) {
            val orderNumber = _activeOrderNumber.value
            var order: OrderReview? = null
            var error: String? = null
            if (orderNumber.isNullOrEmpty()) {
                clearActiveOrder()
            } else {
                val response = networkManager.execute(networkManager.getOrderReview(orderNumber))

                val orderReview = response.body()?.data

                error = if (!response.isSuccessful) response.getString() else null
                // A review is accepted only when it belongs to the tracked order. For example, if
                // "A1" is active and the server returns a review for "B2", the result is a
                // failure.
                if (orderNumber == orderReview?.orderNumber) {
                    order = orderReview
                }
            }
            NetworkResponse(order != null, error, order)
        }

    suspend fun addNewReview(orderReview: OrderReviewRequest): NetworkResponse<SubmitReviewResponse> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.addUserReview(orderReview))
        // When the body or its message is missing, the message falls back to the raw response
        // string. Success takes the body's status and is false when there is no body.
        NetworkResponse(response.body()?.status ?: false, response.body()?.message ?: response.getString(), response.body()?.data)
    }

    suspend fun editUserReview(reviewId: Long, body: OrderReviewRequest): NetworkResponse<APIResponse> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.editUserReview(reviewId, body))
        NetworkResponse(response.body()?.status ?: false, response.body()?.message ?: response.getString(), response.body())
    }

    suspend fun getToReviewOrderByNumber(orderNumber: String? = null): NetworkResponse<FetchLastOrderDetailResponse> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.getToReviewOrderByNumber(orderNumber))
        val responseBody = response.body()
        // Both the HTTP success and a true body status are needed, so a 200 response with status
        // false or a null body counts as a failure.
        NetworkResponse(response.isSuccessful && responseBody?.status == true, responseBody?.message ?: response.getString(), responseBody)
    }

    suspend fun submitOrderSOPFeedback(data: Map<String, Any>): NetworkResponse<APIResponse> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.performSopSubmission(data))
        val responseBody = response.body()
        NetworkResponse(response.isSuccessful && responseBody?.status == true, responseBody?.message ?: response.getString(), responseBody)
    }

    suspend fun reorder(orderNumber: String, areaId: Int, partnerId: Int): NetworkResponseState<Basket> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.reorder(orderNumber, areaId, partnerId))
        // The HTTP success and the body status are kept apart so callers can tell a transport
        // failure from a rejected reorder.
        NetworkResponseState(response.isSuccessful, response.body()?.status ?: false, response.body()?.message ?: response.getString(), response.body()?.data)
    }

    fun getActiveItems(category: PartnerCategory): ActiveItemsResponseData? {
        // The second argument is 5 for PHARMA and 0 for every other category.
        val response = networkManager.execute(networkManager.getActiveItems(category, if (category == PartnerCategory.PHARMA) 5 else 0))
        return response.body()?.data
    }

    /**
     * This does not switch dispatchers, so the request runs on the calling thread, and it returns
     * null when there is no body.
     */
    fun getOrderTracking(orderNumber: String): LiveOrder? {
        return networkManager.execute(networkManager.getOrderTracking(orderNumber)).body()?.apply {
            // The requested number is stamped onto the returned body.
            _orderNumber = orderNumber
        }
    }

    companion object {
        fun getInstance(): OrderRepository
            = sInstance
        /**
         * The lazy delegate builds the shared instance once, on first access, with the default IO
         * dispatcher and NetworkManager.
         */
        private val sInstance: OrderRepository by lazy { OrderRepository() }
    }

    /**
     * This reads the current value directly, so a change made through postValue shows up only
     * after the main thread applies it.
     */
    val activeOrderNumber: String?
        get() = _activeOrderNumber.value
}
