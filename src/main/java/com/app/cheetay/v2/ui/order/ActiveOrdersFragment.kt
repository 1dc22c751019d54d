/*
 * Lists orders of one type, read from the fragment arguments, as a paged list. The type and
 * loadingState go into OrderDataFactory, and the ScreenInfo view also observes loadingState.
 * setupViews wires the list, the click listener and the retry button, then fetchData builds a
 * LiveData of PagedList from the factory and hands each new list to the adapter. The retry button
 * and onResume both call invalidate on the factory. Tapping an order stores its number in the
 * activity-scoped view model, then opens OrderTrackingActivity.
 */
package com.app.cheetay.v2.ui.order

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView

import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.bo.Order
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.helper.RecyclerViewOnItemClickListener
import com.app.cheetay.helper.setItemClickListener
import com.app.cheetay.v2.widget.ScreenInfo
import com.app.cheetay.v2.widget.SpaceDecoration

class ActiveOrdersFragment : AppSupportFragment() {

    companion object {
        private const val ARG_ORDER_TYPE = "ARG_ORDER_TYPE"
        fun newInstance(type: String) = ActiveOrdersFragment()
            .apply {
                arguments = bundleOf(ARG_ORDER_TYPE to type)
            }
    }

    // Shared with the hosting activity
    internal val viewModel: OrderViewModel by lazy {
        val activity = activity
            ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        // Passing the activity as the owner scopes the model to the activity, so setLiveOrder
        // writes to the instance the activity holds.
        getViewModel(activity.getViewModelFactory(), activity, OrderViewModel::class.java)
    }

    private val orderType: String by lazy {
        // A missing argument falls back to an empty type rather than failing.
        arguments?.getString(ARG_ORDER_TYPE) ?: ""
    }

    private val activeOrderAdapter : ActiveOrderPagedAdapter by lazy {
        ActiveOrderPagedAdapter(requireContext())
    }

    /**
     * Stays null until a value is set, which is how onResume recognises that no load has happened
     * yet.
     */
    private val loadingState = MutableLiveData<Constants.LOADING_STATE>()

    /**
     * Lazy, so orderType is read only on first use, once arguments are available.
     */
    private val orderDataFactory: OrderDataFactory by lazy { OrderDataFactory(orderType, loadingState) }

    private val onOrderClickListener: RecyclerViewOnItemClickListener<Order, ActiveOrderPagedAdapter> by lazy {
        object : RecyclerViewOnItemClickListener<Order, ActiveOrderPagedAdapter> {
            override fun onItemClick(adapter: ActiveOrderPagedAdapter, itemView: View, position: Int, item: Order) {
                // The order number is stored before the activity starts, so it is already set when
                // the new screen opens.
                viewModel.setLiveOrder(item.order.orderNumber)
                startActivity(Intent(context, OrderTrackingActivity::class.java))
            }
        }
    }

    override fun getViewResourceId(): Int = R.layout.fragment_orders_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must run first so the adapter is attached before fetchData submits lists.
        setupViews()
        fetchData()
    }

    fun setupViews() {
        // view is non-null here only because this runs from onViewCreated; any earlier or later
        // call throws.
        with(view!!.findViewById<RecyclerView>(R.id.orders_list)) {
            adapter = activeOrderAdapter
            setHasFixedSize(true)
            addItemDecoration(SpaceDecoration(this, spacing = resources.getDimensionPixelSize(R.dimen.margin_design_20)))
        }
        activeOrderAdapter.setItemClickListener(onOrderClickListener)

        // viewLifecycleOwner ties the observation to the view, so it stops when the view is
        // destroyed.
        view!!.findViewById<ScreenInfo>(R.id.screen_info).init(viewLifecycleOwner, loadingState,
            View.OnClickListener {
                orderDataFactory.invalidate()
            })
    }

    override fun onResume() {
        super.onResume()
        // Reload when coming back, unless nothing was loaded yet or a load is already running
        val value = loadingState.value
        if (value != null && value != Constants.LOADING_STATE.LOADING) {
            orderDataFactory.invalidate()
        }
    }

    private fun initializedPagedListBuilder(config: PagedList.Config, source: DataSource.Factory<Int, Order>): LivePagedListBuilder<Int, Order> {

        return LivePagedListBuilder(source, config)
    }

    private fun fetchData() {
        initializedPagedListBuilder(
            Constants.paginationConfig.build(),
            orderDataFactory
        ).build().observe(viewLifecycleOwner, Observer<PagedList<Order>> {
            activeOrderAdapter.submitList(it)
        })
    }
}
