/*
 * Supplies a paged dashboard list for one partner category. The first load gathers extra sections
 * (active prescriptions and orders, banners, food tiles) alongside page one of the partner search,
 * and later loads append further search pages. loadInitial blocks on runBlocking while
 * getPendingTasks starts the section requests and allRestaurantsTask runs the search in
 * viewModelScope. It then merges the results in a fixed order, picks a loading state and hands the
 * list to the paging callback. The shared searchParamsRequest object is mutated with page size and
 * page before each search, so it must hold a value before any load; status goes to loadingState
 * and each page's cuisines go to cuisinesLiveData.
 */
package com.app.cheetay.v2.ui.data_sources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.app.cheetay.application.Constants
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.models.OrderTracking
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.RestaurantListResponse
import com.app.cheetay.data.network.SearchRestaurantRequest
import com.app.cheetay.data.repositories.PrescriptionsRepository
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.v2.models.food.BasePartner
import com.app.cheetay.v2.models.food.DashboardItem
import com.app.cheetay.v2.models.food.FoodType
import com.app.cheetay.v2.models.food.getTitle
import com.app.cheetay.v2.models.restaurant.Cuisine
import com.app.cheetay.v2.models.restaurant.Partner
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.max

/**
 * When filterStatus is true, banners, food tiles and active items are all suppressed, so only
 * partner search results remain.
 */
