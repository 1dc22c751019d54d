/*
 * Drives a store partner screen. Partner details and the active basket load on a private IO
 * coroutine scope, while product details, favorites and partner info load on viewModelScope, and
 * each result is exposed through LiveData. The held filter request is rewritten before each
 * partner fetch: overWriteArea becomes 0 in fetchData and 1 in overwriteArea. List adapters get
 * callback objects that send quantity changes, taps, shares and favorite toggles back into
 * inherited basket, product and navigation methods. start(slug, shouldOverrideBranch) sets
 * partnerSlug before any partner fetch, and start() only loads once productSlug or productId has
 * been set, for example by setProduct in itemClickCallback.
 */
package com.app.cheetay.v2.ui.store

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.Constants
import com.app.cheetay.architecture.Event
import com.app.cheetay.communication.models.Address
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.PartnerDetailRequest
import com.app.cheetay.data.repositories.PartnerRepository
import com.app.cheetay.data.repositories.ResourcesRepository
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.v2.models.UserFavorites
import com.app.cheetay.v2.models.commonProduct.CommonProduct
import com.app.cheetay.v2.models.partner.PartnerInfo
import com.app.cheetay.v2.models.store.StoreItem
import com.app.cheetay.v2.models.store.StorePartner
import com.app.cheetay.v2.ui.communication.OnItemClickListener
import com.app.cheetay.v2.ui.communication.OnListItemClickListener
import com.app.cheetay.v2.ui.food.Category
import com.app.cheetay.v2.ui.viewmodels.BasePartnerDetailsViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class StoreViewModel(
    viewModelType: PartnerCategory,
    resources: ResourcesRepository,
    val repository: PartnerRepository = PartnerRepository.getInstance(),
    val networkManager: NetworkManager = NetworkManager.getInstance()
) : BasePartnerDetailsViewModel(viewModelType, resources, repository) {

    companion object {
        const val SAVED_QUERIES = 0
        const val ONLINE_SEARCH_RESULTS = 1

    }

    var lastSelectedPosition: Int? = null

    /**
     * Holds the last item tapped in a list, assigned by itemClickCallback before navigating to the
     * product page.
     */
    var storeItem: StoreItem? = null
    /**
     * Receives the logged-in flag from each canAddToBasket call, so a guest trying to add an item
     * sets it to false and a signed-in user sets it to true.
     */
    val showUserLoginDialog = MutableLiveData<Boolean>(null)
    /**
     * Set by showQuantityLocked to whether the item's type counts as dangerous for the current
     * basket's prescription state.
     */
    val showQuantityLockedDialog = MutableLiveData<Boolean>(null)
    /**
     * Starts as null, so observers see null until an item is shared through shareCallback.
     */
    val shareProduct = MutableLiveData<StoreItem>(null)
    val xoomNotAvailableDialog = MutableLiveData<Boolean>(null)
    private val _storePartner = MutableLiveData<StorePartner>()
    private val _favoriteList = MutableLiveData<UserFavorites>()
    var appBarCollapse = MutableLiveData<Boolean>()
    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the others started on
     * uiScope.
     */
    private val viewModelJob: CompletableJob = SupervisorJob()
    /**
     * Work launched here runs on IO threads, so LiveData written from it must use postValue rather
     * than setting value.
     */
    private val uiScope = CoroutineScope(Dispatchers.IO + viewModelJob)
    var _itemDetailView = MutableLiveData<Boolean>()
    val itemDetailView: LiveData<Boolean> = _itemDetailView

    /**
     * Seeded at construction with the user's area id and this category. Later code changes fields
     * of this same object in place, which does not notify observers; the fields are read back
     * through getAreaOverwriteValue.
     */
    private val _partnerFiltersLiveData = MutableLiveData<PartnerDetailRequest>(
        PartnerDetailRequest(
            areaId = UserRepository.getInstance().areaId,
            storeType = viewModelType
        )
    )

    private val _product = MutableLiveData<CommonProduct>()
    private val _partnerInfo = MutableLiveData<PartnerInfo>()


    /**
     * Cancelling uiScope stops pending partner and cart fetches once the ViewModel is cleared.
     */
    override fun onCleared() {
        uiScope.cancel()
        super.onCleared()
    }

    override fun performSearch(query: String) {

    }

    /**
     * Clears the basket with a direct value write, so it must be called on the main thread. The
     * override path reuses the user's current area and turns off navigation.
     */
    override fun start(slug: String, shouldOverrideBranch: Boolean) {
        partnerSlug = slug
        _basket.value = null
        if (shouldOverrideBranch) {
            overwriteArea(partnerSlug ?: "", UserRepository.getInstance().areaId, false)
        } else fetchData()
    }

    /**
     * An overWriteArea of 0 marks a normal load, unlike the value 1 written by overwriteArea.
     */
    override fun fetchData() {
        _partnerFiltersLiveData.value?.overWriteArea = 0
        _partnerFiltersLiveData.value?.storeSlug = partnerSlug
        _partnerFiltersLiveData.value?.storeType = viewModelType
        fetchPartnerAndBasketDetails(false)
    }

    /**
     * Inside one coroutine the cart fetch starts only after fetchPartnerDetails returns. The
     * repository is handed the scope, the partner LiveData and the status LiveData to fill in
     * itself.
     */
    private fun fetchPartnerAndBasketDetails(shouldOverrideBranch: Boolean) {
        uiScope.launch {
            repository.fetchPartnerDetails(
                getPartnerBody(),
                uiScope,
                _storePartner,
                detailAPIStatus
            )
            fetchActiveCart()
        }
    }

    /**
     * Built from the current address, not from the filter request. With no address selected the
     * body is area_id=0, longitude=0.0 and latitude=0.0, plus the category.
     */
    private fun getPartnerBody(): HashMap<String, Any> {
        val body = HashMap<String, Any>()
        body["area_id"] = userRepository.currentAddress.value?.areaId ?: 0
        body["partner_category"] = viewModelType.category
        body["longitude"] = userRepository.currentAddress.value?.longitude ?: 0.0
        body["latitude"] = userRepository.currentAddress.value?.latitude ?: 0.0
        return body
    }


    /**
     * Guests return without touching the basket or the status. A successful response with status
     * true and data posts the basket, and one with status true but no data posts FAILURE. A
     * successful response with status false posts nothing. Runs on the IO scope, hence the
     * postValue calls.
     */
    override suspend fun fetchActiveCart() {
        if (!SessionRepository.getInstance().isUserLoggedIn()) {
            return
        }
        val response = cartRepository.fetchActiveCartDetails(
            areaId = userRepository.currentAddress.value?.areaId,
            selectedAddressId = userRepository.currentAddress.value?.id,
            isSelfPickup = false,
            includeSavedCount = false
        )
        if (response.isSuccessful) {
            if (response.status) {
                if (response.data != null) {
                    _basket.postValue(response.data)
                } else
                    detailAPIStatus.postValue(Constants.LOADING_STATE.FAILURE)
            }
        } else
            detailAPIStatus.postValue(Constants.LOADING_STATE.FAILURE)
    }

    /**
     * The partner is cleared first so observers drop the old store. partnerLoaded is reset only
     * when switching away from a different, already set slug, not on the first load. The new slug
     * is stored before navigateToDetailPage runs.
     */
    override fun overwriteArea(
        slug: String,
        areaId: Int,
        shouldPerformNavigation: Boolean,
        shouldInvalidateData: Boolean
    ) {
        _storePartner.value = null
        if (partnerSlug != null && partnerSlug != slug)
            _partnerFiltersLiveData.value?.partnerLoaded = false
        partnerSlug = slug
        if (shouldPerformNavigation)
            navigateToDetailPage()
        _partnerFiltersLiveData.value?.areaId = areaId
        _partnerFiltersLiveData.value?.overWriteArea = 1
        _partnerFiltersLiveData.value?.storeSlug = partnerSlug
        _partnerFiltersLiveData.value?.storeType = viewModelType
        fetchPartnerAndBasketDetails(true)
    }

    /**
     * Clears the previous product before reloading, so observers do not show stale details.
     */
    fun start() {
        _product.value = null
        fetchProductDetails()
    }

    /**
     * Does nothing when both productSlug and productId are null. The coroutine runs on the main
     * dispatcher, so _product is set directly while screenState is posted. For example, a
     * successful response with status true but null data leaves the product null and still posts
     * SUCCESS.
     */
    fun fetchProductDetails() {
        if (this.productSlug != null || this.productId != null) {
            _product.value = null
            viewModelScope.launch {
                screenState.postValue(Constants.LOADING_STATE.LOADING)
                val response = repository.getProductDetails(
                    productSlug,
                    productId,
                    partnerId,
                )
                if (response.isSuccessful) {
                    // When status is false, a missing product or one whose id is 0 counts as a failure.
                    // Any other product is still shown as a success.
                    if (!response.status) {
                        if (response.data == null || response.data?.id == 0L) {
                            screenState.postValue(Constants.LOADING_STATE.FAILURE)
                        } else {
                            _product.value = response.data
                            screenState.postValue(Constants.LOADING_STATE.SUCCESS)
                        }
                    } else {
                        _product.value = response.data
                        screenState.postValue(Constants.LOADING_STATE.SUCCESS)
                    }
                } else screenState.postValue(Constants.LOADING_STATE.FAILURE)
            }
        }
    }

     /**
      * On HTTP success the state is set to SUCCESS right away, and any later posted EMPTY or
      * FAILURE replaces it. A list with no partners and no products therefore ends as EMPTY. With
      * status false the state stays SUCCESS and an error event carries the server message, or a
      * generic server error string when that is null.
      */
     fun fetchUserFavoritesList(category: String) {
        viewModelScope.launch {
            screenState.postValue(Constants.LOADING_STATE.LOADING)
            val favoritesResponse = repository.fetchUserFavorites(category)
            if (favoritesResponse.isSuccessful) {
                screenState.value = Constants.LOADING_STATE.SUCCESS
                if (favoritesResponse.status) {
                    if (favoritesResponse.data != null) {
                        _favoriteList.value = favoritesResponse.data!!
                        if (_favoriteList.value!!.partners.isEmpty() && _favoriteList.value!!.products.isEmpty())
                            screenState.postValue(Constants.LOADING_STATE.EMPTY)
                    } else screenState.postValue(Constants.LOADING_STATE.FAILURE)
                } else _errorMessage.value = Event.create(
                    favoritesResponse.message ?: resources.getString(R.string.error_message_server_error)
            )
            } else
                screenState.postValue(Constants.LOADING_STATE.FAILURE)
        }

    }

    /**
     * Lets list adapters reach this ViewModel's basket methods, the login check and the quantity
     * lookup without holding the ViewModel itself.
     */
    val quantityUpdatesCallback = object : QuantityUpdatesCallback {
        override fun canAddToBasket(): Boolean {
            val userLoggedIn = SessionRepository.getInstance().isUserLoggedIn()
            showUserLoginDialog.value = userLoggedIn
            return userLoggedIn
        }

        override fun getProductQuantityForRecord(stockRecordId: Int): Int {
            return getProductQuantity(stockRecordId)
        }

        override fun addProductToBasket(
            product: StoreItem,
            notifyMeUpdatesCallback: NotifyUpdatesCallback,
            adapterPosition: Int
        ) {
            // Passes the item's id, name and price as strings along with the item and its adapter
            // position.
            this@StoreViewModel.addProductToBasket(
                product,
                updatesCallback = notifyMeUpdatesCallback,
                position = adapterPosition,
                productId = product.id().toString(),
                productTitle = product.itemName(),
                productValue = product.itemPrice().toString()
            )
        }

        override fun deleteProductFromBasket(
            product: StoreItem,
            updatesCallback: NotifyUpdatesCallback,
            adapterPosition: Int
        ) {
            deleteProductFromCart(
                product,
                updatesCallback,
                adapterPosition
            )
        }

        override fun updateProductFromBasket(
            product: StoreItem,
            quantity: Int,
            updatesCallback: NotifyUpdatesCallback,
            adapterPosition: Int
        ) {
            updateProductQuantity(
                product,
                quantity,
                updatesCallback,
                adapterPosition
            )
        }

        override fun showQuantityLocked(product: StoreItem, qtyInB: Int) {
            showQuantityLockedDialog.value = product.itemType().isDangerous(isPrescriptionOrder())
        }
    }


    /**
     * Sets the product from the tapped item, using partnerId or 0, and then navigates. A
     * selectProduct event is logged only when partner is non-null, and its source label comes from
     * the category: PHARMA gives "HomepagePharma", and any category other than PHARMA, PANTRY or
     * FOOD gives an empty string.
     */
    val itemClickCallback = object : OnListItemClickListener<StoreItem> {
        override fun onListItemClick(view: View, item: StoreItem, position: Int) {
            storeItem = item
            this@StoreViewModel.setProduct(item.slug(), partnerId ?: 0, item.id().toLong(), item.id())
            navigateToCommonProductItemPage()
            partner?.let {

                EventsManager.getInstance().selectProduct(it.id().toString(),it.partnerName(),Category.getType(it.getPartnerCategory()),item.id().toString(),item.itemName(),item.itemPrice().toString(),
                    when (it.getPartnerCategory()){
                        PartnerCategory.PHARMA -> "HomepagePharma"
                        PartnerCategory.PANTRY -> "HomepagePantry"
                        PartnerCategory.FOOD -> "HomepageFood"
                        else -> ""
                    }
                )
            }
        }
    }
    /**
     * Each tap sets the value again, and observers are notified even when the same item is shared
     * twice.
     */
    val shareCallback = object : OnItemClickListener<StoreItem> {
        override fun onItemClick(view: View, item: StoreItem, position: Int) {
            shareProduct.value = item
        }
    }
    /**
     * Writes true on every tap, so the dialog can reappear after being dismissed.
     */
    val xoomItemCallback = object : OnItemClickListener<StoreItem> {
        override fun onItemClick(view: View, item: StoreItem, position: Int) {
            xoomNotAvailableDialog.value = true
        }
    }

    /**
     * Passes the item's current favorite flag together with its stock record id, so the inherited
     * toggle knows which state to flip from.
     */
    val favoriteCallback = object : OnItemClickListener<StoreItem> {
        override fun onItemClick(view: View, item: StoreItem, position: Int) {
            toggleFavouriteProduct(
                item.id(),
                item.itemName(),
                item.stockRecordId,
                item.isFavorite(),
            )
        }
    }

    /**
     * A null response posts FAILURE. Otherwise the state is set to SUCCESS at once and the info is
     * posted.
     */
    fun fetchMoreInfo() {
        viewModelScope.launch {
            moreInfoState.postValue(Constants.LOADING_STATE.LOADING)
            val response = repository.fetchMoreInfo(
                partnerId
            )
            if (response != null) {
                moreInfoState.value = Constants.LOADING_STATE.SUCCESS
                _partnerInfo.postValue(response)
            } else moreInfoState.postValue(Constants.LOADING_STATE.FAILURE)
        }
    }

    val storePartner: LiveData<StorePartner> get() = _storePartner
    fun getFavoriteList(): LiveData<UserFavorites> = _favoriteList
    fun getCurrentAddress(): LiveData<Address?> = userRepository.currentAddress
    /**
     * Returns 0 when no filter request is held. Otherwise it is 0 after fetchData and 1 after
     * overwriteArea.
     */
    fun getAreaOverwriteValue(): Int = _partnerFiltersLiveData.value?.overWriteArea ?: 0
    /**
     * Reports false while no basket is loaded, for example for guests or right after start clears
     * it.
     */
    fun isPrescriptionOrder(): Boolean = _basket.value?.isPrescriptionOrder() ?: false
    val product: LiveData<CommonProduct> get() = _product
    fun getPartnerInfo(): LiveData<PartnerInfo> = _partnerInfo


}
