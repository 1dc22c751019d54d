/*
 * Builds the dashboard's home tab: a data-bound layout tied to HomeScreenViewModel, holding a
 * verticals grid, popular brands, vouchers, deals, a wallet widget and a child banners fragment.
 * onCreateView binds the layout and calls init on the view model. onViewCreated then attaches
 * adapters before registering LiveData observers, which push each emitted list into its adapter
 * and show or hide its section. A chosen category goes to the activity-scoped DashboardViewModel
 * for navigation. On resume, order details for rating are fetched only once at least 15 minutes
 * have passed since ratingViewModel.lastTime.
 */
package com.app.cheetay.v2.ui.dashBoard.homeScreen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.app.cheetay.R
import com.app.cheetay.application.RxBus
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.databinding.FragmentHomeScreenBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.replaceFragmentInFragmentAllowingStateLoss
import com.app.cheetay.extensions.setPriceText
import com.app.cheetay.extensions.startPartnerActivity
import com.app.cheetay.v2.adapters.VerticalGridAdapter
import com.app.cheetay.v2.models.homeScreen.PopularBrand
import com.app.cheetay.v2.models.restaurant.Partner
import com.app.cheetay.v2.ui.dashBoard.DashboardViewModel
import com.app.cheetay.v2.ui.dashBoard.homeScreen.adapters.HomeDealsAdapter
import com.app.cheetay.v2.ui.dashBoard.homeScreen.adapters.PopularBrandsAdapter
import com.app.cheetay.v2.ui.dashBoard.homeScreen.adapters.VouchersAdapter
import com.app.cheetay.v2.ui.food.Category
import com.app.cheetay.v2.ui.food.DashboardListCallback
import com.app.cheetay.v2.ui.rating.viewmodel.RatingViewModel
import com.app.cheetay.v2.ui.store.fragment.BannersFragment
import com.app.cheetay.v2.ui.wallet.WalletActivity
import com.app.cheetay.v2.utils.DeepLinksManager
import com.app.cheetay.v2.utils.SpaceItemDecoration
import java.util.concurrent.TimeUnit

class HomeScreenFragment : AppSupportFragment(), DashboardListCallback {

    /**
     * setupVerticalView replaces this each time the view is built, so the grid always gets a
     * manager made while the fragment has a context.
     */
    private var rvLayoutManager = GridLayoutManager(context, 2)
    lateinit var mBinding: FragmentHomeScreenBinding

    /**
     * The owner is the fragment itself, so this state lives with the fragment; the next two view
     * models use the host activity as owner and are shared with it. Reading this before attach
     * throws.
     */
    val viewModel: HomeScreenViewModel by lazy {
        getViewModel(
            context?.getViewModelFactory() ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached"),
            this,
            HomeScreenViewModel::class.java
        )
    }

    private val dashBoardViewModel: DashboardViewModel by lazy {
        val hostActivity = activity ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        getViewModel(hostActivity.getViewModelFactory(), hostActivity, DashboardViewModel::class.java)
    }

    private val ratingViewModel: RatingViewModel by lazy {
        val hostActivity = activity
            ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        getViewModel(
            hostActivity.getViewModelFactory(),
            hostActivity,
            RatingViewModel::class.java
        )
    }

    private val verticalAdapter = VerticalGridAdapter()
    private val popularBrandsAdapter = PopularBrandsAdapter(::onBrandClicked)
    private val dealsAdapter = HomeDealsAdapter()
    private val vouchersAdapter = VouchersAdapter(::onVoucherClicked)


    companion object {
        // In minutes, compared against whole-minute values in checkLastOrder.
        private const val CHECK_LAST_ORDER_RATING_INTERVAL = 15
        fun newInstance(): HomeScreenFragment {
            return HomeScreenFragment()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, getViewResourceId(), container, false)
        mBinding.viewModel = viewModel
        // With the view's lifecycle, binding updates stop when the view is destroyed even if the
        // fragment instance is kept.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.executePendingBindings()
        // Runs on every view creation, and again through addressChangeObserver whenever the
        // address LiveData emits.
        viewModel.init()
        val root = mBinding.root
        contentView = root
        return root
    }

