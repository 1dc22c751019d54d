/*
 * Drives a paged dashboard list in which each DashboardItem becomes one kind of row: a horizontal
 * deal carousel, a banner strip, an order tracker, a prescription tracker or a partner card.
 * getItemViewType turns the item's FoodType into an ordinal, onCreateViewHolder picks a holder
 * class from that ordinal, and onBindViewHolder chooses what to bind by the holder's class. Every
 * holder sends taps to the shared DashboardListCallback, and all carousel rows share one
 * RecycledViewPool. Rows are compared by dashBoardDiffCallback as pages arrive.
 */
package com.app.cheetay.v2.ui.food

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.models.OrderTracking
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.databinding.DashboardFoodCategoryRestaurantItemLayoutBinding
import com.app.cheetay.databinding.ItemDashboardPrescriptionTrackingBinding
import com.app.cheetay.databinding.ListItemDashboardOrderTrackingBinding
import com.app.cheetay.extensions.getDimen
import com.app.cheetay.helper.bindData
import com.app.cheetay.ui.widgets.OrderTrackingView
import com.app.cheetay.v2.adapters.BannersAdapter
import com.app.cheetay.v2.adapters.FoodCardDealAdapter
import com.app.cheetay.v2.adapters.PrescriptionTrackerListAdapter
import com.app.cheetay.v2.models.Banner
import com.app.cheetay.v2.models.food.BasePartner
import com.app.cheetay.v2.models.food.DashboardItem
import com.app.cheetay.v2.models.food.FoodType
import com.app.cheetay.v2.ui.dashBoard.common.interfaaces.IPartnerFilterClickListener
import com.app.cheetay.v2.utils.SpaceItemDecoration
import com.app.cheetay.v2.widget.DealItemDecoration

/**
 * Two entries count as the same row only when both the id and the nested items list are equal. If
 * a row's items change under the same id, DiffUtil treats it as a different row rather than an
 * updated one.
 */
val dashBoardDiffCallback = object : DiffUtil.ItemCallback<DashboardItem>() {
    override fun areItemsTheSame(oldItem: DashboardItem, newItem: DashboardItem): Boolean {
        return oldItem.id == newItem.id && oldItem.items == newItem.items
    }

    override fun areContentsTheSame(oldItem: DashboardItem, newItem: DashboardItem): Boolean {
        return (oldItem == newItem)
    }
}

/**
 * partnerCategory and trackingCallback are used only when creating order tracker rows. callback is
 * handed to every holder and nested adapter.
 */
