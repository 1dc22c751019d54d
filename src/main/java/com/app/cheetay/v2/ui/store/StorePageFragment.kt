/*
 * Shows a store partner's product categories as tabs bound to a swipeable pager, and turns view
 * model LiveData into dialogs, a basket badge and basket-conflict handling. onCreateView inflates
 * the binding, then onViewCreated runs setupViews (adapter, screen tracking, header text, clicks,
 * tab listener) before setupObservers. The view model comes from the activity and is built with
 * this fragment's partner category, so fields such as lastSelectedPosition and the selected store
 * item outlive this view. Selecting a tab moves the pager, records the position and logs
 * analytics. A basket-partner error opens a dialog whose buttons either force the add or notify
 * the item's callback.
 */
package com.app.cheetay.v2.ui.store

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.analytics.ScreenTracker
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.databinding.FragmentStorePageBinding
import com.app.cheetay.extensions.addPartnerCategoryExtra
import com.app.cheetay.extensions.getPartnerCategoryLazy
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.lazyCast
import com.app.cheetay.extensions.productShareChooser
import com.app.cheetay.extensions.reduceDragSensitivity
import com.app.cheetay.extensions.toEnglishLowerCase
import com.app.cheetay.v2.models.PartnerOpenStatus
import com.app.cheetay.v2.models.store.ProductCategory
import com.app.cheetay.v2.models.store.StorePartner
import com.app.cheetay.v2.ui.baseFragments.BasePartnerFragment
import com.app.cheetay.v2.ui.viewmodels.BasePartnerDetailsViewModel
import com.app.cheetay.v2.utils.DialogUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import timber.log.Timber

/**
 * Store page which shows the product categories of a store partner as tabs with a pager.
 */
class StorePageFragment : BasePartnerFragment() {

    /**
     * Holds the category attached by newInstance; the delegate waits to read it until first use.
     */
    private val partnerCategoryLazy = getPartnerCategoryLazy()
    private val partnerCategory by partnerCategoryLazy

    /**
     * Assigned in onCreateView, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentStorePageBinding

    // The view model is shared with the hosting activity
    private val viewModelDelegate: Lazy<StoreViewModel> = lazyCast {
        lazy {
            val currentActivity = activity ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
            // The factory is built from partnerCategory, and the model is requested as
            // BasePartnerDetailsViewModel and exposed as StoreViewModel through lazyCast.
            getViewModel(currentActivity.getViewModelFactory(partnerCategory), currentActivity,
                BasePartnerDetailsViewModel::class.java)
        }
    }

    /**
     * Assigned only in setupCategoryAdapter, which runs only when storePartner already has a
     * value; the tab listener and the mediator read its data by position.
     */
    private lateinit var categoriesAdapter: StoreCategoriesPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentStorePageBinding.inflate(inflater)
        contentView = mBinding.root
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navController = findNavController()
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("key")?.observe(
            viewLifecycleOwner
        ) {

        }

        // Views and the adapter are set up before any observer is registered.
        setupViews()
        setupObservers()

