/*
 * Holds DiffUtil item callbacks for product items and for store detail rows, exposed to Java under
 * the StoreDetailsAdapterKt class name.
 */
@file:JvmName("StoreDetailsAdapterKt")

package com.app.cheetay.v2.ui.store

import androidx.recyclerview.widget.DiffUtil

import com.app.cheetay.v2.models.store.Product
import com.app.cheetay.v2.models.store.StoreDetailItem
import com.app.cheetay.v2.models.store.StoreItem

val diffCallback = object : DiffUtil.ItemCallback<StoreItem>() {

    // The favourite flag is part of identity, so toggling it makes DiffUtil treat the row as a
    // different item rather than as changed content.
    override fun areItemsTheSame(
        oldItem: StoreItem,
        newItem: StoreItem
    ): Boolean =
        oldItem.id() == newItem.id()
                && oldItem.isFavorite() == newItem.isFavorite()

    // Both sides are cast to Product, so any other StoreItem implementation throws
    // ClassCastException.
    override fun areContentsTheSame(
        oldItem: StoreItem,
        newItem: StoreItem
    ): Boolean = oldItem as Product == newItem as Product
}

private val storeDetailDiffCallback = object : DiffUtil.ItemCallback<StoreDetailItem>() {

    // When both rows have a null item, the favourite comparison is null against null and counts as
    // equal.
    override fun areItemsTheSame(
        oldItem: StoreDetailItem,
        newItem: StoreDetailItem
    ): Boolean =  (oldItem.id == newItem.id)
            && ((oldItem.item?.isFavorite() ?: null) == (newItem.item?.isFavorite() ?: null))

    override fun areContentsTheSame(
        oldItem: StoreDetailItem,
        newItem: StoreDetailItem
    ): Boolean = oldItem == newItem
}