    override fun getViewResourceId(): Int = R.layout.fragment_home_screen

    /**
     * Views come before observers because an observer can receive the current value at once and
     * submits it straight to an adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpUIs()
        setupObservers()
        dashBoardViewModel.setNotificationCount()
    }

    override fun onResume() {
        super.onResume()
        // While the deep link manager reports an order-review link, the rating check is skipped.
        if (!DeepLinksManager.isOrderReview())
            checkLastOrder()
    }

    private fun checkLastOrder() {
        // Both times are floored to minutes separately, e.g. now 1001 min and lastTime 986 min
        // gives 15, so details are fetched; at 1000 min the gap is 14 and nothing happens.
        if (TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis()) - TimeUnit.MILLISECONDS.toMinutes(ratingViewModel.lastTime) >= CHECK_LAST_ORDER_RATING_INTERVAL)
            ratingViewModel.fetchOrderDetails()
    }

    private fun setUpUIs() {
        setupVerticalView()
        setupWalletView()
        setUpBannersFragment()
        setUpPopularBrandsView()
        setUpVouchersView()
        setUpDealsView()
    }

    private fun setupObservers() {
        observerLaunchCategoryChange()
        observerVertical()
        addressChangeObserver()
        observerWallet()
        observeSelectedCategory()
        observePopularBrands()
        observeVouchers()
        observeDeals()
    }

    private fun setupVerticalView() {
        rvLayoutManager = GridLayoutManager(context, 2)
        mBinding.verticalsLayout.verticalRv.run {
            layoutManager = rvLayoutManager
            adapter = verticalAdapter
            addItemDecoration(SpaceItemDecoration(16, 12))
        }
        // The getter builds a new lookup object on each read, so it is read once here and kept by
        // the manager.
        rvLayoutManager.spanSizeLookup = spanSizeLookup
        verticalAdapter.onVerticalClicked = viewModel::onVerticalClicked
    }

    // Items of view type 0 take the whole row, the others share it.
    private val spanSizeLookup: GridLayoutManager.SpanSizeLookup
        get() = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (verticalAdapter.getItemViewType(position) == 0) 2 else 1
            }
        }


    private fun setupWalletView() {
        // This is only the starting state; observerWallet sets visibility again from each wallet
        // value, so the latest wallet emission decides.
        mBinding.walletWidget.root.visibility =
            if (viewModel.user?.isPhoneVerified == true)
                View.VISIBLE
            else
                View.GONE
        mBinding.walletWidget.root.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    WalletActivity::class.java
                )
            )
        }
    }


    private fun observerVertical() {
        viewModel.verticals.observe(viewLifecycleOwner, Observer {
            verticalAdapter.submitList(it)
        })
    }

    private fun observerWallet() {
        viewModel.wallet.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                mBinding.walletWidget.cheetayCashTv.setPriceText(it.balance)
                // A non-null wallet shows the widget even if it was hidden by the phone check.
                mBinding.walletWidget.root.visibility = View.VISIBLE
            } else {
                mBinding.walletWidget.root.visibility = View.GONE
            }
        })
    }

    private fun observerLaunchCategoryChange() {
        viewModel.launchCategories.observe(viewLifecycleOwner, Observer {
            // The emitted categories are ignored; the view model rebuilds the vertical list
            // itself, which reaches the grid through observerVertical.
            viewModel.createVerticalList()
        })
    }

    private fun addressChangeObserver() {
        viewModel.addressLiveData.observe(viewLifecycleOwner, Observer {
            // Any address change reloads the whole screen's data through the view model.
            viewModel.init()
        })
    }

    private fun setUpBannersFragment() {
        // A fresh banners fragment replaces the container on every view creation, and the commit
        // is allowed after state is saved.
        replaceFragmentInFragmentAllowingStateLoss(
            BannersFragment.newInstance(),
            R.id.bannersContainer
        )
    }

    private fun observeSelectedCategory() {
        viewModel.selectedCategory.observe(viewLifecycleOwner, Observer {
            // Navigation is handed to the activity-scoped view model, which the host activity also
            // uses.
            dashBoardViewModel.navigateToPartner(it)
        })
    }

    private fun setUpPopularBrandsView() {
        mBinding.popularBrandsLayout.rvPopularBrands.adapter = popularBrandsAdapter
    }

    private fun observePopularBrands() {
        viewModel.popularBrands.observe(viewLifecycleOwner, Observer {
            mBinding.popularBrandsLayout.root.visibility =
                if (it.isNullOrEmpty())
                    View.GONE
                else
                    View.VISIBLE
            // The separator follows the section: hidden whenever the list is null or empty.
            mBinding.viewBrandsSeparator.visibility =
                if (mBinding.popularBrandsLayout.root.visibility == View.VISIBLE)
                    View.VISIBLE
                else
                    View.GONE
            popularBrandsAdapter.submitList(it)
        })
    }

    private fun setUpVouchersView() {
        mBinding.vouchersLayout.rvVouchers.adapter = vouchersAdapter
    }

    private fun observeVouchers() {
        viewModel.vouchers.observe(viewLifecycleOwner, Observer {
            mBinding.vouchersLayout.root.visibility =
                if (it.isNullOrEmpty())
                    View.GONE
                else
                    View.VISIBLE
            mBinding.viewVouchersSeparator.visibility =
                if (mBinding.vouchersLayout.root.visibility == View.VISIBLE)
                    View.VISIBLE
                else
                    View.GONE
            vouchersAdapter.submitList(it)
        })
    }

    private fun setUpDealsView() {
        mBinding.dealsLayout.rvDeals.run {
            adapter = dealsAdapter
        }

        // Favorite taps go to the view model, which can answer through
        // updateDealAdapterPositionLiveData with one row to redraw.
        dealsAdapter.onFavoriteClicked = viewModel::onDealFavoriteClicked
        dealsAdapter.onDealsClicked = ::onDealsClicked

        mBinding.dealsLayout.seeAllDeals.setOnClickListener { viewModel.setCategory(Category.DEALS) }
    }

    private fun observeDeals() {
        viewModel.dealLiveData.observe(viewLifecycleOwner, Observer {
            mBinding.dealsLayout.root.visibility = if (it.isNullOrEmpty())
                View.GONE
            else
                View.VISIBLE
            dealsAdapter.submitList(it)

        })
        // Only the given row is rebound; a null position is ignored.
        viewModel.updateDealAdapterPositionLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                dealsAdapter.notifyItemChanged(it)
            }
        })
        // Only the partner-favorite event string is handled; any other event value is ignored.
        RxBus.eventStateLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                "PARTNER_FAVORITE_CHANGED" -> viewModel.markFavorite()
            }
        })
    }

    private fun onBrandClicked(brand: PopularBrand) {
        // requireActivity throws if the fragment is detached, unlike the null-safe call in
        // onDealsClicked.
        requireActivity().startPartnerActivity(
            brand.partnerCategory,
            null,
            "key_slug" to brand.code
        )
    }

    private fun onDealsClicked(position: Int, item: Partner) {
        // The position is stored before leaving, so the view model knows which deal was opened
        // when the screen returns.
        viewModel.lastSelectedPosition = position
        // Does nothing if detached; the deal's slug goes along with the branch-override flag set
        // to true.
        activity?.startPartnerActivity(
            item.getPartnerCategory(),
            1,
            "key_slug" to item.partnerCode(),
            "should_override_branch" to true
        )
    }

    private fun onVoucherClicked(voucherId: Int) {

    }
}
