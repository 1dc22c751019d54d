/*
 * Creates restaurant paging sources after adjusting the shared search request for the chosen
 * FoodType. create edits requestParams.value in place, then wraps the same LiveData in a new
 * RestaurantsDataSource. It keeps that source in the source field and posts it to
 * foodItemDataSourceLiveData. When requestParams holds no value, no request fields are changed.
 */
package com.app.cheetay.v2.ui.data_sources

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.app.cheetay.application.Constants
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.network.SearchRestaurantRequest
import com.app.cheetay.v2.models.food.BasePartner
import com.app.cheetay.v2.models.food.FoodType

class FoodItemDataFactory(
    var type: FoodType,
    var tileType: String = "",
    var requestParams: MutableLiveData<SearchRestaurantRequest>,
    var loadingState: MutableLiveData<Constants.LOADING_STATE>,
    var query: String = ""
) :
    BaseFoodItemDataFactory() {

    var source: FoodItemDataSource? = null

    override fun create(): PageKeyedDataSource<Int, BasePartner> {
        // Search types mark the request as a food query and fill categoryQuery from query only
        // when categoryQuery is empty, so an existing value wins. For example, an empty
        // categoryQuery with query "tea" becomes "tea".
        when (type) {
            FoodType.SEARCH_RESTAURANTS -> {
                requestParams.value?.apply {
                    this.isFoodQuery = true
                    this.categoryQuery =
                        if (this.categoryQuery.isEmpty()) this@FoodItemDataFactory.query else this.categoryQuery
                }
            }

            // Pantry and pharma searches also override partnerCategory, which restaurant search
            // leaves unchanged.
            FoodType.SEARCH_PANTRIES -> {
                requestParams.value?.apply {
                    this.categoryQuery =
                        if (this.categoryQuery.isEmpty()) this@FoodItemDataFactory.query else this.categoryQuery
                    this.isFoodQuery = true
                    this.partnerCategory = PartnerCategory.PANTRY.category
                }
            }

            FoodType.SEARCH_PHARMAS -> {
                requestParams.value?.apply {
                    this.categoryQuery =
                        if (this.categoryQuery.isEmpty()) this@FoodItemDataFactory.query else this.categoryQuery
                    this.isFoodQuery = true
                    this.partnerCategory = PartnerCategory.PHARMA.category
                }
            }
            else -> requestParams.value?.apply {
                // Every other type only copies tileType, which defaults to empty.
                this.tileType = this@FoodItemDataFactory.tileType
            }
        }
        // Runs for every type, so deals always follows type.isDeal whenever the request holds a
        // value.
        requestParams.value?.apply {
            this.deals = this@FoodItemDataFactory.type.isDeal
        }

        source = RestaurantsDataSource(requestParams, loadingState)
        this.foodItemDataSourceLiveData.postValue(source)
        // The cast holds because source was just assigned a RestaurantsDataSource.
        return source as RestaurantsDataSource
    }


}
