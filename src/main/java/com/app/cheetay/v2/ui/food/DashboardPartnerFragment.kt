/*
 * Shows one partner category's dashboard as a paged RecyclerView and lets the user narrow it with
 * filter chips, bottom sheets and a XOOM toggle. onViewCreated binds the layout, starts paging,
 * wires listeners and then observers, in that order. Every filter change goes through the same
 * path: it mutates the shared filter object held in viewModel.foodDashboardFiltersLiveData, resets
 * its page to 1, reassigns it so observers fire, and calls invalidateFilterAdapter. Prescription
 * and active-order updates are patched into the adapter's current list in place, without a reload.
 * Favourite changes arrive through an RxBus subscription that lives until onDestroy and flip the
 * favourite flags of matching partners already on screen.
 */
package com.app.cheetay.v2.ui.food

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Transformations
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.Constants
import com.app.cheetay.application.RxBus
import com.app.cheetay.communication.ReloadFragmentCallback
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.repositories.PartnerRepository
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.databinding.FragmentDashboardFoodBinding
import com.app.cheetay.extensions.addPartnerCategoryExtra
import com.app.cheetay.extensions.getPartnerCategoryLazy
import com.app.cheetay.extensions.replaceFragmentInFragment
import com.app.cheetay.extensions.smoothSnapToTop
import com.app.cheetay.ui.fragments.BaseFilterBottomSheetFragment
import com.app.cheetay.ui.fragments.CuisinesFilterBottomSheetFragment
import com.app.cheetay.ui.fragments.DeliveryTypeFilterBottomSheetFragment
import com.app.cheetay.ui.fragments.PriceFilterBottomSheetFragment
import com.app.cheetay.ui.fragments.RatingFilterBottomSheetFragment
import com.app.cheetay.ui.fragments.TimeFilterBottomSheetFragment
import com.app.cheetay.v2.models.NotificationCounts
import com.app.cheetay.v2.models.food.BasePartner
import com.app.cheetay.v2.models.food.DashboardItem
import com.app.cheetay.v2.models.food.FoodType
import com.app.cheetay.v2.ui.dashBoard.filters.AllFiltersFragmentBottomSheet
import com.app.cheetay.v2.ui.dashBoard.filters.viewModels.AllFilters
import com.app.cheetay.v2.ui.fragments.NotifyMeFragment
import com.app.cheetay.v2.widget.DealItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements each filter sheet's callback interface, so this fragment is the single place where
 * sheet results become filter changes. It is open so that subclasses can supply their own adapter,
 * adapter callback, skeleton layout and listener setup.
 */
