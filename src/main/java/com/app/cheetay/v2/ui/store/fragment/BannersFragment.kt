/*
 * Shows a horizontal banner carousel for an optional partner category and advances it on its own
 * every four seconds. onViewCreated wires the loading-state view and a scroll listener, starts the
 * observers, then asks BannerViewModel for banners. Each banners emission installs a fresh
 * adapter, a snap helper and, for more than one banner, a page indicator, then posts the first
 * auto-scroll. A main-thread Handler runs performAutoScroll, and every scroll event re-posts it,
 * which keeps the cycle going. Pending callbacks are removed in onDetach.
 */
package com.app.cheetay.v2.ui.store.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Observer

import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.databinding.FragmentBannersBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.viewModelFactory
import com.app.cheetay.v2.adapters.CMartBannerAdapter
import com.app.cheetay.v2.models.Banner
import com.app.cheetay.v2.ui.store.BannerViewModel
import com.app.cheetay.v2.widget.RecyclerViewItemIndicator

class BannersFragment : AppSupportFragment() {

    companion object {
        private const val DELAY_IN_AUTO_SCROLL = 4000L
        private const val PARTNER_CATEGORY = "PARTNER_CATEGORY"
        private const val IS_CLICKABLE = "IS_CLICKABLE"

        /**
         * A null category is allowed, and onViewCreated then requests banners with a null banner
         * type; clickable defaults to true.
         */
        fun newInstance(partnerCategory: PartnerCategory? = null, clickable: Boolean = true): BannersFragment =
            BannersFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(PARTNER_CATEGORY, partnerCategory)
                    putBoolean(IS_CLICKABLE, clickable)
                }
            }
    }

    override fun getViewResourceId(): Int = R.layout.fragment_banners

    /**
     * Created on first use and throws if the fragment is not attached, so touch it only after
     * attach.
     */
    private val viewModel : BannerViewModel by lazy {
        val context = context ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        getViewModel(context.viewModelFactory, this, BannerViewModel::class.java)
    }

    private lateinit var binding: FragmentBannersBinding
    private lateinit var bannerAdapter: CMartBannerAdapter

    /**
     * Bound to the main looper so performAutoScroll runs on the UI thread, where the RecyclerView
     * may be changed.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var runnable = Runnable(::performAutoScroll)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBannersBinding.inflate(inflater, container, false)
        contentView = binding.root
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        setUpObserver()
        val category = arguments?.getSerializable(PARTNER_CATEGORY) as? PartnerCategory
        viewModel.getBanners(category?.bannerType)
    }

    private fun setUpViews() {
        // While bannerAPIState is loading, the state view shows an item_banner_image skeleton in
        // place of rvBanners.
        binding.screenInfo.init(
            viewLifecycleOwner,
            viewModel.bannerAPIState,
            skeletonViews = mapOf(binding.rvBanners to R.layout.item_banner_image)
        )
        // Every scroll, including the smooth scroll started by performAutoScroll, ends up in
        // onScrolled, which schedules the next advance.
        binding.rvBanners.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                this@BannersFragment.onScrolled()
            }
        })
    }

    private fun setUpObserver() {
        observeBanners()
        observeAPIState()
    }

    private fun observeBanners() {
        viewModel.banners.observe(viewLifecycleOwner, Observer {
            binding.root.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            it ?: return@Observer


            // A new adapter is built on each emission, with a mutable copy of the list.
            bannerAdapter = CMartBannerAdapter(it.toMutableList(), ::onBannerClick)
            binding.rvBanners.apply {
                adapter = bannerAdapter
                // PagerSnapHelper.attachToRecyclerView throws if a fling listener is already set,
                // so the one from an earlier emission is cleared first.
                onFlingListener = null
                // The itemDecorationCount check stops repeated emissions from stacking indicators.
                if (it.size > 1 && itemDecorationCount == 0)
                    addItemDecoration(RecyclerViewItemIndicator(requireContext()))
            }
            PagerSnapHelper().attachToRecyclerView(binding.rvBanners)
            if (it.size > 1)
                handler.postDelayed(runnable, DELAY_IN_AUTO_SCROLL)
        })
    }

    private fun observeAPIState() {
        viewModel.bannerAPIState.observe(viewLifecycleOwner, Observer {
            if (it == Constants.LOADING_STATE.NONE)
                binding.screenInfo.visibility = View.GONE
        })
    }

    // Moves to the next banner, wrapping back to the first one after the last
    private fun performAutoScroll() {
        if (::bannerAdapter.isInitialized) {
            // For example, with 3 banners and item 2 fully visible, position becomes 3, which is
            // at least itemCount, so it wraps to 0. If no item is fully visible, the finder
            // returns -1 and position becomes 0.
            val position = (binding.rvBanners.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() + 1
            binding.rvBanners.smoothScrollToPosition(if (position >= bannerAdapter.itemCount) 0 else position)
        }
    }

    private fun onScrolled() {
        // Removing before posting keeps at most one pending advance, so a burst of scroll events
        // restarts the four-second wait instead of queuing several jumps.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, DELAY_IN_AUTO_SCROLL)
    }

    private fun onBannerClick(banner: Banner) {
        // getBoolean returns false when the key is absent, so taps are ignored unless the flag was
        // set through newInstance.
        if (arguments?.getBoolean(IS_CLICKABLE) == true)
            viewModel.onBannerClicked(banner, requireContext())
    }

    override fun onDetach() {
        handler.removeCallbacks(runnable)
        super.onDetach()
    }

}
