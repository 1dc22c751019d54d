/*
 * Backs the Xoom subscription screens by loading the plan list and the current subscription,
 * adding a chosen plan to the cart, running express checkout and cancelling a plan. Each result
 * reaches observers through LiveData, and screenState reports loading, empty, failure or success.
 * Most network calls run in private suspend helpers on Dispatchers.IO. The public methods launch
 * them in viewModelScope and publish the results on the main thread. selectedPlan and
 * activeBasketId are shared: fetchActiveCart fills activeBasketId, fetchXoomPlans uses it to
 * preselect a plan, and addCurrentPlanToBasket compares the two to decide whether a request is
 * needed.
 */
package com.app.cheetay.v2.ui.xoom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.architecture.Event
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.network.NetworkErrorResponse
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.NetworkResponseState
import com.app.cheetay.data.repositories.LocationRepository
import com.app.cheetay.data.repositories.ResourcesRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.extensions.getErrorResponse
import com.app.cheetay.extensions.getString
import com.app.cheetay.v2.enums.PaymentChoice
import com.app.cheetay.v2.models.ExpressCheckout
import com.app.cheetay.v2.models.order.Basket
import com.app.cheetay.v2.models.xoom.XoomPlan
import com.app.cheetay.v2.models.xoom.XoomPlanDetail
import com.app.cheetay.v2.models.xoom.XoomPlansList
import com.app.cheetay.v2.ui.cart.CartRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class XoomViewModel(val resources: ResourcesRepository) : ViewModel() {

    private val userRepository by lazy { UserRepository.getInstance() }
    private val locationRepository by lazy { LocationRepository.getInstance() }
    /**
     * Lazily resolved singleton that every network helper below builds and executes its calls
     * through.
     */
    val networkManager by lazy { NetworkManager.getInstance() }
    var screenState: MutableLiveData<Constants.LOADING_STATE> = MutableLiveData()
    private val _xoomPlans = MutableLiveData<XoomPlansList>()
    val xoomPlans: LiveData<XoomPlansList> = _xoomPlans
    private val _errorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> = _errorMessage
    private val _navigate = MutableLiveData<Event<String>>()
    val navigate: LiveData<Event<String>> = _navigate
    private val _infoMessage = MutableLiveData<Event<String>>()
    val infoMessage: LiveData<Event<String>> = _infoMessage
    private val _expressCheckout = MutableLiveData<ExpressCheckout>()
    val expressCheckout: LiveData<ExpressCheckout> = _expressCheckout
    private val _errorResponse = MutableLiveData<Event<NetworkErrorResponse>>()
    val errorResponse: LiveData<Event<NetworkErrorResponse>> = _errorResponse
    /**
     * Written only by navigateToXoomPlans; the start parameter of the same name shadows it and
     * does not set it.
     */
    var isExpressCheckout = false

    /**
     * The plan the user picked; express checkout and add-to-basket both read its id, planUrl and
     * isFreeTrial.
     */
    var selectedPlan = MutableLiveData<XoomPlan>()
    /**
     * Product id of the Xoom item already in the active cart, or null when fetchActiveCart has not
     * found one.
     */
    var activeBasketId = MutableLiveData<Int>()
    val xoomDetail = MutableLiveData<XoomPlanDetail>()

    /**
     * String keys posted on navigate, one per destination screen.
     */
    object Events {
        const val NAVIGATE_TO_XOOM_PLANS = "NAVIGATE_TO_XOOM_PLANS"
        const val NAVIGATE_TO_CART = "NAVIGATE_TO_CART"
        const val NAVIGATE_TO_HOME = "NAVIGATE_TO_HOME"
        const val NAVIGATE_TO_XOOM_DETAIL = "NAVIGATE_TO_XOOM_DETAIL"
    }

    fun isXoomSubscribed() = userRepository.isXoomSubscribed()

    /**
     * Express checkout always goes to the plans screen. Otherwise a subscribed user goes to
     * details first, for example subscribed with forceNavigateToPlan true posts
     * NAVIGATE_TO_XOOM_DETAIL and then NAVIGATE_TO_XOOM_PLANS.
     */
    fun start(forceNavigateToPlan: Boolean = false, isExpressCheckout: Boolean = false) {

        if (!isExpressCheckout && isXoomSubscribed()) {
            navigateToXoomDetails()

            if (forceNavigateToPlan)
                navigateToXoomPlans(isExpressCheckout)
        } else {
            navigateToXoomPlans(isExpressCheckout)
        }
    }

    /**
     * Records the express-checkout flag before emitting, so it holds its new value by the time
     * observers react to the navigation.
     */
    fun navigateToXoomPlans(isExpressCheckout: Boolean = false) {
        this.isExpressCheckout = isExpressCheckout
        _navigate.value = Event.create(Events.NAVIGATE_TO_XOOM_PLANS)
    }

    private fun navigateToXoomDetails() {
        _navigate.value = Event.create(Events.NAVIGATE_TO_XOOM_DETAIL)
    }

    private fun navigateToCart() {
        _navigate.value = Event.create(Events.NAVIGATE_TO_CART)
    }

    fun navigateToHome() {
        _navigate.value = Event.create(Events.NAVIGATE_TO_HOME)
    }

    fun fetchXoomPlans() {
        viewModelScope.launch {
            screenState.value = Constants.LOADING_STATE.LOADING
            val response = getXoomPlans()

            // A null response (failed call or missing body) maps to FAILURE, and a list with null
            // or no plans maps to EMPTY.
            when {
                response == null -> {
                    screenState.value = Constants.LOADING_STATE.FAILURE
                }
                response.plans.isNullOrEmpty() -> screenState.value = Constants.LOADING_STATE.EMPTY
                else -> {
                    screenState.value = Constants.LOADING_STATE.SUCCESS
                    response.run {
                        // bestValue holds the id of the recommended plan, and only the plan with
                        // that id is flagged.
                        val bestPlan = plans?.find { it.id == bestValue }
                        bestPlan?.isBestValue = true
                        // The shared benefit texts from the list response are copied onto each
                        // plan, so each plan carries them itself.
                        plans?.forEach {
                            it.benefit1 = benefitOne
                            it.benefit2 = benefitTwo
                        }
                        _xoomPlans.value = response

                        // Preselection only happens if fetchActiveCart has already set
                        // activeBasketId; if the cart arrives later, nothing here reselects.
                        if (activeBasketId.value != null) {
                            selectedPlan.value = plans?.find { it.id == activeBasketId.value }
                        }
                    }
                }
            }
        }
    }

    fun fetchActiveCart() {
        viewModelScope.launch {
            val repository = CartRepository.getInstance()
            val response = repository.fetchActiveCartDetails(
                userRepository.areaId,
                userRepository.addressId,
                isSelfPickup = false,
                includeSavedCount = false
            )
            // Nothing is published when the cart request is not successful; a successful call with
            // a false status shows the server message instead.
            if (response.isSuccessful) {
                when (response.status) {
                    true -> {
                        response.data?.also {
                            // Only a cart whose partner category is XOOM counts, and the first
                            // item of the first user is taken as the cart's plan.
                            if (it.partner.getPartnerCategory() == PartnerCategory.XOOM) {
                                val item = it.users[0].basketItems[0].productId
                                activeBasketId.value = item
                            }
                        }
                    }
                    else -> {
                        val error = response.message ?: resources.getString(R.string.error_message_server_error)
                        _errorMessage.value = Event.create(error)
                    }
                }
            }
        }
    }

    fun addCurrentPlanToBasket(isForcePlacingOrder: Boolean = false) {
        // When the selected plan is already in the cart, the user goes straight to the cart
        // without a request; this also holds when both values are null.
        if (selectedPlan.value?.id == activeBasketId.value) {
            navigateToCart()
            return
        }

        val planUrl = selectedPlan.value?.planUrl ?: ""
        // The basket API takes the plan's URL with a quantity of one.
        val body: HashMap<String, Any> = hashMapOf("url" to planUrl, "quantity" to 1)

        viewModelScope.launch {
            screenState.value = Constants.LOADING_STATE.LOADING
            val response = addProductToBasket(body, isForcePlacingOrder)
            if (response.isSuccessful) {
                screenState.value = Constants.LOADING_STATE.SUCCESS
                when (response.status) {
                    true -> {
                        // A successful status without a basket body is treated as a failure.
                        when (response.data != null) {
                            true -> {
                                navigateToCart()
                            }
                            false -> {
                                screenState.postValue(Constants.LOADING_STATE.FAILURE)
                            }
                        }
                    }
                    false -> {
                        val error = response.message ?: resources.getString(R.string.error_message_server_error)
                        _errorMessage.value = Event.create(error)
                    }
                }
            } else {
                screenState.value = Constants.LOADING_STATE.SUCCESS
                val errorData = response.errorData
                // A BASKET_PARTNER error is passed on whole through errorResponse rather than as a
                // message. The caller can then retry with isForcePlacingOrder, which reaches the
                // API as isForce.
                if (errorData?.type == "BASKET_PARTNER") {
                    _errorResponse.value = Event.create(errorData)
                } else {
                    val error = response.message ?: resources.getString(R.string.error_message_server_error)
                    _errorMessage.value = Event.create(error)
                }
            }
        }
    }

    fun performExpressCheckout() {
        viewModelScope.launch {
            screenState.postValue(Constants.LOADING_STATE.LOADING)
            val body = getExpressCheckoutBody()
            val response = performExpressCheckout(body)

            when {
                // Only a successful call with a true status and at least one item counts as
                // completed. The first item is published and the user profile is refetched.
                response.isSuccessful && response.status && response.data?.isNotEmpty() == true -> {
                    _expressCheckout.value = response.data?.get(0)
                    userRepository.fetchUserProfile(null)
                }
                // A successful call that is rejected or comes back empty shows the server message,
                // or the generic server error string.
                response.isSuccessful -> {
                    screenState.value = Constants.LOADING_STATE.SUCCESS
                    val message = response.message ?: resources.getString(R.string.error_message_server_error)
                    _errorMessage.value = Event.create(message)
                }
                else -> {
                    screenState.postValue(Constants.LOADING_STATE.SUCCESS)
                    val message = response.message ?: resources.getString(R.string.error_message_server_error)
                    _errorMessage.value = Event.create(message)
                }
            }
        }
    }

    private fun getExpressCheckoutBody(): HashMap<String, Any> {
        // Without a selected plan or a loaded plan list, the ids fall back to 0 and 0L.
        val productId = selectedPlan.value?.id ?: 0
        val partnerId = _xoomPlans.value?.partnerId ?: 0L

        return hashMapOf<String, Any>(
            "product_id" to productId,
            "partner_id" to partnerId,
            "source" to "Android-App",
            "quantity" to 1,
            "category" to PartnerCategory.XOOM.category,
            "address_id" to userRepository.addressId,
            "longitude" to (locationRepository.formattedLongitude ?: 0.0),
            "latitude" to (locationRepository.formattedLatitude ?: 0.0))
            .apply {

                val paidPlan = selectedPlan.value

                // Only paid plans are sent with a payment method; free trials leave payment_method
                // out.
                if (paidPlan != null && !paidPlan.isFreeTrial)
                    put("payment_method", PaymentChoice.PAY_WITH_NEXT_ORDER.key)
            }
    }

    private suspend fun getXoomPlans(): XoomPlansList? = withContext(Dispatchers.IO) {

        // Plans are requested for the user's current area, and the list arrives wrapped in the
        // body's data field.
        val task = networkManager.getXoomPlans(userRepository.areaId)
        val response = networkManager.execute(task)

        if (response.isSuccessful && response.body() != null) {
            response.body()?.data
        } else null
    }

    /**
     * Turns the raw response into a NetworkResponseState. The status defaults to false when there
     * is no body, and the message falls back to the response's getString extension.
     */
    private suspend fun addProductToBasket(body: HashMap<String, Any>, isForce: Boolean): NetworkResponseState<Basket> = withContext(Dispatchers.IO) {
        val task = networkManager.addProductToBasket(body, userRepository.areaId, userRepository.addressId, isForce, false)
        val response = networkManager.execute(task)

        val data = response.body()
        val errorData = response.getErrorResponse()

        NetworkResponseState(
            response.isSuccessful,
            data?.status ?: false,
            data?.message ?: response.getString(),
            data?.data,
            errorData)
    }

    fun fetchXoomPlanDetail() {

        viewModelScope.launch {
            screenState.value = Constants.LOADING_STATE.LOADING

            val response = getXoomPlanDetail()

            // The spinner is cleared before the result is checked, so the 404 branch leaves the
            // screen in SUCCESS while it navigates.
            screenState.value = Constants.LOADING_STATE.SUCCESS

            // For example, a 404 with no body gives (null, 404). The user repository is then told
            // the subscription expired and the plans screen opens. Any other failure code sets
            // FAILURE.
            if (response?.first != null)
                xoomDetail.value = response.first
            else if (response?.second == 404) {
                // No active subscription found, so offer the plans again
                userRepository.notifyXoomSubscriptionExpired()
                navigateToXoomPlans()
            } else screenState.value = Constants.LOADING_STATE.FAILURE
        }
    }

    /**
     * The HTTP code is returned next to the detail so the caller can tell a missing subscription
     * (404) from other failures.
     */
    private suspend fun getXoomPlanDetail(): Pair<XoomPlanDetail?, Int> = withContext(Dispatchers.IO) {

        val task = networkManager.getXoomPlanDetail(UserRepository.getInstance().areaId)
        val response = NetworkManager.getInstance().execute(task)
        val body = response.body()

        if (response.isSuccessful && body != null) {
            Pair(body.data, response.code())
        } else Pair(null, response.code())
    }

    fun performCancelXoomPlan() {
        // The whole coroutine runs on IO, so every LiveData update here uses postValue rather than
        // value.
        viewModelScope.launch(Dispatchers.IO) {
            screenState.postValue(Constants.LOADING_STATE.LOADING)

            val task = networkManager.cancelXoomPlan()
            val response = NetworkManager.getInstance().execute(task)
            val data = response.body()

            // Success requires a body with a true status, and it ends in COMPLETED_SAD. Any other
            // outcome restores SUCCESS and shows the body message, the getString fallback or the
            // generic error through infoMessage.
            when (response.isSuccessful && data != null && data.status) {
                true -> kotlin.run {
                    screenState.postValue(Constants.LOADING_STATE.COMPLETED_SAD)
                }
                false -> {
                    screenState.postValue(Constants.LOADING_STATE.SUCCESS)
                    val message = response.body()?.message ?: response.getString()
                    _infoMessage.postValue(Event.create(message ?: resources.getString(R.string.error_message_server_error)))
                }
            }
        }
    }

    /**
     * Same wrapping as addProductToBasket, except that no error data is extracted.
     */
    private suspend fun performExpressCheckout(body: HashMap<String, Any>): NetworkResponseState<List<ExpressCheckout>> = withContext(Dispatchers.IO) {
        val task = networkManager.performExpressCheckout(body)
        val response = networkManager.execute(task)

        val data = response.body()

        NetworkResponseState(
            response.isSuccessful,
            data?.status ?: false,
            data?.message ?: response.getString(),
            data?.data)
    }

}
