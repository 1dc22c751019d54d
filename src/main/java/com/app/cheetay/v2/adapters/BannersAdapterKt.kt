/*
 * Tells the list differ that two banners are the same item when their ids match, and that the item
 * is redrawn when the Banner equality check fails.
 */
@file:JvmName("BannersAdapterKt")

package com.app.cheetay.v2.adapters

import androidx.recyclerview.widget.DiffUtil
import com.app.cheetay.v2.models.Banner

val bannersDiffCallback: DiffUtil.ItemCallback<Banner> = object : DiffUtil.ItemCallback<Banner>() {
    override fun areItemsTheSame(oldItem: Banner, newItem: Banner): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Banner, newItem: Banner): Boolean {
        return oldItem == newItem
    }
}
