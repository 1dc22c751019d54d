/*
 * Shows a paged list of prescription tracking cards and turns each card's upload-again and dismiss
 * actions into calls on a DashboardListCallback. Each view holder registers one listener on its
 * card in init. bind stores the current position and data provider as view tags and asks the card
 * to redraw, and the listener reads both tags back when an action fires. So bind must run before
 * an action can reach the callback, and each action reports the item and position from the latest
 * bind.
 */
package com.app.cheetay.v2.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.databinding.ListItemPrescriptionTrackingBinding
import com.app.cheetay.ui.widgets.PrescriptionTrackingCardView
import com.app.cheetay.v2.ui.food.DashboardListCallback

class PagedPrescriptionTrackerListAdapter(private val callback: DashboardListCallback) :
    PagedListAdapter<PrescriptionTrackingCardView.DataProvider, PagedPrescriptionTrackerListAdapter.PrescriptionViewHolder>(
        DIFF_CALLBACK
    ) {

    companion object {
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<PrescriptionTrackingCardView.DataProvider>() {
            override fun areItemsTheSame(
                oldItem: PrescriptionTrackingCardView.DataProvider,
                newItem: PrescriptionTrackingCardView.DataProvider
            ): Boolean {
                // With no pair of items counted as the same, DiffUtil treats each update as
                // removing every old row and inserting every new one, so all rows are bound again.
                return false
            }

            override fun areContentsTheSame(
                oldItem: PrescriptionTrackingCardView.DataProvider,
                newItem: PrescriptionTrackingCardView.DataProvider
            ): Boolean {
                // Only consulted for items that areItemsTheSame matched, which never happens here.
                return false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrescriptionViewHolder {
        val binding: ListItemPrescriptionTrackingBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_item_prescription_tracking,
            parent,
            false
        )
        return PrescriptionViewHolder(binding,callback)
    }

    override fun onBindViewHolder(holder: PrescriptionViewHolder, position: Int) {
        val trackingCardView = getItem(position)
        // Null marks a paged placeholder that is not loaded yet; the holder's tags are then left
        // as its last bind set them.
        if (trackingCardView != null) {
            holder.bind(position, trackingCardView)
        }
    }

    inner class PrescriptionViewHolder internal constructor(
        val binding: ListItemPrescriptionTrackingBinding,
        val callback: DashboardListCallback
    ) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder and finds its item through tags rather than
            // capturing it, because the holder is reused for different items.
            binding.prescriptionTracker.setTrackerActionListener(object :
                PrescriptionTrackingCardView.Callback {
                val item: PrescriptionTrackingCardView.DataProvider?
                    get() {
                        // Returns null before the first bind or when the tag holds another type,
                        // and both actions then do nothing.
                        val tag = binding.prescriptionTracker.getTag(R.id.tag)
                        return if (tag is PrescriptionTrackingCardView.DataProvider) {
                            tag
                        } else {
                            null
                        }
                    }

                val position: Int?
                    get() {
                        // This is the position passed to bind, not RecyclerView's live adapter
                        // position.
                        val tag = binding.prescriptionTracker.getTag(R.id.position)
                        return if (tag is Int) {
                            tag
                        } else {
                            null
                        }
                    }

                override fun onUploadAgain() {
                    // Copies the getter result into a local, so the tag is read once and Kotlin
                    // can smart-cast it inside let.
                    val item = item
                    item?.let { cardItem ->
                        position?.let {
                            callback.onPrescriptionUploadAgainClick(
                                itemView,
                                cardItem,
                                it
                            )
                        }
                    }
                }

                override fun onDismissPrescription() {
                    val item = item
                    item?.let {

                        // As with onUploadAgain, dismissal is reported only when both tags are
                        // set.
                        position?.let { position ->
                            callback.onPrescriptionDismissClick(
                                itemView,
                                item,
                                position
                            )
                        }
                    }
                }

            })
        }

        fun bind(position: Int, tracking: PrescriptionTrackingCardView.DataProvider) {
            // Both tags are written on every bind, since the listener from init has no other way
            // to learn which item this recycled card now shows.
            binding.prescriptionTracker.setTag(R.id.position, position)
            binding.prescriptionTracker.setTag(R.id.tag, tracking)
            binding.prescriptionTracker.requestUpdate(tracking)
        }
    }
}
