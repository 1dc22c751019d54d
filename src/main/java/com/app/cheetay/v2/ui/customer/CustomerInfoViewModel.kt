/*
 * Sends the customer's prescription preference for the current basket to the cart repository and
 * reports progress through screenInfo. The basket id is read from the session, the request runs in
 * viewModelScope, and observers see LOADING followed by SUCCESS or FAILURE.
 */
package com.app.cheetay.v2.ui.customer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.cheetay.application.Constants.LOADING_STATE
import com.app.cheetay.architecture.Event
import com.app.cheetay.communication.models.Address
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.v2.ui.cart.CartRepository

import kotlinx.coroutines.launch

class CustomerInfoViewModel(private val repository: CartRepository = CartRepository.getInstance()) :
    ViewModel() {


    /**
     * Observers get LOADING first, then SUCCESS or FAILURE, all posted from inside the coroutine.
     */
    var screenInfo: MutableLiveData<LOADING_STATE> = MutableLiveData()
    var addresses = ArrayList<Address>()

    private val _navigate = MutableLiveData<Event<String>>()
    val navigate: LiveData<Event<String>>
        get() = _navigate

    fun togglePrescriptionPreference(prescriptionPreference: String) {
        // The numeric basket id is the part after the first '=' of the stored value
        val basketId = SessionRepository.getInstance().getBasketId()?.split("=")
            ?.dropLastWhile { it.isEmpty() }
            ?.toTypedArray()
            ?.get(1)

        viewModelScope.launch {
            screenInfo.postValue(LOADING_STATE.LOADING)

            // A missing session basket id ends in FAILURE without making any request.
            if (basketId == null) {
                screenInfo.postValue(LOADING_STATE.FAILURE)
                return@launch
            }

            // Only the response's isSuccessful flag decides the final state; its body is not read.
            val response = repository.togglePrescriptionPreference(basketId.toLong(), prescriptionPreference)

            if (response.isSuccessful) {
                screenInfo.postValue(LOADING_STATE.SUCCESS)
            } else {
                screenInfo.postValue(LOADING_STATE.FAILURE)
            }
        }
    }
}
