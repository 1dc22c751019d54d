/*
 * Base paging factory for page-numbered partner lists, whose subclasses publish each source they
 * create through the LiveData field.
 */
package com.app.cheetay.v2.ui.data_sources

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.app.cheetay.v2.models.food.BasePartner

abstract class BaseFoodItemDataFactory : DataSource.Factory<Int, BasePartner>() {
    val foodItemDataSourceLiveData = MutableLiveData<FoodItemDataSource>()
}
