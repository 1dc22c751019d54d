/*
 * Backs the Ramadan packages screen. On creation it loads the user's active cart and then the
 * package list, and exposes both through LiveData. It answers the package adapter's callbacks by
 * passing add, update and delete actions to the cart methods of BasePartnerDetailsViewModel. The
 * chosen package and its quantity are kept twice: in LiveData set when details open, and in plain
 * fields set by the list's add action. onAddToCartClicked prefers the LiveData and falls back to
 * the fields.
 */
package com.app.cheetay.ramadan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.Constants
import com.app.cheetay.architecture.Event
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.repositories.ResourcesRepository
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.ramadan.model.RamadanPackage
import com.app.cheetay.ramadan.model.RamadanVerticalModel
import com.app.cheetay.ramadan.repository.RamadanRepository
import com.app.cheetay.ramadan.ui.RamadanPackagesAdapter
import com.app.cheetay.v2.ui.food.Category
import com.app.cheetay.v2.ui.store.NotifyUpdatesCallback
import com.app.cheetay.v2.ui.viewmodels.BasePartnerDetailsViewModel

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class RamadanViewModel(
    resourcesRepository: ResourcesRepository,
    val partnerCategory: PartnerCategory = PartnerCategory.RAMADAN,
    val ramadanRepository: RamadanRepository = RamadanRepository.instance

) : BasePartnerDetailsViewModel(
    partnerCategory,
    resourcesRepository
),
    RamadanPackagesAdapter.PackageAdapterCallback {
    private val _ramadanVerticalModel = MutableLiveData<RamadanVerticalModel>()
    private val _ramadanPackages = MutableLiveData<List<RamadanPackage>>()
    private val _selectedPackageItem = MutableLiveData<RamadanPackage>()
    private val _itemQuantity = MutableLiveData<Int>()

    /**
     * Fallback selection, written only by the adapter's addProductToBasket override and read by
     * onAddToCartClicked when the LiveData are still empty.
     */
    private var selectedItemQuantity: Int = 0
    private var selectedPackedItem: RamadanPackage? = null

    val ramadanVerticalModel: LiveData<RamadanVerticalModel>
        get() = _ramadanVerticalModel
    val ramadanPackages: LiveData<List<RamadanPackage>>
        get() = _ramadanPackages
    val selectedPackageItem: LiveData<RamadanPackage>
        get() = _selectedPackageItem
    val itemQuantity: LiveData<Int>
        get() = _itemQuantity

    /**
     * Fills the item and quantity LiveData before calling the no-argument
     * navigateToPackageDetails, so the details screen finds them already set.
     */
    private fun navigateToPackageDetails(item: RamadanPackage, quantity: Int) {
        _selectedPackageItem.value = item
        _itemQuantity.value = quantity
        navigateToPackageDetails()
    }

    fun updateQuantity(value: Int) {
        _itemQuantity.value = value
    }

    /**
     * Runs after the property initializers above, so every LiveData exists before loading starts.
     */
    init {
        fetchDataAndBasket()
    }

    fun fetchDataAndBasket() {
        viewModelScope.launch {
            // The async block is awaited at once, so the two fetches run one after the other: the
            // cart finishes before the package request begins.
            val allStoreProductsTask = viewModelScope.async(CoroutineName("ramadanPackage")) {
                fetchActiveCart()
                fetchPackagesData()
            }
            allStoreProductsTask.await()
        }
    }

    private suspend fun fetchPackagesData() {
        screenState.postValue(Constants.LOADING_STATE.LOADING)
        val ramadanVerticalResponse = ramadanRepository.fetchPackagesData()
        // A successful response with null data ends in EMPTY, which overwrites the SUCCESS set
        // just before; only non-null data fills the model and package list.
        if (ramadanVerticalResponse.success) {
            screenState.value = Constants.LOADING_STATE.SUCCESS
            if (ramadanVerticalResponse.data != null) {
                _ramadanVerticalModel.value = ramadanVerticalResponse.data
                _ramadanPackages.value = ramadanVerticalResponse.data.list
            } else {
                screenState.value = Constants.LOADING_STATE.EMPTY
            }
        } else {
            screenState.postValue(Constants.LOADING_STATE.FAILURE)
        }
    }

    override suspend fun fetchActiveCart() {
        // Guest sessions make no cart request, so the basket LiveData is left as it was.
        if (!SessionRepository.getInstance().isUserLoggedIn()) {
            return
        }

        val state = cartRepository
            .fetchActiveCartDetails(
                userRepository.currentAddress.value?.areaId,
                userRepository.currentAddress.value?.id,
                null,
                false,
                false
            )

        // Failure is reported in two cases: an unsuccessful response, or a successful one with
        // status true but null data. A successful response with status false posts nothing.
        if (state.isSuccessful) {
            if (state.status) {
                state.data?.let {
                    _basket.postValue(it)
                } ?: run {
                    detailAPIStatus.postValue(Constants.LOADING_STATE.FAILURE)
                }
            }
        } else {
            detailAPIStatus.postValue(Constants.LOADING_STATE.FAILURE)
        }
    }

    fun navigateToCheckout() {
        _navigate.value = Event.create("NAVIGATE_TO_CART")
    }

    /**
     * Example: if the details screen set itemQuantity to 3, the body carries 3. If details were
     * never opened, the quantity last passed to the adapter's add action is used. With no package
     * from either source, nothing is sent.
     */
    fun onAddToCartClicked(isForced: Boolean = false) {
        val ramadanPackage = selectedPackageItem.value ?: selectedPackedItem
        val quantity = itemQuantity.value ?: selectedItemQuantity

        ramadanPackage?.let {
            addProductToBasket(
                null,
                getProductBody(it, quantity),
                null,
                0,
                isForced,
                it.id.toString(),
                it.name,
                it.discountedPrice.toString(),
                quantity.toString()
            )
        }
    }

    /**
     * Request body for the cart call. The instructions are always empty, and the quantity is
     * placed as given, with no check on its range.
     */
    private fun getProductBody(item: RamadanPackage, quantity: Int): HashMap<String, Any> {
        val productRequestBody = hashMapOf<String, Any>()
        productRequestBody["url"] = item.getProductUrl()
        productRequestBody["quantity"] = quantity
        productRequestBody["instructions"] = ""
        productRequestBody["stockrecord_id"] = item.stockRecordID

        return productRequestBody
    }

    /**
     * The adapter's quantity is ignored; details always open with quantity 1. The analytics source
     * label depends on the category, and unlisted categories send an empty label.
     */
    override fun onViewAllItemsOptionClick(item: RamadanPackage, quantity: Int) {
        navigateToPackageDetails(item, 1)
        EventsManager.getInstance().selectProduct(
            item.id.toString(), item.name, Category.getType(partnerCategory), item.id.toString(), item.name, item.price.toString(),
            when (partnerCategory) {
                PartnerCategory.FOOD -> "HomepageFood"
                PartnerCategory.PHARMA -> "HomepagePharma"
                PartnerCategory.PANTRY -> "HomepagePantry"
                PartnerCategory.RAMADAN -> "RamadanMainPage"
                else -> ""
            }
        )
    }

    /**
     * Intentionally does nothing when the adapter reports a locked quantity.
     */
    override fun showQuantityLocked(item: RamadanPackage, quantity: Int) {
    }

    /**
     * Only logged-in sessions may add to the basket, which matches the login check in
     * fetchActiveCart.
     */
    override fun canAddToBasket(): Boolean {
        return SessionRepository.getInstance().isUserLoggedIn()
    }

    override fun getProductQuantityForRecord(stockRecordId: Int): Int {
        return getProductQuantity(stockRecordId)
    }

    /**
     * Saves the item and quantity before delegating, so onAddToCartClicked can reuse them later.
     * This path always passes isForced as false.
     */
    override fun addProductToBasket(
        item: RamadanPackage,
        notifyMeUpdatesCallback: NotifyUpdatesCallback,
        position: Int,
        quantity: Int
    ) {
        selectedPackedItem = item
        selectedItemQuantity = quantity
        addProductToBasket(
            null,
            getProductBody(item, quantity),
            notifyMeUpdatesCallback,
            position,
            false,
            item.id.toString(), item.name, item.discountedPrice.toString()
        )
    }

    /**
     * Delegates to the base cart deletion with a null first argument, handing the adapter callback
     * and position through unchanged.
     */
    override fun deleteProductFromBasket(
        item: RamadanPackage,
        notifyMeUpdatesCallback: NotifyUpdatesCallback,
        position: Int
    ) {
        deleteProductFromCart(null, notifyMeUpdatesCallback, position, item)
    }

    override fun updateProductFromBasket(
        item: RamadanPackage,
        quantity: Int,
        notifyMeUpdatesCallback: NotifyUpdatesCallback,
        position: Int
    ) {
        // The new quantity goes straight to the base update. The adapter callback and position are
        // passed along so the row can be refreshed.
        updateProductQuantity(null, quantity, notifyMeUpdatesCallback, position, item)
    }
}
