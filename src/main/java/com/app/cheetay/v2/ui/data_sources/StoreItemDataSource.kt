/*
 * Declares a shared paging base for store item sources.
 */
package com.app.cheetay.v2.ui.data_sources

import androidx.paging.PageKeyedDataSource

import com.app.cheetay.v2.models.store.StoreDetailItem

abstract class StoreItemDataSource : PageKeyedDataSource<Int, StoreDetailItem>()