open class DashboardPartnerFragment : AppSupportFragment(),
    RatingFilterBottomSheetFragment.OnRatingsChanged,
    CuisinesFilterBottomSheetFragment.OnCuisinesSelected,
    PriceFilterBottomSheetFragment.OnPriceFiltersUpdateListener,
    DeliveryTypeFilterBottomSheetFragment.DeliveryMethodListener,
    TimeFilterBottomSheetFragment.OnTimeFiltersUpdateListener,
    ReloadFragmentCallback {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    protected lateinit var dashboardFoodBinding: FragmentDashboardFoodBinding
    /**
     * Holds the filter sheet opened most recently and is replaced on each category selection.
     */
    private var bottomSheet: BaseFilterBottomSheetFragment? = null
    /**
     * Created in setupObservers only when it is absent or already disposed, so rebuilding the view
     * does not stack a second subscription. It is disposed in onDestroy rather than when the view
     * is destroyed.
     */
    private var favoriteDisposable: Disposable? = null
    /**
     * Lazy because requireContext needs the fragment to be attached, which is not yet true while
     * fields are initialised.
     */
    protected val itemDecoration by lazy {
        DealItemDecoration(requireContext())
    }

    internal val partnerRepository by lazy { PartnerRepository.getInstance() }
    /**
     * This category drives the screen name, the empty-state text, the prescription fetch and
     * whether the notify-me frame may appear.
     */
    internal val partnerCategory by getPartnerCategoryLazy()
    internal val viewModel: PartnerViewModel by lazy(PartnerViewModelProvider(this, this))
    /**
     * Declared as a var so a subclass can replace it before pagedAdapter is first read, because
     * the lazy adapter captures the value only once.
     */
    protected var pagedAdapterCallback: DashboardListCallback = PagedAdapterCallback(this)
    /**
     * Built on first access from the category, the callback and the view model, then reused for
     * the rest of the fragment's life.
     */
    protected open val pagedAdapter: DashboardListAdapter by lazy {
        DashboardListAdapter(
            partnerCategory, pagedAdapterCallback, viewModel
        )
    }
    /**
     * Layout that screenInfo uses for placeholder rows over the list while loading.
     */
    protected open val skeletonLayoutRes = R.layout.dashboard_food_category_restaurant_item_layout_skeleton

    companion object {
        fun newInstance(category: PartnerCategory) =
            DashboardPartnerFragment().addPartnerCategoryExtra(category)
    }

    override fun getScreenName(): String? {
        // FOOD, PANTRY and PHARMA map to analytics names; every other category returns null, and
        // that null is also what updateXoomFilter passes to the filter event.
        return when (partnerCategory) {
            PartnerCategory.FOOD -> "HomepageFood"
            PartnerCategory.PANTRY -> "HomepagePantry"
            PartnerCategory.PHARMA -> "HomepagePharma"
            else -> null
        }
    }

    override fun reloadFragment() {
        // Scrolls the list back to the top instead of reloading any data.
        dashboardFoodBinding.foodCategoriesRv.smoothSnapToTop()
    }


    override fun isTypeSame(fragment: Fragment?): Boolean {
        // Two fragments count as the same only when the base check agrees and the other one is a
        // DashboardPartnerFragment for the same category, so dashboards for different categories
        // stay distinct.
        return super.isTypeSame(fragment) && partnerCategory == (fragment as? DashboardPartnerFragment)?.partnerCategory
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        dashboardFoodBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dashboard_food, container, false
        )
        return dashboardFoodBinding.root
    }

    override fun onResume() {
        super.onResume()
        // On every resume, signed-in users get their notification counts fetched on the main
        // dispatcher, while guests get a default NotificationCounts set directly.
        if (SessionRepository.getInstance().isUserLoggedIn()) {
            lifecycleScope.launch(Dispatchers.Main) {
                UserRepository.getInstance().fetchNotificationCounts()
            }
            // Only the pharma dashboard tracks prescriptions; the result reaches the
            // activePrescriptions observer in setupObservers.
            if (partnerCategory == PartnerCategory.PHARMA) {
                viewModel.fetchActivePrescriptions()
            }
        } else {
            UserRepository.getInstance().setNotificationCount(NotificationCounts())
        }
    }

    protected open fun setupListeners() {
        // The chip group root is hidden here, yet each chip below still gets its close and check
        // listeners.
        dashboardFoodBinding.filterChips.chipGroupRoot.visibility = View.GONE
        with(dashboardFoodBinding.foodCategoriesRv) {
            layoutManager = LinearLayoutManager(this@DashboardPartnerFragment.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // The adapter is set here, after setupPaging has already started submitting lists to
            // the same lazy instance.
            adapter = pagedAdapter
            setHasFixedSize(true)
            addItemDecoration(itemDecoration)
        }

        // Each selected category opens a sheet seeded with the current filter value, except XOOM,
        // which toggles the filter directly without a sheet.
        viewModel.categoryAdapterItemSelection.observe(viewLifecycleOwner) { category ->
            category?.let {
                when (it) {
                    PartnerViewModel.Companion.CATEGORY.ALL -> {
                        bottomSheet = getAllFilterFragment()
                        bottomSheet!!.show(childFragmentManager, "filter")

                    }
                    PartnerViewModel.Companion.CATEGORY.DELIVERY -> {
                        bottomSheet = DeliveryTypeFilterBottomSheetFragment.newInstance(
                            viewModel.foodDashboardFiltersLiveData.value
                        )
                        bottomSheet!!.show(childFragmentManager, "filter")
                    }
                    PartnerViewModel.Companion.CATEGORY.CUISINES -> {
                        // Unlike the other sheets, the cuisines sheet is one lazy instance reused
                        // on every opening, so it keeps the filter value read the first time.
                        bottomSheet = cuisinesFilterBottomSheet
                        bottomSheet!!.show(childFragmentManager, "filter")
                    }
                    PartnerViewModel.Companion.CATEGORY.XOOM -> {
                        updateXoomFilter()
                    }
                    PartnerViewModel.Companion.CATEGORY.PRICE -> {
                        bottomSheet = PriceFilterBottomSheetFragment.newInstance(
                            viewModel.foodDashboardFiltersLiveData.value
                        )
                        bottomSheet!!.show(childFragmentManager, "filter")
                    }
                    PartnerViewModel.Companion.CATEGORY.TIME -> {
                        bottomSheet = TimeFilterBottomSheetFragment.newInstance(
                            viewModel.foodDashboardFiltersLiveData.value
                        )
                        bottomSheet!!.show(childFragmentManager, "filter")
                    }
                    PartnerViewModel.Companion.CATEGORY.RATING -> {
                        bottomSheet = RatingFilterBottomSheetFragment.newInstance(
                            viewModel.foodDashboardFiltersLiveData.value
                        )
                        bottomSheet!!.show(childFragmentManager, "filter")
                    }
                    else -> {
                    }
                }
            }
        }

        // A full reload first empties the adapter and sets the request page back to 1, then
        // invalidates the data source, so the new load starts from the first page. setupPaging
        // then observes the paged data again.
        viewModel.invalidateAdapter.observe(viewLifecycleOwner) {
            viewModel.dashboardDataFactory.value?.let {
                pagedAdapter.submitList(null)
                it.requestParams.value?.page = 1
                it.dataSourceLiveData.value?.invalidate()
            }
            setupPaging()
        }

        val deliveryChip = dashboardFoodBinding.deliveryChip
        deliveryChip.setOnCloseIconClickListener {
            viewModel.clearDeliveryFilters()
        }
        // Each chip's close icon clears just its own filter group through the matching view-model
        // call.
        deliveryChip.setOnCheckedChangeListener(DeliveryChoiceFilterCheckedListener(deliveryChip, this))

        val cuisinesChip = dashboardFoodBinding.cuisinesChip
        cuisinesChip.setOnCloseIconClickListener {
            viewModel.clearCuisinesFilters()
        }
        cuisinesChip.setOnCheckedChangeListener(CuisinesFilterCheckedListener(cuisinesChip, this))

        val moneyChip = dashboardFoodBinding.moneyChip
        moneyChip.setOnCloseIconClickListener {
            viewModel.clearMoneyFilters()
        }

        moneyChip.setOnCheckedChangeListener(PriceFilterCheckedListener(moneyChip, this))

        val ratingsChip = dashboardFoodBinding.ratingsChip
        ratingsChip.setOnCloseIconClickListener {
            viewModel.clearRatingFilters()
        }
        ratingsChip.setOnCheckedChangeListener(RatingsFilterCheckedListener(ratingsChip, this))

        val deliveryTimeChip = dashboardFoodBinding.deliveryTimeChip
        deliveryTimeChip.setOnCloseIconClickListener {
            viewModel.clearDeliveryTimeDistanceFilters()
        }
        deliveryTimeChip.setOnCheckedChangeListener(TimeFilterCheckedListener(deliveryTimeChip, this))

        viewModel.loadingState.observe(viewLifecycleOwner) {
            updateNotifyMe(it)
        }

        // The retry action posts to invalidateAdapter, which runs the full reload above.
        dashboardFoodBinding.screenInfo.init(viewLifecycleOwner,
            viewModel.loadingState,
            View.OnClickListener { viewModel.invalidateAdapter.postValue(true) },
            skeletonViews = mapOf(dashboardFoodBinding.foodCategoriesRv to skeletonLayoutRes))

        // distinctUntilChanged means the empty-state content changes only when the filter-active
        // flag actually flips. With filters active, the screen shows a no-results message;
        // otherwise it shows the category's own empty text.
        Transformations.distinctUntilChanged(viewModel.anyFilterActivatedCheck).observe(viewLifecycleOwner) {
            if (it) {
                dashboardFoodBinding.screenInfo.setEmptyBackgroundText(
                    backgroundId = R.drawable.ic_no_filter, emptyText = resources.getString(
                        R.string.no_filter_results
                    )
                )
            } else {
                dashboardFoodBinding.screenInfo.setEmptyBackgroundText(
                    backgroundId = R.drawable.ic_no_snap, emptyText = getEmptyStateText()
                )
            }
        }
    }

    private fun setupObservers() {
        observeActiveOrder()
        // Patches the prescription-tracking row straight into the adapter's current list. If no
        // row exists and prescriptions are present, a row is inserted at position 1. If the list
        // becomes empty, the row is removed. Otherwise its prescriptions are replaced in place.
        // For example, with [A, B, C] and two prescriptions the list becomes [A, track, B, C] and
        // position 1 is notified. On an empty list, add(1, ...) throws; the catch then logs it and
        // requests a full reload.
        viewModel.activePrescriptions.observe(viewLifecycleOwner) {
            try {
                // With no list submitted yet, the update is dropped.
                val adapterList = pagedAdapter.currentList ?: return@observe
                val index =
                    adapterList.indexOfFirst { item -> item?.type == FoodType.PRESCRIPTION_TRACKING }
                if (index < 0) {
                    if (!it.isNullOrEmpty()) {
                        val dashboardItem = DashboardItem(
                            FoodType.PRESCRIPTION_TRACKING,
                            "",
                            prescriptions = it.toMutableList(),
                            id = it.hashCode()
                        )
                        adapterList.add(1, dashboardItem)
                        pagedAdapter.notifyItemInserted(1)
                    }
                } else {
                    if (it.isNullOrEmpty()) {
                        adapterList.removeAt(index)
                        pagedAdapter.notifyItemRemoved(index)
                    } else {
                        adapterList[index]?.run {
                            prescriptions.clear()
                            prescriptions.addAll(it)
                            pagedAdapter.notifyItemChanged(index)
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                viewModel.invalidateAdapter.postValue(true)
            }
        }
        // Any of these four notification actions triggers a fresh prescriptions fetch, which then
        // flows through the observer above.
        RxBus.notificationActionLiveData.observe(viewLifecycleOwner) {
            when (it) {
                "prescription-saved", "prescription-viewed", "prescription-expired", "prescription-rejected" -> {
                    viewModel.fetchActivePrescriptions()
                }
            }
        }
        if (favoriteDisposable == null || favoriteDisposable?.isDisposed == true) {
            favoriteDisposable = RxBus.getEventStateObservable().observeOn(
                AndroidSchedulers.mainThread()
            ).filter(PartnerFavouriteChangedPredicate).subscribe {
                // Uses the repository's selected partner and falls back to the view model's one.
                // updateSelf is true, so even that same instance gets toggled.
                markInScreenFavorite(
                    partnerRepository.selectedPartner ?: viewModel.selectedPartner, true
                )
            }
        }
    }

    private fun updateNotifyMe(it: Constants.LOADING_STATE) {
        // The notify-me frame appears only for store categories, with no filter active, in the
        // EMPTY_WITH_ACTION state. Skeletons are hidden so they do not cover the frame, and every
        // other state hides the frame again.
        if (partnerCategory.isStore() && viewModel.anyFilterActivatedCheck.value != true && it == Constants.LOADING_STATE.EMPTY_WITH_ACTION) {
            dashboardFoodBinding.notifyMeFrame.visibility = View.VISIBLE
            dashboardFoodBinding.screenInfo.hideSkeletonViews()
            replaceFragmentInFragment(NotifyMeFragment.newInstance(partnerCategory), R.id.notifyMeFrame)
        } else {
            dashboardFoodBinding.notifyMeFrame.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupViews must run first so the binding has its model and lifecycle owner before the
        // observers start emitting.
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupPaging()
        setupListeners()
        setupObservers()
    }

    private fun setupPaging() {
        pagedAdapter.notifyDataSetChanged()
        // Each emitted PagedList replaces the adapter's contents.
        viewModel.foodItemsPaginatedData.observe(viewLifecycleOwner) { pagedList: PagedList<DashboardItem> ->
            pagedAdapter.submitList(
                pagedList
            )
        }
    }

    private fun observeActiveOrder() {
        viewModel.activeOrder.observe(viewLifecycleOwner) {
            // Sets activeOrder on the first ORDER_TRACKING row in place; with no list or no such
            // row, the update is dropped.
            val adapterList = pagedAdapter.currentList ?: return@observe
            val index = adapterList.indexOfFirst { item -> item.type == FoodType.ORDER_TRACKING }
            if (index >= 0) {
                adapterList[index]?.activeOrder = it
            }
        }
    }

    private fun setupViews() {
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        dashboardFoodBinding.lifecycleOwner = viewLifecycleOwner
        dashboardFoodBinding.model = viewModel
        // The view model also receives filter clicks made from the layout.
        dashboardFoodBinding.iPartnerFilterClickListener = viewModel
    }

    override fun onRatingsUpdated(sheet: BaseFilterBottomSheetFragment, value: Int) {
        val foodDashboardFiltersLiveData = viewModel.foodDashboardFiltersLiveData
        // apply mutates the same filter object, and reassigning it makes observers fire. When the
        // value is null, the null is simply assigned back. The page goes back to 1 so the filtered
        // results load from the start.
        foodDashboardFiltersLiveData.value = foodDashboardFiltersLiveData.value?.apply {
            ratings = value
            page = 1
        }
        // The list is reloaded before the sheet is dismissed; the rest of the filter callbacks
        // follow the same order.
        viewModel.invalidateFilterAdapter()
        sheet.dismiss()
    }

    override fun onCuisinesUpdated(sheet: BaseFilterBottomSheetFragment, value: String) {
        val foodDashboardFiltersLiveData = viewModel.foodDashboardFiltersLiveData
        foodDashboardFiltersLiveData.value = foodDashboardFiltersLiveData.value?.apply {
            cuisinesFilter = value
            page = 1
        }
        viewModel.invalidateFilterAdapter()
        sheet.dismiss()
    }

    private fun updateXoomFilter() {
        val foodDashboardFiltersLiveData = viewModel.foodDashboardFiltersLiveData
        foodDashboardFiltersLiveData.value = foodDashboardFiltersLiveData.value?.apply {
            page = 1
            // The old value is captured before the flip, so the event reports the previous state:
            // if xoom was false, "false" is logged and xoom becomes true.
            val xoomFilter = xoom
            xoom = !xoom
            EventsManager.getInstance()
                .applyFilter(Constants.Filters.XOOM, "$xoomFilter", getScreenName())
        }
        viewModel.invalidateFilterAdapter()
    }

    override fun onPriceUpdated(
        sheet: BaseFilterBottomSheetFragment, priceCategory: Int, deliveryCharges: Int
    ) {
        val foodDashboardFiltersLiveData = viewModel.foodDashboardFiltersLiveData
        foodDashboardFiltersLiveData.value = foodDashboardFiltersLiveData.value?.apply {
            this.priceCategory = priceCategory
            this.deliveryCharges = deliveryCharges
            page = 1
        }
        viewModel.invalidateFilterAdapter()
        sheet.dismiss()
    }

    override fun onTimeUpdated(
        sheet: BaseFilterBottomSheetFragment?,
        deliveryTimeMin: Int,
        deliveryTimeMax: Int,
        deliveryDistance: Float
    ) {
        val foodDashboardFiltersLiveData = viewModel.foodDashboardFiltersLiveData
        foodDashboardFiltersLiveData.value = foodDashboardFiltersLiveData.value?.apply {
            this.deliveryTimeMax = deliveryTimeMax
            this.deliveryTimeMin = deliveryTimeMin
            this.deliveryDistanceMax = deliveryDistance
            page = 1
        }
        viewModel.invalidateFilterAdapter()
        // The sheet is nullable in this callback only, so dismissal is skipped when it is null.
        sheet?.dismiss()
    }

    override fun onDeliveryMethodChanged(
        sheet: BaseFilterBottomSheetFragment, method: String, scheduleLaterTimeStamp: Long
    ) {
        val foodDashboardFiltersLiveData = viewModel.foodDashboardFiltersLiveData
        foodDashboardFiltersLiveData.value = foodDashboardFiltersLiveData.value?.apply {
            this.deliveryChoice = method
            page = 1
            // The schedule timestamp is stored along with the delivery method.
            scheduleLater = scheduleLaterTimeStamp
        }
        viewModel.invalidateFilterAdapter()
        sheet.dismiss()
    }

    /**
     * Receives the cuisines LiveData itself, whereas getAllFilterFragment passes only its current
     * value.
     */
    private val cuisinesFilterBottomSheet by lazy {
        CuisinesFilterBottomSheetFragment.newInstance(
            viewModel.foodDashboardFiltersLiveData.value,
            viewModel.cuisinesLiveData
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads the filtered list after any activity result, whatever the request or result
        // code.
        viewModel.invalidateFilterAdapter()
    }

    override fun getViewResourceId(): Int {
        return R.layout.fragment_dashboard_food
    }

    private fun getEmptyStateText(): String {
        // FOOD uses the restaurants label, and every other category uses the stores label in the
        // same format string.
        return if (partnerCategory == PartnerCategory.FOOD) {
            String.format(getString(R.string.text_empty_state_partner),
                getString(R.string.text_label_restaurants))
        } else String.format(getString(R.string.text_empty_state_partner),
            getString(R.string.text_label_stores))
    }

    // Toggles the favourite state of every listed copy of the given partner, optionally skipping the same instance.
    internal fun markInScreenFavorite(item: BasePartner?, updateSelf: Boolean = false) {
        // Runs two passes over the PARTNERS and PARTNER_FOOD_TILES rows. The first checks each
        // row's single item and the second checks each row's nested items list; matches are found
        // by partnerCode and the containing row's position is notified. For example, if code X is
        // row 3's item and also sits inside row 5's items, both are flipped and rows 3 and 5 are
        // notified. Because toggling is a flip, the passed instance itself is skipped unless
        // updateSelf is set.
        if (null == item) return
        try {
            // withIndex comes before filter so that the indices stay adapter positions.
            pagedAdapter.currentList?.withIndex()?.filter {
                listOf(
                    FoodType.PARTNERS, FoodType.PARTNER_FOOD_TILES
                ).contains(it.value.type)
            }?.let {
                it.filter { it1 -> it1.value.item?.partnerCode() == item.partnerCode() }
                    .forEach { it1 ->
                        if (updateSelf || it1.value.item !== item) {
                            toggleAndNotify(it1.value.item, it1.index)
                        }
                    }
                it.forEach { it1 ->
                    it1.value.items.filter { it2 ->
                        it2.partnerCode() == item.partnerCode()
                    }.forEach {
                        if (updateSelf || it !== item) {
                            toggleAndNotify(it, it1.index)
                        }
                    }
                }
            }
            // The selected partner is cleared only after both passes succeed; an exception is
            // logged and skips this reset.
            viewModel.resetSelectedPartner()
        } catch (e: Exception) {
            Timber.e(e, "Could not update favourites list (Dashboard)")
        }
    }

    private fun toggleAndNotify(partner: BasePartner?, index: Int) {
        // A null partner is not toggled, but its row is still notified.
        partner?.togglePartnerFavourite()
        pagedAdapter.notifyItemChanged(index)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here rather than when the view is destroyed keeps the subscription across view
        // recreation, which the null-or-disposed check in setupObservers relies on.
        favoriteDisposable?.dispose()
    }

    private fun getAllFilterFragment(): AllFiltersFragmentBottomSheet {
        val sheet = AllFiltersFragmentBottomSheet.newInstance(
            partnerCategory,
            viewModel.foodDashboardFiltersLiveData.value,
            viewModel.cuisinesLiveData.value
        )
        // The sheet is the lifecycle owner, so this observer goes away with the sheet. Unlike the
        // single-filter callbacks, this path does not dismiss the sheet.
        sheet.selectedFilters.observe(sheet, { allFilters ->
            applyFilters(allFilters)
        })
        return sheet
    }

    private fun applyFilters(allFilters: AllFilters) {
        val foodDashboardFiltersLiveData = viewModel.foodDashboardFiltersLiveData
        foodDashboardFiltersLiveData.value = foodDashboardFiltersLiveData.value?.apply {
            deliveryChoice = allFilters.deliveryType
            scheduleLater = allFilters.deliveryScheduleTime
            xoom = allFilters.isXoomSelected
            this.ratings = allFilters.rating
            priceCategory = allFilters.menuPrice
            deliveryCharges = allFilters.deliveryFee
            // Both ends of the delivery-time pair go through toInt; a fractional value such as
            // 12.7 would become 12.
            deliveryTimeMin = allFilters.deliveryTime.first.toInt()
            deliveryTimeMax = allFilters.deliveryTime.second.toInt()
            deliveryDistanceMax = allFilters.maxDeliveryDistance
            // Every field from the combined sheet overwrites the current filter at once, and the
            // page is reset to 1.
            page = 1
        }
        viewModel.invalidateFilterAdapter()
    }
}
