/*
 * Diff rules the paged search adapter uses to match store rows between lists.
 */
@file:JvmName("SearchStoreProductAdapterKt")

package com.app.cheetay.v2.ui.store

import androidx.recyclerview.widget.DiffUtil
import com.app.cheetay.v2.models.store.StoreDetailItem

internal val storeDiffCallback = object : DiffUtil.ItemCallback<StoreDetailItem>() {
    override fun areItemsTheSame(oldItem: StoreDetailItem, newItem: StoreDetailItem): Boolean {
        // A changed favourite state makes the row count as a different item.
        return oldItem.id == newItem.id && oldItem.item?.isFavorite() == newItem.item?.isFavorite()
    }

    override fun areContentsTheSame(oldItem: StoreDetailItem, newItem: StoreDetailItem): Boolean {
        return oldItem == newItem
    }
}
