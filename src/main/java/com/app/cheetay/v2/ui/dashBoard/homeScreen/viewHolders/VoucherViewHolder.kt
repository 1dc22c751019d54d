/*
 * Binds one voucher into its home screen row, tints the root layout's shadow with a fixed color,
 * and forwards taps to the owner.
 */
package com.app.cheetay.v2.ui.dashBoard.homeScreen.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.databinding.ListItemHomeScreenVoucherBinding
import com.app.cheetay.extensions.getCompatColor
import com.app.cheetay.extensions.setShadowColor
import com.app.cheetay.v2.models.homeScreen.Voucher

class VoucherViewHolder(val binding: ListItemHomeScreenVoucherBinding, val onBrandClicked: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Voucher) {
        binding.voucherModel = item
        // The tint is applied on every bind, so recycled rows end up with the same shadow color.
        binding.rootLayout.setShadowColor(
            binding.rootLayout.context.getCompatColor(
                R.color.quantity_picker_shadow_enabled
            )
        )

        // Only the voucher id reaches the callback, not the whole model.
        binding.root.setOnClickListener {
            onBrandClicked(item.id)
        }
    }
}
