/*
 * Shows restaurant partners as food cards in a diffing list adapter. Clicks on a card, its share
 * icon and its favourite button go to a DashboardListCallback, along with the clicked view, the
 * item and the row's adapter position. The initial list is submitted in the constructor, and
 * diffCallback decides which items count as unchanged.
 */
package com.app.cheetay.v2.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.databinding.ItemFoodCardBinding
import com.app.cheetay.v2.models.food.BasePartner
import com.app.cheetay.v2.ui.food.DashboardListCallback
import com.app.cheetay.v2.ui.food.diffCallback

class FoodCardDealAdapter(list: List<BasePartner>, private val callback: DashboardListCallback) :
    ListAdapter<BasePartner, FoodCardDealAdapter.FoodCardDealViewHolder>(diffCallback) {

    /**
     * Submitting null and then the given list makes the list passed in the adapter's contents;
     * ListAdapter works out any row changes through diffCallback.
     */
    init {
        submitList(null)
        submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodCardDealViewHolder {
        val binding = DataBindingUtil.inflate<ItemFoodCardBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_food_card, parent, false
        )
        return FoodCardDealViewHolder(binding, callback)
    }

    override fun onBindViewHolder(holder: FoodCardDealViewHolder, position: Int) {
        val foodItem = getItem(position)
        holder.bind(foodItem)
    }

    inner class FoodCardDealViewHolder(private val binding: ItemFoodCardBinding,
                                       private val callback: DashboardListCallback
        ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(foodItem: BasePartner) {

            // The item is bound to the layout under this variable id, and executePendingBindings
            // applies it at once, so the card shows this item's data before the row is drawn.
            binding.setVariable(7, foodItem)
            binding.executePendingBindings()
            binding.isFavouriteAnimated.apply {
                setImageAssetsFolder("ic_heart_white/images")
                setAnimation("ic_heart_white/ic_heart_white.json")
                // The heart animation is not played here: its progress is jumped to the end (1f)
                // for a favourite partner or to the start (0f) otherwise, so a recycled card shows
                // the right static state.
                progress = if (foodItem.partnerIsFavourite())
                    1f else 0f
            }

            binding.root.setOnClickListener {
                callback.onListItemClick(it, foodItem, adapterPosition)
            }

            binding.ivShareDeal.setOnClickListener {
                callback.onItemShareClick(it, foodItem, adapterPosition)
            }

            // The favourite button is enabled only for a logged-in user, but its click listener is
            // attached either way.
            binding.isFavouriteButton.isEnabled = SessionRepository.getInstance().isUserLoggedIn()
            binding.isFavouriteButton.setOnClickListener {
                callback.onItemFavouriteClick(it, foodItem, adapterPosition)
            }
        }
    }

}
