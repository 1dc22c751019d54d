/*
 * Tells PagedListAdapter how to compare notifications: rows with equal id count as the same item,
 * and a rebind is needed only when the two objects are not equal under equals.
 */
@file:JvmName("NotificationListAdapterKt")

package com.app.cheetay.v2.ui.notification

import androidx.recyclerview.widget.DiffUtil

import com.app.cheetay.v2.models.notification.Notification

val diffCallbackNotification: DiffUtil.ItemCallback<Notification> =
    object : DiffUtil.ItemCallback<Notification>() {
        override fun areItemsTheSame(
            oldItem: Notification,
            newItem: Notification
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: Notification,
            newItem: Notification
        ): Boolean {
            return oldItem == newItem
        }
    }