class DashboardDataSource(
    private val searchParamsRequest: MutableLiveData<SearchRestaurantRequest>,
    private val filterStatus: LiveData<Boolean>,
    private val loadingState: MutableLiveData<Constants.LOADING_STATE>,
    val viewModelScope: CoroutineScope,
    val cuisinesLiveData: MutableLiveData<List<Cuisine>>,
    private val partnerCategory: PartnerCategory,
    private val prescriptionsRepository: PrescriptionsRepository = PrescriptionsRepository.getInstance(),
) : PageKeyedDataSource<Int, DashboardItem>() {
    /**
     * Highest sort_order among the food tiles from the latest fetch; getFoodTilesData resets it to
     * 0 on every call.
     */
    private var maxOrderStoreTiles: Int = 0
    /**
     * Written inside allRestaurantsTask and read by loadInitial only after that task has been
     * awaited, so the read sees the value for the current load.
     */
    private var isCategoryLaunched: Boolean = false
    private val networkManager = NetworkManager.getInstance()
    private val userRepository by lazy { UserRepository.getInstance() }

    override fun loadInitial(
        params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, DashboardItem>,
    ) {
        // runBlocking holds the calling thread until every deferred finishes, so the paging
        // callback receives the whole first page in one call.
        runBlocking {
            loadingState.postValue(Constants.LOADING_STATE.SKELETON_LOADING)
            val pendingTasks = ArrayList<DashboardItem>()
            val startTimeStamp = System.currentTimeMillis()
            // The section jobs start as getPendingTasks creates them, so they run concurrently
            // with the search started on the next line.
            val pendingTasksList = getPendingTasks()
            val allRestaurantTaskDeferred = viewModelScope.async(CoroutineName("allRestaurantsTask")) {
                allRestaurantsTask(params)
            }
            // Awaiting in list order fixes the section order (active items, banners, tiles), and
            // partner items are appended after all of them.
            pendingTasksList.forEach {
                pendingTasks.addAll(it.await())
            }
            val allRestaurantResponse = allRestaurantTaskDeferred.await()
            pendingTasks.addAll(allRestaurantResponse.first)
            // The local name shadows the loadingState field, which is why the post below qualifies
            // it with this@DashboardDataSource.
            val loadingState = when {
                // A failed search returns 0 as its key, while a search on its last page returns
                // null, so only a failed search with no section items counts as FAILURE.
                allRestaurantResponse.second == 0 && pendingTasks.isEmpty() -> {
                    Constants.LOADING_STATE.FAILURE
                }

                // An unlaunched store category wins over any data that was fetched.
                partnerCategory.isStore() && !isCategoryLaunched -> {
                    Constants.LOADING_STATE.EMPTY_WITH_ACTION
                }

                // Banners or order tracking alone count as EMPTY; any partner, tile or
                // prescription item makes the state SUCCESS.
                pendingTasks.any {
                    it.type != FoodType.BANNERS && it.type != FoodType.ORDER_TRACKING
                } -> {
                    Constants.LOADING_STATE.SUCCESS
                }

                else -> Constants.LOADING_STATE.EMPTY
            }
            this@DashboardDataSource.loadingState.postValue(loadingState)
            println("loadInitial - $startTimeStamp : ${System.currentTimeMillis()}")
            if (loadingState == Constants.LOADING_STATE.EMPTY_WITH_ACTION) {
                // An unlaunched store shows no items, only the empty-with-action state, and gets
                // no next key.
                callback.onResult(emptyList(), null, 0)
            } else {
                if (partnerCategory.isStore()) {
                    addFilterItemToList(pendingTasks)
                }
                // The 0 from a failed search becomes null so paging stops; for example, page 1 of
                // 3 yields next key 2.
                callback.onResult(pendingTasks, null, allRestaurantResponse.second?.takeIf { it != 0 })
            }
        }
    }

    private fun addFilterItemToList(pendingTasks: ArrayList<DashboardItem>) {
        /**
         * This method is used to add filter item on top or below banner depending on whether item contains
         * the banner at top or not;
         * */
        pendingTasks.firstOrNull()?.let { topItem ->
            if (topItem.type == FoodType.BANNERS) {
                // For example, [BANNERS, PARTNERS] becomes [BANNERS, FILTERS, PARTNERS].
                pendingTasks.add(1, getFilterDashboardItem())
            } else {
                pendingTasks.add(0, getFilterDashboardItem())
            }
        } ?: run {
            // An empty list gets the filter item as its only entry.
            pendingTasks.add(0, getFilterDashboardItem())
        }
    }

    /**
     * The fixed id -1 is used for the filter item, and at most one is added per initial load.
     */
    private fun getFilterDashboardItem() = DashboardItem(
        type = FoodType.FILTERS, id = -1
    )

    /**
     * Returns the started section jobs in the order loadInitial will await them.
     */
    private fun getPendingTasks(): List<Deferred<ArrayList<DashboardItem>>> {
        // Tasks are started lazily so that only the ones needed by the category run
        val activeItemsTaskDeferred by lazy {
            // Active items are skipped for users who are not logged in and while a filter is
            // active.
            viewModelScope.async(CoroutineName("activeItems")) {
                getActiveItemsTask(
                    !SessionRepository.getInstance().isUserLoggedIn() || filterStatus.value == true
                )
            }
        }
        val bannersTask by lazy {
            viewModelScope.async(CoroutineName("banners")) {
                getBannersTask(filterStatus.value ?: false)
            }
        }
        val dealsTask by lazy {
            viewModelScope.async(CoroutineName("dealsTask")) {
                getFoodTilesData(filterStatus.value ?: false)
            }
        }
        val result = ArrayList<Deferred<ArrayList<DashboardItem>>>()

        // Only reading a lazy delegate creates its async job, so categories other than FOOD,
        // PHARMA and PANTRY start no section work and get an empty list.
        when (partnerCategory) {
            PartnerCategory.FOOD -> {
                result.apply {
                    add(activeItemsTaskDeferred)
                    add(bannersTask)
                    add(dealsTask)
                }
            }

            PartnerCategory.PHARMA,
            PartnerCategory.PANTRY -> {
                result.apply {
                    add(activeItemsTaskDeferred)
                    add(bannersTask)
                }
            }

            else -> {}
        }
        return result
    }

    private fun getBannersTask(isFiltered: Boolean): ArrayList<DashboardItem> {
        // Banners are fetched only with no filter and when the category defines a banner type;
        // otherwise the result is empty.
        if (!isFiltered && partnerCategory.bannerType != null) {
            val bannerResponse = networkManager.execute(
                networkManager.getBanners(
                    bannerType = partnerCategory.bannerType,
                    areaId = UserRepository.getInstance().currentAddress.value?.areaId
                )
            )
            val pendingTask = arrayListOf<DashboardItem>()
            if (bannerResponse.isSuccessful) {
                // The whole list becomes a single BANNERS item keyed by the list's hash; a failed
                // or empty response adds nothing.
                bannerResponse.body()?.data?.takeIf { it.isNotEmpty() }?.let { bannersList ->
                    pendingTask.add(
                        DashboardItem(
                            FoodType.BANNERS,
                            banners = bannersList,
                            id = bannersList.hashCode()
                        )
                    )
                }
            }
            return pendingTask
        } else {
            return arrayListOf()
        }
    }

    private fun getActiveItemsTask(isFiltered: Boolean): ArrayList<DashboardItem> {
        if (isFiltered) return ArrayList()
        val response = prescriptionsRepository.getActiveItemsOnWorkerThread(partnerCategory)
        val pendingTask = arrayListOf<DashboardItem>()
        // The prescription item, if any, is placed before the order-tracking item.
        response.data?.activePrescriptions?.takeIf { it.isNotEmpty() }?.let {
            pendingTask.add(
                DashboardItem(
                    FoodType.PRESCRIPTION_TRACKING, "",
                    prescriptions = ArrayList(it), id = it.hashCode()
                )
            )
        }

        // The order's id is converted to Int to serve as the item id.
        response.data?.activeOrder?.let { activeOrder ->
            pendingTask.add(
                DashboardItem(
                    FoodType.ORDER_TRACKING, activeOrder.partnerCategory.category,
                    activeOrder = activeOrder as OrderTracking,
                    id = activeOrder.order.id.toInt()
                )
            )
        }
        return pendingTask
    }

    /**
     * Returns the partner items plus the next page key: null after the last page, and 0 when the
     * request fails or has no data.
     */
    private fun allRestaurantsTask(params: LoadInitialParams<Int>): Pair<java.util.ArrayList<DashboardItem>, Int?> {
        // The request must already be set; a null value throws here.
        val searchRequest = searchParamsRequest.value!!
        // This mutates the shared request object, so later loads reuse this page size.
        searchRequest.pageSize = params.requestedLoadSize
        val restaurantListCall = networkManager.execute(
            networkManager.searchRestaurants(searchRequest)
        )
        // The launch flag is resolved here, inside the awaited task, because loadInitial reads it
        // right after the await.
        if (userRepository.isLaunchCategoriesAvailable()) {
            isCategoryLaunched =
                userRepository.getLaunchAvailabilityByCategory(searchRequest.partnerCategory)
        } else {
            fetchLaunchState()
        }
        return if (restaurantListCall.isSuccessful) {
            val restaurantListResponse = restaurantListCall.body()
            restaurantListResponse?.data?.let { data ->
                cuisinesLiveData.postValue(data.cuisines)
                Pair(
                    data.partners.map { partner ->
                        DashboardItem(
                            FoodType.PARTNERS,
                            title = getAllPartnerTitle(),
                            item = partner as BasePartner,
                            id = partner.id
                        )
                    }.toCollection(ArrayList()),
                    if (data.page >= data.total_page_count) {
                        // For example, page 3 of 3 gives null (no further pages), while page 1 of
                        // 3 gives 2.
                        null
                    } else {
                        data.page + 1
                    }
                )
            } ?: Pair(ArrayList(), 0)
        } else {
            Pair(ArrayList(), 0)
        }
    }

    /**
     * runBlocking waits for the launched coroutine, so isCategoryLaunched is set before this
     * returns. FOOD, or a missing category, counts as launched.
     */
    private fun fetchLaunchState() {
        val partnerCat = searchParamsRequest.value?.partnerCategory
        if (partnerCat != null && PartnerCategory.findByCategory(partnerCat) != PartnerCategory.FOOD) {
            runBlocking {
                launch {
                    isCategoryLaunched = userRepository.getLaunchAvailability(partnerCat)
                }
            }
        } else {
            isCategoryLaunched = true
        }
    }

    /**
     * Any other category gets an empty title.
     */
    private fun getAllPartnerTitle() = when (partnerCategory) {
        PartnerCategory.FOOD -> FoodType.ALL_RESTAURANT.getTitle()
        PartnerCategory.PANTRY -> FoodType.ALL_STORES.getTitle()
        PartnerCategory.PHARMA -> FoodType.ALL_PHARMACIES.getTitle()
        else -> ""
    }

    /**
     * Drops tiles with no partners and orders the rest by ascending sort_order, producing one
     * PARTNER_FOOD_TILES item each. A filter returns an empty list but still resets
     * maxOrderStoreTiles.
     */
    private fun getFoodTilesData(isFiltered: Boolean): ArrayList<DashboardItem> {
        maxOrderStoreTiles = 0
        return if (isFiltered) {
            ArrayList()
        } else {
            val response = networkManager.execute(networkManager.getFoodDashboardTiles())
            val pendingTasks = arrayListOf<DashboardItem>()
            if (response.isSuccessful && response.body()?.data != null) {
                response.body()!!.data?.food_tiles?.filter { it.partners.isNotEmpty() }
                    ?.sortedBy { it.sort_order }?.let {
                        for (foodTiles in it) {
                            // For example, sort orders 2, 3 and 5 leave the maximum at 5.
                            maxOrderStoreTiles = max(maxOrderStoreTiles, foodTiles.sort_order.toInt())
                            pendingTasks.add(
                                DashboardItem(
                                    FoodType.PARTNER_FOOD_TILES,
                                    foodTiles.name,
                                    items = foodTiles.partners,
                                    id = foodTiles.id.toInt(),
                                    tileType = foodTiles.tile_type,
                                )
                            )
                        }
                    }
            }
            pendingTasks
        }
    }

    /**
     * Unlike loadInitial, this runs asynchronously and delivers results through a Retrofit
     * callback.
     */
    override fun loadAfter(
        params: LoadParams<Int>, callback: LoadCallback<Int, DashboardItem>,
    ) {
        loadingState.postValue(Constants.LOADING_STATE.LOADING)
        val searchRequest = searchParamsRequest.value!!
        searchRequest.pageSize = params.requestedLoadSize
        // The page key from the previous load is written into the shared request.
        searchRequest.page = params.key
        networkManager.execute(
            networkManager.searchRestaurants(searchRequest),
            object : Callback<RestaurantListResponse> {
                // The paging callback is never invoked on failure, so no further page arrives from
                // this load.
                override fun onFailure(call: Call<RestaurantListResponse>, t: Throwable) {
                    loadingState.postValue(Constants.LOADING_STATE.FAILURE)
                }

                override fun onResponse(
                    call: Call<RestaurantListResponse>,
                    response: Response<RestaurantListResponse>,
                ) {
                    if (response.isSuccessful) {
                        loadingState.postValue(Constants.LOADING_STATE.SUCCESS)
                        // A key equal to total_page_count ends paging: key 3 of 3 gives null,
                        // while key 2 of 3 gives 3.
                        response.body()?.let { restaurantResponse ->
                            restaurantResponse.data?.let { data ->
                                val nextPage =
                                    if (params.key == data.total_page_count) null
                                    else params.key + 1
                                val partners: List<Partner> = data.partners
                                cuisinesLiveData.postValue(data.cuisines)
                                callback.onResult(
                                    partners.map {
                                        DashboardItem(
                                            FoodType.PARTNERS,
                                            title = getAllPartnerTitle(),
                                            item = it as BasePartner,
                                            id = it.id
                                        )
                                    }.toCollection(ArrayList()),
                                    nextPage
                                )
                            }
                        }
                    } else {
                        // An unsuccessful HTTP response also leaves the paging callback uncalled.
                        loadingState.postValue(Constants.LOADING_STATE.FAILURE)
                    }
                }

            }
        )
    }

    /**
     * Both onResult calls in loadInitial pass null as the previous key, so the list only grows
     * forward.
     */
    override fun loadBefore(
        params: LoadParams<Int>, callback: LoadCallback<Int, DashboardItem>,
    ) {

    }

    companion object {
        const val ORDER_ACTIVE_PRESCRIPTIONS = 1
    }
}
