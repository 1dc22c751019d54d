/*
 * Lists the user's saved payment cards, deletes a card and sends an initialization request for a
 * basket payment, and reports each outcome through LiveData. Private suspend helpers run the
 * network calls on the IO dispatcher and wrap the results. The public methods launch those helpers
 * in viewModelScope and turn the wrapped results into LOADING_STATE values or one-shot error
 * events. bafBody holds shared state: the caller fills in the basket, initializeBAF adds
 * order_number on success, and transStatusBody reads both.
 */
package com.app.cheetay.v2.ui.payment.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.cheetay.R
import com.app.cheetay.application.Constants.LOADING_STATE
import com.app.cheetay.architecture.Event
import com.app.cheetay.communication.models.CardDetail
import com.app.cheetay.data.network.APIResponse
import com.app.cheetay.data.network.BAFResponse
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.NetworkResponse
import com.app.cheetay.data.network.NetworkResponseState
import com.app.cheetay.data.network.PaymentCardResponse
import com.app.cheetay.data.repositories.PreferencesRepository
import com.app.cheetay.data.repositories.ResourcesRepository
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.extensions.getString
import com.app.cheetay.v2.models.alfalah.AlfalahAccount
import com.app.cheetay.v2.models.payment.UserCardsResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When resources is null, the fallback server-error text is null as well, so error events may
 * carry no message.
 */
open class CardsViewModel(private val resources: ResourcesRepository? = null) : ViewModel() {

    private val networkManager: NetworkManager = NetworkManager.getInstance()

    var message: String? = null

    /**
     * Replaced in full on each successful fetch; getUserCards returns this same list as a
     * read-only List, not a copy.
     */
    private var userCards: ArrayList<CardDetail> = ArrayList()

    var screenState: MutableLiveData<LOADING_STATE> = MutableLiveData()
    var refreshData: MutableLiveData<Boolean> = MutableLiveData()
    var loadData: MutableLiveData<Boolean> = MutableLiveData()
    var isAPISuccess: MutableLiveData<Event<Boolean>> = MutableLiveData()
    var apiCallState: MutableLiveData<LOADING_STATE> = MutableLiveData()
    var bafBody: HashMap<String, Any> = HashMap()

    private val _errorMessage = MutableLiveData<Event<APIResponse>>()
    val errorMessage: LiveData<Event<APIResponse>>
        get() = _errorMessage

    fun getUserCards(): List<CardDetail> = userCards
    /**
     * Signals through loadData that userCards has changed, and observers then read getUserCards.
     */
    private fun postCards() {
        viewModelScope.launch(Dispatchers.Main) {
            loadData.postValue(true)
        }
    }

    /**
     * Builds a new map on every read. For example, a basket of "/oscarapi/baskets/123/" becomes
     * "123/", then "123", then 123L. toLong throws if anything non-numeric remains.
     */
    val transStatusBody: HashMap<String, Any>
        get() {
            val params: HashMap<String, Any> = HashMap()
            // Extracts the numeric basket id from the basket URL path
            bafBody["basket"]?.toString()
                ?.replace("/oscarapi/baskets/".toRegex(), "")
                ?.replace("/".toRegex(), "")?.toLong()?.let {
                    params["basket_id"] = it
                }
            // order_number is only present after a successful initializeBAF, so the params leave
            // it out before that.
            bafBody["order_number"]?.let {
                params["order_number"] = it
            }
            return params
        }

    fun fetchMyCards() {
        screenState.postValue(LOADING_STATE.LOADING)
        viewModelScope.launch {
            val response = getMyCards()
            // A successful response with no cards gives EMPTY. A failed call or a null body gives
            // FAILURE.
            if (response.success && response.data != null) {
                userCards.clear()
                userCards.addAll(response.data.results)
                postCards()
                screenState.postValue(if (userCards.isEmpty()) LOADING_STATE.EMPTY else LOADING_STATE.SUCCESS)
            } else
                screenState.postValue(LOADING_STATE.FAILURE)
        }
    }

