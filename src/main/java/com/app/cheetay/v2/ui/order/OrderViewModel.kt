/*
 * Drives order actions from the order screens: it sets which order is live and reorders a past
 * order through the order repository. Each kind of request writes its own LOADING_STATE holder.
 * Four of these holders feed one merged source that drives showLoader. Failures and navigation are
 * sent out as strings wrapped in Event.create, through separate LiveData streams that observers
 * watch.
 */
package com.app.cheetay.v2.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.Constants
import com.app.cheetay.architecture.Event
import com.app.cheetay.architecture.MergerLiveData
import com.app.cheetay.data.bo.Order
import com.app.cheetay.data.repositories.ResourcesRepository
import com.app.cheetay.v2.ui.food.Category
import kotlinx.coroutines.launch

class OrderViewModel(
    private val resources: ResourcesRepository,
    private val orderRepository: OrderRepository = OrderRepository.getInstance()
) : ViewModel() {
    var shouldTakeCOVIDSurvey: Boolean = false
    object Events {
        const val NAVIGATE_TO_ACTIVE_CART = "NAVIGATE_TO_ACTIVE_CART"
    }

    private val _navigate = MutableLiveData<Event<String>>()
    val navigate: LiveData<Event<String>> get() = _navigate

    private val _errorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> get() = _errorMessage

    private val _infoMessage = MutableLiveData<Event<String>>()
    val infoMessage: LiveData<Event<String>> get() = _infoMessage

    /**
     * Lazily created, but the showLoader initializer below reads it while the view model is built,
     * so in practice it exists from construction on.
     */
    private val _orderPlacementState by lazy { MutableLiveData<Constants.LOADING_STATE>() }
    private val _orderTrackingState = MutableLiveData<Constants.LOADING_STATE>()
    private val _orderReviewState = MutableLiveData<Constants.LOADING_STATE>()
    val orderReviewState: LiveData<Constants.LOADING_STATE> get() = _orderReviewState
    private val _orderSOPsState = MutableLiveData<Constants.LOADING_STATE>()
    val orderSOPsState: LiveData<Constants.LOADING_STATE> get() = _orderSOPsState

    // True while any of the merged states is loading
    val showLoader: LiveData<Boolean> = Transformations.map(MergerLiveData(false).apply {
        addSource(_orderPlacementState)
        addSource(_orderReviewState)
        addSource(_orderSOPsState)
        addSource(_orderTrackingState)
    }) { list -> list.any { it == Constants.LOADING_STATE.LOADING } }

    private fun showInfoMessage(message: String? = null) {
        // A null message falls back to the generic server-error string, so observers never receive
        // a null text.
        val v = message ?: resources.getString(R.string.error_message_server_error)
        _infoMessage.value = Event.create(v)
    }

    private fun showErrorMessage(message: String? = null) {
        val v = message ?: resources.getString(R.string.error_message_server_error)
        _errorMessage.value = Event.create(v)
    }

    /**
     * The repository's own activeOrder object is exposed directly, so its updates reach observers
     * of this property.
     */
    val activeOrder = orderRepository.activeOrder


    fun setLiveOrder(orderNumber: String?) {
        // A null order number returns early and the repository is never called.
        orderRepository.setLiveOrder(orderNumber ?: return)
    }

    fun reorder(orderNumber: String, areaId: Int, partnerId: Int) {
        viewModelScope.launch {
            // Set before the suspending repository call so showLoader is already true while the
            // request runs.
            _orderPlacementState.value = Constants.LOADING_STATE.LOADING
            with(orderRepository.reorder(orderNumber, areaId, partnerId)) {
                // Copying data into a local val lets the null check below smart-cast it for the
                // rest of the block.
                val data = data
                // Any of three conditions counts as failure: the call was not successful, the
                // response status is false, or the payload is missing. The error then uses the
                // response message, or the generic text if that is null.
                if (!isSuccessful || !status || data == null) {
                    showErrorMessage(message)
                    _orderPlacementState.value = Constants.LOADING_STATE.FAILURE
                    // Ends the coroutine, so no analytics event or navigation happens after a
                    // failure.
                    return@launch
                }
                // The product list comes from the first user in the order, or an empty string when
                // there are no users. Price fields and the line count are sent as strings.
                EventsManager.trackEvent {
                    orderAgain(
                        "${data.partner.id}",
                        data.partner.name,
                        Category.getType(data.partner.category),
                        data.users.firstOrNull()?.products ?: "",
                        "${data.price.total}",
                        "${data.linesQuantity}",
                        "${data.price.totalDiscount}",
                        "OrderAgain"
                    )
                }
                _orderPlacementState.value = Constants.LOADING_STATE.SUCCESS
                // Tells the observing screen to open the active cart now that the reorder
                // succeeded.
                _navigate.value = Event.create(Events.NAVIGATE_TO_ACTIVE_CART)
                _orderPlacementState.value = Constants.LOADING_STATE.SUCCESS
            }
        }
    }
}
