/*
 * Loads the payment methods a partner accepts, keeps those the app supports and orders them, then
 * exposes the list, a loading state and the selected option as LiveData. fetchPaymentMethods runs
 * the request through getPaymentMethods on the IO dispatcher and builds each item with
 * mapPaymentMethod, which may also set the selected option. The selection starts from
 * UserRepository's current payment method, or from the first item when there is none. onItemClick
 * later moves the selection by changing flags on the same PaymentMethod objects the list holds.
 */
package com.app.cheetay.v2.ui.payment.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.cheetay.application.Constants
import com.app.cheetay.communication.models.PaymentMethod
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.NetworkResponse
import com.app.cheetay.data.network.PaymentMethodListData
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.v2.enums.Payment
import com.app.cheetay.v2.enums.PaymentChoice

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentOptionsViewModel(private val networkManager: NetworkManager = NetworkManager.getInstance()) : ViewModel() {
    /**
     * Set only after a successful fetch, and stays null until then.
     */
    var complianceMessage:String? =null

    private val _screenState = MutableLiveData<Constants.LOADING_STATE>()
    val screenState: LiveData<Constants.LOADING_STATE > = _screenState

    private val _paymentMethods = MutableLiveData<List<PaymentMethod>>()
    val paymentMethods: LiveData<List<PaymentMethod>> = _paymentMethods

    // MutableLiveData to store the selected payment option
    private val _selectedOption = MutableLiveData<PaymentMethod>()
    val selectedOption: LiveData<PaymentMethod> = _selectedOption


    fun fetchPaymentMethods(
        partnerId: Int,
        partnerCategory: PartnerCategory?,
        getPaymentName: (payment: Payment) -> String
    ) {
        // Posted before the coroutine starts, so observers see LOADING while the request runs.
        _screenState.postValue(Constants.LOADING_STATE.LOADING)
        viewModelScope.launch {
            val response = getPaymentMethods(partnerId)
            val current = UserRepository.getInstance().currentPaymentMethod.value
            val data = response.data?.data
            if (response.success && data != null) {
                val paymentMethods = data.paymentMethod.toMutableList()
                complianceMessage = data.complianceMessage
                //Remove pay with next order for xoom merchants; cash on delivery then offers its choices
                val hasPayLaterEnabled = partnerCategory == PartnerCategory.XOOM &&
                        paymentMethods.removeAll { PaymentChoice.PAY_WITH_NEXT_ORDER.key.equals(it, ignoreCase = true) }
                // Keeps supported Payment values whose key appears in the response, ignoring case.
                // They are sorted by sortOrder, with ties ordered by getPaymentName; for example,
                // two methods that both have sortOrder 1 appear alphabetically by display name.
                val list = Payment.values().filter { it.isSupported && paymentMethods.any { key -> it.key.equals(key, ignoreCase = true) } }
                    .sortedWith { o1, o2 -> if (o1.sortOrder == o2.sortOrder) getPaymentName(o1).compareTo(getPaymentName(o2)) else o1.sortOrder.compareTo(o2.sortOrder) }
                    .map {
                        // Cash on delivery gets the pay now and pay with next order choices only
                        // when the XOOM removal above actually removed an entry, because removeAll
                        // returns true only then.
                        mapPaymentMethod(
                            it,
                            if (hasPayLaterEnabled && it == Payment.CASH_ON_DELIVERY) listOf(PaymentChoice.PAY_NOW, PaymentChoice.PAY_WITH_NEXT_ORDER)
                            else emptyList(),
                            current
                        )
                    }
                // mapPaymentMethod has already set the option if an item matched current. Setting
                // value directly works here because viewModelScope runs on the main dispatcher.
                if (current == null && list.isNotEmpty()) {
                    list.first().isSelected = true
                    _selectedOption.value = list.first()
                }
                _paymentMethods.postValue(list)
                // EMPTY means the request succeeded but no supported method matched.
                _screenState.postValue(if (list.isEmpty()) Constants.LOADING_STATE.EMPTY else Constants.LOADING_STATE.SUCCESS)
            } else {
                _screenState.postValue(Constants.LOADING_STATE.FAILURE)
            }
        }
    }

    /**
     * Counts as success only when the HTTP call succeeded and the body is non-null. Otherwise the
     * failure carries the response message.
     */
    private suspend fun getPaymentMethods(partnerId: Int): NetworkResponse<PaymentMethodListData> {
        return withContext(Dispatchers.IO) {
            val response = networkManager.execute(networkManager.getPaymentMethods(partnerId))
            val body = response.body()
            if (response.isSuccessful && body != null) NetworkResponse(true, data = body)
            else NetworkResponse(false, response.message())
        }
    }

    /**
     * The first choice becomes the default. If the item matches the user's current method, that
     * method's earlier choice is kept only when it is among the offered choices.
     */
    private fun mapPaymentMethod(payment: Payment, choices: List<PaymentChoice>, selectedMethod: PaymentMethod?): PaymentMethod {
        val paymentMethod = PaymentMethod(payment.key, choices, isSelected = payment.isEqual(selectedMethod?.methodName))
        if (paymentMethod.selectedChoice.isNullOrBlank() && choices.isNotEmpty()) paymentMethod.selectedChoice = choices.firstOrNull()?.key
        if (paymentMethod.isSelected) {
            if (choices.contains(PaymentChoice.find(selectedMethod?.selectedChoice))) paymentMethod.selectedChoice = selectedMethod?.selectedChoice
            _selectedOption.value = paymentMethod
        }
        return paymentMethod
    }

    // Handles selection of a payment option and its choice
    fun onItemClick(position: Int, choice: String? = null) {
        val previousSelected = selectedOption.value
        val selectedPayment = paymentMethods.value?.getOrNull(position)
        // A null result, meaning there is no previous selection, also proceeds. Re-clicking the
        // same method with the same choice changes nothing.
        if (previousSelected?.hasChanged(selectedPayment?.methodName, choice) != false) {
            // Clears the flag on the previous object, which is also an element of the
            // paymentMethods list.
            previousSelected?.isSelected = false
            _selectedOption.postValue(selectedPayment?.apply {
                selectedChoice = choice
                isSelected = true
            })
        }
    }
}
