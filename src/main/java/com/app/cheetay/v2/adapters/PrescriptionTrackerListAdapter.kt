/*
 * Shows prescription tracking cards from a submitted, non-paged list and forwards each card's
 * upload-again and dismiss actions to a DashboardListCallback, together with the item and its
 * position. Each holder attaches its listener once in init. The listener learns the current item
 * and position only from view tags that bind writes, so a row's actions do nothing until it has
 * been bound. The diff callback matches no items, so each newly submitted list rebinds every row.
 */
package com.app.cheetay.v2.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.databinding.ListItemPrescriptionTrackingBinding
import com.app.cheetay.ui.widgets.PrescriptionTrackingCardView
import com.app.cheetay.v2.ui.food.DashboardListCallback

class PrescriptionTrackerListAdapter(private val callback: DashboardListCallback) :
    ListAdapter<PrescriptionTrackingCardView.DataProvider, PrescriptionTrackerListAdapter.PrescriptionViewHolder>(
        DIFF_CALLBACK
    ) {

    companion object {
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<PrescriptionTrackingCardView.DataProvider>() {
            override fun areItemsTheSame(
                oldItem: PrescriptionTrackingCardView.DataProvider,
                newItem: PrescriptionTrackingCardView.DataProvider
            ): Boolean {
                // ListAdapter ignores a resubmission of the same list instance before diffing. Any
                // other list finds no common rows here and is dispatched as a full remove and
                // insert.
                return false
            }

            override fun areContentsTheSame(
                oldItem: PrescriptionTrackingCardView.DataProvider,
                newItem: PrescriptionTrackingCardView.DataProvider
            ): Boolean {
                // Never reached, since areItemsTheSame returns false for every pair.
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
            // Registered once per holder; looking the item up through tags lets a recycled holder
            // serve whatever item it last bound.
            binding.prescriptionTracker.setTrackerActionListener(object :
                PrescriptionTrackingCardView.Callback {
                val item: PrescriptionTrackingCardView.DataProvider?
                    get() {
                        // A missing or foreign-typed tag yields null, which turns both actions
                        // into no-ops.
                        val tag = binding.prescriptionTracker.getTag(R.id.tag)
                        return if (tag is PrescriptionTrackingCardView.DataProvider) {
                            tag
                        } else {
                            null
                        }
                    }

                val position: Int?
                    get() {
                        // The Int stored by bind; it does not follow later moves unless the row is
                        // bound again.
                        val tag = binding.prescriptionTracker.getTag(R.id.position)
                        return if (tag is Int) {
                            tag
                        } else {
                            null
                        }
                    }

                override fun onUploadAgain() {
                    // A local copy reads the tag only once and gives Kotlin a stable value it can
                    // smart-cast.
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

                        // Same requirement as upload-again: dismissal needs both the item and the
                        // position.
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
            // Written on every bind, because the listener from init has no other link to the item
            // now on this card.
            binding.prescriptionTracker.setTag(R.id.position, position)
            binding.prescriptionTracker.setTag(R.id.tag, tracking)
            // The card redraws from the provider passed here, the same object just stored in the
            // tag.
            binding.prescriptionTracker.requestUpdate(tracking)
        }
    }
}
