/*
 * Lists deal partners on the home screen and reports taps on a deal, or on its heart, to two
 * optional lambdas. ListAdapter diffs each submitted list with diffCallback and creates one
 * data-bound item view per holder. bind then fills that view, sets the heart to the favourite
 * state and wires the listeners.
 */
package com.app.cheetay.v2.ui.dashBoard.homeScreen.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.databinding.ItemDealHomeLayoutBinding
import com.app.cheetay.v2.models.restaurant.Partner

/**
 * A top-level, public value, so other code can reuse it. A partner that keeps its id but has
 * changed contents counts as the same item with new contents, so it is rebound in place instead of
 * being removed and re-added.
 */
val diffCallback = object : DiffUtil.ItemCallback<Partner>() {

    override fun areItemsTheSame(oldItem: Partner, newItem: Partner): Boolean {
        return oldItem.id() == newItem.id()
    }

    override fun areContentsTheSame(oldItem: Partner, newItem: Partner): Boolean {
        return (oldItem == newItem)
    }
}

class HomeDealsAdapter(
    var onDealsClicked: ((position: Int, item: Partner) -> Unit)? = null,
    var onFavoriteClicked: ((position: Int, item: Partner) -> Unit)? = null,
) : ListAdapter<Partner, HomeDealsAdapter.ViewHolder>(diffCallback) {

    /**
     * The holder is an inner class so that its listeners reach the adapter's current callbacks.
     */
    inner class ViewHolder(var binding: ItemDealHomeLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(foodItem: Partner) {
            binding.setVariable(7, foodItem)
            binding.executePendingBindings()

            binding.isFavouriteAnimated.setImageAssetsFolder("ic_heart_white/images")
            binding.isFavouriteAnimated.setAnimation("ic_heart_white/ic_heart_white.json")
            binding.isFavouriteAnimated.progress = if (foodItem.partnerIsFavourite()) 1f else 0f

            binding.root.setOnClickListener {
                // absoluteAdapterPosition is taken at tap time, so it reflects moves made after
                // binding.
                onDealsClicked?.invoke(absoluteAdapterPosition, foodItem)
            }

            // Favouriting is enabled only for a logged-in user, and a disabled button does not
            // deliver its click.
            binding.isFavouriteButton.isEnabled =
                SessionRepository.getInstance().isUserLoggedIn()
            binding.isFavouriteButton.setOnClickListener {
                onFavoriteClicked?.invoke(absoluteAdapterPosition, foodItem)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeDealsAdapter.ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_deal_home_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: HomeDealsAdapter.ViewHolder,
        position: Int,
    ) {
        getItem(position)?.let{
            holder.bind(it)
        }
    }
}
