/*
 * Shows a paged list of partners in a RecyclerView, with a data source factory chosen from the
 * FoodType argument. getInstance packs the title, type and tile type into arguments, and
 * onViewCreated reads them back. It then calls fetchData, which builds the factory and the
 * PagedList LiveData, and after that setupPaging, which feeds each emitted list to the adapter and
 * to loadingState. Tapping a row records its position and opens the restaurant page. A later
 * "PARTNER_FAVORITE_CHANGED" bus event flips the favourite flag on the recorded row. The favourite
 * button flips its row at once and, for a logged-in user, also logs the action and calls the
 * repository.
 */
package com.app.cheetay.v2.ui.paging

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.Constants
import com.app.cheetay.application.RxBus
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.network.SearchRestaurantRequest
import com.app.cheetay.data.repositories.PartnerRepository
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.extensions.checkEmptyState
import com.app.cheetay.extensions.putPartnerCategoryExtra
import com.app.cheetay.extensions.restaurantShareChooser
import com.app.cheetay.v2.models.food.BasePartner
import com.app.cheetay.v2.models.food.FoodType
import com.app.cheetay.v2.models.food.getEmptyText
import com.app.cheetay.v2.ui.communication.OnItemClickListener
import com.app.cheetay.v2.ui.communication.OnListItemClickListener
import com.app.cheetay.v2.ui.data_sources.BaseFoodItemDataFactory
import com.app.cheetay.v2.ui.data_sources.FavouriteFoodItemDataFactory
import com.app.cheetay.v2.ui.data_sources.FoodItemDataFactory
import com.app.cheetay.v2.ui.food.Category
import com.app.cheetay.v2.ui.food.RestaurantsListAdapter
import com.app.cheetay.v2.ui.restaurant.RestaurantPageActivity
import com.app.cheetay.v2.widget.DealItemDecoration
import com.app.cheetay.v2.widget.ScreenInfo
import com.app.cheetay.v2.widget.SpaceDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PagedItemsFragment : AppSupportFragment(), OnListItemClickListener<BasePartner> {

    /**
     * Holds the factory built by fetchData, so the retry click can reach its current data source
     * and invalidate it.
     */
    private val foodItemDataFactory = MutableLiveData<BaseFoodItemDataFactory>()

    /**
     * Shared by the data factories, ScreenInfo and checkEmptyState, so all of them see the same
     * loading state.
     */
    private val loadingState = MutableLiveData<Constants.LOADING_STATE>()
    private var foodType: FoodType = FoodType.DEALS_RESTAURANT
    private var tileType = ""

    internal var screenTitle = ""
    /**
     * Assigned in init from the user's area and city, then passed to FoodItemDataFactory as the
     * request filters.
     */
    private val foodDashboardFiltersLiveData: MutableLiveData<SearchRestaurantRequest>

    /**
     * Must be set by fetchData before setupPaging observes it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var foodItemsPaginatedData: LiveData<PagedList<BasePartner>>

    /**
     * The first listener opens a share chooser for the partner. The second toggles the partner's
     * favourite state.
     */
    private var pagedAdapter: RestaurantsListAdapter = RestaurantsListAdapter(this,
        object : OnItemClickListener<BasePartner> {
            override fun onItemClick(view: View, item: BasePartner, position: Int) {
                activity?.let {
                    it.restaurantShareChooser(
                        UserRepository.getInstance().cityName,
                        item.partnerCode(),
                        item.getPartnerCategoryHandle()
                    )
                }
            }
        },
        object : OnItemClickListener<BasePartner> {
            override fun onItemClick(view: View, item: BasePartner, position: Int) {
                // Flips the flag on the item in place, so the row shows the new state before any
                // repository call finishes.
                item.setPartnerFavourite(!item.partnerIsFavourite())
                PartnerRepository.getInstance().selectedPartner = item
                // Clears the tapped position. If a PARTNER_FAVORITE_CHANGED event arrives after
                // this, markFavorite returns early and does not flip this item a second time.
                lastSelectedPosition = null
                RxBus.onPartnerFavouriteChanged()

                // takeIf passes only a true value, so guests get the local flip and the bus event
                // but no analytics or repository call.
                SessionRepository.getInstance().isUserLoggedIn().takeIf { it }?.let {
                    lifecycleScope.launch(Dispatchers.Main) {
                        EventsManager.getInstance().addVendorToFavorites(
                            item.id().toString(),
                            item.partnerName(),
                            Category.getType(item.getPartnerCategory()),
                            sourcePage = screenTitle.replace(" ", "")
                        )
                        // When there is no user or no userId, the repository receives 0 as the
                        // user id.
                        PartnerRepository.getInstance().toggleFavouriteRestaurant(
                            SessionRepository.getInstance().getUser()?.userId?.toInt() ?: 0,
                            item.id()
                        )
                    }
                }
            }
        })

    init {
        val firstRequestFilter = SearchRestaurantRequest(
            areaId = UserRepository.getInstance().areaId,
            cityId = UserRepository.getInstance().cityId,
            areaName = UserRepository.getInstance().areaName
        )
        foodDashboardFiltersLiveData = MutableLiveData(firstRequestFilter)
    }

    override fun getViewResourceId(): Int = R.layout.fragment_paged_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hidden by default. It becomes visible below only when the TITLE argument is non-empty.
        requireView().findViewById<TextView>(R.id.title).visibility = View.GONE
        val pagedRV = requireView().findViewById<RecyclerView>(R.id.paged_rv)
        pagedRV.layoutManager = LinearLayoutManager(context)
        pagedRV.addItemDecoration(DealItemDecoration(pagedRV.context))
        pagedRV.addItemDecoration(
            SpaceDecoration(
                requireView().findViewById(R.id.paged_rv),
                verticalSpaceHeight = pagedRV.resources.getDimensionPixelSize(R.dimen.margin_design_60)
            )
        )
        pagedRV.adapter = pagedAdapter
        pagedRV.setHasFixedSize(true)

        // With no arguments, the defaults stay in place: DEALS_RESTAURANT, an empty tile type and
        // an empty title.
        arguments?.let {
            screenTitle = it.getString(TITLE) ?: ""
            requireView().findViewById<TextView>(R.id.title).text = screenTitle
            requireView().findViewById<TextView>(R.id.title).visibility =
                if (it.getString(TITLE)?.isNotEmpty() == true) View.VISIBLE else View.GONE
            // getInstance always stores ITEM. A bundle without it makes this cast throw.
            foodType = it.getSerializable(ITEM) as FoodType
            tileType = it.getString(TYPE) ?: ""
        }

        requireView().findViewById<ScreenInfo>(R.id.screen_info)
            .init(viewLifecycleOwner, loadingState, View.OnClickListener {
                // Retry clears the shown list, then invalidates the current data source.
                // LivePagedListBuilder responds by asking the factory for a new source and
                // emitting a fresh PagedList.
                pagedAdapter.submitList(null)
                foodItemDataFactory.value?.foodItemDataSourceLiveData?.value?.invalidate()
            })

        requireView().findViewById<ScreenInfo>(R.id.screen_info)
            .setEmptyText(foodType.getEmptyText())

        // fetchData must run before setupPaging, because setupPaging reads the lateinit LiveData
        // that fetchData assigns.
        fetchData()
        setupPaging()
        setupObservers()
    }

    private fun setupObservers() {
        RxBus.eventStateLiveData.observe(viewLifecycleOwner) {
            // The bus emits plain strings, so only an exact match triggers the row update.
            if (it == "PARTNER_FAVORITE_CHANGED") {
                markFavorite()
            }
        }
    }

    private fun setupPaging() {
        foodItemsPaginatedData.observe(viewLifecycleOwner) {
            // Lets loadingState react to each new list, for example an empty one, before the
            // adapter diffs it.
            loadingState.checkEmptyState(it)
            pagedAdapter.submitList(it)
        }
    }

    private fun initializedPagedListBuilder(
        config: PagedList.Config,
        source: DataSource.Factory<Int, BasePartner>
    ): LivePagedListBuilder<Int, BasePartner> =
        LivePagedListBuilder<Int, BasePartner>(source, config)

    fun fetchData() {
        val pagedListConfig = Constants.paginationConfig.build()

        // Favourites use a factory that takes no filters, tile type or title. Every other FoodType
        // goes through FoodItemDataFactory.
        val dataFactory = when (foodType) {
            FoodType.FAVOURITES_RESTAURANTS -> {
                FavouriteFoodItemDataFactory(
                    foodType,
                    loadingState
                )
            }
            else -> {
                FoodItemDataFactory(
                    foodType,
                    tileType,
                    foodDashboardFiltersLiveData,
                    loadingState,
                    screenTitle
                )
            }
        }

        // Stored so the retry handler can invalidate this factory's data source later.
        foodItemDataFactory.value = dataFactory
        foodItemsPaginatedData =
            initializedPagedListBuilder(pagedListConfig, dataFactory).build()
    }

    /**
     * Set when a row is tapped. It is cleared by the favourite button and by markFavorite, so it
     * is consumed at most once.
     */
    private var lastSelectedPosition: Int? = null

    override fun onListItemClick(view: View, item: BasePartner, position: Int) {
        val partnerId = item.id().toString()
        val partnerName = item.partnerName()
        val category = item.getPartnerCategory()

        // Spaces are stripped from the title for analytics, so "Top Deals" is sent as "TopDeals".
        EventsManager.getInstance().selectVendor(
            vendorId = partnerId,
            vendorName = partnerName,
            vendorCategory = category,
            featureSelection = screenTitle.replace(" ", ""),
            discount = item.partnerDealTag(),
            vendorArea = item.partnerArea(),
            vendorSlug = item.partnerCode()
        )

        // Kept so a favourite change reported while the restaurant page is open can be reflected
        // on this row.
        lastSelectedPosition = position

        val intent = Intent(context, RestaurantPageActivity::class.java)
        intent.putExtra("key_slug", item.partnerCode())
        intent.putExtra("should_override_branch", true)
        intent.putPartnerCategoryExtra(item.getPartnerCategory())
        // Started through the host activity with request code 1. Nothing happens if the fragment
        // is detached.
        activity?.startActivityForResult(intent, 1)
    }

    private fun markFavorite() {
        if (lastSelectedPosition == null)
            return

        // getOrNull guards against a list that changed since the tap. For example, position 5 in a
        // 3-item list toggles nothing, but the position is still cleared.
        pagedAdapter.currentList?.getOrNull(lastSelectedPosition!!)?.apply {
            this.togglePartnerFavourite()
            pagedAdapter.notifyItemChanged(lastSelectedPosition!!)
        }

        lastSelectedPosition = null
    }

    companion object {
        const val TITLE = "TITLE"
        const val ITEM = "ITEM"
        const val TYPE = "TYPE"

        /**
         * Builds the fragment with its arguments. The title and tile type default to empty
         * strings, and the title is shown only when it is non-empty.
         */
        fun getInstance(
            title: String = "",
            type: FoodType,
            tileType: String = ""
        ): PagedItemsFragment {
            return PagedItemsFragment().apply {
                arguments =
                    Bundle().apply {
                        putString(TITLE, title)
                        putString(TYPE, tileType)
                        putSerializable(ITEM, type)
                    }
            }
        }
    }
}
