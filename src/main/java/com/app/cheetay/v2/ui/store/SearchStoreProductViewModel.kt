/*
 * Runs a debounced search over a store's products and exposes the results as a paged list. Typed
 * queries go into the PublishSubject. One stream waits 800 ms and writes queries longer than two
 * trimmed characters into the shared filter request, republishes it, records it as the recent
 * search and invalidates the repository's store data. A second stream clears the search text when
 * the query turns empty. init must run before the paged list is read, because it gives the
 * repository the filter LiveData, the screen state and an IO scope, then builds the list from the
 * repository's factory.
 */
package com.app.cheetay.v2.ui.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.app.cheetay.application.Constants
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.network.PartnerDetailRequest
import com.app.cheetay.data.repositories.StoreProductRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.extensions.postUpdate
import com.app.cheetay.v2.models.store.StoreDetailItem
import com.app.cheetay.v2.models.store.StorePartner
import com.app.cheetay.v2.ui.data_sources.StoreDataFactory

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SearchStoreProductViewModel(
    viewModelType: PartnerCategory,
    private val repository: StoreProductRepository = StoreProductRepository()
) : ViewModel() {

    /**
     * Assigned only in init, and only when the repository returns a factory; reading it before
     * then throws.
     */
    lateinit var storeProductsPaginatedData: LiveData<PagedList<StoreDetailItem>>
    private val compositeDisposable = CompositeDisposable()

    var screenState = MutableLiveData<Constants.LOADING_STATE>()
    val searchStateLiveData = MutableLiveData<Int>(1)
    val recentSearchedItem = MutableLiveData<String>()
    val localSearchItemClicked = MutableLiveData<String>()
    private val viewModelJob = SupervisorJob()
    /**
     * Handed to the repository in init and cancelled through viewModelJob in onCleared; the
     * SupervisorJob keeps one failed child from cancelling the others.
     */
    private val uiScope = CoroutineScope(Dispatchers.IO + viewModelJob)
    val subject: PublishSubject<String> = PublishSubject.create()

    /**
     * One request object that the search streams and init change field by field instead of
     * replacing, so every holder of it sees the same filters.
     */
    protected val _productFiltersLiveData: MutableLiveData<PartnerDetailRequest> by lazy {
        MutableLiveData<PartnerDetailRequest>(
            PartnerDetailRequest(
                areaId = UserRepository.getInstance().areaId,
                search = "",
                storeType = viewModelType
            )
        )
    }

    private val suggestionsNetworkResponseDisposable: Disposable = subject
        .debounce(800, TimeUnit.MILLISECONDS)
        .distinctUntilChanged()
        .filter { it.isNotEmpty() && it.trim().length > 2 }
        .subscribe { search ->
            viewModelScope.launch {
                _productFiltersLiveData.value?.apply {
                    this.search = search
                }

                _productFiltersLiveData.postUpdate()
                recentSearchedItem.postValue(search)
                repository.invalidateStoreData()
            }
        }

    // Clears the search filter whenever the query becomes empty
    private val switchSearchWithResponse: Disposable = subject
        .map { it.isEmpty() }
        .distinctUntilChanged()
        .subscribe {
            // Because distinctUntilChanged runs on the boolean, the reset happens once each time
            // the query becomes empty, not again for each repeated empty emission.
            if (it) {
                _productFiltersLiveData.value?.apply {
                    this.search = ""
                }
                _productFiltersLiveData.postUpdate()
            }
        }

    init {
        compositeDisposable.add(switchSearchWithResponse)
        compositeDisposable.add(suggestionsNetworkResponseDisposable)
    }

    val productFiltersLiveData: LiveData<PartnerDetailRequest> get() = _productFiltersLiveData

    fun init(storePartner: StorePartner?) {
        storePartner?.apply {
            // With a null partner, the default area, empty search and store type stay as they are.
            _productFiltersLiveData.value?.apply {
                storeId = id
                storeSlug = code
                // Zeroes the area override and clears any category, so the search covers the whole
                // store.
                overWriteArea = 0
                categoryId = ""
            }
        }

        repository.initStoreDataFactory(
            screenState,
            uiScope,
            _productFiltersLiveData
        )

        val config = Constants.paginationConfig
            .build()

        // If the repository has no factory, storeProductsPaginatedData stays unassigned.
        repository.getStoreFactory()?.let { storeDataFactory ->
            storeProductsPaginatedData =
                initializedPagedListBuilder(config, storeDataFactory).build()
        }
    }

    private fun initializedPagedListBuilder(
        config: PagedList.Config,
        source: StoreDataFactory
    ): LivePagedListBuilder<Int, StoreDetailItem> {
        return LivePagedListBuilder<Int, StoreDetailItem>(
            source,
            config
        )
    }

    fun updatePartnerFilterLiveData() {
        _productFiltersLiveData.postUpdate()
    }

    override fun onCleared() {
        // Disposing both subscriptions stops late debounced queries from reaching the filters
        // after the ViewModel is gone.
        compositeDisposable.dispose()
        viewModelJob.cancel()
        super.onCleared()
    }
}
