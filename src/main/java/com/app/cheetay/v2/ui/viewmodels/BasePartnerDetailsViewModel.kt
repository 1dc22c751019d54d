/*
 * Shared view model for partner detail screens, whose subclasses fill in loading, search and area
 * changes through the open hooks. Screens observe its LiveData fields for the basket, group order,
 * one-shot navigation events, error messages and loaders. Cart changes go through
 * PartnerRepository (add) or CartRepository (quantity update, delete), and each successful call
 * replaces `_basket` with the basket the server returns. A group order starts with
 * `startGroupOrder`, whose token is saved in preferences and then published. It is reloaded
 * through `getFusedGroupOrder` and `fetchGroupOrderTokenDetail`, and ended by `closeGroupOrder` or
 * `clearOutGroupOrder`. `fetchActiveCart` loads the basket before it calls the subclass's
 * `fetchData`.
 */
package com.app.cheetay.v2.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.Constants
import com.app.cheetay.architecture.Event
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.network.NetworkErrorResponse
import com.app.cheetay.data.repositories.PartnerRepository
import com.app.cheetay.data.repositories.PreferencesRepository
import com.app.cheetay.data.repositories.ResourcesRepository
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.ramadan.model.RamadanPackage
import com.app.cheetay.v2.models.food.BasePartner
import com.app.cheetay.v2.models.order.Basket
import com.app.cheetay.v2.models.order.GroupOrder
import com.app.cheetay.v2.models.restaurant.Item
import com.app.cheetay.v2.models.restaurant.RestaurantBranch
import com.app.cheetay.v2.models.store.CategoryFacet
import com.app.cheetay.v2.models.store.StoreDetailItem
import com.app.cheetay.v2.models.store.StoreItem
import com.app.cheetay.v2.ui.cart.CartRepository
import com.app.cheetay.v2.ui.food.Category
import com.app.cheetay.v2.ui.store.NotifyUpdatesCallback

import kotlinx.coroutines.launch

/**
 * The repository defaults to the shared PartnerRepository instance, and `viewModelType` decides
 * which page event `navigateToDetailPage` emits.
 */
