/*
 * Shows one scrollable, paged list of partner cards, chosen by the FoodType passed in the fragment
 * arguments, and lets users share a card, toggle it as a favourite or open the partner's screen.
 * onViewCreated reads the arguments in init, then fetchData builds a data-source factory and a
 * LiveData of paged lists, which setupPaging later observes and feeds to the adapter. Deal types
 * also get food, pantry and pharma radio filters; these change the partner category on a shared
 * request object and then reload through invalidateData. A bus event makes markFavorite flip the
 * favourite flag on the row the user last opened.
 */
package com.app.cheetay.v2.ui.paging

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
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
import com.app.cheetay.analytics.TraceableScreen
import com.app.cheetay.application.Constants
import com.app.cheetay.application.RxBus
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.network.SearchRestaurantRequest
import com.app.cheetay.data.repositories.PartnerRepository
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.extensions.checkEmptyState
import com.app.cheetay.extensions.restaurantShareChooser
import com.app.cheetay.extensions.startPartnerActivity
import com.app.cheetay.extensions.storeShareChooser
import com.app.cheetay.ui.widgets.AppSupportRadioButton
import com.app.cheetay.v2.models.food.BasePartner
import com.app.cheetay.v2.models.food.FoodType
import com.app.cheetay.v2.models.food.getEmptyText
import com.app.cheetay.v2.models.food.getPartnerCategory
import com.app.cheetay.v2.ui.communication.OnItemClickListener
import com.app.cheetay.v2.ui.communication.OnListItemClickListener
import com.app.cheetay.v2.ui.data_sources.BaseFoodItemDataFactory
import com.app.cheetay.v2.ui.data_sources.FavouriteFoodItemDataFactory
import com.app.cheetay.v2.ui.data_sources.FoodItemDataFactory
import com.app.cheetay.v2.ui.data_sources.FoodItemDataSource
import com.app.cheetay.v2.ui.food.Category
import com.app.cheetay.v2.ui.food.RestaurantsListAdapter
import com.app.cheetay.v2.widget.DealItemDecoration
import com.app.cheetay.v2.widget.ScreenInfo
import com.app.cheetay.v2.widget.SpaceDecoration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PagedFoodItemsFragment : BasePagedItemsFragment(),
    OnListItemClickListener<BasePartner> {

    /**
     * The first listener handles sharing and the second handles the favourite toggle; both are
     * built when the fragment is constructed, before any arguments are read.
     */
    private var pagedAdapter = RestaurantsListAdapter(
        this,
        object : OnItemClickListener<BasePartner> {
            override fun onItemClick(view: View, item: BasePartner, position: Int) {
                // The choice between the restaurant and store share sheets depends on the
                // fragment's foodType, not on the item's own category.
                if (foodType.getPartnerCategory() == PartnerCategory.FOOD) {
                    activity?.restaurantShareChooser(
                        UserRepository.getInstance().cityName,
                        item.partnerCode(),
                        item.getPartnerCategoryHandle()
                    )
                } else {
                    activity?.storeShareChooser(
                        UserRepository.getInstance().cityName,
                        item.partnerCode(),
                        item.getPartnerCategoryHandle()
                    )
                }
            }

        },
        object : OnItemClickListener<BasePartner> {
            override fun onItemClick(view: View, item: BasePartner, position: Int) {
                // Guests get no favourite toggle at all: no request is sent and no analytics event
                // is logged.
                if (!SessionRepository.getInstance().isUserLoggedIn()) return
                lifecycleScope.launch(Dispatchers.Main) {
                    PartnerRepository.getInstance().selectedPartner = item
                    // lastSelectedPosition is cleared before the bus is notified, so markFavorite
                    // finds it null and leaves the rows as they are. The clicked item is flipped
                    // only after the server call below succeeds.
                    lastSelectedPosition = null
                    RxBus.onPartnerFavouriteChanged()
                    EventsManager.getInstance().addVendorToFavorites(
                        item.id().toString(),
                        item.partnerName(),
                        Category.getType(item.getPartnerCategory()),
                        null,
                        null,
                        screenTitle.replace(" ", "")
                    )
                    val result = PartnerRepository.getInstance().toggleFavouriteRestaurant(
                        SessionRepository.getInstance().getUser()?.userId?.toInt() ?: 0,
                        item.id(),
                    )
                    if (result.success)
                        item.setPartnerFavourite(!item.partnerIsFavourite())
                }
            }
        },
    )
    /**
     * Stays null until fetchData runs. It is observed only once, by setupPaging.
     */
    private var foodItemsPaginatedData: LiveData<PagedList<BasePartner>>? = null
    /**
     * Holds the area and city as they are when the fragment is created. The filter code later
     * changes partnerCategory directly on this held object and never sets a new value, so the
     * LiveData's observers are not notified; the new filter only takes effect when the data is
     * invalidated.
     */
    private val foodDashboardFiltersLiveData =
        MutableLiveData(
            SearchRestaurantRequest(
                areaId = UserRepository.getInstance().areaId,
                cityId = UserRepository.getInstance().cityId,
                areaName = UserRepository.getInstance().areaName
            )
        )
    /**
     * Keeps the current factory so that retry and invalidateData can reach the data source it has
     * created.
     */
    private val foodItemDataFactory = MutableLiveData<BaseFoodItemDataFactory>()
    private val loadingState = MutableLiveData<Constants.LOADING_STATE>()
    /**
     * Index, in the adapter's current list, of the partner last opened. It is null when no row is
     * waiting for a favourite update.
     */
    private var lastSelectedPosition: Int? = null
    /**
     * This default is replaced in init by the type passed in the arguments.
     */
    private var foodType = FoodType.DEALS_RESTAURANT
    private var tileType = ""
    private var screenTitle = ""
    private val userRepository = UserRepository.getInstance()
    override fun getScreenName(): String? {
        return TraceableScreen.toScreenName(screenTitle)
    }

    /**
     * Becomes true once setupPaging has attached its observer. After that, reloads invalidate the
     * existing data source instead of observing again.
     */
    private var isPaginated = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must run first: fetchData chooses its factory from the foodType that init reads
        // from the arguments.
        init()
        fetchData()
        // Deal screens never call setupPaging here; setupViewStates reaches it through
        // invalidateData once the filter state is known.
        if (foodType.isDeal) setupDealsFilter()
        else {
            setupPaging()
            RxBus.eventStateLiveData.observe(viewLifecycleOwner, {
                if (it == "PARTNER_FAVORITE_CHANGED")
                    markFavorite()
            })
        }
    }

    companion object {
        fun getInstance(
            title: String = "",
            type: FoodType,
            tileType: String = ""
        ): PagedFoodItemsFragment =
            PagedFoodItemsFragment().apply {
                // Every instance built here has an ITEM, which init needs for its cast to
                // FoodType. An empty title hides the title view.
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(TYPE, tileType)
                    putSerializable(ITEM, type)
                }
            }

        const val ITEM = "ITEM"
        const val TITLE = "TITLE"
        const val TYPE = "TYPE"
    }

    private fun init() {
        requireView().findViewById<RecyclerView>(R.id.paged_rv).apply {
            layoutManager = LinearLayoutManager(this@PagedFoodItemsFragment.context)
            addItemDecoration(DealItemDecoration(context))

            val spacing = resources.getDimensionPixelSize(R.dimen.margin_design_60)
            addItemDecoration(
                SpaceDecoration(
                    requireView().findViewById<RecyclerView>(R.id.paged_rv),
                    space = spacing
                )
            )
            adapter = pagedAdapter
            // A SpaceDecoration adds the margin_design_60 dimension as spacing on top of the deal
            // decoration.
            setHasFixedSize(true)
        }

        arguments?.let {
            screenTitle = it.getString(TITLE) ?: ""
            requireView().findViewById<TextView>(R.id.title).text = screenTitle
            // The title is hidden when the argument is null or empty.
            requireView().findViewById<TextView>(R.id.title).isGone =
                it.getString(TITLE).isNullOrEmpty()
            // Throws if ITEM is missing from the arguments.
            foodType = it.getSerializable(ITEM) as FoodType
            tileType = it.getString(TYPE) ?: ""
        }

        requireView().findViewById<ScreenInfo>(R.id.screen_info).init(
            this@PagedFoodItemsFragment,
            loadingState,
            View.OnClickListener {
                // Retry clears the shown rows and invalidates the current data source, so the
                // factory loads the list again from the start.
                pagedAdapter.submitList(null)
                foodItemDataFactory.value?.foodItemDataSourceLiveData?.value?.invalidate()
            },
            false,
            mapOf(requireView().findViewById<RecyclerView>(R.id.paged_rv) to R.layout.item_food_card_skeleton)
        )

        requireView().findViewById<ScreenInfo>(R.id.screen_info).setEmptyText(foodType.getEmptyText())

    }

    /**
     * This observer is registered only on the deal path. The non-deal path in onViewCreated
     * registers its own observer, which handles only favourite changes.
     */
    private fun setupCategoryObservers() {
        RxBus.eventStateLiveData.observe(viewLifecycleOwner, {
            if (it == "CATEGORY_LAUNCH_CHANGED")
                setupViewStates()
            else if (it == "PARTNER_FAVORITE_CHANGED")
                markFavorite()
        })
    }

    /**
     * Pantry and pharma tabs are shown only when the user repository reports them as available. A
     * requested pantry or pharma type that is unavailable falls back to the food tab.
     */
    private fun setupViewStates() {
        requireView().findViewById<AppSupportRadioButton>(R.id.filter_pantry).isVisible =
            userRepository.isPantryAvailable()
        requireView().findViewById<AppSupportRadioButton>(R.id.filter_pharma).isVisible =
            userRepository.isPharmaAvailable()
        when (foodType) {
            FoodType.DEALS_PANTRY -> {
                if (userRepository.isPantryAvailable()) {
                    foodDashboardFiltersLiveData.value?.partnerCategory = PartnerCategory.PANTRY.category
                    invalidateData()
                    // In the first call from setupDealsFilter, the checked-change listener is not
                    // yet attached, so this check does not fire it a second time.
                    requireView().findViewById<RadioGroup>(R.id.filters_container)
                        .check(
                            requireView().findViewById<AppSupportRadioButton>(
                                R.id.filter_pantry
                            ).id
                        )
                } else {
                    selectFoodTab()
                }
            }
            FoodType.DEALS_PHARMA -> {
                if (userRepository.isPharmaAvailable()) {
                    foodDashboardFiltersLiveData.value?.partnerCategory = PartnerCategory.PHARMA.category
                    invalidateData()
                    requireView().findViewById<RadioGroup>(R.id.filters_container)
                        .check(
                            requireView().findViewById<AppSupportRadioButton>(
                                R.id.filter_pharma
                            ).id
                        )
                } else {
                    selectFoodTab()
                }
            }
            else -> selectFoodTab()
        }
    }

    private fun selectFoodTab() {
        // foodType is forced back to restaurant deals, but the partner category filter is left as
        // it is.
        foodType = FoodType.DEALS_RESTAURANT
        requireView().findViewById<AppSupportRadioButton>(R.id.filter_food).isChecked = true
        invalidateData()
    }

    private fun setupDealsFilter() {

        requireView().findViewById<RadioGroup>(R.id.filters_container).isVisible = true
        // When launch categories are not yet known, they are fetched in the background.
        // setupViewStates then runs only when the bus emits CATEGORY_LAUNCH_CHANGED.
        if (!userRepository.isLaunchCategoriesAvailable()) {
            lifecycleScope.launch {
                userRepository.getLaunchAvailability()
            }
        } else {
            setupViewStates()
        }
        setupCategoryObservers()
        requireView().findViewById<RadioGroup>(R.id.filters_container)
            .setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    // The cases match the ids of the pantry and pharma buttons. Any other id,
                    // including the food button, goes to the else branch.
                    requireView().findViewById<AppSupportRadioButton>(R.id.filter_pantry).id -> {
                        foodType = FoodType.DEALS_PANTRY
                        foodDashboardFiltersLiveData.value?.partnerCategory = PartnerCategory.PANTRY.category
                    }
                    requireView().findViewById<AppSupportRadioButton>(R.id.filter_pharma).id -> {
                        foodType = FoodType.DEALS_PHARMA
                        foodDashboardFiltersLiveData.value?.partnerCategory = PartnerCategory.PHARMA.category
                    }
                    else -> {
                        // The food tab restores the type passed in the arguments, or restaurant
                        // deals when that is a store type, and clears the category filter with an
                        // empty string.
                        arguments?.let { foodType = it.getSerializable(ITEM) as FoodType }
                        if (foodType == FoodType.DEALS_PANTRY || foodType == FoodType.DEALS_PHARMA)
                            foodType = FoodType.DEALS_RESTAURANT
                        foodDashboardFiltersLiveData.value?.partnerCategory = ""
                    }
                }
                // Every tab change resets the selected row and reloads with the updated filter.
                invalidateData()
            }
    }

    private fun invalidateData() {
        // Positions in the old list mean nothing after a reload, so the pending favourite row is
        // dropped.
        lastSelectedPosition = null
        if (isPaginated)
            // The first call attaches the observer, which starts the first load. Later calls
            // invalidate the data source, and the factory creates a new one.
            foodItemDataFactory.value?.foodItemDataSourceLiveData?.value?.invalidate()
        else
            setupPaging()
    }

    private fun setupPaging() {
        // If fetchData has not built the LiveData yet, this does nothing and isPaginated stays
        // false.
        foodItemsPaginatedData?.let {
            isPaginated = true
            it.observe(viewLifecycleOwner, {
                // Each new paged list updates the loading state, which drives the empty or loaded
                // view in ScreenInfo, before it is handed to the adapter.
                loadingState.checkEmptyState(
                    it
                )
                pagedAdapter.submitList(it)
            })
        }
    }

    private fun initializedPagedListBuilder(
        config: PagedList.Config,
        dataFactory: DataSource.Factory<Int, BasePartner>
    ): LivePagedListBuilder<Int, BasePartner> {
        val pagedListBuilder = LivePagedListBuilder(dataFactory, config)
        return pagedListBuilder
    }

    fun fetchData() {
        // Both factories get the same shared loadingState, so ScreenInfo reflects the progress of
        // whichever one is in use.
        val config = Constants.paginationConfig.build()
        when (foodType) {
            // Favourite lists do not use the dashboard filters; every other type gets the filter
            // LiveData, the tile type and the title.
            FoodType.FAVOURITES_RESTAURANTS -> FavouriteFoodItemDataFactory(
                foodType,
                loadingState
            )
            else -> FoodItemDataFactory(
                foodType,
                tileType,
                foodDashboardFiltersLiveData,
                loadingState,
                screenTitle
            )
        }.also {
            foodItemDataFactory.value = it
            // Building the LiveData does not load anything by itself. Loading starts once
            // setupPaging observes it.
            foodItemsPaginatedData =
                initializedPagedListBuilder(
                    config,
                    dataFactory = it
                )
                    .build()
        }
    }

    override fun onListItemClick(view: View, item: BasePartner, position: Int) {
        EventsManager.getInstance().selectVendor(
            vendorId = item.id().toString(),
            vendorName = item.partnerName(),
            vendorCategory = item.getPartnerCategory(),
            featureSelection = screenTitle.replace(" ", ""),
            discount = item.partnerDealTag(),
            vendorArea = item.partnerArea(),
            vendorSlug = item.partnerCode()
        )
        // The row's position is kept so that, if a favourite change arrives while this partner's
        // screen is open, markFavorite can update the row when the user comes back.
        lastSelectedPosition = position
        // The partner's screen is chosen by the fragment's foodType category and opened by slug,
        // with the flag should_override_branch set to true.
        activity?.startPartnerActivity(
            foodType.getPartnerCategory(),
            1,
            Pair("key_slug", item.partnerCode()),
            Pair("should_override_branch", true)
        )
    }

    private fun markFavorite() {
        if (lastSelectedPosition != null) {
            lastSelectedPosition?.let { position ->
                pagedAdapter.currentList?.getOrNull(position)?.let {
                    // The flag is flipped locally without reloading, and only this row is redrawn.
                    it.togglePartnerFavourite()
                    pagedAdapter.notifyItemChanged(position)
                }
            }
            // The position is cleared after one use, so a later event cannot flip the same row
            // again.
            lastSelectedPosition = null
        }
    }
}
