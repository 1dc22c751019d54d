/*
 * Shows paged partners as food cards in a RecyclerView. The diff callback treats items with equal
 * id as the same item and compares contents with Partner equality. onCreateViewHolder inflates
 * item_food_card through data binding. bind pushes the partner into the binding, sets the heart
 * animation frame and wires the card, share and favourite clicks to the callbacks.
 */
package com.app.cheetay.v2.ui.food

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.databinding.ItemFoodCardBinding
import com.app.cheetay.v2.models.food.BasePartner
import com.app.cheetay.v2.models.restaurant.Partner
import com.app.cheetay.v2.ui.communication.OnItemClickListener
import com.app.cheetay.v2.ui.communication.OnListItemClickListener

val diffCallback = object : DiffUtil.ItemCallback<BasePartner>() {
    override fun areItemsTheSame(
        oldItem: BasePartner,
        newItem: BasePartner
    ): Boolean {
        return oldItem.id() == newItem.id()
    }

    override fun areContentsTheSame(
        oldItem: BasePartner,
        newItem: BasePartner
    ): Boolean {
        // Every item must be a Partner: the casts throw for any other BasePartner subtype.
        return oldItem as Partner == newItem as Partner
    }
}

class RestaurantsListAdapter(
    var callback: OnListItemClickListener<BasePartner>,
    val shareCallback: OnItemClickListener<BasePartner>,
    val favouriteCallback: OnItemClickListener<BasePartner>
) : PagedListAdapter<BasePartner, RestaurantsListAdapter.ViewHolder>(
    diffCallback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemFoodCardBinding>(
            LayoutInflater.from(parent.context), R.layout.item_food_card, parent, false
        )

        return ViewHolder(binding, callback)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem is null for placeholders the paged list has not loaded yet, and such a holder is
        // left unbound.
        getItem(position)?.let { holder.bind(it) }
    }

    /**
     * The row click uses the callback captured at creation, so reassigning the adapter's var
     * callback affects only new holders; share and favourite callbacks are read from the adapter.
     */
    inner class ViewHolder(
        var binding: ItemFoodCardBinding,
        val callback: OnListItemClickListener<BasePartner>
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(foodItem: BasePartner) {
            binding.apply {
                // data-binding variable id of the partner shown by the card
                setVariable(7, foodItem)
                executePendingBindings()
                isFavouriteAnimated.setImageAssetsFolder("ic_heart_white/images")
                isFavouriteAnimated.setAnimation("ic_heart_white/ic_heart_white.json")
                // Jumps straight to the last frame for a favourite and the first otherwise,
                // without playing.
                isFavouriteAnimated.progress = (if (foodItem.partnerIsFavourite()) 1.0f else 0.0f)
                root.setOnClickListener {
                    // Read at click time, adapterPosition follows later list changes and is -1
                    // once the holder is detached.
                    callback.onListItemClick(it, foodItem, adapterPosition)
                }
                ivShareDeal.setOnClickListener {
                    shareCallback.onItemClick(it, foodItem, adapterPosition)
                }
                isFavouriteButton.isEnabled = SessionRepository.getInstance().isUserLoggedIn()
                isFavouriteButton.setOnClickListener {
                    favouriteCallback.onItemClick(it, foodItem, adapterPosition)
                }
            }
        }
    }
}
