/*
 * Shows Voucher items in a RecyclerView, inflating one data-bound row per holder and diffing each
 * submitted list by id, then by equality. A click in a holder goes through onVoucherClicked to the
 * optional voucherClicked callback, which may be replaced or nulled at any time.
 */
package com.app.cheetay.v2.ui.dashBoard.homeScreen.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.app.cheetay.R
import com.app.cheetay.databinding.ListItemHomeScreenVoucherBinding
import com.app.cheetay.v2.models.homeScreen.Voucher
import com.app.cheetay.v2.ui.dashBoard.homeScreen.viewHolders.VoucherViewHolder

class VouchersAdapter(var voucherClicked: ((Int) -> Unit)?) :
    ListAdapter<Voucher, VoucherViewHolder>(vouchersDiffCallBack) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        val binding = DataBindingUtil.inflate<ListItemHomeScreenVoucherBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_home_screen_voucher,
            parent,
            false
        )
        // A method reference rather than the callback itself is passed, so holders that already
        // exist follow later reassignments of voucherClicked.
        return VoucherViewHolder(binding, ::onVoucherClicked)
    }

    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private fun onVoucherClicked(voucherId: Int) {
        // Does nothing while voucherClicked is null.
        voucherClicked?.invoke(voucherId)
    }
}

val vouchersDiffCallBack = object : DiffUtil.ItemCallback<Voucher>() {
    override fun areItemsTheSame(oldItem: Voucher, newItem: Voucher): Boolean {
        // Same id means same row, so an edited voucher is redrawn in place rather than removed and
        // reinserted.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Voucher, newItem: Voucher): Boolean {
        // Relies on Voucher's equals to decide whether a rebind is needed.
        return oldItem == newItem
    }

}
