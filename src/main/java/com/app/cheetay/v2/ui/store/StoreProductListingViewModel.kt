/*
 * Loads a store's product listing for one parent category and turns it into a flat list of section
 * headers and product rows for the screen. init reads the selected category from the argument
 * bundle and takes the partner, then calls fetchData. fetchData runs on an IO coroutine and posts
 * the loading state and the finished list through LiveData. While it builds the list, it records
 * for each category facet the row range of that facet's section.
 */
package com.app.cheetay.v2.ui.store

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.cheetay.application.Constants
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.network.StoreProductListingResponse
import com.app.cheetay.data.repositories.StoreProductRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.v2.models.store.CategoryFacet
import com.app.cheetay.v2.models.store.ProductCategory
import com.app.cheetay.v2.models.store.StoreDetailFactory
import com.app.cheetay.v2.models.store.StoreDetailItem
import com.app.cheetay.v2.models.store.StorePartner
import com.app.cheetay.v2.models.store.StoreSectionPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class StoreProductListingViewModel(
    viewModelType: PartnerCategory,
    private val repository: StoreProductRepository = StoreProductRepository(),
    private val userRepository: UserRepository = UserRepository.getInstance(),

    ) : ViewModel() {

    /**
     * Each fetch posts SKELETON_LOADING first, then SUCCESS or FAILURE. The field is public and
     * mutable, so other code can also set it.
     */
    val _productAPIStatus = MutableLiveData<Constants.LOADING_STATE>()
    val productAPIStatus: LiveData<Constants.LOADING_STATE> = _productAPIStatus

    private val _productListing = MutableLiveData<ArrayList<StoreDetailItem>>()
    val productList: LiveData<ArrayList<StoreDetailItem>> = _productListing

    /**
     * Must be set before fetchData runs, either through init's partner argument or directly,
     * because its id is the first argument of the listing request.
     */
    lateinit var storePartner: StorePartner

    /**
     * Set only in parseArguments. Its child facets are sent with the request and are also used to
     * match the returned listings.
     */
    lateinit var selectedCategory: ProductCategory

    /**
     * Maps each matched facet to its section's row range in productList, with null standing for
     * listings that no facet matched. A later listing with the same key overwrites the earlier
     * range.
     */
    val categoryPosition = hashMapOf<CategoryFacet?, StoreSectionPosition>()

    private val viewModelJob = SupervisorJob()
    /**
     * Because of the IO dispatcher, LiveData is updated with postValue. The SupervisorJob lets
     * onCleared cancel every launched fetch.
     */
    private val uiScope = CoroutineScope(Dispatchers.IO + viewModelJob)

    fun init(argBundle: Bundle?, partner: StorePartner?) {
        argBundle?.let { parseArguments(it) }
        partner?.let { storePartner = it }

        // A null bundle leaves selectedCategory unassigned unless it was set earlier. Reading it
        // here then throws, so the first call must carry the bundle.
        Timber.e("product listing: ${selectedCategory.name} : ${productList.value}")
        fetchData()
    }

    fun fetchData() {
        uiScope.launch {
            _productAPIStatus.postValue(Constants.LOADING_STATE.SKELETON_LOADING)
            val response = repository.fetchProductListing(
                storePartner.id,
                userRepository.areaId,
                selectedCategory.child
            )

            if (response.success) {
                _productAPIStatus.postValue(Constants.LOADING_STATE.SUCCESS)
                val data = response.data?.data

                // Each listing adds its header row followed by its product rows. For example, 3
                // products and then 2 give a header at 0, rows 1 to 3, a header at 4 and rows 5 to
                // 6.
                val destination = arrayListOf<StoreDetailItem>()
                data?.forEach { listing ->
                    // Match by id when the facet has one, otherwise by name
                    val categoryFacet = selectedCategory.child.firstOrNull {
                        (it.id > 0 && listing.catId != null && it.id == listing.catId) || it.name == listing.name
                    }
                    val categoryItem = StoreDetailFactory.getStoreCategory(listing, categoryFacet)
                    destination.add(categoryItem)
                    listing.products.forEach {
                        destination.add(StoreDetailFactory.getStoreProductItem(it))
                    }
                    // For a facet with id 0, the title is the first row whose facet equals the
                    // header's facet. Otherwise it is the first row equal to the header item. The
                    // range ends at the last row just added, so the example gives (0,3) and (4,6).
                    val titlePosition = when {
                        categoryFacet?.id == 0 -> destination.indexOfFirst { item ->
                            item.categoryFacet == categoryItem.categoryFacet
                        }
                        else -> destination.indexOf(categoryItem)
                    }
                    categoryPosition[categoryFacet] =
                        StoreSectionPosition(titlePosition, destination.lastIndex)
                }
                // This post follows the SUCCESS status post.
                _productListing.postValue(destination)
            } else {
                _productAPIStatus.postValue(Constants.LOADING_STATE.FAILURE)
            }
        }
    }


    /**
     * Throws IllegalArgumentException with this message when the bundle holds no ProductCategory
     * under SELECTED_CATEGORY.
     */
    private fun parseArguments(argBundle: Bundle) {
        selectedCategory = requireNotNull(
            argBundle.getParcelable<ProductCategory>("SELECTED_CATEGORY")
        ) { "Must provide parent category" }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any fetch still running so it stops posting to this ViewModel's LiveData.
        viewModelJob.cancel()
    }

}
