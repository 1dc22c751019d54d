/*
 * Fills one partner card in the grocery and pharmacy dashboard list and sends its taps to the
 * shared DashboardListCallback. bind shows or hides the header, binds the partner to the layout
 * and sets the heart to match the favourite state. It then attaches listeners for card, share and
 * favourite taps.
 */
package com.app.cheetay.v2.ui.dashBoard.groceryPharma.viewHolders

import android.view.View
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.databinding.DashboardListItemGroceryPharmaBinding
import com.app.cheetay.v2.models.food.BasePartner
import com.app.cheetay.v2.ui.food.DashboardListAdapter
import com.app.cheetay.v2.ui.food.DashboardListCallback

class GroceryPharmaPartnerViewHolder(
    private val binding: DashboardListItemGroceryPharmaBinding,
    private val callback: DashboardListCallback,
) : DashboardListAdapter.BaseViewHolder(binding.root) {

    fun bind(foodItem: BasePartner, showHeader: Boolean, title:String) {
        binding.title.visibility=if (showHeader) View.VISIBLE else View.GONE
        binding.title.text=title
        binding.setVariable(7, foodItem)
        // Applies the binding now instead of on the next frame, so a recycled row shows the new
        // partner at once.
        binding.executePendingBindings()

        binding.card.isFavouriteAnimated.setImageAssetsFolder("ic_heart_white/images")
        binding.card.isFavouriteAnimated.setAnimation("ic_heart_white/ic_heart_white.json")
        // Shows the heart's last frame (1) for a favourite partner and its first frame (0)
        // otherwise, without playing the animation.
        binding.card.isFavouriteAnimated.progress = if (foodItem.partnerIsFavourite()) 1f else 0f

        binding.card.root.setOnClickListener {
            // adapterPosition is read when the tap happens, not at bind time.
            callback.onListItemClick(it, foodItem, adapterPosition)
        }

        binding.card.ivShareDeal.setOnClickListener{
            callback.onItemShareClick(it, foodItem, adapterPosition)
        }

        binding.card.isFavouriteButton.isEnabled =
            SessionRepository.getInstance().isUserLoggedIn()
        binding.card.isFavouriteButton.setOnClickListener {
            callback.onItemFavouriteClick(it, foodItem, adapterPosition)
        }
    }

}
