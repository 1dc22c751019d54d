/*
 * Shows a paged list of past orders, loaded through an OrderDataFactory built with "history" and a
 * loading-state LiveData that it shares with a ScreenInfo widget. When the view is created,
 * fetchData turns the factory into LiveData of PagedList and feeds each list to the adapter.
 * setupViews then wires the RecyclerView and the three row actions: tracking, review by deep link,
 * and reorder through OrderViewModel. setupObservers shows view model errors in a dialog and
 * reloads the list when the host's rating flow emits SKIP. Both reload paths call invalidate() on
 * the same factory instance.
 */
package com.app.cheetay.v2.ui.order

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportActivity
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.bo.Order
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.helper.RecyclerViewOnItemClickListener
import com.app.cheetay.helper.setItemClickListener
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.ui.rating.model.RatingNavigationEvent
import com.app.cheetay.v2.utils.DeepLinksManager
import com.app.cheetay.v2.widget.ScreenInfo

class PastOrdersFragment : AppSupportFragment() {

    companion object {
        fun newInstance(): PastOrdersFragment {
            return PastOrdersFragment()
        }
    }

    private val pastOrderAdapter: PastOrderPagedAdapter by lazy {
        PastOrderPagedAdapter(requireContext())
    }

    /**
     * Handed to the factory and observed by ScreenInfo, so the widget reflects whatever state the
     * factory posts.
     */
    private val loadingState = MutableLiveData<Constants.LOADING_STATE>()
    /**
     * Lazy, so fetchData, the retry button and the SKIP handler all use the one instance that
     * backs the observed paged list.
     */
    private val orderDataFactory by lazy { OrderDataFactory("history", loadingState) }

    private val onOrderClickListener: RecyclerViewOnItemClickListener<Order, PastOrderPagedAdapter> by lazy {
        object : RecyclerViewOnItemClickListener<Order, PastOrderPagedAdapter> {

            override fun onItemClick(adapter: PastOrderPagedAdapter, itemView: View, position: Int, item: Order) {
                // The Intent below carries no extras, so the order number reaches tracking only
                // through this call made first.
                OrderRepository.getInstance().setActiveOrder(item.order.orderNumber)
                startActivity(Intent(context, OrderTrackingActivity::class.java))
            }
        }
    }

    private val onReviewOrderClickListener: RecyclerViewOnItemClickListener<Order, PastOrderPagedAdapter> by lazy {
        object : RecyclerViewOnItemClickListener<Order, PastOrderPagedAdapter> {
            override fun onItemClick(adapter: PastOrderPagedAdapter, itemView: View, position: Int, item: Order) {
                // The link is parsed before it is handled; handleInAppDeepLink gets null when the
                // host is not an AppSupportActivity.
                val url = DeepLinksManager.getOrderReviewDeepLink(item.order.orderNumber)
                DeepLinksManager.parseLink(Uri.parse(url))
                DeepLinksManager.handleInAppDeepLink(activity as? AppSupportActivity)
            }
        }
    }

    private val onReorderClickListener: RecyclerViewOnItemClickListener<Order, PastOrderPagedAdapter> by lazy {
        object : RecyclerViewOnItemClickListener<Order, PastOrderPagedAdapter> {
            override fun onItemClick(adapter: PastOrderPagedAdapter, itemView: View, position: Int, item: Order) {
                // Reorders only when the partner and its id are known
                item.partner?.id?.let { partnerId ->
                    viewModel.reorder(item.order.orderNumber, UserRepository.getInstance().areaId, partnerId.toInt())
                }
            }
        }
    }

    internal val viewModel: OrderViewModel by lazy {
        // Fails fast when detached, because the host activity supplies both the factory and the
        // owner.
        val fragmentActivity = activity
            ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        getViewModel(fragmentActivity.getViewModelFactory(), fragmentActivity, OrderViewModel::class.java)
    }

    override fun getViewResourceId(): Int {
        return R.layout.fragment_orders_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchData()
        setupViews()
        setupObservers()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setupViews() {
        // The !! means this must run after the view exists; here it runs only from onViewCreated.
        view!!.findViewById<RecyclerView>(R.id.orders_list).apply {
            adapter = pastOrderAdapter
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            pastOrderAdapter.setItemClickListener(onOrderClickListener)
            // Reorder and review use their own adapter properties, while a plain row tap goes
            // through setItemClickListener.
            pastOrderAdapter.onReorderClickListener = onReorderClickListener
            pastOrderAdapter.onReviewOrderClickListener = onReviewOrderClickListener
        }

        view!!.findViewById<ScreenInfo>(R.id.screen_info)
            .init(viewLifecycleOwner, loadingState, View.OnClickListener() {
                orderDataFactory.invalidate()
            })
    }

    private fun setupObservers(){
        observeOrderSubmission()

        // EventObserver delivers each error once, so a dialog is not shown again when the view is
        // recreated.
        viewModel.errorMessage.observe(viewLifecycleOwner,
            EventObserver { error ->
                val dialog =
                    AlertMessageDialog.newInstance(
                        null,
                        error,
                        getString(R.string.ok),
                        null,
                        null,
                        false,
                        false
                    )

                dialog.showDialog(childFragmentManager, object : AlertDialogInterface.Callback {

                    override fun onButtonClick(whichButton: Int, result: Array<Any?>) {
                        // Pressing OK closes the whole host activity, not just this fragment.
                        if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                            activity?.finish()
                        }
                    }
                })
            })
    }

    private fun initializedPagedListBuilder(
            config: PagedList.Config,
            source: DataSource.Factory<Int, Order>
    ): LivePagedListBuilder<Int, Order> {
        // Source comes first in the builder's constructor; the wrapper takes config first.
        return LivePagedListBuilder(source, config)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun fetchData() {
        val config = Constants.paginationConfig.build()
        // Observed with the view's lifecycle, so updates stop when the view is destroyed, and a
        // recreated view builds a fresh LiveData.
        initializedPagedListBuilder(config, orderDataFactory).build()
            .observe(this.viewLifecycleOwner, Observer<PagedList<Order>> { pagedList ->
                pastOrderAdapter.submitList(pagedList)
            })
    }

    private fun observeOrderSubmission() {
        (requireActivity() as MyOrdersActivity).ratingViewModel.navigate.observe(viewLifecycleOwner, Observer { event ->
            when(event){
                // A skipped rating reloads the list from the factory; every other event is
                // ignored.
                RatingNavigationEvent.SKIP -> {
                    orderDataFactory.invalidate()
                }
                else -> {
                }
            }
        })
    }
}
