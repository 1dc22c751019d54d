/*
 * Page-number-keyed partner paging base, shared by the favourite and restaurant sources.
 */
package com.app.cheetay.v2.ui.data_sources

import androidx.paging.PageKeyedDataSource
import com.app.cheetay.v2.models.food.BasePartner

abstract class FoodItemDataSource : PageKeyedDataSource<Int, BasePartner>()
