/*
 * Shows paged store products in a search list and routes every tap and quantity change to
 * callbacks supplied by the host. The adapter builds each StoreViewHolder with those callbacks,
 * with itself as the NotifyUpdatesCallback, and with the current prescription flag. Each bind
 * pulls the basket quantity for the item's stock record, fills the layout and wires the listeners.
 * Basket changes go through QuantityUpdatesCallback, which is handed the adapter so it can ask for
 * one row to be redrawn through notifyMe. setPrescriptionValue has to be called before rows are
 * created, because each holder copies the flag once.
 */
package com.app.cheetay.v2.ui.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import com.app.cheetay.R
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.databinding.ItemStoreProductBinding
import com.app.cheetay.extensions.setOnClickListener
import com.app.cheetay.ui.widgets.MaterialQuantityPicker
import com.app.cheetay.v2.models.store.StoreDetailItem
import com.app.cheetay.v2.models.store.StoreItem
import com.app.cheetay.v2.ui.communication.OnItemClickListener
import com.app.cheetay.v2.ui.communication.OnListItemClickListener

class SearchStoreProductAdapter(
    private val itemClickCallback: OnListItemClickListener<StoreItem>,
    private val shareCallback: OnItemClickListener<StoreItem>,
    private val favouriteCallback: OnItemClickListener<StoreItem>,
    private val quantityUpdatesCallback: QuantityUpdatesCallback,
    private val xoomItemCallback: OnItemClickListener<StoreItem>
) : PagedListAdapter<StoreDetailItem, BaseViewHolder>(storeDiffCallback),
    NotifyUpdatesCallback {

    /**
     * Copied into each holder at creation, so a later change reaches only holders created
     * afterwards; existing holders keep the old value.
     */
    private var prescriptionBased = false

    fun setPrescriptionValue(isPrescriptionBased: Boolean) {
        prescriptionBased = isPrescriptionBased
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = DataBindingUtil.inflate<ItemStoreProductBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_store_product,
            parent,
            false
        )
        // Passing this as the notify callback lets basket operations request a rebind of the row's
        // position through notifyMe.
        return StoreViewHolder(
            binding,
            itemClickCallback,
            shareCallback,
            favouriteCallback,
            quantityUpdatesCallback,
            this,
            xoomItemCallback,
            prescriptionBased
        )
    }

    override fun onCurrentListChanged(
        previousList: PagedList<StoreDetailItem>?,
        currentList: PagedList<StoreDetailItem>?
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // Forces every row to rebind whenever the PagedList is replaced, so visible rows re-read
        // their basket quantities in bind.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val product = getItem(position)
        // Null entries, or entries without an item, leave the holder showing its previous content;
        // the cast holds because onCreateViewHolder only creates StoreViewHolder.
        product?.item?.let { (holder as StoreViewHolder).bind(it) }
    }

    override fun notifyMe(position: Int) {
        // Called after a basket change so that this row is rebound and picks up the new quantity.
        notifyItemChanged(position)
    }

    class StoreViewHolder(
        var binding: ItemStoreProductBinding,
        private val itemClickCallback: OnListItemClickListener<StoreItem>,
        private val shareCallback: OnItemClickListener<StoreItem>,
        private val favouriteCallback: OnItemClickListener<StoreItem>,
        private val quantityUpdatesCallback: QuantityUpdatesCallback,
        private val notifyUpdatesCallback: NotifyUpdatesCallback,
        private val xoomItemCallback: OnItemClickListener<StoreItem>,
        val isPrescriptionBased: Boolean = false,
    ) : BaseViewHolder(binding.root) {

        fun bind(storeItem: StoreItem) {
            // Syncs the item with the basket first, because the picker value, the max limit and
            // the highlight below all read storeItem.quantity.
            storeItem.updateQuantity(quantityUpdatesCallback.getProductQuantityForRecord(storeItem.stockRecordId))

            binding.ivProductQuantityPicker.quantity = storeItem.quantity

            // Bind the item to the layout
            binding.product = storeItem
            binding.executePendingBindings()
            // Each bind starts the picker collapsed, whatever state the recycled view was left in.
            binding.ivProductQuantityPicker.setCollapsed(true)

            // For example, a Xoom deal for a user without a subscription gets a disabled picker
            // even when it is in stock, and an out-of-stock item is disabled in every case.
            binding.ivProductQuantityPicker.isEnabled =
                (!storeItem.isXoomDeal() || UserRepository.getInstance().isXoomSubscribed()) && storeItem.isInStock()

            binding.tvProductSlashPrice.isVisible = storeItem.hasDiscount()

            // Attach Click callbacks to the view
            binding.root.setOnClickListener(binding.root.context as LifecycleOwner, null) { view ->
                view?.let {
                    itemClickCallback.onListItemClick(
                        view,
                        storeItem,
                        absoluteAdapterPosition
                    )
                }
            }
            binding.btnProductShare.setOnClickListener {
                shareCallback.onItemClick(
                    it,
                    storeItem,
                    absoluteAdapterPosition
                )
            }
            // Picker clicks reach the Xoom callback only for in-stock items.
            binding.ivProductQuantityPicker.setOnClickListener {
                if (storeItem.isInStock()) {
                    xoomItemCallback.onItemClick(
                        it,
                        storeItem,
                        absoluteAdapterPosition
                    )
                }
            }
            binding.btnProductFavourite.setOnClickListener {
                // The favourite flag is flipped before the callback runs, so the callback sees the
                // new state.
                storeItem.toggleFavorite()
                favouriteCallback.onItemClick(it, storeItem, absoluteAdapterPosition)
            }
            // Re-checked on every bind, so the button is disabled for users who are not logged in.
            binding.btnProductFavourite.isEnabled = SessionRepository.getInstance().isUserLoggedIn()

            // For dangerous items the current quantity becomes the cap; for example, 2 in the
            // basket limits the picker to 2.
            handleAndSetMaxQuantity(
                storeItem = storeItem,
                isPrescriptionBased = isPrescriptionBased,
                maxQuantity = storeItem.quantity,
                binding = binding
            )

            binding.tvPrescriptionRequired.isVisible =
                storeItem.itemType().isPrescriptionRequired()
            // Any quantity above zero gets the highlighted border, and zero gets the disabled one.
            handleItemHighlight(highlight = storeItem.quantity > 0)

            binding.ivProductQuantityPicker.setOnQuantityChangeListener(object :
                MaterialQuantityPicker.QuantityChangeListener {
                override fun onQuantityIncremented(quantity: Int) {
                    // When adding is refused, the picker is reset to the item's stored quantity,
                    // which undoes the step the user just made.
                    if (quantityUpdatesCallback.canAddToBasket()) {
                        // Going from 0 to 1 adds the product to the basket; higher counts update
                        // the existing basket line.
                        if (quantity == 1) {
                            quantityUpdatesCallback.addProductToBasket(
                                storeItem,
                                notifyMeUpdatesCallback = notifyUpdatesCallback,
                                absoluteAdapterPosition
                            )
                            handleItemHighlight(highlight = true)
                        } else
                            quantityUpdatesCallback.updateProductFromBasket(
                                storeItem,
                                quantity,
                                notifyUpdatesCallback,
                                absoluteAdapterPosition
                            )
                    } else {
                        binding.ivProductQuantityPicker.quantity = storeItem.quantity
                    }
                }

                override fun onQuantityDecremented(quantity: Int) {
                    if (quantityUpdatesCallback.canAddToBasket()) {
                        // Reaching 0 removes the product and drops the highlight; any other count
                        // updates the basket line.
                        if (quantity == 0) {
                            quantityUpdatesCallback.deleteProductFromBasket(
                                storeItem,
                                notifyUpdatesCallback,
                                absoluteAdapterPosition
                            )
                            handleItemHighlight(highlight = false)
                        } else
                            quantityUpdatesCallback.updateProductFromBasket(
                                storeItem,
                                quantity,
                                notifyMeUpdatesCallback = notifyUpdatesCallback,
                                absoluteAdapterPosition
                            )
                        // After a decrement the dangerous-item cap follows the new quantity, for
                        // example 3 to 2 lowers the limit to 2; increments leave the cap
                        // unchanged.
                        handleAndSetMaxQuantity(
                            storeItem = storeItem,
                            isPrescriptionBased = isPrescriptionBased,
                            maxQuantity = quantity,
                            binding = binding
                        )
                    } else {
                        binding.ivProductQuantityPicker.quantity = storeItem.quantity
                    }
                }

                override fun onQuantityLocked(quantity: Int) {
                    quantityUpdatesCallback.showQuantityLocked(storeItem, quantity)
                }
            })
        }

        /**
         * Limits apply only to item types that report dangerous for the prescription flag; every
         * other type has its limits cleared, so a reused picker does not carry a cap over from a
         * previous row.
         */
        fun handleAndSetMaxQuantity(
            storeItem: StoreItem,
            isPrescriptionBased: Boolean,
            maxQuantity: Int,
            binding: ItemStoreProductBinding
        ) {
            if (storeItem.itemType().isDangerous(isPrescriptionBased)) {
                binding.ivProductQuantityPicker.setMaximumQuantityLimit(maxQuantity)
            } else {
                binding.ivProductQuantityPicker.resetQuantityLimits()
            }
        }

        fun handleItemHighlight(highlight: Boolean) {
            if (highlight)
                binding.ivProduct.setBackgroundResource(R.drawable.store_item_border_hightlight)
            else
                binding.ivProduct.setBackgroundResource(R.drawable.store_item_border_disabled)
        }

    }

}
