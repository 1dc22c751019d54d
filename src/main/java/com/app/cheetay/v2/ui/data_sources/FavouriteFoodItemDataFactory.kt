/*
 * Paging factory for the favourite restaurants list. Each call to create builds a new
 * FavouriteRestaurantsDataSource that shares the loading state and publishes it through
 * foodItemDataSourceLiveData.
 */
package com.app.cheetay.v2.ui.data_sources

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.app.cheetay.application.Constants
import com.app.cheetay.v2.models.food.BasePartner
import com.app.cheetay.v2.models.food.FoodType

class FavouriteFoodItemDataFactory(
    var type: FoodType,
    var loadingState: MutableLiveData<Constants.LOADING_STATE>
) : BaseFoodItemDataFactory() {
    override fun create(): DataSource<Int, BasePartner> {
        val favouriteRestaurantsDataSource =
            FavouriteRestaurantsDataSource(
                loadingState
            )
        // Posting is asynchronous, so observers get this source some time after create returns it.
        foodItemDataSourceLiveData.postValue(favouriteRestaurantsDataSource)
        return favouriteRestaurantsDataSource
    }
}
