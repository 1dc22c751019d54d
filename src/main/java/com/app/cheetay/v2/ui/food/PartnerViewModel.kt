/*
 * Backs a partner dashboard screen by keeping one mutable SearchRestaurantRequest in
 * foodDashboardFiltersLiveData and passing it into a DashboardDataFactory that pages DashboardItem
 * results. Mapped LiveData derive per-filter "active" flags and a delivery title from that
 * request, so they recompute whenever it is set again. The clear methods edit the request in
 * place, reset page to 1 and then re-set the same object so observers fire, while click callbacks
 * only post which filter category was tapped. Alongside the listing, it loads active orders and
 * prescriptions from repositories and caches the latest order tracking. Declaration order matters:
 * the first init block must create the filter LiveData before the mapped properties and the second
 * init's fetchData read it.
 */
package com.app.cheetay.v2.ui.food

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.app.cheetay.application.Constants
import com.app.cheetay.data.bo.Order
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.models.OrderTracking
import com.app.cheetay.data.network.SearchRestaurantRequest
import com.app.cheetay.data.repositories.PartnerRepository
import com.app.cheetay.data.repositories.PrescriptionsRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.ui.widgets.OrderTrackingView
import com.app.cheetay.v2.models.food.BasePartner
import com.app.cheetay.v2.models.food.DashboardItem
import com.app.cheetay.v2.models.pharma.ActivePrescription
import com.app.cheetay.v2.models.response.ActiveItemsResponseData
import com.app.cheetay.v2.models.restaurant.Cuisine
import com.app.cheetay.v2.ui.dashBoard.common.interfaaces.IPartnerFilterClickListener
import com.app.cheetay.v2.ui.data_sources.DashboardDataFactory
import com.app.cheetay.v2.ui.order.OrderRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The repository parameters default to shared instances; userRepository is not kept and only seeds
 * the area and city of the initial filter.
 */