        navController.previousBackStackEntry?.savedStateHandle?.set("key", null)
    }

    private fun setupViews() {

        // Does nothing when storePartner is still empty, so no adapter is created and no screen is
        // tracked.
        viewModel.storePartner.value?.let { storePartner ->
            setupCategoryAdapter(storePartner.categories)
            // Checked before partnerSlug is assigned, so the screen is tracked only when the view
            // model held no partner at the moment the view was built.
            val firstTimeOpening = viewModel.partner == null
            viewModel.partnerSlug = storePartner.code
            if (firstTimeOpening)
                ScreenTracker.instance.trackScreen(this)
        }

        // Categories other than PANTRY and PHARMA get an empty label, so the header becomes the
        // search text followed by a trailing space.
        val categoryName = when (partnerCategory) {
            PartnerCategory.PANTRY -> getString(R.string.label_category_grocery)
            PartnerCategory.PHARMA -> getString(R.string.label_category_pharma)
            else -> ""
        }
        mBinding.searchHeaderView.text =
            String.format("%s %s", getString(R.string.search), categoryName)
        mBinding.backButton.setOnClickListener { requireActivity().onBackPressed() }
        mBinding.viewCartButtonGroup.setOnClickListener { viewModel.navigateToCart() }
        mBinding.searchHeaderView.setOnClickListener { viewModel.navigateToSearchPage() }
        // Registered after setupCategoryAdapter has attached the mediator, so the selection made
        // while tabs are first filled in does not reach this listener.
        setUpTab()
    }

    private fun setupObservers() {
        observeUserLoginDialog()
        observeQuantityLockedDialog()
        observeShareProductDialog()
        observeXoomNotAvailableDialog()
        observeError()
        observeDetailView()
        observeBasket()
    }

    private fun setUpTab() {
        mBinding.tabCategories.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {

                setSelectedFilter(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                setSelectedFilter(tab, true)
                tab?.let {
                    Timber.e("onTabSelected: ${tab.position} : ${categoriesAdapter.data[tab.position].name}")
                    // Stored in the activity-scoped view model so a rebuilt view reopens on this
                    // tab through setupCategoryAdapter.
                    viewModel.lastSelectedPosition = tab.position
                    mBinding.categoryPager.setCurrentItem(tab.position, true)
                    logCategorySelectedAnalytics(categoriesAdapter.data[tab.position])
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    private fun observeUserLoginDialog() {
        viewModel.showUserLoginDialog.observe(viewLifecycleOwner) {
            // Reacts to false, not true, and resets to null afterwards so the dialog is not shown
            // again when LiveData redelivers its last value to a new observer.
            if (it == false) {
                DialogUtils.showLoginDialog(requireContext(), parentFragmentManager)
                viewModel.showUserLoginDialog.value = null
            }
        }
    }

    private fun observeQuantityLockedDialog() {
        viewModel.showQuantityLockedDialog.observe(viewLifecycleOwner) {
            // Same one-shot pattern: show on true, then clear to null.
            if (it == true) {
                DialogUtils.showOkDialog(
                    getString(R.string.text_quantity_locked_pharma),
                    requireContext(),
                    childFragmentManager
                )
                viewModel.showQuantityLockedDialog.value = null
            }
        }
    }

    private fun observeShareProductDialog() {
        // The partner id falls back to 0 when the view model has no partner; the value is cleared
        // after use whether or not an activity was attached.
        viewModel.shareProduct.observe(viewLifecycleOwner) { item ->
            if (item != null) {
                activity?.let { activity ->
                    activity.productShareChooser(
                        viewModel.partner?.id() ?: 0,
                        item.slug(), viewModel.viewModelType
                    )
                }
                viewModel.shareProduct.value = null
            }
        }
    }

    private fun observeXoomNotAvailableDialog() {
        viewModel.xoomNotAvailableDialog.observe(viewLifecycleOwner) {
            if (it == true) {
                DialogUtils.showXoomNotAvailableDialog(requireContext(), childFragmentManager)
                // Cleared after showing so the dialog fires once per request.
                viewModel.xoomNotAvailableDialog.value = null
            }
        }
    }

    private fun observeError() {
        // Removes every observer tied to viewLifecycleOwner on this LiveData first, because
        // observeDetailView calls this method again each time the detail view closes, and without
        // this the handler would be registered twice.
        viewModel.errorResponse.removeObservers(viewLifecycleOwner)
        viewModel.errorResponse.observe(viewLifecycleOwner, EventObserver {
            // Only the BASKET_PARTNER type is handled here; other error types are ignored.
            if (it.type == "BASKET_PARTNER") {
                showBasketConflict(it.message)
            }
        })
    }

    private fun observeBasket() {

        viewModel.basket.observe(viewLifecycleOwner) {
            if (it != null) {
                mBinding.viewCartCount.text = it.linesQuantity.toString()
                // isInvisible keeps the badge's space in the layout; with linesQuantity 0 the text
                // is set to 0 but hidden.
                mBinding.viewCartCount.isInvisible = it.linesQuantity <= 0
            } else {
                mBinding.viewCartCount.isInvisible = true
            }
        }
    }

    private fun observeDetailView() {
        viewModel.itemDetailView.observe(viewLifecycleOwner) {
            // While itemDetailView is true this fragment stops listening for errors; false
            // re-registers the handler.
            if (it)
                viewModel.errorResponse.removeObservers(viewLifecycleOwner)
            else
                observeError()

        }
    }

    /**
     * Colours the tab's TextView with id textview orange when selected and black otherwise; tabs
     * without such a view are left alone.
     */
    private fun setSelectedFilter(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.let { tabItem ->
            tabItem.view.findViewById<View>(R.id.textview)?.let { view ->
                run {
                    if (view is TextView) {
                        if (isSelected)
                            view.setTextColor(
                                ContextCompat.getColor(
                                    view.context,
                                    R.color.stroke_color_orange
                                )
                            )
                        else
                            view.setTextColor(ContextCompat.getColor(view.context, R.color.black))
                    }
                }
            }
        }

    }

    private fun setupCategoryAdapter(categoryList: ArrayList<ProductCategory>) {
        categoriesAdapter =
            StoreCategoriesPagerAdapter(this, categoryList, viewModel.viewModelType)
        mBinding.categoryPager.apply {
            adapter = categoriesAdapter
            // Keeps one page on each side alive, and disabling state saving leaves the start page
            // to lastSelectedPosition below.
            offscreenPageLimit = 1
            isSaveEnabled = false
        }
        mBinding.categoryPager.reduceDragSensitivity()
        // Clears old tabs before the mediator repopulates them from the new adapter.
        mBinding.tabCategories.removeAllTabs()
        // Set before the mediator attaches so its initial tab matches the pager; a null position
        // falls back to the first category.
        mBinding.categoryPager.setCurrentItem(viewModel.lastSelectedPosition ?: 0, false)
        TabLayoutMediator(mBinding.tabCategories, mBinding.categoryPager) { tabs, position ->
            tabs.text = categoriesAdapter.data[position].name
        }.attach()
    }

    /**
     * Delivery takes priority: a partner that cannot deliver shows the area message whatever its
     * open status.
     */
    private fun setCannotDeliverAndOpenStatus(partner: StorePartner) {
        mBinding.cannotDeliverView.text = when {
            //Check for can deliver
            !partner.canDeliver -> getString(
                R.string.this_store_doesnt_deliver_to_your_area,
                getPartnerBaseType().toEnglishLowerCase()
            )

            //Next check for open status
            else ->
                when (partner.openStatus) {
                    PartnerOpenStatus.OPEN -> ""
                    PartnerOpenStatus.TEMP_CLOSED -> getString(
                        R.string.partner_is_temporarily_closed,
                        getPartnerBaseType()
                    )
                    PartnerOpenStatus.CLOSED -> {
                        // A blank opening time gives the unavailable message; otherwise the text
                        // names the opening time and adds the pre-order label.
                        partner.opensAtFormattedTime.isNullOrBlank().let {
                            when (it) {
                                true -> {
                                    getString(R.string.partner_unavailable, getPartnerBaseType())
                                }
                                false -> {
                                    getString(
                                        R.string.partner_will_open_at,
                                        getPartnerBaseType(),
                                        partner.opensAtFormattedTime,
                                        getString(R.string.partner_pre_order)
                                    )
                                }
                            }
                        }
                    }
                }
        }
        // Visible when delivery is impossible or the partner is not open; for canDeliver true and
        // OPEN the text is empty and the view hidden.
        mBinding.cannotDeliverView.isVisible = !partner.canDeliver || !partner.openStatus.isOpen()
    }

    /**
     * Logs only for PANTRY and PHARMA, and only when storePartner has a value.
     */
    private fun logCategorySelectedAnalytics(category: ProductCategory) {
        viewModel.storePartner.value?.let { partner ->
            when (partnerCategory) {
                PartnerCategory.PANTRY -> EventsManager.getInstance().selectGroceryCategory(
                    category.name,
                    partner.partnerName()
                )
                PartnerCategory.PHARMA -> EventsManager.getInstance().selectPharmaCategory(
                    category.name,
                    partner.partnerName()
                )
                else -> {
                }
            }
        }
    }

    /**
     * Handling Basket conflict for invalidating earlier cart and adding a new cart in case of different
     * partner in cart.
     */
    private fun showBasketConflict(message: String?) {
        // A null message is shown as an empty string.
        DialogUtils.showChangePartnerDialog(
            message ?: "",
            contextOrThrow,
            childFragmentManager,
            object : AlertDialogInterface.Callback {
                override fun onButtonClick(
                    whichButton: Int,
                    result: Array<out Any>,
                ) {
                    when (whichButton) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            // Retries the item remembered in the view model with isForced set to
                            // true, reusing its stored callback and list position.
                            viewModel.addProductToBasket(
                                viewModel.selectedStoreItem,
                                updatesCallback = viewModel.selectedStoreItemCallback,
                                position = viewModel.selectedStoreItemPosition,
                                isForced = true,
                                productId = viewModel.selectedStoreItem?.id().toString(),
                                productTitle = viewModel.selectedStoreItem?.itemName() ?: "",
                                productValue = viewModel.selectedStoreItem?.itemPrice().toString()
                            )
                        }
                        DialogInterface.BUTTON_NEGATIVE -> {
                            // Declining tells the stored item callback to refresh the remembered
                            // position.
                            viewModel.selectedStoreItemCallback?.notifyMe(viewModel.selectedStoreItemPosition)
                        }
                    }
                }
            })
    }

    override val viewModel: StoreViewModel by viewModelDelegate

    /**
     * Returns 0 when the fragment is not attached to an activity.
     */
    override fun getToolbarBackgroundColor() =
        activity?.let { ContextCompat.getColor(it, R.color.colorToolbar) } ?: 0

    override fun getPartnerBaseType() = getString(R.string.store)

    override fun getViewResourceId(): Int = R.layout.fragment_store_page

    override fun onBackPressed(): Boolean = true

    companion object {
        /**
         * Attaches the category that partnerCategoryLazy reads back.
         */
        fun newInstance(category: PartnerCategory): StorePageFragment =
            StorePageFragment().addPartnerCategoryExtra(category)
    }
}