open class DashboardListAdapter(
    private val partnerCategory: PartnerCategory,
    protected val callback: DashboardListCallback,
    protected val trackingCallback: OrderTrackingView.TrackingDelegate<PartnerCategory, OrderTracking>
) : PagedListAdapter<DashboardItem, DashboardListAdapter.BaseViewHolder>(dashBoardDiffCallback) {

    var iPartnerFilterClickListener: IPartnerFilterClickListener? = null

    /**
     * One pool for the nested RecyclerViews of all carousel rows, so one carousel can reuse deal
     * cards recycled by another.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    /**
     * A null item, such as a paging placeholder, and any type not listed here both map to
     * PARTNER_FOOD_TILES, which is the carousel row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)?.type) {
            FoodType.PARTNERS -> FoodType.PARTNERS.ordinal
            FoodType.ORDER_TRACKING -> FoodType.ORDER_TRACKING.ordinal
            FoodType.PRESCRIPTION_TRACKING -> FoodType.PRESCRIPTION_TRACKING.ordinal
            FoodType.BANNERS -> FoodType.BANNERS.ordinal
            FoodType.FILTERS -> FoodType.FILTERS.ordinal
            else -> FoodType.PARTNER_FOOD_TILES.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only four ordinals have their own branch. PARTNERS and FILTERS both fall through to
        // else, so a FILTERS item is shown with a RestaurantViewHolder like a partner card.
        val viewHolder = when (viewType) {
            FoodType.PARTNER_FOOD_TILES.ordinal -> {
                val layoutInflater =
                    inflater.inflate(R.layout.dashboard_food_category_item_layout, parent, false)
                ViewHolder(layoutInflater, callback)
            }
            FoodType.BANNERS.ordinal -> {
                val layoutInflater =
                    inflater.inflate(R.layout.dashboard_banner_item_layout, parent, false)
                BannersViewHolder(layoutInflater, callback)
            }
            FoodType.ORDER_TRACKING.ordinal -> {
                val layoutInflater = DataBindingUtil.inflate<ListItemDashboardOrderTrackingBinding>(
                    inflater,
                    R.layout.list_item_dashboard_order_tracking,
                    parent,
                    false
                )
                UserOrderViewHolder(layoutInflater, callback, partnerCategory, trackingCallback)
            }
            FoodType.PRESCRIPTION_TRACKING.ordinal -> {
                val layoutInflater = DataBindingUtil.inflate<ItemDashboardPrescriptionTrackingBinding>(
                    inflater,
                    R.layout.item_dashboard_prescription_tracking,
                    parent,
                    false
                )
                PrescriptionViewHolder(layoutInflater, callback)
            }
            else -> {
                val binding = DataBindingUtil.inflate<DashboardFoodCategoryRestaurantItemLayoutBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.dashboard_food_category_restaurant_item_layout,
                    parent,
                    false
                )
                RestaurantViewHolder(binding, callback)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val dashboardItem = getItem(position)
        when (holder) {
            is ViewHolder -> {
                dashboardItem?.let(holder::bind)
                val recyclerView = holder.recyclerView
                // When the item or its items list is null, let yields null and the carousel's
                // adapter is cleared. Otherwise a new FoodCardDealAdapter is built on every bind.
                recyclerView.adapter = dashboardItem?.items?.let {
                    // Recycled holders keep their decorations, so this scan adds
                    // DealItemDecoration only the first time a holder is bound. Without it the
                    // spacing would grow on every rebind.
                    if ((0 until recyclerView.itemDecorationCount).none { index ->
                            recyclerView.getItemDecorationAt(index) is DealItemDecoration
                        }
                    ) {
                        recyclerView.addItemDecoration(DealItemDecoration(recyclerView.context))
                    }
                    FoodCardDealAdapter(it, callback)
                }
                // Set on each bind so the nested list always draws from the adapter-wide pool.
                recyclerView.setRecycledViewPool(viewPool)
            }
            is BannersViewHolder -> {
                dashboardItem?.let { holder.bind(it.banners) }
            }
            is UserOrderViewHolder -> {
                dashboardItem?.let { holder.bind(position, it) }
            }

            is PrescriptionViewHolder -> {
                dashboardItem?.let { holder.bind(position, it) }
            }

            else -> {
                // If the item or its partner is null, the later return skips binding this row
                // altogether.
                val previousItem = position.takeIf { it > 0 }?.let { getItem(position) }
                // The section header is shown only where the item type changes
                val showHeader =
                    position > 0 && previousItem?.type != getItem(position - 1)?.type
                (holder as RestaurantViewHolder).bind(
                    dashboardItem?.item ?: return,
                    showHeader,
                    dashboardItem.title
                )
            }
        }
    }


    class ViewHolder(itemView: View, private val callback: DashboardListCallback) :
        BaseViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.title)
        /**
         * This decoration is added once per holder at construction, unlike DealItemDecoration,
         * which is checked and added in onBindViewHolder.
         */
        val recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rv_child)
            .apply {
                setHasFixedSize(true)
                addItemDecoration(SpaceItemDecoration(16, false))
            }
        private val sellAllBtn: TextView = itemView.findViewById(R.id.tv_just_arrived_see_all)

        fun bind(dashboardItem: DashboardItem) {
            textView.text = dashboardItem.title
            // The listener is replaced on each bind so it captures the current item.
            // adapterPosition is read when the tap happens, not when the row is bound.
            sellAllBtn.setOnClickListener {
                callback.onSectionSeeAllClick(it, dashboardItem, adapterPosition)
            }
        }
    }

    class PrescriptionViewHolder(
        private val binding: ItemDashboardPrescriptionTrackingBinding,
        private val callback: DashboardListCallback
    ) : BaseViewHolder(binding.root) {
        private val trackersListAdapter = PrescriptionTrackerListAdapter(callback)

        /**
         * Position and item are stored as view tags by bind, so the single listener set in init
         * always sees the most recent values.
         */
        private val tagPosition get() = binding.root.getTag(R.id.position) as? Int

        private val item get() = binding.root.getTag(R.id.tag) as? DashboardItem

        init {
            binding.apply {
                // A tap does nothing until bind has stored both tags, or if a tag holds a value of
                // another type.
                seeAllButton.setOnClickListener {
                    item?.let { item ->
                        tagPosition?.let { position ->
                            callback.onSectionSeeAllClick(it, item, position)
                        }
                    }
                }
                trackersList.adapter = trackersListAdapter
                trackersList.addItemDecoration(
                    SpaceItemDecoration(trackersList.getDimen(R.dimen.margin_design_20), false)
                )
            }
        }

        fun bind(position: Int, item: DashboardItem) {
            binding.root.setTag(R.id.position, position)
            binding.root.setTag(R.id.tag, item)

            // toList passes a new list rather than the item's own collection, because
            // ListAdapter.submitList does nothing when given the list instance it already holds.
            trackersListAdapter.submitList(item.prescriptions.toList())
        }
    }

    class UserOrderViewHolder(
        private val binding: ListItemDashboardOrderTrackingBinding,
        private val callback: DashboardListCallback,
        partnerCategory: PartnerCategory,
        trackingCallback: OrderTrackingView.TrackingDelegate<PartnerCategory, OrderTracking>
    ) : BaseViewHolder(binding.root) {

        init {
            binding.orderTracker.trackingView.setActiveOrderTracker(
                partnerCategory,
                trackingCallback
            )
            // The listener is attached once per holder. It reads the DashboardItem and position
            // from the root's R.id.tag and R.id.position tags, and it returns without calling back
            // if the item has no activeOrder or a tag is missing.
            binding.root.setOnClickListener {
                val activeOrder =
                    (binding.root.getTag(R.id.tag) as? DashboardItem)?.activeOrder ?: return@setOnClickListener
                val position = binding.root.getTag(R.id.position) as? Int ?: return@setOnClickListener
                callback.onOrderTrackerClick(it, activeOrder, position)
            }
        }

        fun bind(position: Int, item: DashboardItem) {
            bindData(position, item, binding.root)

            // The tracking view is updated only when the item has an active order. With no order,
            // the view is not changed by this bind.
            item.activeOrder?.let {
                binding.orderTracker.trackingView.updateOrderTracking(it)
            }

        }
    }

    class RestaurantViewHolder(
        private val binding: DashboardFoodCategoryRestaurantItemLayoutBinding,
        private val callback: DashboardListCallback
    ) : BaseViewHolder(binding.root) {
        fun bind(foodItem: BasePartner, showHeader: Boolean, title: String) {
            binding.title.isVisible = showHeader
            binding.title.text = title
            // Data-binding variable id of the partner
            binding.setVariable(7, foodItem)
            binding.executePendingBindings()
            binding.card.isFavouriteAnimated.imageAssetsFolder = "ic_heart_white/images"
            binding.card.isFavouriteAnimated.setAnimation("ic_heart_white/ic_heart_white.json")
            // Sets the heart animation to its last frame for a favourite partner and to its first
            // frame otherwise, so it appears without playing.
            binding.card.isFavouriteAnimated.progress =
                if (foodItem.partnerIsFavourite()) 1F else 0F
            // All three listeners are set again on every bind so they capture this foodItem. Each
            // one reads adapterPosition only when tapped.
            binding.card.root.setOnClickListener {
                callback.onListItemClick(it, foodItem, adapterPosition)
            }
            binding.card.ivShareDeal.setOnClickListener {
                callback.onItemShareClick(it, foodItem, adapterPosition)
            }

            // The favourite button is enabled only while SessionRepository reports a logged-in
            // user, and this is checked again on every bind.
            binding.card.isFavouriteButton.isEnabled = SessionRepository.getInstance().isUserLoggedIn()


            binding.card.isFavouriteButton.setOnClickListener {
                callback.onItemFavouriteClick(it, foodItem, adapterPosition)
            }


        }
    }

    class BannersViewHolder(itemView: View, callback: DashboardListCallback) :
        BaseViewHolder(itemView) {
        /**
         * Each banner row owns one BannersAdapter, set once in init. bind only submits a new list,
         * so the adapter diffs it against the previous one.
         */
        private val bannerAdapter = BannersAdapter(callback)
        private val pager = itemView.findViewById<RecyclerView>(R.id.bannersViewPager)

        init {
            pager.adapter = bannerAdapter
            pager.addItemDecoration(SpaceItemDecoration(16, false))
        }

        fun bind(banners: List<Banner>) {
            bannerAdapter.submitList(banners)
        }
    }

    /**
     * Common supertype that lets a single adapter hold all five holder kinds. onBindViewHolder
     * tells them apart with is checks.
     */
    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