    fun initializeBAF(body: HashMap<String, Any>) {
        screenState.postValue(LOADING_STATE.LOADING)
        viewModelScope.launch {
            val response: NetworkResponseState<AlfalahAccount> = callInitializeBAF(body)
            // isSuccessful is the HTTP outcome and status is the body's own flag. Only HTTP
            // success with status true and non-null data stores the order number and fires
            // isAPISuccess.
            if (response.isSuccessful) {
                // SUCCESS is set even when an error event follows, so the screen keeps its content
                // and shows the message over it.
                screenState.value =
                    LOADING_STATE.SUCCESS
                if (response.status) {
                    if (response.data != null) {
                        val data = response.data!!
                        // transStatusBody reads this later.
                        bafBody["order_number"] = data.orderNumber.toString()
                        isAPISuccess.value = Event.create(true)
                    } else {
                        _errorMessage.value =
                            Event.create(
                                APIResponse(
                                    response.status,
                                    response.message ?: resources?.getString(R.string.error_message_server_error)
                                )
                            )
                    }
                } else {
                    _errorMessage.value =
                        Event.create(
                            APIResponse(
                                response.status,
                                response.message ?: resources?.getString(R.string.error_message_server_error)
                            )
                        )
                }
            } else if (!response.message.isNullOrBlank()) {
                // HTTP failed but the server sent a message, so that message is shown instead of a
                // failure screen.
                screenState.value = LOADING_STATE.SUCCESS
                _errorMessage.value =
                    Event.create(
                        APIResponse(
                            response.status,
                            response.message ?: resources?.getString(R.string.error_message_server_error)
                        )
                    )
            } else {
                // HTTP failed and no message came back, so failureResponse decides based on
                // connectivity.
                failureResponse()
            }
        }
    }

    /**
     * With connectivity and no message, the full FAILURE state is shown. Otherwise the screen
     * stays in SUCCESS and an error event is emitted. Here it is called without an argument, so
     * the offline case emits the fallback server-error text.
     */
    private fun failureResponse(errorMsg: String? = null) {
        if (SessionRepository.getInstance().isConnectivityOk &&
            errorMsg.isNullOrBlank()
        ) {
            screenState.postValue(LOADING_STATE.FAILURE)
        } else {
            screenState.value = LOADING_STATE.SUCCESS
            _errorMessage.value =
                Event.create(APIResponse(false, errorMsg ?: resources?.getString(R.string.error_message_server_error)))
        }
    }

    /** Deletes the given card on the server and clears it as the current card if it was selected. */
    fun deleteUserCard(cardId: Int) {
        // apiCallState is kept apart from screenState, so deleting a card does not replace the
        // card list's loading state.
        apiCallState.value = LOADING_STATE.LOADING
        viewModelScope.launch {
            val response = deleteCard(cardId)
            if (response.success) {
                val currentCard = UserRepository.getInstance().currentCard.value
                // If the deleted card was the current card, it is removed from preferences and the
                // current card becomes whatever getSelectedCard now returns.
                if (currentCard != null && currentCard.id == cardId) {
                    PreferencesRepository.getInstance().removeCurrentCard()
                    UserRepository.getInstance().setCurrentCard(PreferencesRepository.getInstance().getSelectedCard())
                }
                apiCallState.value = LOADING_STATE.SUCCESS
            } else {
                // NO_INTERNET is reported only when connectivity is down; otherwise the server
                // message is kept in message for the FAILURE state.
                if (SessionRepository.getInstance().isConnectivityOk) {
                    message = response.message
                    apiCallState.value = LOADING_STATE.FAILURE
                } else {
                    apiCallState.value = LOADING_STATE.NO_INTERNET
                }
            }
        }
    }

    /**
     * Success requires both HTTP success and non-null body data. Otherwise the HTTP status message
     * is returned.
     */
    private suspend fun getMyCards(): NetworkResponse<UserCardsResponse> {
        return withContext(Dispatchers.IO) {
            val response = networkManager.execute(networkManager.getPaymentCards())
            val data = response.body()?.data
            if (response.isSuccessful && data != null) {
                NetworkResponse(success = true, data = data)
            } else {
                NetworkResponse(success = false, message = response.message())
            }
        }
    }

    /**
     * Success depends only on the body's status flag, not on the HTTP code. The message prefers
     * the body's text and falls back to response.getString().
     */
    private suspend fun deleteCard(cardId: Int): NetworkResponse<APIResponse> {
        return withContext(Dispatchers.IO) {
            val response = networkManager.execute(networkManager.deleteCustomerCard(cardId))
            val body = response.body()
            NetworkResponse(
                success = body?.status ?: false,
                message = body?.message ?: response.getString()
            )
        }
    }

    /**
     * HTTP success and body status are kept as separate fields so that initializeBAF can tell a
     * rejected request from a failed call.
     */
    private suspend fun callInitializeBAF(body: HashMap<String, Any>): NetworkResponseState<AlfalahAccount> {
        return withContext(Dispatchers.IO) {
            val response = networkManager.execute(networkManager.initializeBAF(body))
            val res = response.body()
            NetworkResponseState(
                isSuccessful = response.isSuccessful,
                status = res?.status ?: false,
                message = res?.message ?: response.getString(),
                data = res?.data
            )
        }
    }
}
