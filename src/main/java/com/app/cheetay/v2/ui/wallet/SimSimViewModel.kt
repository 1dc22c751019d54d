/*
 * Fetches SimSim token info for a phone number through the cart repository and exposes the result,
 * its loading state, a loader flag and a one-shot error message as LiveData. fetchSimSimTokenInfo
 * strips the number and launches the request in viewModelScope. getSimSimTokenInfo then drives
 * tokenState from LOADING to SUCCESS or FAILURE. showLoader is derived from tokenState through
 * MergerLiveData.
 */
package com.app.cheetay.v2.ui.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.cheetay.application.Constants.LOADING_STATE
import com.app.cheetay.architecture.Event
import com.app.cheetay.architecture.MergerLiveData
import com.app.cheetay.data.repositories.ResourcesRepository
import com.app.cheetay.v2.models.simsim.SimSimTokenInfo
import com.app.cheetay.v2.ui.cart.CartRepository

import kotlinx.coroutines.launch

class SimSimViewModel(
        private val repository: CartRepository = CartRepository.getInstance(),
        private val resources: ResourcesRepository
) : ViewModel() {

    val simSimTokenInfo: LiveData<SimSimTokenInfo?>
        get() = _simSimTokenInfo
    private val _simSimTokenInfo = MutableLiveData<SimSimTokenInfo?>()

    val tokenState: LiveData<LOADING_STATE>
        get() = _tokenState
    private val _tokenState = MutableLiveData<LOADING_STATE>()

    // True while any of the merged loading states is LOADING
    val showLoader: LiveData<Boolean> = Transformations.map(
            MergerLiveData(false).apply { addSource(_tokenState) }
    ) {
        it.any {
            it == LOADING_STATE.LOADING
        }
    }

    val message: LiveData<Event<String>>
        get() = _message
    private val _message = MutableLiveData<Event<String>>()

    fun fetchSimSimTokenInfo(number: String) {
        viewModelScope.launch {
            // Every "+" is removed, so "+12345" becomes "12345", and this stripped form is both
            // sent to the repository and stored on the customer.
            getSimSimTokenInfo(number.replace("+",""))
        }
    }

    private suspend fun getSimSimTokenInfo(number: String) {
        // LOADING is set before the suspending call, so showLoader is true for as long as the
        // request is pending.
        _tokenState.value = LOADING_STATE.LOADING
        val response = repository.getSimSimToken(number)
        // The customer's phone number is overwritten with the stripped number, and nothing is
        // written when data or customer is null.
        response.data?.customer?.phoneNumber = number
        _simSimTokenInfo.value = response.data
        // SUCCESS depends only on data being non-null, whatever the response message says.
        _tokenState.value = if (response.data != null) {
            LOADING_STATE.SUCCESS
        } else {
            LOADING_STATE.FAILURE
        }
        // A message is posted only on failure, preferring the response's own message and falling
        // back to the network error text from resources.
        if (_tokenState.value != LOADING_STATE.SUCCESS) {
            _message.value = Event.create(response.message ?: resources.getNetworkErrorMessage())
        }
    }
}
