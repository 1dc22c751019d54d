/*
 * Tells ListAdapter how to diff menu lists. Rows match only when they are the same instance.
 */
@file:JvmName("AccountTabMenuAdapterKt")

package com.app.cheetay.ui.fragments.accountTab.adapters

import androidx.recyclerview.widget.DiffUtil

val accountTabOptionDiffUtil = object :
    DiffUtil.ItemCallback<AccountTabMenuModel>() {
    override fun areItemsTheSame(
        oldItem: AccountTabMenuModel,
        newItem: AccountTabMenuModel
    ): Boolean {
        // Rebuilding a list with equal but new models therefore counts as every row removed and
        // reinserted.
        return oldItem === newItem
    }

    override fun areContentsTheSame(
        oldItem: AccountTabMenuModel,
        newItem: AccountTabMenuModel
    ): Boolean {
        // Uses data class equality, so onClick and the drawables take part in the comparison.
        return oldItem == newItem
    }
}
