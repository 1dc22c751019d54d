/*
 * Shows store items as half-width product cards and forwards each card's clicks and quantity
 * changes to the callbacks given to the constructor. onCreateViewHolder sizes and styles each card
 * once, and StoreCardViewHolder.bind refreshes it for the current item. Quantity picker steps are
 * passed to quantityUpdatesCallback together with this adapter as a NotifyUpdatesCallback, so the
 * callback can later call notifyMe to redraw the changed row. When quantityUpdatesCallback is
 * present, the quantity it holds for an item's stockRecordId replaces the item's own quantity on
 * every bind.
 */
package com.app.cheetay.v2.ui.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.app.cheetay.R
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.databinding.ItemCommonProductBinding
import com.app.cheetay.v2.models.store.StoreItem
import com.app.cheetay.v2.ui.communication.OnItemClickListener
import com.app.cheetay.v2.ui.communication.OnListItemClickListener
import com.app.cheetay.v2.widget.QuantityPicker

class StoreCardAdapter(
    list: List<StoreItem>,
    val callback: OnListItemClickListener<StoreItem>,
    private val shareCallback: OnItemClickListener<StoreItem>,
    private val favouriteCallback: OnItemClickListener<StoreItem>,
    private val quantityUpdatesCallback: QuantityUpdatesCallback?,
    private val xoomItemCallback: OnItemClickListener<StoreItem>,
    private val isEditable: Boolean = false,
    private val isPrescriptionBased: Boolean
) :
    ListAdapter<StoreItem, StoreCardAdapter.StoreCardViewHolder>(diffCallback),
    NotifyUpdatesCallback {

    /**
     * The list given to the constructor becomes the adapter's first content.
     */
    init {
        submitList(null)
        submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreCardViewHolder {
        val userBinding: ItemCommonProductBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_common_product,
                parent,
                false
            )

        // Calculate card width
        val root = userBinding.root
        // The base width falls back in order: the parent's measured width, then the root view's
        // width, then the screen width in pixels. An unmeasured parent (0) therefore uses the
        // window width.
        val cardWidth =
            (parent.measuredWidth.takeIf { it > 0 } ?: parent.rootView.width)
                .takeIf { it > 0 } ?: root.resources.displayMetrics.widthPixels
        // Horizontal margins are removed from both sides. For example, a width of 1080 with an
        // outside margin of 16 and an inside margin of 8 gives 1080 - 32 - 16 = 1032.
        var calculatedWidth = (cardWidth
                - 2 * root.resources.getDimensionPixelSize(R.dimen.product_item_margin_horizontal_outside)
                - 2 * root.resources.getDimensionPixelSize(R.dimen.product_item_margin_horizontal_inside))
        // A non-positive result leaves the card at its inflated width. Otherwise 1032 becomes 516
        // after SCALE_FACTOR is applied.
        if (calculatedWidth > 0) {
            calculatedWidth = (calculatedWidth * SCALE_FACTOR).toInt()
            root.layoutParams.width = calculatedWidth
            // Assigning the params back makes the view request a layout, so the changed width
            // takes effect.
            root.layoutParams = root.layoutParams
        }
        // Picker styling is set once per holder here, not on each bind.
        userBinding.ivProductQuantityPicker.quantityTextColor = R.color.white
        userBinding.ivProductQuantityPicker.quantityBackground = R.drawable.bg_tracking_item_quantity_orange
        return StoreCardViewHolder(
            userBinding,
            callback,
            shareCallback,
            favouriteCallback,
            xoomItemCallback
        )
    }

    override fun onBindViewHolder(holder: StoreCardViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


    /**
     * For dangerous item types, limits the quantity picker to the given maximum, otherwise clears the limits
     * */

    fun handleAndSetMaxQuantity(
        storeItem: StoreItem,
        isPrescriptionBased: Boolean,
        maxQuantity: Int,
        userBinding: ItemCommonProductBinding
    ) {

        // Whether the item counts as dangerous depends on the prescription flag passed in, not on
        // the adapter's field.
        if (storeItem.itemType().isDangerous(isPrescriptionBased)) {
            userBinding.ivProductQuantityPicker.setMaximumQuantityLimit(maxQuantity)
        } else {
            userBinding.ivProductQuantityPicker.resetQuantityLimits()
        }
    }
    /**
     * An inner class, so bind can read the adapter's isEditable, isPrescriptionBased and
     * quantityUpdatesCallback.
     */
    inner class StoreCardViewHolder(
        var binding: ItemCommonProductBinding,
        val callback: OnListItemClickListener<StoreItem>,
        private val shareCallback: OnItemClickListener<StoreItem>,
        private val favouriteCallback: OnItemClickListener<StoreItem>,
        private val xoomItemCallback: OnItemClickListener<StoreItem>,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(storeItem: StoreItem) {
            // The picker is shown only in editable mode and only for items in stock.
            binding.ivProductQuantityPicker.visibility =
                if (isEditable && storeItem.isInStock()) View.VISIBLE else View.GONE
            // Xoom deal items get a disabled picker unless the user is Xoom subscribed.
            binding.ivProductQuantityPicker.isEnabled =
                !storeItem.isXoomDeal() || UserRepository.getInstance().isXoomSubscribed()
            // Basket state from the callback wins over the item's stored quantity before the
            // picker is set.
            quantityUpdatesCallback?.let {
                storeItem.updateQuantity(it.getProductQuantityForRecord(storeItem.stockRecordId))
            }
            binding.ivProductQuantityPicker.quantity = storeItem.quantity

            // Binding variable id of the store item
            binding.setVariable(24, storeItem)
            // Data binding is applied now, so the manual view changes below run after it.
            binding.executePendingBindings()
            binding.ivProductQuantityPicker.setCollapsed(true)
            // Discounted items show the slashed price and an orange price. Otherwise the slashed
            // price is INVISIBLE, so it keeps its space and card heights stay aligned.
            if (storeItem.hasDiscount()) {
                binding.tvProductSlashPrice.visibility = View.VISIBLE
                binding.tvProductPrice.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.stroke_color_orange
                    )
                )
            } else {
                binding.tvProductPrice.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.black
                    )
                )
                binding.tvProductSlashPrice.visibility = View.INVISIBLE
            }

            // Each listener captures this bind's item and reads adapterPosition only when the
            // click happens.
            binding.root.setOnClickListener { view ->
                callback.onListItemClick(view, storeItem, adapterPosition)
            }
            binding.btnProductShare.setOnClickListener { view ->
                shareCallback.onItemClick(view, storeItem, adapterPosition)
            }

            // A tap on the picker itself goes to the Xoom callback rather than changing the
            // quantity.
            binding.ivProductQuantityPicker.setOnClickListener { view ->
                xoomItemCallback.onItemClick(view, storeItem, adapterPosition)
            }

            // Logged-out users cannot toggle favourite.
            binding.btnProductFavourite.isEnabled =
                SessionRepository.getInstance().isUserLoggedIn()

            // The new checked state is written into the item before the callback receives it.
            binding.btnProductFavourite.setOnCheckedChangeListener { buttonView, isChecked ->
                storeItem.setIsFavorite(isChecked)
                favouriteCallback.onItemClick(buttonView, storeItem, adapterPosition)
            }
            // For dangerous items the limit is the item's current quantity, so the picker cannot
            // be raised above it.
            handleAndSetMaxQuantity(
                storeItem,
                isPrescriptionBased,
                storeItem.quantity,
                binding
            )
            binding.ivProductQuantityPicker.addQuantityChangeListener(object :
                QuantityPicker.QuantityChangeListener {
                // Increments are ignored while quantityUpdatesCallback is null.
                override fun onQuantityIncremented(quantity: Int) {
                    quantityUpdatesCallback?.run {
                        // When the basket refuses additions, the picker is reset to the item's
                        // stored quantity.
                        if (canAddToBasket()) {
                            // A quantity of 1 after an increment means the first unit, which adds
                            // a new basket entry. Higher counts update the existing entry.
                            if (quantity == 1) {
                                addProductToBasket(storeItem, this@StoreCardAdapter, adapterPosition)
                            } else {
                                updateProductFromBasket(
                                    storeItem,
                                    quantity,
                                    this@StoreCardAdapter,
                                    adapterPosition
                                )
                            }
                        } else {
                            binding.ivProductQuantityPicker.quantity = storeItem.quantity
                        }
                    }
                }

                override fun onQuantityDecremented(quantity: Int) {
                    quantityUpdatesCallback?.run {
                        if (canAddToBasket()) {
                            // Stepping down to 0 removes the product from the basket. Any other
                            // value updates it.
                            if (quantity == 0) {
                                deleteProductFromBasket(
                                    storeItem,
                                    this@StoreCardAdapter,
                                    adapterPosition
                                )
                            } else {
                                updateProductFromBasket(
                                    storeItem,
                                    quantity,
                                    this@StoreCardAdapter,
                                    adapterPosition
                                )
                            }
                            // After a decrement the limit is recomputed from the new quantity. For
                            // example, going from 3 to 2 caps a dangerous item at 2.
                            handleAndSetMaxQuantity(
                                storeItem,
                                isPrescriptionBased,
                                quantity,
                                binding
                            )
                        } else {
                            binding.ivProductQuantityPicker.quantity = storeItem.quantity
                        }
                    }
                }

                // A locked picker is reported to the callback with the attempted quantity.
                override fun onQuantityLocked(quantity: Int) {
                    quantityUpdatesCallback?.showQuantityLocked(storeItem, quantity)
                }
            })
        }
    }


    /**
     * The basket callback calls this with the row position it was given, so only that row is
     * rebound.
     */
    override fun notifyMe(position: Int) {
        notifyItemChanged(position)
    }

    companion object {
        /**
         * Cards take half of the available width.
         */
        const val SCALE_FACTOR = (1f / 2f)
    }
}