open class BasePartnerDetailsViewModel(
    val viewModelType: PartnerCategory,
    val resources: ResourcesRepository,
    private val repository: PartnerRepository = PartnerRepository.getInstance()
) : ViewModel() {

    /**
     * Progress of the add, update and delete cart calls: LOADING while a request runs, then
     * SUCCESS, or FAILURE only when a request fails without a message to show.
     */
    var screenState = MutableLiveData<Constants.LOADING_STATE>()
    /**
     * `partnerId` and `productVariantId` start at 0 rather than null; `setProduct` writes them
     * together with the other product fields.
     */
    var partnerId: Int? = 0
    var productId: Int? = null
    var productSlug: String? = null
    var productVariantId: Long? = 0
    var productCategory: CategoryFacet? = null

    /**
     * Public and mutable, so code outside this class can also replace the basket; it becomes null
     * when a group order is cleared or closed, or when a delete returns no basket.
     */
    val _basket = MutableLiveData<Basket>()
    val basket: LiveData<Basket> get() = _basket
    var detailAPIStatus = MutableLiveData<Constants.LOADING_STATE>()
    var cartApiState = MutableLiveData<Constants.LOADING_STATE>()
    var partner: BasePartner? = null
    /**
     * Each value wraps one of the `Events` constants in a one-shot `Event`, so a screen acts on a
     * navigation request only once.
     */
    protected val _navigate = MutableLiveData<Event<String>>()
    val navigate: LiveData<Event<String>> get() = _navigate
    var partnerSlug: String? = null

    /**
     * Written only by `navigateToItemPage`, just before the NAVIGATE_TO_ITEM_PAGE event, so the
     * observer can read the item while handling that event.
     */
    private val _selectedItem = MutableLiveData<Item?>()
    /**
     * A group order counts as active only while its token is non-empty (see `isGroupOrder`);
     * closing stores an empty-token object, and clearing stores null.
     */
    private val _groupOrder = MutableLiveData<GroupOrder?>()
    val selectedItem: LiveData<Item?> get() = _selectedItem
    val groupOrder: LiveData<GroupOrder?> get() = _groupOrder
    /**
     * Also carries success text, such as the product-removed message, not only errors.
     */
    val _errorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> get() = _errorMessage
    private val _showLoader = MutableLiveData<Boolean>()
    val showLoader: LiveData<Boolean> get() = _showLoader
    private val _shareMessage = MutableLiveData<Event<String>>()
    val shareText: LiveData<Event<String>> get() = _shareMessage
    /**
     * `navigateToCart` sets this to true, and nothing in this class sets it back to false.
     */
    private val _goToCart = MutableLiveData<Boolean>()
    val goToCart: LiveData<Boolean> get() = _goToCart
    /**
     * This field has the same name as the `cancelGroupOrder()` function, and that function sets it
     * only to SUCCESS.
     */
    var cancelGroupOrder = MutableLiveData<Constants.LOADING_STATE>()
    /**
     * Written only with postValue by `fetchRestaurantBranchList` and `resetBranchesState`.
     */
    var branchesState = MutableLiveData<Constants.LOADING_STATE>()
    private val _restaurantBranches = MutableLiveData<List<RestaurantBranch>>()
    val restaurantBranches: LiveData<List<RestaurantBranch>> get() = _restaurantBranches
    var moreInfoState = MutableLiveData<Constants.LOADING_STATE>()

    internal val cartRepository: CartRepository = CartRepository.getInstance()
    internal val userRepository = UserRepository.getInstance()

    /**
     * These three fields record the store item, list position and callback passed to the most
     * recent `addProductToBasket` call.
     */
    var selectedStoreItem: StoreItem? = null
    var selectedStoreItemPosition: Int = 0
    var selectedStoreItemCallback: NotifyUpdatesCallback? = null

    /**
     * When false, a successful `fetchGroupOrderTokenDetail` call does not publish the group order
     * it fetched; `startGroupOrder` sets it back to true.
     */
    var shouldUpdateGroupOrder = true

    /**
     * Receives the structured error body of a failed add-to-basket call, when the response carries
     * one.
     */
    private val _errorResponse = MutableLiveData<Event<NetworkErrorResponse>>()
    val errorResponse: LiveData<Event<NetworkErrorResponse>> get() = _errorResponse
    var storeDetailItem : StoreDetailItem? = null

    /**
     * Empty hooks that a subclass overrides as needed; the base class itself never calls
     * `overwriteArea`, `start` or `performSearch`.
     */
    open fun overwriteArea(
        slug: String,
        areaId: Int,
        shouldPerformNavigation: Boolean = false,
        shouldInvalidateData: Boolean = false
    ) {}

    open fun start(slug: String, shouldOverrideBranch: Boolean) = Unit

    open fun fetchData() {
    }

    open fun performSearch(query: String) {}

    /**
     * Overwrites all five product fields in one call, so leaving out `productId` or
     * `productCategory` resets them to null.
     */
    fun setProduct(
        productSlug: String?,
        partnerId: Int,
        productVariantId: Long,
        productId: Int? = null,
        productCategory: CategoryFacet? = null
    ) {
        this.productSlug = productSlug
        this.productId = productId
        this.partnerId = partnerId
        this.productVariantId = productVariantId
        this.productCategory = productCategory
    }

    /**
     * PANTRY, PHARMA and RAMADAN each map to their own event; every other category falls back to
     * the restaurant page.
     */
    fun navigateToDetailPage() {
        if (viewModelType == PartnerCategory.PANTRY) {
            _navigate.value = Event.create(Events.NAVIGATE_TO_PANTRY_PAGE)
        } else if (viewModelType == PartnerCategory.PHARMA) {
            _navigate.value = Event.create(Events.NAVIGATE_TO_PHARMA_PAGE)
        } else if (viewModelType == PartnerCategory.RAMADAN) {
            _navigate.value = Event.create(Events.NAVIGATE_TO_RAMADAN_PAGE)
        } else{
            _navigate.value = Event.create(Events.NAVIGATE_TO_RESTAURANT_PAGE)
        }
    }

    /**
     * Emitted after a product added from the detail page (no store item) reaches the basket.
     */
    private fun closeProductDetailPage() {
        _navigate.value = Event.create(Events.CLOSE_PRODUCT_DETAIL_PAGE)
    }

    fun navigateToItemPage(item: Item) {
        _selectedItem.value = item
        _navigate.value = Event.create(Events.NAVIGATE_TO_ITEM_PAGE)
    }

    /**
     * Emits the same event as `navigateToItemPage` but does not touch `_selectedItem`, so
     * observers still see whatever item was selected before.
     */
    fun navigateToCommonProductItemPage() {
        _navigate.value = Event.create(Events.NAVIGATE_TO_ITEM_PAGE)
    }

    fun initiateGroupOrder() {
        _navigate.value = Event.create(Events.NAVIGATE_TO_INITIATE_GROUP_ORDER)
    }

    fun navigateToPackageDetails(){
        _navigate.value = Event.create(Events.NAVIGATE_TO_PACKAGE_DETAILS)
    }

    fun navigateToSearchPage(){
        _navigate.value = Event.create(Events.NAVIGATE_TO_SEARCH_PAGE)
    }

    /**
     * Reads the token stored for this partner's code. Setting `token` on the current value does
     * nothing while `_groupOrder` is null; the detail fetch then supplies the whole object.
     */
    fun getFusedGroupOrder() {
        val groupOrderToken = PreferencesRepository.getInstance().getGroupOrder(partner?.partnerCode())
        if (!groupOrderToken.isNullOrEmpty()) {
            _groupOrder.value?.token = groupOrderToken
            fetchGroupOrderTokenDetail(groupOrderToken)
        }
    }

    /**
     * Records a non-empty token in the session before the request. The loader stays on until the
     * response arrives, and a failure shows the server message or a generic error.
     */
    fun fetchGroupOrderTokenDetail(groupToken: String) {
        if (groupToken.isNotEmpty()) {
            SessionRepository.getInstance().currentGroupToken = groupToken
        }
        viewModelScope.launch {
            _showLoader.value = true
            val response = repository.getGroupOrderTokenDetail(groupToken)
            if (response.success) {
                if (shouldUpdateGroupOrder) {
                    _groupOrder.value = response.data
                }
            } else {
                _errorMessage.value =
                    Event.create(
                        response.message ?: resources.getString(
                            R.string.error_message_server_error
                        )
                    )
            }
            _showLoader.value = false
        }
    }

    /**
     * Returns false for a null group order, a null token and the empty token that
     * `closeGroupOrder` stores.
     */
    fun isGroupOrder(): Boolean {
        return _groupOrder.value?.token?.isNotEmpty() == true
    }

    fun navigateToBranches() {
        _navigate.value = Event.create(Events.NAVIGATE_TO_COMMON_BRANCHES)
    }

    fun navigateToStoreProductListing(){
        _navigate.value = Event.create(Events.NAVIGATE_TO_PRODUCT_LISTING)
    }
    /**
     * A successful call changes no state here; only a failure is reported, through
     * `_errorMessage`.
     */
    fun toggleFavourite() {
        val userId = SessionRepository.getInstance().getUser()?.userId
        userId?.let {
            viewModelScope.launch {
                // Runs only when a user id is present; without a partner, id 0 is sent.
                val response = repository.toggleFavouriteRestaurant(it.toInt(), partner?.id() ?: 0)
                if (!response.success) {
                    _errorMessage.value =
                        Event.create(
                            response.message ?: resources.getString(
                                R.string.error_message_server_error
                            )
                        )
                }
            }
        }
    }

    /**
     * The request body carries the product id, stock record id and the new liked status. The body
     * is built even without a user, but it is sent only when a user id is present.
     */
    fun toggleFavouriteProduct(productId: Int, productName: String, stockId: Int, isLiked: Boolean) {
        val productBody: HashMap<String, Any> = HashMap()
        productBody["product_id"] = productId
        productBody["stockrecord_id"] = stockId
        productBody["status"] = isLiked
        val userId = SessionRepository.getInstance().getUser()?.userId
        userId?.let {
            viewModelScope.launch {
                val response = repository.toggleFavouriteProduct(productBody)
                if (!response.success) {
                    _errorMessage.value =
                        Event.create(
                            response.message ?: resources.getString(
                                R.string.error_message_server_error
                            )
                        )
                }
            }
        }
    }

    /**
     * Builds the share text from the partner name and the current invite link and emits it once,
     * through `shareText`.
     */
    fun startGroupInvite() {
        viewModelScope.launch {
            _shareMessage.value =
                Event.create(
                    resources.getString(
                        R.string.group_order_share_text, partner?.partnerName(), groupOrder.value?.inviteLink)
                )

        }
    }

    /**
     * Unlike `closeGroupOrder`, this sets the group order to null and emits no navigation event.
     */
    fun clearOutGroupOrder() {
        PreferencesRepository.getInstance().removeGroupOrder(partnerSlug)
        _groupOrder.value = null
        _basket.value = null
        SessionRepository.getInstance().currentGroupToken = null
    }

    /**
     * Re-enables publishing of group order updates before asking for a new token with the given
     * member limit.
     */
    fun startGroupOrder(limit: Int) {
        shouldUpdateGroupOrder = true
        fetchGroupOrderToken(limit)
    }

    /**
     * A null `partnerSlug` is sent as an empty string. On success with a token, the order is
     * published and its token and the current area id are saved under `partnerSlug` before the
     * detail page opens. A success without a token only hides the loader.
     */
    private fun fetchGroupOrderToken(limit: Int) {
        viewModelScope.launch {
            _showLoader.value = true
            val response = repository.getGroupOrderToken(limit, partnerSlug ?: "")
            if (response.success) {
                if (response.data?.token != null) {
                    _groupOrder.value = response.data
                    // The token is read back from `_groupOrder` right after it is set, so it is
                    // the token from this response.
                    PreferencesRepository.getInstance()
                        .setGroupOrderToken(_groupOrder.value?.token, partnerSlug)
                    PreferencesRepository.getInstance()
                        .setGroupOrderAreaId(UserRepository.getInstance().areaId, partnerSlug)
                    navigateToDetailPage()
                }
            } else {
                _errorMessage.value =
                    Event.create(
                        response.message ?: resources.getString(
                            R.string.error_message_server_error
                        )
                    )
            }
            _showLoader.value = false
        }
    }

    /**
     * Stores an empty-token placeholder instead of null, so observers get a non-null object while
     * `isGroupOrder` returns false. It also drops the saved token, the session token and the
     * basket, then reopens the detail page.
     */
    fun closeGroupOrder() {
        _groupOrder.value =
            GroupOrder("", "", "", 0, null, "", "", 0)
        PreferencesRepository.getInstance().removeGroupOrder(partnerSlug)
        SessionRepository.getInstance().currentGroupToken = null
        _basket.value = null
        navigateToDetailPage()
    }

    /**
     * Sends an empty token when no group order is loaded. On success it updates only the
     * `cancelGroupOrder` state and leaves the local group order and basket as they are.
     */
    fun cancelGroupOrder() {
        viewModelScope.launch {
            _showLoader.value = true
            val response = repository.cancelGroupOrder(groupOrder.value?.token ?: "")
            if (response.success) {
                cancelGroupOrder.value = Constants.LOADING_STATE.SUCCESS
            } else {
                _errorMessage.value =
                    Event.create(
                        response.message ?: resources.getString(
                            R.string.error_message_server_error
                        )
                    )
            }
            _showLoader.value = false
        }
    }

    fun navigateToCart() {
        _goToCart.value = true
    }

    /**
     * When `partnerSlug` is null the coroutine returns before any request is made.
     */
    fun fetchRestaurantBranchList() {
        viewModelScope.launch {
            branchesState.postValue(Constants.LOADING_STATE.LOADING)
            val response = repository.getRestaurantBranchList(partnerSlug ?: return@launch)
            if (response.success) {
                _restaurantBranches.value = response.data
                branchesState.postValue(Constants.LOADING_STATE.SUCCESS)
            } else {
                // A failed request is reported as NO_INTERNET when the session reports no
                // connectivity, and as FAILURE otherwise.
                if (SessionRepository.getInstance().isConnectivityOk) {
                    branchesState.postValue(Constants.LOADING_STATE.FAILURE)
                } else {
                    branchesState.postValue(Constants.LOADING_STATE.NO_INTERNET)
                }
            }
        }
    }

    /**
     * Resets the state to NONE so that an observer attached later does not act on an old result
     * again.
     */
    fun resetBranchesState() {
        branchesState.postValue(Constants.LOADING_STATE.NONE)
    }

    /**
     * The request body comes from `storeItem` when one is given; in that case the `body` argument
     * is ignored and the item's quantity is first set to 1. Without a store item, the caller's
     * `body` is sent as is.
     */
    fun addProductToBasket(
        storeItem: StoreItem? = null,
        body: HashMap<String, Any> = HashMap(),
        updatesCallback: NotifyUpdatesCallback? = null,
        position: Int = 0,
        isForced: Boolean = false,
        productId: String,
        productTitle: String,
        productValue: String,
        productQuantity: String? = "1"
    ) {
        var productBody = body
        selectedStoreItem = storeItem
        selectedStoreItemPosition = position
        selectedStoreItemCallback = updatesCallback
        if (storeItem != null) {
            storeItem.updateQuantity(1)
            productBody = getProductBody(storeItem)
        }
        // The outcome is decided in two steps: `isSuccessful` covers the request itself, and
        // `status` covers the server's own verdict.
        viewModelScope.launch {
            screenState.value = Constants.LOADING_STATE.LOADING
            val response = repository.addProductToBasket(productBody, isForced = isForced)
            if (response.isSuccessful) {
                screenState.value = Constants.LOADING_STATE.SUCCESS
                if (response.status) {
                    if (response.data != null) {
                        // Analytics use the partner from the returned basket. The product fields
                        // come from the caller, and a null quantity is logged as "1".
                        EventsManager.getInstance()
                            .addToCart(
                                response.data!!.partner.id.toString(),
                                response.data!!.partner.name,
                                Category.getType(response.data!!.partner.category),
                                productId,
                                productTitle,
                                productValue,
                                productQuantity?:"1"
                            )
                        storeItem?.updateQuantity(1)
                        _basket.value = response.data
                        // In a group order the shared order is fetched again, so group details
                        // match the new basket.
                        if (groupOrder.value?.token?.isNotEmpty() == true) {
                            fetchGroupOrderTokenDetail(
                                groupOrder.value?.token ?: ""
                            )
                        }
                        // Only an add made from the product detail page (no store item) closes
                        // that page; adds from a list stay on screen.
                        if (storeItem == null) {
                            closeProductDetailPage()
                        }
                    } else {
                        // A positive status that comes with no basket is treated as a failure.
                        screenState.postValue(Constants.LOADING_STATE.FAILURE)
                    }
                } else {
                    // The server refused the add, so the callback lets the list redraw the row at
                    // `position` and show its previous state.
                    updatesCallback?.notifyMe(position)
                    _errorMessage.value =
                        Event.create(
                            response.message ?: resources.getString(
                                R.string.error_message_server_error
                            )
                        )
                }
            } else {
                // A structured error body takes precedence. The screen state goes to SUCCESS so
                // any loader is hidden, and the error is handed to `errorResponse` observers.
                if(response.errorData!=null){
                    screenState.value = Constants.LOADING_STATE.SUCCESS
                    _errorResponse.value = Event.create(response.errorData)
                }else{
                    // With a list callback, the row is redrawn and a message is shown instead of a
                    // failure screen.
                    if (updatesCallback != null) {
                        updatesCallback.notifyMe(position)
                        screenState.value = Constants.LOADING_STATE.SUCCESS
                        _errorMessage.value =
                            Event.create(
                                response.message ?: resources.getString(
                                    R.string.error_message_server_error
                                )
                            )
                    } else {
                        // Without a callback, a failure while online sets the FAILURE state; while
                        // offline, the screen stays usable and shows a message instead.
                        if (SessionRepository.getInstance().isConnectivityOk) {
                            screenState.postValue(Constants.LOADING_STATE.FAILURE)
                        } else {
                            screenState.value = Constants.LOADING_STATE.SUCCESS
                            // showing error with in case NOT_CONNECTED
                            _errorMessage.value =
                                Event.create(
                                    response.message ?: resources.getString(
                                        R.string.error_message_server_error
                                    )
                                )
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans the current user's basket entries that have items. The `return` inside `map` ends the
     * function at the first such user. Example: if that user's lines include stock record 12 with
     * quantity 3, the result is 3. If that user has no line for the record, the result is 0 even
     * when a later user has one. With no basket, it is also 0.
     */
    fun getProductQuantity(stockRecordId: Int): Int {
        _basket.value?.let { basket ->
            basket.users.filter { it.userId == SessionRepository.getInstance().getUser()?.userId && it.basketItems.isNotEmpty() }
                .map { basketUser ->
                    return basketUser.basketItems.firstOrNull {
                        it.stockRecordId == stockRecordId
                    }?.quantity ?: 0
                }
        }
        return 0
    }

    /**
     * Uses the same lookup as `getProductQuantity` but returns the basket line id, or 0 when no
     * line matches.
     */
    private fun getProductLineId(stockRecordId: Int): Int{
        _basket.value?.let { basket ->
            basket.users.filter { it.userId == SessionRepository.getInstance().getUser()?.userId && it.basketItems.isNotEmpty() }
                .map { basketUser ->
                    return basketUser.basketItems.firstOrNull {
                        it.stockRecordId == stockRecordId
                    }?.id ?: 0
                }
        }
        return 0
    }

    /**
     * The stock record id comes from `storeItem` if given, else from `ramadanPackage`, else 0.
     */
    fun updateProductQuantity(
        storeItem: StoreItem?,
        quantity: Int,
        updatesCallback: NotifyUpdatesCallback? = null,
        position: Int = 0,
        ramadanPackage: RamadanPackage? = null
      ) {
          // The line id is looked up from the current basket before the request starts, so the
          // basket must already contain the product.
          val productLineId = getProductLineId((if (storeItem != null) storeItem.stockRecordId else ramadanPackage?.stockRecordID) ?: 0)
          viewModelScope.launch {
              screenState.value = Constants.LOADING_STATE.LOADING
              val response = cartRepository.updateProductQuantity(
                  productLineId,
                  quantity,
                  userRepository.currentAddress.value?.areaId,
                  userRepository.currentAddress.value?.id,
                  isSelfPickup = false
              )
              if (response.isSuccessful) {
                  screenState.value = Constants.LOADING_STATE.SUCCESS
                  if (response.status) {
                      if (response.data != null) {
                          // The local store item is updated to the new quantity only after the
                          // server has confirmed the change.
                          storeItem?.updateQuantity(quantity)
                          _basket.value = response.data
                      } else {
                          screenState.postValue(Constants.LOADING_STATE.FAILURE)
                      }
                  } else {
                      updatesCallback?.notifyMe(position)
                      // Assigning the basket to itself re-emits the unchanged basket, so observers
                      // redraw and drop any quantity the user had already changed on screen.
                      _basket.value = _basket.value
                      _errorMessage.value =
                          Event.create(
                              response.message ?: resources.getString(
                                  R.string.error_message_server_error
                              )
                          )
                  }
              } else {
                  // A failed request still sets SUCCESS so loaders are hidden; the error is shown
                  // as a message instead.
                  screenState.value = Constants.LOADING_STATE.SUCCESS
                  _basket.value = _basket.value
                  _errorMessage.value =
                      Event.create(
                          response.message ?: resources.getString(
                              R.string.error_message_server_error
                          )
                      )
                  updatesCallback?.notifyMe(position)
              }
          }
      }

    /**
     * Finds the line to delete the same way `updateProductQuantity` does, before the coroutine
     * starts.
     */
    fun deleteProductFromCart(
        storeItem: StoreItem?,
        updatesCallback: NotifyUpdatesCallback? = null,
        position: Int = 0,
        ramadanPackage: RamadanPackage? = null
    ) {
        val productLineId = getProductLineId((if (storeItem != null) storeItem.stockRecordId else ramadanPackage?.stockRecordID) ?: 0)
        viewModelScope.launch {
            // Unlike the add and update paths, LOADING is posted here and not set directly.
            screenState.postValue(Constants.LOADING_STATE.LOADING)
            val response = cartRepository.deleteProductFromCart(
                productLineId,
                userRepository.currentAddress.value?.areaId,
                userRepository.currentAddress.value?.id,
                isSelfPickup = false
            )
            if (response.isSuccessful) {
                screenState.value = Constants.LOADING_STATE.SUCCESS
                if (response.status) {
                    if (response.data != null) {
                        storeItem?.updateQuantity(0)
                        _basket.value = response.data
                    } else {
                        // A successful delete with no basket in the response means nothing is left
                        // in the cart, so the basket becomes null.
                        _basket.value = null
                    }
                    // The removal notice uses the error message channel, so screens show it the
                    // same way as errors.
                    _errorMessage.value = Event.create(resources.getString(R.string.product_remove_message))
                } else {
                    updatesCallback?.notifyMe(position)
                    _basket.value = _basket.value
                    _errorMessage.value =
                        Event.create(
                            response.message ?: resources.getString(
                                R.string.error_message_server_error
                            )
                        )
                }
            } else {
                screenState.value = Constants.LOADING_STATE.SUCCESS
                updatesCallback?.notifyMe(position)
                _basket.value = _basket.value
                _errorMessage.value =
                    Event.create(
                        response.message ?: resources.getString(
                            R.string.error_message_server_error
                        )
                    )
            }
        }
    }

    /**
     * Builds the add-to-basket body from the store item's URL, quantity and stock record id, with
     * empty instructions.
     */
    private fun getProductBody(storeItem: StoreItem): HashMap<String, Any> {
        val productBody: HashMap<String, Any> = HashMap()
        productBody["url"] = storeItem.getProductUrl()
        productBody["quantity"] = storeItem.quantity
        productBody["instructions"] = ""
        productBody["stockrecord"] = storeItem.stockRecordId
        return productBody
    }

    /**
     * Returns as soon as the request is launched, without waiting for it to finish. For a
     * logged-in user, `fetchData` runs only after the active cart loads, and not at all if that
     * load fails. A guest skips the cart and goes straight to `fetchData`.
     */
    open suspend fun fetchActiveCart() {
        if (SessionRepository.getInstance().isUserLoggedIn()) {
            viewModelScope.launch {
                cartApiState.value = Constants.LOADING_STATE.LOADING
                val response = cartRepository.fetchActiveCartDetails(isSelfPickup = false, includeSavedCount = false)
                if (response.isSuccessful) {
                    _basket.value = response.data
                    cartApiState.value = Constants.LOADING_STATE.SUCCESS
                    fetchData()
                } else {
                    cartApiState.value = Constants.LOADING_STATE.FAILURE
                }
            }
        } else {
            cartApiState.value = Constants.LOADING_STATE.SUCCESS
            fetchData()
        }
    }

    /**
     * String keys for the one-shot navigation events on `navigate`; observers compare event
     * content against these constants.
     */
    object Events {
        internal const val NAVIGATE_TO_ITEM_PAGE = "NAVIGATE_TO_ITEM_PAGE"
        const val NAVIGATE_TO_CART = "NAVIGATE_TO_CART"
        internal const val NAVIGATE_TO_RESTAURANT_PAGE = "NAVIGATE_TO_RESTAURANT_PAGE"
        internal const val NAVIGATE_TO_PANTRY_PAGE = "NAVIGATE_TO_PANTRY_PAGE"
        internal const val NAVIGATE_TO_PHARMA_PAGE = "NAVIGATE_TO_PHARMA_PAGE"
        internal const val NAVIGATE_TO_RAMADAN_PAGE = "NAVIGATE_TO_RAMADAN_PAGE"

        internal const val NAVIGATE_TO_INITIATE_GROUP_ORDER =
            "NAVIGATE_TO_INITIATE_GROUP_ORDER"
        internal const val NAVIGATE_TO_INITIATE_GROUP_CART =
            "NAVIGATE_TO_INITIATE_GROUP_CART"
        internal const val NAVIGATE_TO_PRODUCT_LISTING =
            "NAVIGATE_TO_PRODUCT_LISTING"
        const val NAVIGATE_TO_COMMON_BRANCHES = "NAVIGATE_TO_COMMON_BRANCHES"

        const val CLOSE_PRODUCT_DETAIL_PAGE = "CLOSE_PRODUCT_DETAIL_PAGE"
        /**
         * The value text differs from the constant's name, so observers must compare against the
         * constant and not against a literal string.
         */
        const val NAVIGATE_TO_PACKAGE_DETAILS = "NAVIGATE_TO_RAMADAN_DETAILS"
        const val NAVIGATE_TO_SEARCH_PAGE = "NAVIGATE_TO_SEARCH_PAGE"
    }
}
