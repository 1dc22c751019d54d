/*
 * Backs the cart screens. It loads the active cart and the saved carts through CartRepository,
 * changes line quantities, deletes lines, applies and removes vouchers, saves, restores, clears
 * and deletes carts, and places the checkout. Most network actions follow one path: set LOADING on
 * screenState, build the request from the current address's area and id, the pickup flag taken
 * from deliveryMethod and the partial-payment flag, then branch on isSuccessful, on the body's
 * status and on whether data came back. A success replaces _activeCart, logs an analytics event
 * and pushes a one-shot message; a rejection pushes the server message or a generic error string;
 * a transport failure mostly goes through failureResponse. Plain fields such as deliveryMethod,
 * groupToken, savedBasketId and the age and Xoom flags carry state between calls and shape later
 * requests and checks.
 */
package com.app.cheetay.v2.ui.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.Config
import com.app.cheetay.application.Constants
import com.app.cheetay.application.RxBus
import com.app.cheetay.architecture.Event
import com.app.cheetay.communication.models.Address
import com.app.cheetay.communication.models.Checkout
import com.app.cheetay.data.network.APIResponse
import com.app.cheetay.data.repositories.PartnerRepository
import com.app.cheetay.data.repositories.ResourcesRepository
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.utils.DeliverySlotsUtils
import com.app.cheetay.v2.dialog.TermsConfirmationDialog
import com.app.cheetay.v2.enums.Payment
import com.app.cheetay.v2.models.SimpleAPIResponse
import com.app.cheetay.v2.models.order.Basket
import com.app.cheetay.v2.models.order.BasketProduct
import com.app.cheetay.v2.models.order.PromiseTime
import com.app.cheetay.v2.ui.food.Category
import com.app.cheetay.v2.utils.DateTimeUtils
import com.app.cheetay.v2.utils.Utils
import kotlinx.coroutines.launch

/**
 * Strings come from the resources repository. The cart and user repositories default to their
 * shared instances when they are not passed in.
 */
