/*
 * Tells the paged list which rows hold the same item, matched by id, and whether a row's content
 * changed, judged by equals, so only changed rows are rebound.
 */
@file:JvmName("SavedPrescriptionsAdapterKt")

package com.app.cheetay.v2.ui.prescription

import androidx.recyclerview.widget.DiffUtil
import com.app.cheetay.v2.models.Prescription

val diffPrescriptionsCallback = object : DiffUtil.ItemCallback<Prescription>() {
    override fun areItemsTheSame(oldItem: Prescription, newItem: Prescription): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: Prescription,
        newItem: Prescription
    ): Boolean {
        return oldItem == newItem
    }
}
