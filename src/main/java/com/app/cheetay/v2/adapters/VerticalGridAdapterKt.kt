/*
 * Diff rules for VerticalGridAdapter: two entries count as the same item when their category
 * matches, and that item is rebound only when the entries are not equal.
 */
@file:JvmName("VerticalGridAdapterKt")

package com.app.cheetay.v2.adapters

import androidx.recyclerview.widget.DiffUtil
import com.app.cheetay.v2.ui.dashBoard.homeScreen.model.VerticalInfo

val verticalDiffCallback: DiffUtil.ItemCallback<VerticalInfo> = object : DiffUtil.ItemCallback<VerticalInfo>() {
    override fun areItemsTheSame(oldItem: VerticalInfo, newItem: VerticalInfo): Boolean {
        return oldItem.category == newItem.category
    }

    override fun areContentsTheSame(oldItem: VerticalInfo, newItem: VerticalInfo): Boolean {
        return oldItem == newItem
    }
}
