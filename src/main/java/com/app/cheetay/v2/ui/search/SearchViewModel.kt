/*
 * Holds the state for a search screen where text pushed into subject drives three Rx subscriptions
 * that start as soon as the fields are built. One switches fragmentStateLiveData between RECENT
 * and SEARCH, one records settled queries as recent searches, and one starts a coroutine that
 * fetches suggestions for the query and the current searchCategory. getSearchSuggestions publishes
 * the merged list to suggestionsLiveData and its progress to screenState. fetchData separately
 * builds the paged restaurant list, which also reports to screenState. fetchData must run before
 * foodItemsPaginatedData is read, because that field is lateinit.
 */
package com.app.cheetay.v2.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.Constants
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.SearchRestaurantRequest
import com.app.cheetay.data.network.SearchSuggestionsResponse
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.v2.models.food.BasePartner
import com.app.cheetay.v2.models.food.FoodType
import com.app.cheetay.v2.models.search.SuggestionItem
import com.app.cheetay.v2.ui.data_sources.FoodItemDataFactory
import com.app.cheetay.v2.ui.food.Category

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchViewModel : ViewModel() {

    /**
     * Callers emit the raw query text here on every change; nothing else feeds the three pipelines
     * below.
     */
    val subject = PublishSubject.create<String>()
    val fragmentStateLiveData = MutableLiveData(RECENT)
    private val foodItemDataFactory = MutableLiveData<FoodItemDataFactory>()
    lateinit var foodItemsPaginatedData: LiveData<PagedList<BasePartner>>
    val suggestionsLiveData = MutableLiveData<List<SuggestionItem>>()
    val recentSearchedItem = MutableLiveData<String>()
    val clearRecentSearches = MutableLiveData<Boolean>()
    val searchItemClicked = MutableLiveData<String>()
    /**
     * STORE is the default, and it means searching every category: getSearchCategory turns it into
     * an empty string, which the request then sends as null.
     */
    val searchCategory = MutableLiveData<PartnerCategory?>(PartnerCategory.STORE)

    val networkManager = NetworkManager.getInstance()

    private val foodDashboardFiltersLiveData = MutableLiveData<SearchRestaurantRequest>(
        SearchRestaurantRequest(
            areaId = UserRepository.getInstance().areaId,
            cityId = UserRepository.getInstance().cityId,
            areaName = UserRepository.getInstance().areaName
        )
    )

    val screenState = MutableLiveData<Constants.LOADING_STATE>()

    private val compositeDisposable = CompositeDisposable()

    private var suggestionsJob: Job? = null

    /**
     * The category is paired with the text so that the same text under a new category still passes
     * distinctUntilChanged. The length filter runs after that check and uses the trimmed text, so
     * " ab " (trimmed length 2) is dropped.
     */
    private val suggestionsNetworkResponseDisposable = subject.debounce(800, TimeUnit.MILLISECONDS)
        .map { Pair(it, searchCategory.value) }
        .distinctUntilChanged()
        .filter { it.first.trim().length > 2 }
        .subscribe {
            // Cancelling the previous job means that when a newer query arrives, ensureActive in
            // the older job stops its response from being posted.
            suggestionsJob?.cancel()
            suggestionsJob = viewModelScope.launch {
                getSearchSuggestions(
                    category = getSearchCategory(it.second),
                    query = it.first
                )
            }
        }

    /**
     * After one second without typing, the query counts as a recent search. The length here is
     * measured without trimming, so "   " (length 3) is posted.
     */
    private val storeQueryToSearchesDisposable =
        subject.debounce(1000, TimeUnit.MILLISECONDS)
            .filter { it.isNotEmpty() && it.length > 2 }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe { query -> recentSearchedItem.postValue(query) }

    /**
     * Only changes between empty and non-empty text get through, so the state is posted once per
     * switch. postValue can be called from any thread.
     */
    private val switchSearchWithResponse = subject.map { it.isEmpty() }.distinctUntilChanged()
        .subscribe { if (it) fragmentStateLiveData.postValue(RECENT) else fragmentStateLiveData.postValue(SEARCH) }

    /**
     * For example, PHARMA gives PHARMA.category, while STORE or null gives "".
     */
    fun getSearchCategory(partnerCategory: PartnerCategory?): String =
        if (partnerCategory == null || partnerCategory == PartnerCategory.STORE) "" else partnerCategory.category


    init {
        compositeDisposable.add(switchSearchWithResponse)
        compositeDisposable.add(storeQueryToSearchesDisposable)
        compositeDisposable.add(suggestionsNetworkResponseDisposable)
    }

    /**
     * The default category is read from searchCategory when the call is made.
     */
    suspend fun getSearchSuggestions(
        category: String = getSearchCategory(searchCategory.value),
        query: String
    ) {
         withContext(Dispatchers.IO){

            screenState.postValue(Constants.LOADING_STATE.LOADING)

             val response =
                 networkManager.execute(
                     networkManager.getSearchSuggestions(
                         category = category.ifBlank { null },
                         query,
                         UserRepository.getInstance().areaId
                     )
                 )

             // Throws if this job was cancelled while the request was in flight, so an outdated
             // result never reaches the LiveData.
             ensureActive()

             if (response.isSuccessful()) {

                 val data = response.body()?.data

                 val list: ArrayList<SuggestionItem> = ArrayList()

                 // Picks the branch from the current searchCategory value, not from the category
                 // argument. Each item's category is overwritten with the label of the section it
                 // came from. A null category matches no branch, so the list stays empty and the
                 // state becomes EMPTY.
                 when (searchCategory.value) {
                     PartnerCategory.PHARMA -> {
                         data?.pharma?.forEach {
                             it.category = PartnerCategory.PHARMA.label
                             list.add(it)
                         }
                     }
                     PartnerCategory.PANTRY -> {
                         data?.pantry?.forEach {
                             it.category = PartnerCategory.PANTRY.label
                             list.add(it)
                         }
                     }
                     PartnerCategory.FOOD -> {
                         data?.food?.forEach {
                             it.category = PartnerCategory.FOOD.label
                             list.add(it)
                         }
                     }
                     // Order is food, then pharma, then pantry. Food is always included, and the
                     // other two only when UserRepository reports them available.
                     PartnerCategory.STORE -> {
                         // Food
                         data?.food?.forEach {
                             it.category = PartnerCategory.FOOD.label
                             list.add(it)
                         }
                         // Pharma
                         if (UserRepository.getInstance().isPharmaAvailable())
                             data?.pharma?.forEach {
                                 it.category = PartnerCategory.PHARMA.label
                                 list.add(it)
                             }
                         // Pantry
                         if (UserRepository.getInstance().isPantryAvailable())
                             data?.pantry?.forEach {
                                 it.category = PartnerCategory.PANTRY.label
                                 list.add(it)
                             }
                     }
                     else -> {}
                 }

                 suggestionsLiveData.postValue(list)

                 // Sends the query, its type, the result count and each item's name and slug to
                 // analytics.
                 EventsManager.getInstance().searchResults(query, Category.getType(searchCategory.value), "", "", list.size.toString(), list.map { Pair(it.name, it.slug)  })

                 when (list.isEmpty()) {
                     true -> screenState.postValue(Constants.LOADING_STATE.EMPTY)
                     else -> screenState.postValue(Constants.LOADING_STATE.SUCCESS)
                 }

             } else {
                 // On failure suggestionsLiveData is left as it was, so the previous suggestions
                 // stay visible.
                 screenState.postValue(Constants.LOADING_STATE.FAILURE)
             }
         }
    }

    /**
     * Each call makes a new factory and replaces foodItemsPaginatedData, so observers must
     * subscribe to the new LiveData. Filters are read from foodDashboardFiltersLiveData, and
     * loading state goes to the shared screenState.
     */
    fun fetchData() {
        val pagedListConfig = Constants.paginationConfig.build()
        val factory = FoodItemDataFactory(
            FoodType.SEARCH_RESTAURANTS,
            requestParams = foodDashboardFiltersLiveData,
            loadingState = screenState
        )
        this.foodItemDataFactory.postValue(factory)
        foodItemsPaginatedData =
            initializedPagedListBuilder(pagedListConfig, factory).build()
    }

    private fun initializedPagedListBuilder(
        config: PagedList.Config,
        foodDataFactory: FoodItemDataFactory
    ): LivePagedListBuilder<Int, BasePartner> {
        return LivePagedListBuilder<Int, BasePartner>(foodDataFactory, config)
    }

    /**
     * Clearing disposes all three subject subscriptions. A suggestions job started in
     * viewModelScope is cancelled along with the scope.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }


    /**
     * The values that fragmentStateLiveData holds: RECENT while the query is empty, SEARCH
     * otherwise.
     */
    companion object {
        const val RECENT = 0
        const val SEARCH = 1
    }

}
