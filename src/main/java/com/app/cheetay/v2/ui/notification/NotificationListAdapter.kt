/*
 * Shows the paged notification list, using diffCallbackNotification to compare pages. Each bound
 * row gets a click listener that forwards the item and its adapter position to the shared
 * OnListItemClickListener, then has its body text and relative send time filled in. Web links in
 * the body are made tappable only for notifications without a launchUrl.
 */
package com.app.cheetay.v2.ui.notification

import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.app.cheetay.R
import com.app.cheetay.databinding.ItemNotificationBinding
import com.app.cheetay.v2.models.notification.Notification
import com.app.cheetay.v2.ui.communication.OnListItemClickListener
import com.app.cheetay.v2.utils.DateTimeUtils

class NotificationListAdapter(
    var callback: OnListItemClickListener<Notification>
) : PagedListAdapter<Notification, NotificationListAdapter.NotificationViewHolder>(
    diffCallbackNotification
)  {

    class NotificationViewHolder constructor(
        var binding: ItemNotificationBinding,
        var callback: OnListItemClickListener<Notification>
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Notification) {
            // Rebinding replaces the listener, so a recycled row reports its current item;
            // adapterPosition is read when the click happens, not at bind time.
            binding.root.setOnClickListener { view ->
                callback.onListItemClick(view, item, adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        return NotificationViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_notification,
                parent,
                false
            ),
            callback
        )
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
            holder.binding.tvNotificationTitle.text = it.body
            holder.binding.tvNotificationTime.text = DateTimeUtils.getPrettyTime(it.dateSent)
            // With no launchUrl, web URLs in the body become tappable links; with one, the
            // movement method is cleared so the text itself doesn't react to link taps.
            if(it.launchUrl.isNullOrBlank()) {
                Linkify.addLinks(holder.binding.tvNotificationTitle, Linkify.WEB_URLS)
            } else {
                holder.binding.tvNotificationTitle.movementMethod = null
            }
        }
    }
}