class CartViewModel(
    private val resources: ResourcesRepository,
    private val repository: CartRepository = CartRepository.getInstance(),
    private val userRepository: UserRepository = UserRepository.getInstance()
) : ViewModel() {

    /**
     * Navigation keys that this class pushes through navigate, each wrapped in a one-shot Event.
     */
    object Events {

        const val NAVIGATE_TO_ACTIVE_CART = "NAVIGATE_TO_ACTIVE_CART"
        const val NAVIGATE_TO_SAVED_CART = "NAVIGATE_TO_SAVED_CART"
        const val NAVIGATE_TO_CART_DETAIL = "NAVIGATE_TO_CART_DETAIL"
    }

    /**
     * Each private mutable holder is exposed read-only through the getter below it, so only this
     * class writes to it.
     */
    private val _showLoader = MutableLiveData<Boolean>()
    val showLoader: LiveData<Boolean>
        get() = _showLoader

    /**
     * Carries failures and also success notices such as "Cart Cleared Successfully". The first
     * APIResponse argument holds the response status, and that status tells the two apart.
     */
    private val _errorMessage = MutableLiveData<Event<APIResponse>>()
    val errorMessage: LiveData<Event<APIResponse>>
        get() = _errorMessage

    /**
     * Holds voucher results from addPromoCode, both acceptance and rejection. resetPromoError sets
     * it back to null.
     */
    private val _promoErrorMessage = MutableLiveData<Event<APIResponse>>()
    val promoErrorMessage: LiveData<Event<APIResponse>>
        get() = _promoErrorMessage

    /**
     * Messages tagged with a numeric code: 111 after a saved cart is deleted, 113 after a voucher
     * is removed, and 114 after a checkout, carrying the order's presentable text.
     */
    private val _statusMessage = MutableLiveData<Event<SimpleAPIResponse>>()
    val statusMessage: LiveData<Event<SimpleAPIResponse>>
        get() = _statusMessage

    private val _navigate = MutableLiveData<Event<String>>()
    val navigate: LiveData<Event<String>>
        get() = _navigate

    /**
     * Starts true, so requests send isPartialPayment=true until setPartialPayment changes it. The
     * "?: false" fallbacks in the requests only matter if the value is ever null.
     */
    private val _isPartialPayment = MutableLiveData(true)
    val isPartialPayment: LiveData<Boolean>
        get() = _isPartialPayment

    /**
     * The cart being edited. It is null while fetchActiveCart runs and after clearing, saving,
     * emptying the last line or a successful checkout.
     */
    private val _activeCart = MutableLiveData<Basket>()
    val activeCart: LiveData<Basket>
        get() = _activeCart

    /**
     * True once a voucher is accepted. It is set false on rejection, removal, clearing and
     * checkout.
     */
    private val _promoCode = MutableLiveData<Boolean>()
    val promoCode: LiveData<Boolean>
        get() = _promoCode

    /**
     * Replaced with a new list on each saved-cart fetch. When the list is mutable,
     * toggleCartStatus also removes a restored basket from it in place.
     */
    private var _savedCart = MutableLiveData<List<Basket>>()
    val savedCart: LiveData<List<Basket>>
        get() = _savedCart

    /**
     * This class does not hold the value. The basket chosen through setCartDetail is stored in the
     * repository and read back through the repository's LiveData.
     */
    val cartDetail: LiveData<Basket>
        get() = repository.cartDetail

    /**
     * The last code that was added or removed. removePromoCode sets it to the code it just
     * removed.
     */
    private val _voucherCode = MutableLiveData<String>()
    val voucherCode: LiveData<String>
        get() = _voucherCode

    /**
     * Set true on every failure path and after closed-partner errors. This class never sets it to
     * false.
     */
    private val _resetSlider = MutableLiveData<Boolean>()
    val resetSlider: LiveData<Boolean>
        get() = _resetSlider

    /**
     * Orders returned by a successful checkout. fetchUserIfNecessary reads the first entry.
     */
    private val _checkout = MutableLiveData<List<Checkout>>()
    val checkout: LiveData<List<Checkout>>
        get() = _checkout

    // Active Cart UI
    var isCartTypeVisible = MutableLiveData<Boolean>()
    val specialInstructions = MutableLiveData<String>()
    /**
     * Initial UI values are a tip of zero and a quantity of one.
     */
    val tipAmount = MutableLiveData(0)
    val itemQuantity = MutableLiveData(1)
    val deliveryTime = MutableLiveData<String>()
    /**
     * Compared as plain strings. "Pickup" turns on isSelfPickup in requests. "Schedule" skips
     * promise-time fetches. "Cheetay" is the default restored after checkout, and it is the case
     * that resets the deliver-later agreement after fetchActiveCart.
     */
    val deliveryMethod = MutableLiveData("Cheetay")

    var currentCVV = ""
    /**
     * Non-empty only after setGroupOrderToken. sendGroupOrderUpdate checks it before raising the
     * group update flag.
     */
    var groupToken = ""
    /**
     * Stored without hyphens by setCnic and validated in isAgeRequirementMet.
     */
    var addedCNIC = ""
    /**
     * Cleared by resetDeliveryAgreement after a Cheetay-delivery cart fetch, after a successful
     * delivery-time change and in resetCheckoutDetails.
     */
    var deliverLaterAgreed = false
    var isAgeChecked = false
    var isAgeSubmitted = false
    /**
     * Once cancelXoomRenewal sets this false, isXoomWarningRequired returns false.
     * resetCheckoutDetails turns it back on.
     */
    private var xoomWarningRequired = true

    /**
     * Zero means no specific saved cart was requested. fetchSavedCartDetails uses a non-zero id to
     * open that cart, then resets the field to zero.
     */
    var savedBasketId: Long = 0
    var screenState = MutableLiveData<Constants.LOADING_STATE>()
    /**
     * Defaults to FOOD until setPartnerType reads the category of a fetched active cart.
     */
    var basketPartnerType = com.app.cheetay.data.enums.PartnerCategory.FOOD
    /**
     * One-shot promise time, filled only by getBasketPromiseTime.
     */
    var promiseTime = MutableLiveData<Event<PromiseTime>>()
    /**
     * The first value is true whenever the not-available state is raised. The second is true when
     * no saved carts came back at all, and false when carts exist but the requested id is not
     * among them.
     */
    val showCartNotAvailable = MutableLiveData<Pair<Boolean, Boolean>>()

    // Used to pass event data to activity for displaying with dialog box
    private val _paymentAlertMessage =
        MutableLiveData<TermsConfirmationDialog.TermsConfirmationDialogModel>()
    /**
     * Null means no alert is pending. setPaymentAlertShown resets it to null, and so does a
     * checkout that uses any other payment method.
     */
    val paymentAlertMessage: LiveData<TermsConfirmationDialog.TermsConfirmationDialogModel>
        get() = _paymentAlertMessage

    /**
     * Does nothing unless the wallet feature toggle is on. The call goes to the shared
     * UserRepository instance, not the injected userRepository.
     */
    fun fetchWalletBalance() {
        if (Config.FeatureToggles.WALLET) {
            viewModelScope.launch {
                UserRepository.getInstance().fetchWalletBalance()
            }
        }
    }

    /**
     * Clears the pending promo message to null, so observers get null rather than a new Event.
     */
    fun resetPromoError() {
        _promoErrorMessage.value = null
    }

    fun resetSpecialInstructions() {
        specialInstructions.value = ""
    }

    fun resetSlider() {
        _resetSlider.value = true
    }

    /**
     * Handles transport failures. If connectivity is up and no message is given, the whole screen
     * goes to FAILURE. Otherwise the screen stays usable (SUCCESS) and an error event shows the
     * given message, or the generic server-error string if none was given. Example: offline with
     * no message shows the generic error, and online with "Timeout" shows "Timeout". The slider is
     * reset in both cases.
     */
    private fun failureResponse(errorMsg: String? = null) {
        if (SessionRepository.getInstance().isConnectivityOk && errorMsg.isNullOrBlank()) {
            screenState.postValue(Constants.LOADING_STATE.FAILURE)
            _resetSlider.value = true
        } else {
            screenState.value = Constants.LOADING_STATE.SUCCESS
            _resetSlider.value = true
            _errorMessage.value =
                Event.create(
                    APIResponse(
                        false,
                        errorMsg ?: resources.getString(R.string.error_message_server_error)
                    )
                )
        }
    }

    /**
     * Fetches nothing itself. When the first checkout entry is a XOOM partner and the active
     * cart's payment mode is prepaid, it posts an action through RxBus; a missing payment mode is
     * passed as 0. It reads both _checkout and _activeCart, so performCheckout has to call it
     * after setting _checkout and before clearing the cart.
     */
    private suspend fun fetchUserIfNecessary() {
        if (_checkout.value?.firstOrNull()?.getPartnerCategory() == com.app.cheetay.data.enums.PartnerCategory.XOOM) {
            if (Payment.isPrepaid(_activeCart.value?.paymentMode ?: 0)) {
                RxBus.onActionNotificationReceived("xoom-subscription-addition")
            }
        }
    }

    /**
     * Loads the saved carts for the current address's area. A missing area id is passed on as
     * null.
     */
    fun fetchSavedCartDetails() {
        viewModelScope.launch {
            screenState.postValue(Constants.LOADING_STATE.LOADING)
            val areaId =
                userRepository.currentAddress.value?.areaId
            val response = repository.fetchSavedCartsDetails(
                areaId
            )
            // Two checks apply. isSuccessful gates the transport result, then status decides
            // between using the data and showing the server message.
            if (response.isSuccessful){
                screenState.value = Constants.LOADING_STATE.SUCCESS
                if (response.status) {
                    when {
                        // For an empty or missing list: if a specific cart was requested, report
                        // it unavailable with second=true; otherwise hide the cart-type switch and
                        // go to the active cart. The state ends as EMPTY, which overrides the
                        // SUCCESS set above.
                        response.data.isNullOrEmpty() -> {
                            _savedCart.value = ArrayList()
                            if (savedBasketId != 0L) {
                                showCartNotAvailable.value = Pair(first = true, second = true)
                            } else {
                                isCartTypeVisible.value = false
                                _navigate.value = Event.create(Events.NAVIGATE_TO_ACTIVE_CART)
                            }
                            screenState.value = Constants.LOADING_STATE.EMPTY
                        }
                        else -> {
                            _savedCart.value = response.data!!
                            // If an id was requested, the matching basket opens through
                            // setCartDetail, which also navigates to the detail screen. If the id
                            // is not in the list, the unavailable flag is raised with
                            // second=false.
                            if (savedBasketId != 0L) {
                                response.data.firstOrNull { it.id == savedBasketId }?.let {
                                    setCartDetail(it)
                                }
                                    ?: run { showCartNotAvailable.value = Pair(first = true, second = false) }
                            }
                        }
                    }
                    // The id is cleared only when status is true. A rejected or failed fetch keeps
                    // it for the next attempt.
                    savedBasketId = 0
                } else {
                    _errorMessage.value =
                        Event.create(
                            APIResponse(
                                response.status,
                                response.message
                                    ?: resources.getString(R.string.error_message_server_error)
                            )
                        )
                }
            } else{
                // Unlike most other methods, an HTTP failure here only sets FAILURE and shows no
                // message.
                screenState.postValue(Constants.LOADING_STATE.FAILURE)
            }
        }
    }

    /**
     * Clears the cart first so observers see null while the fetch runs. On success it stores the
     * cart, updates basketPartnerType and, for Cheetay delivery, resets the deliver-later
     * agreement.
     */
    fun fetchActiveCart() {
        _activeCart.value = null
        viewModelScope.launch {
            screenState.postValue(Constants.LOADING_STATE.LOADING)
            val areaId =
                userRepository.currentAddress.value?.areaId
            val addressId =
                userRepository.currentAddress.value?.id
            // Only "Pickup" changes the request; any other deliveryMethod value counts as
            // delivery.
            val isPickup = deliveryMethod.value == "Pickup"
            val response = repository.fetchActiveCartDetails(areaId, addressId, isSelfPickup = isPickup, includeSavedCount = true, isPartialPayment = _isPartialPayment.value ?: false)
            if (response.isSuccessful){
                screenState.value = Constants.LOADING_STATE.SUCCESS
                if (response.status) {
                    when {
                        // A successful status with no data is treated as a screen failure.
                        response.data == null -> screenState.postValue(Constants.LOADING_STATE.FAILURE)
                        else -> {
                            _activeCart.value = response.data!!
                            setPartnerType()
                            if (deliveryMethod.value == "Cheetay") {
                                resetDeliveryAgreement()
                            }
                        }
                    }
                    // Runs for every successful status, even when the data was null.
                    sendGroupOrderUpdate()
                } else {
                    _errorMessage.value =
                        Event.create(
                            APIResponse(
                                response.status,
                                response.message
                                    ?: resources.getString(R.string.error_message_server_error)
                            )
                        )
                }
            } else screenState.postValue(Constants.LOADING_STATE.FAILURE)
        }
    }

    /**
     * Sends the new quantity for one line and replaces the cart with the basket the server
     * returns.
     */
    fun updateProductQuantity(lineId: Int, quantity: Int) {
        viewModelScope.launch {
            screenState.value = Constants.LOADING_STATE.LOADING
            val areaId =
                userRepository.currentAddress.value?.areaId
            val addressId =
                userRepository.currentAddress.value?.id
            val isPickup = deliveryMethod.value == "Pickup"
            val response = repository.updateProductQuantity(
                lineId,
                quantity,
                areaId,
                addressId,
                isSelfPickup = isPickup,
                includeSavedCount = true,
                isPartialPayment = _isPartialPayment.value ?: false
            )
            if (response.isSuccessful){
                screenState.value = Constants.LOADING_STATE.SUCCESS
                if (response.status) {
                    when {
                        response.data == null -> screenState.postValue(Constants.LOADING_STATE.FAILURE)
                        else -> _activeCart.value = response.data!!
                    }
                    sendGroupOrderUpdate()
                } else {
                    // Assigns the same cart again so observers are notified and redraw from the
                    // cart the server last confirmed.
                    _activeCart.value = _activeCart.value
                    _errorMessage.value =
                        Event.create(
                            APIResponse(
                                response.status,
                                response.message
                                    ?: resources.getString(R.string.error_message_server_error)
                            )
                        )
                }
            } else {
                _activeCart.value = _activeCart.value
                failureResponse()
            }
        }
    }

    /**
     * productStr only goes to analytics; null is logged as an empty string.
     */
    fun deleteProductFromCart(lineId: Int, productStr: String? = "") {
        viewModelScope.launch {
            screenState.postValue(Constants.LOADING_STATE.LOADING)
            val areaId =
                userRepository.currentAddress.value?.areaId
            val addressId =
                userRepository.currentAddress.value?.id
            val isPickup = deliveryMethod.value == "Pickup"
            val response =
                repository.deleteProductFromCart(lineId, areaId, addressId, isSelfPickup = isPickup, includeSavedCount = true, isPartialPayment = _isPartialPayment.value ?: false)
            if (response.isSuccessful){
                screenState.value = Constants.LOADING_STATE.SUCCESS
                if (response.status) {
                    if (response.data != null) {
                        // Analytics reads the cart before it is replaced, so the logged totals are
                        // the ones from before the deletion.
                        _activeCart.value?.apply {
                            EventsManager.getInstance().removedFromCart(
                                partner.id.toString(),
                                partner.name,
                                Category.getType(partner.category),
                                productStr ?: "",
                                price.total, price.totalDiscount.toString(),
                                vouchers.firstOrNull()?.code,
                                deliveryFee.fee.toString()
                            )
                        }
                        // A basket that the server reports as empty is stored as null, which is
                        // the same as having no active cart.
                        if (!response.data.isBasketEmpty)
                            _activeCart.value = response.data!!
                        else
                            _activeCart.value = null
                    } else {
                        _activeCart.value = null
                    }
                    // The success notice goes through the error channel with status true.
                    _errorMessage.value = Event.create(
                        APIResponse(
                            response.status,
                            "Product Deleted Successfully"
                        )
                    )
                    sendGroupOrderUpdate()
                } else {
                    _activeCart.value = _activeCart.value
                    _errorMessage.value =
                        Event.create(
                            APIResponse(
                                response.status,
                                response.message
                                    ?: resources.getString(R.string.error_message_server_error)
                            )
                        )
                }
            }
            else{
                _activeCart.value = _activeCart.value
                failureResponse()
            }
        }
    }

    /**
     * Status "Open" restores the saved basket as the active cart. Any other value is treated as
     * saving the active cart; moveToSavedCart passes "Saved".
     */
    fun toggleCartStatus(basket: Basket, status: String) {
        viewModelScope.launch {
            screenState.postValue(Constants.LOADING_STATE.LOADING)
            val response = repository.toggleCartStatus(basket.id, status)
            if (response.isSuccessful){
                screenState.postValue(Constants.LOADING_STATE.SUCCESS)
                if (response.status) {
                    if (status == "Open") {
                        basket.apply {
                            EventsManager.getInstance().recoveredCart(
                                partner.id.toString(),
                                partner.name,
                                Category.getType(partner.category),
                                usersProducts,
                                price.total, price.totalDiscount.toString(),
                                vouchers.firstOrNull()?.code,
                                deliveryFee.fee.toString()
                            )
                        }
                        isCartTypeVisible.value = false
                        _navigate.value = Event.create(Events.NAVIGATE_TO_ACTIVE_CART)
                        (_savedCart.value as? MutableList<Basket>)?.remove(basket)
                    } else {
                        // This branch logs and clears the current active cart, not the basket
                        // argument.
                        _activeCart.value?.apply {
                            EventsManager.getInstance().savedCart(
                                partner.id.toString(),
                                partner.name,
                                Category.getType(partner.category),
                                usersProducts,
                                price.total, price.totalDiscount.toString(),
                                vouchers.firstOrNull()?.code,
                                deliveryFee.fee.toString()
                            )
                        }
                        _activeCart.value = null
                        isCartTypeVisible.value = true
                        _navigate.value = Event.create(Events.NAVIGATE_TO_SAVED_CART)
                    }
                    // Special instructions are cleared in both directions once the status change
                    // succeeds.
                    resetSpecialInstructions()
                    _errorMessage.value = Event.create(
                        APIResponse(
                            response.status,
                            "Basket Status Changed!"
                        )
                    )
                } else {
                    _errorMessage.value =
                        Event.create(
                            APIResponse(
                                response.status,
                                response.message
                                    ?: resources.getString(R.string.error_message_server_error)
                            )
                        )
                }
            }else failureResponse()
        }
    }

    /**
     * Deletes a saved cart. If it is the session's current basket, the stored order preference is
     * reset as well, then the saved list is fetched again.
     */
    fun deleteSavedCart(basketId: Long) {
        viewModelScope.launch {
            screenState.postValue(Constants.LOADING_STATE.LOADING)
            val response = repository.deleteSavedCart(basketId)
            if (response.isSuccessful){
                screenState.postValue(Constants.LOADING_STATE.SUCCESS)
                if (response.status) {
                    if (basketId == SessionRepository.getInstance().getCurrentBasketId().toLong()) {
                        SessionRepository.getInstance().resetBasketOrderPreference()
                    }
                    // The refetch runs in its own coroutine, so the status message below is set
                    // before the refetch completes.
                    fetchSavedCartDetails()
                    _statusMessage.value = Event.create(
                        SimpleAPIResponse(
                            111, response.status,
                            "Cart Deleted Successfully"
                        )
                    )
                } else {
                    _errorMessage.value =
                        Event.create(
                            APIResponse(
                                response.status,
                                response.message
                                    ?: resources.getString(R.string.error_message_server_error)
                            )
                        )
                }
            }else failureResponse()
        }
    }

    /**
     * Clears the given basket on the server and logs emptyCart with the totals held before
     * clearing. It then drops the local cart, the voucher flag and the special instructions.
     */
    fun clearCart(basketId: Long) {
        viewModelScope.launch {
            screenState.postValue(Constants.LOADING_STATE.LOADING)
            val response = repository.clearCart(basketId)
            if (response.isSuccessful){
                screenState.postValue(Constants.LOADING_STATE.SUCCESS)
                if (response.status) {
                    if (basketId == SessionRepository.getInstance().getCurrentBasketId().toLong()) {
                        SessionRepository.getInstance().resetBasketOrderPreference()
                    }
                    _activeCart.value?.apply {
                        EventsManager.getInstance().emptyCart(
                            partner.id.toString(),
                            partner.name,
                            Category.getType(partner.category),
                            usersProducts,
                            price.total, price.totalDiscount.toString(),
                            vouchers.firstOrNull()?.code,
                            deliveryFee.fee.toString()
                        )
                    }
                    _activeCart.value = null
                    _promoCode.value = false
                    resetSpecialInstructions()
                    _errorMessage.value = Event.create(
                        APIResponse(
                            response.status,
                            "Cart Cleared Successfully"
                        )
                    )
                    // EMPTY is posted after SUCCESS, so the screen ends in the empty state.
                    screenState.postValue(Constants.LOADING_STATE.EMPTY)
                } else {
                    _errorMessage.value =
                        Event.create(
                            APIResponse(
                                response.status,
                                response.message
                                    ?: resources.getString(R.string.error_message_server_error)
                            )
                        )
                }
                // Runs for every HTTP-successful response, including a rejected status.
                sendGroupOrderUpdate()
            } else failureResponse()
        }
    }

    /**
     * Sends {"code": promoCode}. On acceptance it stores the recalculated basket and the code.
     * Acceptance and rejection messages both go to promoErrorMessage, and a missing success
     * message falls back to "Voucher Applied Successfully".
     */
    fun addPromoCode(promoCode: String) {
        val body = HashMap<String, String>()
        body["code"] = promoCode
        viewModelScope.launch {
            screenState.value = Constants.LOADING_STATE.LOADING
            val areaId =
                userRepository.currentAddress.value?.areaId
            val addressId =
                userRepository.currentAddress.value?.id
            val isPickup = deliveryMethod.value == "Pickup"
            val response = repository.addPromoCode(body, areaId, addressId, isSelfPickup = isPickup, includeSavedCount = true, isPartialPayment = _isPartialPayment.value ?: false)
            if (response.isSuccessful){
                screenState.value = Constants.LOADING_STATE.SUCCESS
                if (response.status) {
                    if (response.data != null) {
                        _promoCode.value = true
                        _voucherCode.value = promoCode
                        _promoErrorMessage.value =
                            Event.create(
                                APIResponse(
                                    response.status,
                                    response.message ?: "Voucher Applied Successfully"
                                )
                            )
                        // The cart is replaced before analytics, so the logged totals already
                        // include the voucher.
                        _activeCart.value = response.data!!
                        _activeCart.value?.apply {
                            EventsManager.getInstance().voucherAddedCart(
                                partner.id.toString(),
                                partner.name,
                                Category.getType(partner.category),
                                usersProducts,
                                price.total,
                                price.totalDiscount.toString(),
                                vouchers.firstOrNull()?.code,
                                price.totalDiscount.toString(),
                                deliveryFee.fee.toString()
                            )
                        }
                    } else screenState.postValue(Constants.LOADING_STATE.FAILURE)
                } else {
                    _promoCode.value = false
                    _promoErrorMessage.value =
                        Event.create(
                            APIResponse(
                                response.status,
                                response.message
                                    ?: resources.getString(R.string.error_message_server_error)
                            )
                        )
                }
            } else failureResponse()
        }
    }

    /**
     * Removes the voucher, stores the recalculated basket and sends status code 113. Unlike
     * addPromoCode, a rejection goes to errorMessage, and it still sets promoCode false.
     */
    fun removePromoCode(promoCode: String) {
        val body = HashMap<String, String>()
        body["code"] = promoCode
        viewModelScope.launch {
            screenState.postValue(Constants.LOADING_STATE.LOADING)
            val areaId =
                userRepository.currentAddress.value?.areaId
            val addressId =
                userRepository.currentAddress.value?.id
            val isPickup = deliveryMethod.value == "Pickup"
            val response = repository.removePromoCode(body, areaId, addressId, isSelfPickup = isPickup, includeSavedCount = true, isPartialPayment = _isPartialPayment.value ?: false)
            if (response.isSuccessful){
                screenState.value = Constants.LOADING_STATE.SUCCESS
                if (response.status) {
                    if (response.data != null) {
                        _promoCode.value = false
                        _voucherCode.value = promoCode
                        _statusMessage.value = Event.create(
                            SimpleAPIResponse(
                                113,
                                response.status,
                                response.message ?: "Voucher Removed Successfully"
                            )
                        )
                        _activeCart.value = response.data!!
                        _activeCart.value?.apply {
                            // Logs the code from the argument rather than from the cart's
                            // vouchers.
                            EventsManager.getInstance().voucherRemovedCart(
                                partner.id.toString(),
                                partner.name,
                                Category.getType(partner.category),
                                usersProducts,
                                price.total,
                                price.totalDiscount.toString(),
                                promoCode,
                                price.totalDiscount.toString(),
                                deliveryFee.fee.toString()
                            )
                        }
                    } else screenState.postValue(Constants.LOADING_STATE.FAILURE)
                } else {
                    _promoCode.value = false
                    _errorMessage.value =
                        Event.create(
                            APIResponse(
                                response.status,
                                response.message
                                    ?: resources.getString(R.string.error_message_server_error)
                            )
                        )
                }
            } else failureResponse()
        }
    }

    /**
     * LOADING is posted before the coroutine starts. A transport failure passes the server message
     * to failureResponse, so a non-blank message is shown on a usable screen. For every
     * HTTP-successful reply the mobile wallet alert is prepared first, even if the status then
     * rejects the order.
     */
    fun performCheckout(body: HashMap<String, Any>) {
        screenState.postValue(Constants.LOADING_STATE.LOADING)
        viewModelScope.launch {
            val response = repository.performCheckout(body)
            if (!response.isSuccessful) return@launch failureResponse(response.message)
            showMobileWalletAlert(userRepository.getSelectedPaymentMethod())
            screenState.value = Constants.LOADING_STATE.SUCCESS
            when {
                // On rejection the voucher flag is dropped, the slider is reset, and the server
                // message or the generic message is shown.
                !response.status -> {
                    _promoCode.value = false
                    _resetSlider.value = true
                    _errorMessage.value =
                        Event.create(
                            APIResponse(
                                response.status,
                                response.message
                                    ?: resources.getString(R.string.error_message_server_error)
                            )
                        )
                }
                response.data == null -> {
                    screenState.postValue(Constants.LOADING_STATE.FAILURE)
                    _resetSlider.value = true
                }
                else -> {
                    // For a successful order, the order preference is reset and the checkout list
                    // is stored before fetchUserIfNecessary reads it.
                    SessionRepository.getInstance().resetBasketOrderPreference()
                    _checkout.value = response.data!!
                    val checkout = response.data!!.firstOrNull()
                    fetchUserIfNecessary()
                    isCartTypeVisible.value = false
                    // Analytics has to run before _activeCart is cleared below, because it reads
                    // the cart's totals and line count.
                    _activeCart.value?.apply {
                        EventsManager.getInstance().completeCheckout(
                            partner.id.toString(),
                            partner.name,
                            Category.getType(partner.category),
                            usersProducts,
                            price.total,
                            linesQuantity.toString(),
                            price.totalDiscount.toString(),
                            vouchers.firstOrNull()?.code,
                            checkout?.number ?: "",
                            deliveryFee.fee.toString(),
                            deliveryMethod.value ?: "Cheetay"
                        )
                    }
                    specialInstructions.value = ""
                    _activeCart.value = null
                    _promoCode.value = false
                    // The delivery method returns to the default for the next cart.
                    deliveryMethod.value = "Cheetay"
                    // Kept until getAndResetAppRatingFlag reads it once.
                    appRatingFlag = checkout?.ratingPopup ?: false
                    // An empty string is sent when there is no checkout entry.
                    val presentableValue = checkout?.getPresentableValue() ?: ""
                    _statusMessage.value = Event.create(
                        SimpleAPIResponse(
                            114,
                            response.status,
                            presentableValue
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds the dialog model for JAZZ_CASH or EASY_PAISA. Any other method yields null, which
     * also clears an alert still pending from before.
     */
    private fun showMobileWalletAlert(paymentMethodName: String) {
        val payment = Payment.find(paymentMethodName)
        val alertData = when (payment) {
            Payment.JAZZ_CASH -> {
                TermsConfirmationDialog.TermsConfirmationDialogModel(R.drawable.ic_jazz_cash,
                    message = resources.getString(R.string.jazz_cash_info),
                    buttonText = resources.getString(R.string.ok))
            }
            Payment.EASY_PAISA -> {
                TermsConfirmationDialog.TermsConfirmationDialogModel(R.drawable.ic_easy_paisa,
                    message = resources.getString(R.string.text_easy_paisa_info),
                    buttonText = resources.getString(R.string.ok))
            }
            else -> null
        }
        _paymentAlertMessage.value = alertData
    }

    /**
     * Stores the basket in the repository, where cartDetail reads it back, and then navigates to
     * the detail screen.
     */
    fun setCartDetail(basket: Basket) {
        repository.setCartDetail(basket)
        _navigate.value = Event.create(Events.NAVIGATE_TO_CART_DETAIL)
    }

    fun onResetCartState() {
        screenState.postValue(Constants.LOADING_STATE.EMPTY)
    }

    fun setPaymentAlertShown() {
        _paymentAlertMessage.value = null
    }

    /**
     * The requested time is stored even without an active cart, but the request only runs when a
     * cart exists, using that cart's id. On success the agreement is reset and the whole cart is
     * fetched again, which clears _activeCart while it reloads.
     */
    fun updateDeliveryTime(scheduleLaterTimeStamp: String) {
        deliveryTime.value = scheduleLaterTimeStamp
        activeCart.value?.apply {
            screenState.postValue(Constants.LOADING_STATE.LOADING)
            viewModelScope.launch {
                val isPickup = deliveryMethod.value == "Pickup"
                val response = repository.updateDeliveryTime(id, scheduleLaterTimeStamp, isPickup)

                if (response.isSuccessful) {
                    screenState.value = Constants.LOADING_STATE.SUCCESS
                    if (response.status) {
                        resetDeliveryAgreement()
                        fetchActiveCart()
                    } else {
                        _errorMessage.value = Event.create(
                            APIResponse(
                                response.status,
                                response.message
                                    ?: resources.getString(R.string.error_message_server_error)
                            )
                        )
                    }
                } else failureResponse()
            }
        }
    }

    /**
     * The partner category falls back to STORE when it is missing. With no delivery slots the
     * message says "<title> is temporarily unavailable."; with any slots it suggests scheduling
     * for later.
     */
    fun displayCloseError() {
        val partnerCategory = activeCart.value?.partner?.getPartnerCategory()
            ?: com.app.cheetay.data.enums.PartnerCategory.STORE
        val partnerType = partnerCategory.title

        _resetSlider.value = true
        val slots = DeliverySlotsUtils.getSlots(activeCart.value?.partner?.partnerSlots)
        val message =
            if (slots.isEmpty()) "$partnerType is temporarily unavailable." else "$partnerType is closed right now, but you can schedule for later."
        _errorMessage.value = Event.create(APIResponse(false, message))
    }

    fun setNavigation(navigationEvent: Event<String>) {
        _navigate.value = navigationEvent
    }

    // Both act on the active cart and do nothing without one.
    fun emptyCart() {
        activeCart.value?.let { clearCart(it.id) }
    }

    fun moveToSavedCart() {
        activeCart.value?.let { toggleCartStatus(it, "Saved") }
    }

    fun setGroupOrderToken(groupOrderToken: String) {
        groupToken = groupOrderToken
    }

    /**
     * Only group orders, marked by a non-empty token, raise the repository's update flag. The flag
     * is set to true and never reset here.
     */
    private fun sendGroupOrderUpdate() {
        if (groupToken.isNotEmpty()) {
            PartnerRepository.getInstance().updateGroupOrderDetails.value = true
        }
    }

    /**
     * A cart whose partner has no category is treated as STORE.
     */
    private fun setPartnerType() {
        activeCart.value?.also {
            basketPartnerType = it.partner.getPartnerCategory() ?: com.app.cheetay.data.enums.PartnerCategory.STORE
        }
    }

    private var appRatingFlag = false
    /**
     * Returns the flag set by the last checkout and clears it, so a true value is returned only
     * once.
     */
    fun getAndResetAppRatingFlag(): Boolean {
        val temp = appRatingFlag
        appRatingFlag = false
        return temp
    }

    /**
     * Skipped for scheduled delivery. Only a successful reply with data updates promiseTime;
     * failures are silent.
     */
    fun getBasketPromiseTime(basketId: Long) {
        if (deliveryMethod.value == "Schedule") return
        viewModelScope.launch {
            repository.fetchBasketPromiseTime(basketId = basketId).also {
                if (it.success) {
                    it.data?.let { time ->
                        promiseTime.value = Event.create(time)
                    }
                }
            }
        }
    }

    /**
     * Passes when there is no active cart or the cart needs no age check. Otherwise the stored
     * CNIC must pass Utils.isCNIC, and both the checked and the submitted flags must be set.
     */
    fun isAgeRequirementMet(): Boolean {
        activeCart.value?.also {
            if (it.isAgeVerificationNeeded()) {
                return Utils.isCNIC(addedCNIC) && isAgeChecked && isAgeSubmitted
            }
        }
        return true
    }

    /**
     * Warns only for a non-Xoom cart while the warning is not cancelled, and only for a logged-in
     * user with a Xoom expiry date, when the days left are at most the reminder setting (null
     * counts as 0). Example: a setting of 3 with 2 days left gives true, and 5 days left gives
     * false. Every other case returns false.
     */
    fun isXoomWarningRequired(): Boolean {
        if (!basketPartnerType.isXoom && xoomWarningRequired) {
            SessionRepository.getInstance().getUser()?.apply {
                xoomExpiryDate?.also {
                    val daysLeft = DateTimeUtils.getDaysDifference(
                        endDate = it
                    )
                    return daysLeft <= (xoomReminderSetting ?: 0)
                }
            }
        }
        return false
    }

    fun isRamadhan(): Boolean =
        activeCart.value?.partner?.getPartnerCategory() == com.app.cheetay.data.enums.PartnerCategory.RAMADAN

    /**
     * Flattens items into a sectioned list. For each category, in first-appearance order, it adds
     * a header (only when the category is non-null), then the items, then a divider. The last item
     * of each group gets isDividerVisible=false, which changes the objects that were passed in.
     * Example: A(x), B(null), C(x) gives [header x, A, C, divider, B, divider].
     */
    fun getGroupList(basketItems: List<BasketProduct>): MutableList<BasketProduct> {
        val groupingArr = ArrayList<BasketProduct>()
        basketItems.groupBy { it.category }.entries.forEach { entry ->
            entry.value.last().isDividerVisible = false
            entry.key?.let {
                groupingArr.add(getGroupCategoryModel(it))
            }
            groupingArr.addAll(entry.value)
            groupingArr.add(getDividerModel())
        }
        return groupingArr
    }

    /**
     * View type 2 marks a divider row; getGroupCategoryModel uses 1 for header rows.
     */
    private fun getDividerModel(): BasketProduct {
        return BasketProduct().apply {
            categoryViewType = 2
        }
    }

    private fun getGroupCategoryModel(category: String): BasketProduct {
        return BasketProduct(
            category = category,
        ).apply { categoryViewType = 1 }
    }

    fun cancelXoomRenewal() {
        xoomWarningRequired = false
    }

    /**
     * Turns the Xoom warning back on and clears the age details and the deliver-later agreement.
     */
    fun resetCheckoutDetails() {
        xoomWarningRequired = true
        clearAgeDetails()
        resetDeliveryAgreement()
    }

    fun setPartialPayment(isEnable: Boolean) {
        _isPartialPayment.value = isEnable
    }

    private fun resetDeliveryAgreement() {
        deliverLaterAgreed = false
    }

    private fun clearAgeDetails() {
        addedCNIC = ""
        isAgeSubmitted = false
        isAgeChecked = false
    }

    /**
     * With the wallet option shown and partial payment on, returns the wallet adjustment converted
     * with toInt(). Otherwise it returns the basket total.
     */
    fun getBasketPrice(basket: Basket): Int {
        return if (basket.showWalletOption && _isPartialPayment.value == true)
            basket.walletAdjustmentAmount.toInt()
        else
            basket.price.total
    }

    /**
     * Strips hyphens, so "12-34" is stored as "1234" before isAgeRequirementMet checks it.
     */
    fun setCnic(cnic: String) {
        addedCNIC = cnic.replace("-", "")
    }
}
