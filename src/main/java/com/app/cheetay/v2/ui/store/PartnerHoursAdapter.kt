/*
 * Lists a partner's operating hours with one row per day slot. Each row is inflated from the
 * operating-hours layout through data binding. Binding a row sets the day label and the hours
 * text, and both are resolved against the row's own context.
 */
package com.app.cheetay.v2.ui.store

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.cheetay.R
import com.app.cheetay.core.RecyclerBaseAdapter
import com.app.cheetay.databinding.ItemOperatingHoursBinding
import com.app.cheetay.helper.RecyclerViewHolder
import com.app.cheetay.v2.models.partner.PartnerDaySlot

class PartnerHoursAdapter(context: Context) :
    RecyclerBaseAdapter<PartnerDaySlot, PartnerHoursAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.item_operating_hours,
            parent,
            false
        )
        // The cast depends on item_operating_hours generating ItemOperatingHoursBinding, and the
        // adapter is handed to the base holder.
        return ViewHolder(this, binding as ItemOperatingHoursBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If there is no item at this position, the row is not bound and a recycled view keeps its
        // old text.
        getItem(position)?.let { holder.bind(it) }
    }

    class ViewHolder(adapter: PartnerHoursAdapter, val binding: ItemOperatingHoursBinding) :
        RecyclerViewHolder<PartnerDaySlot>(adapter, binding.root) {

        fun bind(item: PartnerDaySlot) {
            // label holds a string resource id, so getString turns it into the day name shown.
            binding.textDay.text = itemView.context.getString(item.day.label)
            binding.textHours.text = item.getOperationalHours(itemView.context)
        }
    }
}
