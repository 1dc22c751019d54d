/*
 * Feeds a RecyclerView with a flat list of store rows, where each row is either a category heading
 * or a product card, chosen by the row's own type. Rows are appended through submitList and bound
 * by position. Category rows show only the facet name. Product rows connect click, share,
 * favourite and quantity-picker events to the constructor callbacks. Quantity changes go to
 * QuantityUpdatesCallback along with the adapter itself as NotifyUpdatesCallback, so basket code
 * can call notifyMe to redraw one row.
 */
package com.app.cheetay.v2.ui.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.app.cheetay.R
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.databinding.ItemStoreProductBinding
import com.app.cheetay.databinding.ItemStoreProductListingBinding
import com.app.cheetay.extensions.setOnClickListener
import com.app.cheetay.ui.widgets.MaterialQuantityPicker
import com.app.cheetay.v2.models.store.CategoryFacet
import com.app.cheetay.v2.models.store.StoreDetailFactory
import com.app.cheetay.v2.models.store.StoreDetailItem
import com.app.cheetay.v2.models.store.StoreItem
import com.app.cheetay.v2.ui.communication.OnItemClickListener
import com.app.cheetay.v2.ui.communication.OnListItemClickListener

class StoreDetailsAdapter(
    val itemClickCallback: OnListItemClickListener<StoreItem>,
    val shareCallback: OnItemClickListener<StoreItem>,
    val favouriteCallback: OnItemClickListener<StoreItem>,
    private val quantityUpdatesCallback: QuantityUpdatesCallback,
    private val xoomItemCallback: OnItemClickListener<StoreItem>,
    private val onItemVisible: ((position: Int, category: CategoryFacet?) -> Unit)?,
    private val selectedCategoryFacet: CategoryFacet? = null
) : RecyclerView.Adapter<BaseViewHolder>(), NotifyUpdatesCallback {


    /**
     * Only holders created after this call see the new value, because onCreateViewHolder passes
     * the current flag into each StoreViewHolder constructor; cards already built keep the flag
     * they were made with.
     */
    fun setPrescriptionValue(isPrescriptionBased: Boolean) {
        prescriptionBased = isPrescriptionBased
    }

    private var prescriptionBased = false

    /**
     * Runs each time a row is attached; the category argument is always null here, so listeners
     * learn only the position.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        onItemVisible?.invoke(holder.absoluteAdapterPosition, null)
    }

    /**
     * Backing list for every row; nothing in this adapter clears it, since submitList only appends
     * to it.
     */
    var data: ArrayList<StoreDetailItem> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only VIEW_TYPE_STORE_CATEGORY gets the heading layout; any other type, including the
        // default returned for an empty list, falls through to a product card.
        if (viewType == StoreDetailFactory.VIEW_TYPE_STORE_CATEGORY) {
            val binding: ItemStoreProductListingBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.item_store_product_listing, parent, false
            )
            return CategoryViewHolder(binding)
        }
        val binding: ItemStoreProductBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_store_product, parent, false
        )
        return StoreViewHolder(
            binding,
            itemClickCallback,
            shareCallback,
            favouriteCallback,
            quantityUpdatesCallback,
            this@StoreDetailsAdapter,
            xoomItemCallback,
            prescriptionBased,
            selectedCategoryFacet
        )
    }

    /**
     * The empty check avoids indexing into an empty list, in which case RecyclerView's default
     * type 0 is returned.
     */
    override fun getItemViewType(position: Int) =
        if (data.isNotEmpty()) {
            data[position].type
        } else {
            super.getItemViewType(position)
        }


    class CategoryViewHolder(itemView: ItemStoreProductListingBinding) :
        BaseViewHolder(itemView.root) {
        /**
         * The root view is cast to TextView, so the category layout's root must be a TextView or
         * binding throws ClassCastException.
         */
        fun bind(category: CategoryFacet) {
            (itemView as TextView).text = category.name
        }
    }

    /**
     * notifyUpdatesCallback is the owning adapter, which lets basket updates refresh this card by
     * its adapter position.
     */
    class StoreViewHolder(
        var binding: ItemStoreProductBinding,
        private val itemClickCallback: OnListItemClickListener<StoreItem>,
        private val shareCallback: OnItemClickListener<StoreItem>,
        private val favouriteCallback: OnItemClickListener<StoreItem>,
        private val quantityUpdatesCallback: QuantityUpdatesCallback,
        private val notifyUpdatesCallback: NotifyUpdatesCallback,
        private val xoomItemCallback: OnItemClickListener<StoreItem>,
        val isPrescriptionBased: Boolean = false,
        private val selectedCategoryFacet: CategoryFacet?
    ) : BaseViewHolder(binding.root) {

        fun bind(storeItem: StoreItem) {
            // The quantity is re-read from quantityUpdatesCallback for this stockRecordId before
            // drawing, so a recycled card shows the basket count rather than whatever the item
            // object last held.
            storeItem.updateQuantity(quantityUpdatesCallback.getProductQuantityForRecord(storeItem.stockRecordId))
            binding.ivProductQuantityPicker.quantity = storeItem.quantity

            with(binding) {
                setVariable(24, storeItem)
                executePendingBindings()
            }

            binding.ivProductQuantityPicker.setCollapsed(true)
            // Example: an in-stock Xoom deal viewed by an unsubscribed user leaves the picker
            // disabled, while a non-Xoom item only needs to be in stock.
            binding.ivProductQuantityPicker.isEnabled =
                (!storeItem.isXoomDeal() || UserRepository.getInstance().isXoomSubscribed()) && storeItem.isInStock()
            binding.tvProductSlashPrice.isVisible = storeItem.hasDiscount()
            // The view's context is cast to LifecycleOwner, so the hosting context must implement
            // it or the cast fails.
            binding.root.setOnClickListener(binding.root.context as LifecycleOwner, null) { view: View? ->
                if (view != null) {
                    itemClickCallback.onListItemClick(view, storeItem, absoluteAdapterPosition)
                }
            }

            binding.btnProductShare.setOnClickListener { view ->
                shareCallback.onItemClick(view, storeItem, absoluteAdapterPosition)
            }

            // Taps on the picker reach xoomItemCallback only for in-stock items; taps on
            // out-of-stock items are ignored.
            binding.ivProductQuantityPicker.setOnClickListener { view ->
                if (storeItem.isInStock()) {
                    xoomItemCallback.onItemClick(view, storeItem, absoluteAdapterPosition)
                }
            }

            binding.btnProductFavourite.setOnClickListener { view ->
                storeItem.toggleFavorite()
                favouriteCallback.onItemClick(view, storeItem, absoluteAdapterPosition)
            }
            binding.btnProductFavourite.isEnabled =
                SessionRepository.getInstance().isUserLoggedIn()

            // The current quantity is passed as the cap, so a dangerous-type item cannot be raised
            // above its basket count; other items have their limits reset.
            handleAndSetMaxQuantity(storeItem, isPrescriptionBased, storeItem.quantity, binding)


            binding.tvPrescriptionRequired.isVisible = storeItem.itemType().isPrescriptionRequired()
            // A quantity above zero draws the highlighted border; zero draws the disabled one.
            handleItemHighlight(storeItem.quantity > 0)

            // A new listener is built on every bind so it captures the item bound now, not one
            // left over from recycling.
            binding.ivProductQuantityPicker.setOnQuantityChangeListener(
                setQuantityPicker(
                    storeItem
                )
            )
        }

        private fun setQuantityPicker(
            storeItem: StoreItem
        ) = object : MaterialQuantityPicker.QuantityChangeListener {
            // Reaching 1 means the item was not yet in the basket, so it is added; higher counts
            // update the existing entry. When additions are refused, the picker is set back to the
            // item's stored quantity, which undoes the increment on screen.
            override fun onQuantityIncremented(quantity: Int) {
                if (quantityUpdatesCallback.canAddToBasket()) {
                    if (quantity == 1) {
                        quantityUpdatesCallback.addProductToBasket(
                            storeItem,
                            notifyUpdatesCallback,
                            absoluteAdapterPosition
                        )
                        handleItemHighlight(true)
                    } else {
                        quantityUpdatesCallback.updateProductFromBasket(
                            storeItem,
                            quantity,
                            notifyUpdatesCallback,
                            absoluteAdapterPosition
                        )
                    }
                } else binding.ivProductQuantityPicker.quantity = storeItem.quantity
            }

            // Reaching 0 removes the item and clears the highlight; other counts update it. The
            // limit is then recomputed from the new count, so a dangerous item dropping from 3 to
            // 2 is capped at 2.
            override fun onQuantityDecremented(quantity: Int) {
                if (quantityUpdatesCallback.canAddToBasket()) {
                    if (quantity == 0) {
                        quantityUpdatesCallback.deleteProductFromBasket(
                            storeItem,
                            notifyUpdatesCallback,
                            absoluteAdapterPosition
                        )
                        handleItemHighlight(false)
                    } else {
                        quantityUpdatesCallback.updateProductFromBasket(
                            storeItem,
                            quantity,
                            notifyUpdatesCallback,
                            absoluteAdapterPosition
                        )
                    }
                    handleAndSetMaxQuantity(
                        storeItem,
                        isPrescriptionBased,
                        quantity,
                        binding
                    )
                } else binding.ivProductQuantityPicker.quantity = storeItem.quantity
            }

            override fun onQuantityLocked(quantity: Int) {
                // Forwarded without checking canAddToBasket, unlike the increment and decrement
                // handlers.
                quantityUpdatesCallback.showQuantityLocked(storeItem, quantity)
            }

        }

        fun handleAndSetMaxQuantity(
            storeItem: StoreItem,
            isPrescriptionBased: Boolean,
            maxQuantity: Int,
            binding: ItemStoreProductBinding
        ) {
            // Whether the type counts as dangerous depends on the prescription flag passed in.
            if (storeItem.itemType().isDangerous(isPrescriptionBased)) {
                binding.ivProductQuantityPicker.setMaximumQuantityLimit(maxQuantity)
            } else {
                binding.ivProductQuantityPicker.resetQuantityLimits()
            }
        }

        fun handleItemHighlight(highlight: Boolean) {
            if (highlight) {
                binding.ivProduct.setBackgroundResource(R.drawable.store_item_border_hightlight)
            } else {
                binding.ivProduct.setBackgroundResource(R.drawable.store_item_border_disabled)
            }
        }


    }

    fun submitList(pagedList: ArrayList<StoreDetailItem>) {
        // Appends rather than replaces and then redraws the whole list, so passing the same page
        // twice shows its rows twice.
        this.data.addAll(pagedList)
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]
        // The holder class, not the row type, picks the branch; a row whose categoryFacet or item
        // is null is not rebound.
        if (holder is CategoryViewHolder)
            item.categoryFacet?.let {
                holder.bind(it)
            }
        else
            item.item?.let {
                (holder as StoreViewHolder).bind(
                    it
                )
            }

    }

    override fun getItemCount() = data.size

    override fun notifyMe(position: Int) {
        // Called through NotifyUpdatesCallback to rebind one row, and that rebind re-reads its
        // quantity.
        notifyItemChanged(position)
    }
}
