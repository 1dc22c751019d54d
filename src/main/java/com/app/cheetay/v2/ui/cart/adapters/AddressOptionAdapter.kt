/*
 * Lists a user's addresses as checkable rows and reports taps to a MultiPurposeClickListener.
 * setData replaces the whole list and redraws it. Each bind checks the row whose id equals
 * selectedAddressId, which starts from the repository's current address and changes when a row's
 * label is tapped. Tapping the edit icon calls onUpdateItemClick instead, and that icon is hidden
 * for the "Current_loc" label.
 */
package com.app.cheetay.v2.ui.cart.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.communication.models.Address
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.databinding.ItemAddressesBinding
import com.app.cheetay.v2.communication.MultiPurposeClickListener

class AddressOptionAdapter(val listener: MultiPurposeClickListener<Address>) :
    RecyclerView.Adapter<AddressOptionAdapter.ViewHolder>() {
    private var dataList = ArrayList<Address>()

    /**
     * Read once when the adapter is built; with no current address it falls back to -2, so no row
     * is checked unless an address id is -2.
     */
    var selectedAddressId =
        UserRepository.getInstance().currentAddress.value?.id ?: -2

    /**
     * Copies into the adapter's own list, so later changes to the caller's list don't show until
     * setData runs again; every row is redrawn.
     */
    fun setData(addresses: List<Address>) {
        dataList.clear()
        dataList.addAll(addresses)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater, R.layout.item_addresses,
            parent, false
        )

        return ViewHolder(binding as ItemAddressesBinding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        holder.bind(data, position)
    }

    inner class ViewHolder(binding: ItemAddressesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: ItemAddressesBinding

        init {
            this.binding = binding
        }

        fun bind(
            address: Address,
            position: Int,
        ) {
            binding.setVariable(2, address)
            binding.addressLabel.text = address.location
            binding.addressLabel.setDrawable(address.label ?: "")

            // Recomputed on every bind, so a recycled row never keeps the checked state of an
            // address it showed before.
            binding.addressLabel.isChecked = selectedAddressId == address.id
            binding.ivEditReview.visibility =
                if (address.label.equals("Current_loc")) View.GONE else View.VISIBLE

            binding.addressLabel.setOnClickListener {
                // Stored before the listener runs; only rows bound after this read the new id,
                // since no notify call follows.
                selectedAddressId = address.id
                listener.onListItemClick(it, address, position)
            }
            binding.ivEditReview.setOnClickListener {
                listener.onUpdateItemClick(it, address, position)
            }


            // Applies the bound variable now instead of on the next frame, so the row is already
            // correct when it is measured.
            binding.executePendingBindings()
        }
    }

}