class PartnerViewModel(private val partnerCategory: PartnerCategory, private val orderRepository: OrderRepository = OrderRepository.getInstance(), private val prescriptionsRepository: PrescriptionsRepository = PrescriptionsRepository.getInstance(),
                       userRepository: UserRepository = UserRepository.getInstance()) : ViewModel(),
    OrderTrackingView.TrackingDelegate<PartnerCategory, OrderTracking>, IPartnerFilterClickListener {

    companion object {
        enum class CATEGORY {
            ALL,
            DELIVERY,
            CUISINES,
            XOOM,
            PRICE,
            RATING,
            TIME
        }
    }

    /**
     * Assigned by fetchData, which runs from init, so it is set once construction ends; each later
     * fetchData call swaps in a new LiveData, and observers of the old one keep the old list.
     */
    lateinit var foodItemsPaginatedData: LiveData<PagedList<DashboardItem>>
    val cuisinesLiveData = MutableLiveData<List<Cuisine>>()
    var selectedPartner: BasePartner? = null
    val items = MutableLiveData<DashboardItem>()
    val loadingState = MutableLiveData<Constants.LOADING_STATE>()
    val dashboardDataFactory = MutableLiveData<DashboardDataFactory>()
    val foodDashboardFiltersLiveData: MutableLiveData<SearchRestaurantRequest>
    val categoryAdapterItemSelection = MutableLiveData<CATEGORY>()
    val invalidateAdapter = MutableLiveData<Boolean>()

    /**
     * Starts false and is only ever set to true here, by invalidateFilterAdapter.
     */
    val filterStatus = MutableLiveData<Boolean>(false)

    private val _activePrescriptions = MutableLiveData<List<ActivePrescription>>()
    val activePrescriptions: LiveData<List<ActivePrescription>>
        get() = _activePrescriptions

    init {
        val filterParams =
            SearchRestaurantRequest(
                areaId = userRepository.areaId,
                cityId = userRepository.cityId,
                areaName = userRepository.areaName,
                partnerCategory = when (partnerCategory) {
                    // Only PANTRY and PHARMA send their category; every other category sends an
                    // empty string.
                    PartnerCategory.PANTRY, PartnerCategory.PHARMA -> partnerCategory.category
                    else -> ""
                })
        foodDashboardFiltersLiveData =
            MutableLiveData(filterParams)
    }

    private val viewModelJob = SupervisorJob()
    /**
     * IO-bound scope handed to the data factory; the SupervisorJob keeps one failed child from
     * cancelling the others, and onCleared cancels it because it is separate from viewModelScope.
     */
    private val uiScope = CoroutineScope(Dispatchers.IO + viewModelJob)

    private var cachedOrder = MutableLiveData<OrderTracking?>(null)
    val activeOrder: LiveData<OrderTracking?>
        get() = cachedOrder

    private fun initializedPagedListBuilder(
        config: PagedList.Config,
        source: DashboardDataFactory
    ): LivePagedListBuilder<Int, DashboardItem> {
        return LivePagedListBuilder(source, config)
    }

    private val deliveryLabel = "Delivery"

    /**
     * Transformations.map only runs while observed, and each run re-reads the current request.
     */
    override val ratingsFilterActivatedCheck =
        Transformations.map(foodDashboardFiltersLiveData) { ratingsCheck(it) }
    override val priceFilterActivatedCheck = Transformations.map(foodDashboardFiltersLiveData) { priceCheck(it) }
    override val timeFilterActivatedCheck = Transformations.map(foodDashboardFiltersLiveData) { deliveryTimeCheck(it) }
    override val deliveryChoiceFilterActivatedCheck = Transformations.map(foodDashboardFiltersLiveData) { deliveryChoiceCheck(it) }
    override val cuisinesFilterActivatedCheck = Transformations.map(foodDashboardFiltersLiveData) { cuisinesCheck(it) }
    override val xoomFilterActivatedCheck = Transformations.map(foodDashboardFiltersLiveData) { xoomCheck(it) }

    override val anyFilterActivatedCheck =
        Transformations.map(foodDashboardFiltersLiveData) {
            // The non-short-circuit `or` evaluates every check; the result is true if any single
            // filter is active.
            ratingsCheck(it) or priceCheck(it) or deliveryChoiceCheck(it) or deliveryTimeCheck(it) or cuisinesCheck(it) or xoomCheck(it)
        }
    override val deliveryChoiceTitle =
        Transformations.map(foodDashboardFiltersLiveData) { deliveryChoiceTitle(it) }

    init {
        fetchData()
    }

    /**
     * Called with a category and returns tracking synchronously: an active order for that category
     * is cached and returned; otherwise, if the cached value is an Order with a non-blank number,
     * that order is re-fetched, cached when found, and returned even if null; with no repository
     * response it returns null.
     */
    override fun getOrderTracking(key: PartnerCategory): OrderTracking? {
        val response = orderRepository.getActiveItems(key)
        if (response != null) {

            _activePrescriptions.postValue(response.activePrescriptions)
            val activeOrderForCategory = response.activeOrder
            // postValue applies later, so this can still hold the value from before a recent post;
            // a cached value that is not an Order yields a null number and skips the fallback
            // lookup.
            val cachedOrderValue = cachedOrder.value as? Order
            val cachedOrderOrderNumber = cachedOrderValue?.order?.orderNumber
            // If order exists
            if (activeOrderForCategory != null) {
                val orderTracking = activeOrderForCategory
                // Update cached order
                cachedOrder.postValue(orderTracking)
            }

            // If current category has no active order
            if (activeOrderForCategory == null) {
                // Check for cached order
                if (!cachedOrderOrderNumber.isNullOrBlank()) {

                    val orderTracking = orderRepository.getOrderTracking(cachedOrderOrderNumber)
                    // Update cached order
                    if (orderTracking != null) {
                        cachedOrder.postValue(orderTracking)
                    }
                    return orderTracking
                }
            }
            return activeOrderForCategory
        }

        return null
    }

    override val cuisineChipVisibility: Boolean
        get() = partnerCategory == PartnerCategory.FOOD


    private fun ratingsCheck(params: SearchRestaurantRequest): Boolean {
        // A ratings value of 0 means no rating filter.
        return params.ratings != 0
    }

    private fun priceCheck(params: SearchRestaurantRequest): Boolean {
        // -1 marks an unset price category or delivery charge; setting either one makes the money
        // filter active.
        return (params.priceCategory != -1) or (params.deliveryCharges != -1)
    }

    private fun deliveryChoiceTitle(params: SearchRestaurantRequest): String {
        // Trimmed "Cheetay" or blank shows the "Delivery" label; any other choice, e.g. " X ", is
        // returned untrimmed as " X ".
        return when (params.deliveryChoice.trim()) {
            "Cheetay", "" -> {
                deliveryLabel
            }
            else ->
                params.deliveryChoice
        }
    }

    private fun deliveryTimeCheck(params: SearchRestaurantRequest): Boolean {
        // Only the max distance and max time decide this flag; deliveryTimeMin is not checked.
        return (params.deliveryDistanceMax != -1f) or (params.deliveryTimeMax != -1)
    }

    private fun deliveryChoiceCheck(params: SearchRestaurantRequest): Boolean {
        // Any non-empty choice counts, including "Cheetay", even though its title still reads
        // "Delivery".
        return params.deliveryChoice.isNotEmpty()
    }

    private fun xoomCheck(params: SearchRestaurantRequest): Boolean {
        return params.xoom
    }

    private fun cuisinesCheck(params: SearchRestaurantRequest): Boolean {
        // A non-empty comma list such as "3,7" counts as an active cuisine filter.
        return params.cuisinesFilter.isNotEmpty() && params.cuisinesFilter.split(",").isNotEmpty()
    }

    /**
     * Each click callback only posts a CATEGORY for the adapter; no filter value changes here.
     */
    override fun allFiltersClicked() {
        categoryAdapterItemSelection.postValue(CATEGORY.ALL)
    }

    override fun ratingsClicked() {
        categoryAdapterItemSelection.postValue(CATEGORY.RATING)
    }

    override fun cuisinesClicked() {
        categoryAdapterItemSelection.postValue(CATEGORY.CUISINES)
    }

    override fun xoomClicked() {
        categoryAdapterItemSelection.postValue(CATEGORY.XOOM)
    }

    override fun priceFilterClicked() {
        categoryAdapterItemSelection.postValue(CATEGORY.PRICE)
    }

    override fun timeFilterClicked() {
        categoryAdapterItemSelection.postValue(CATEGORY.TIME)
    }

    override fun deliveryMethodClicked() {
        categoryAdapterItemSelection.postValue(CATEGORY.DELIVERY)
    }

    override fun clearDeliveryFilters() {
        // Mutates the current request in place; page is reset to 1 so paging restarts from the
        // first page.
        foodDashboardFiltersLiveData.value?.apply {
            deliveryChoice = ""
            scheduleLater = -1
            page=1
        }
        // Re-assigning the same object is what makes LiveData notify observers and the mapped
        // flags; the setter must run on the main thread.
        foodDashboardFiltersLiveData.value = foodDashboardFiltersLiveData.value
        invalidateFilterAdapter()
    }

    override fun clearCuisinesFilters() {
        foodDashboardFiltersLiveData.value?.apply {
            cuisinesFilter = ""
            page=1
        }
        foodDashboardFiltersLiveData.value = foodDashboardFiltersLiveData.value
        invalidateFilterAdapter()
    }

    override fun clearMoneyFilters() {
        foodDashboardFiltersLiveData.value?.apply {
            priceCategory = -1
            deliveryCharges = -1
            page=1
        }
        foodDashboardFiltersLiveData.value = foodDashboardFiltersLiveData.value
        invalidateFilterAdapter()
    }

    override fun clearDeliveryTimeDistanceFilters() {
        foodDashboardFiltersLiveData.value?.apply {
            deliveryDistanceMax = -1f
            deliveryTimeMin = -1
            deliveryTimeMax = -1
            page=1
        }
        foodDashboardFiltersLiveData.value = foodDashboardFiltersLiveData.value
        invalidateFilterAdapter()
    }

    override fun clearRatingFilters() {
        foodDashboardFiltersLiveData.value?.apply {
            ratings = 0
            page=1
        }
        foodDashboardFiltersLiveData.value = foodDashboardFiltersLiveData.value
        invalidateFilterAdapter()
    }

    /**
     * Posts true on both signals so observers redraw the filter chips and the adapter.
     */
    fun invalidateFilterAdapter() {
        filterStatus.postValue(true)
        invalidateAdapter.postValue(true)
    }

    /**
     * Builds a fresh factory that shares this ViewModel's filter, flag, loading and cuisine
     * LiveData and uiScope, and exposes it through dashboardDataFactory.
     */
    fun fetchData() {
        val config = Constants.paginationConfig.build()
        val source =
            DashboardDataFactory(
                foodDashboardFiltersLiveData,
                anyFilterActivatedCheck,
                loadingState,
                uiScope,
                cuisinesLiveData,
                partnerCategory
            )
        dashboardDataFactory.value = source
        foodItemsPaginatedData =
            initializedPagedListBuilder(config, source).build()
    }

    fun fetchActivePrescriptions() {
        viewModelScope.launch {
            getActiveItems()
        }
    }

    /**
     * A response without data posts null, which clears any shown prescriptions.
     */
    private suspend fun getActiveItems() {
        val response = prescriptionsRepository.getActiveItems(partnerCategory)
        val data = response.data
        _activePrescriptions.postValue(data?.activePrescriptions)
    }

    /**
     * Dismisses first and then reloads, inside one coroutine, so the refreshed list reflects the
     * dismissal.
     */
    fun dismissPrescription(prescription: ActivePrescription) {
        viewModelScope.launch {
            prescriptionsRepository.dismissPrescription(prescription)
            getActiveItems()
        }
    }

    /**
     * Clears both this copy and the shared repository's selection so neither keeps the old
     * partner.
     */
    fun resetSelectedPartner() {
        selectedPartner = null
        PartnerRepository.getInstance().selectedPartner = null
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled by the framework; only the custom job needs cancelling here.
        viewModelJob.cancel()
    }
}
