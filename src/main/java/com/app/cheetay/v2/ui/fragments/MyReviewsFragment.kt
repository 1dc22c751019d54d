/*
 * Shows the user's order reviews as a paged list and lets them edit one in a separate screen.
 * fetchData builds a paged list from a fresh OrderReviewDataFactory that shares loadingState with
 * the screenInfo view, and each page is submitted to the adapter. A tap records the row position,
 * marks the order active in OrderRepository and opens OrderReviewActivity. When that screen
 * returns OK with a review, the ratings and comments are copied into the row at the recorded
 * position and only that row is redrawn.
 */
package com.app.cheetay.v2.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.application.Constants.LOADING_STATE
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.databinding.FragmentMyReviewsBinding
import com.app.cheetay.v2.adapters.OrderReviewAdapter
import com.app.cheetay.v2.models.reviews.OrderReview
import com.app.cheetay.v2.ui.communication.OnListItemClickListener
import com.app.cheetay.v2.ui.order.OrderRepository
import com.app.cheetay.v2.ui.order.OrderReviewActivity
import com.app.cheetay.v2.ui.order.OrderReviewDataFactory

class MyReviewsFragment : AppSupportFragment(), OnListItemClickListener<OrderReview> {

    /**
     * Index of the row whose review screen was opened last; updateOrder reads it to find the row
     * to patch when the result comes back.
     */
    private var lastClickedPosition = 0
    private var mOrderReviewAdapter: OrderReviewAdapter = OrderReviewAdapter(this)
    private lateinit var mBinding: FragmentMyReviewsBinding
    private val orderReviewDataFactory: MutableLiveData<OrderReviewDataFactory> = MutableLiveData()
    private val loadingState = MutableLiveData<LOADING_STATE>()
    private lateinit var orderReviewPaginatedData: LiveData<PagedList<OrderReview>>

    companion object {
        const val REVIEWED_ACTIVE_ORDER = "REVIEWED_ACTIVE_ORDER"
        fun newInstance() = MyReviewsFragment()
    }

    /**
     * This is registered as a property initializer so that registration happens while the fragment
     * is being created, before it is started, as the Activity Result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing extra, or one that is not an OrderReview, makes the safe cast yield
                // null, so the list is left unchanged.
                val review = result.data?.getSerializableExtra(REVIEWED_ACTIVE_ORDER)
                (review as? OrderReview)?.let { updateOrder(it) }
            }
        }

    /**
     * Changes the existing item in place instead of submitting a new list, so the adapter cannot
     * detect the change itself; notifyItemChanged forces that one row to rebind. A null item (a
     * placeholder page slot) is skipped, but the row is still notified.
     */
    private fun updateOrder(order: OrderReview) {
        orderReviewPaginatedData.value?.get(lastClickedPosition)?.also {
            it.foodRating = order.foodRating
            it.cheetayRating = order.cheetayRating
            it.comments = order.comments
        }
        mOrderReviewAdapter.notifyItemChanged(lastClickedPosition)
    }

    override fun getViewResourceId(): Int = R.layout.fragment_my_reviews

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_my_reviews,
            container,
            false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        fetchData()
    }

    private fun init() {
        mBinding.screenInfo.init(
            this,
            loadingState,
            {
                // Retry invalidates the factory's current data source, if there is one, so that
                // paging loads the list again from the first page.
                orderReviewDataFactory.value?.orderDataSourceLiveData?.value?.invalidate()
            }
        )
        mBinding.myReviews.apply {
            layoutManager = LinearLayoutManager(mBinding.myReviews.context)
            setHasFixedSize(true)
            adapter = mOrderReviewAdapter
        }
    }

    override fun onListItemClick(view: View, item: OrderReview, position: Int) {
        lastClickedPosition = position
        OrderRepository.getInstance().setActiveOrder(item.orderNumber)
        resultLauncher.launch(Intent(context, OrderReviewActivity::class.java))
    }

    private fun initializedPagedListBuilder(config: PagedList.Config, dataSourceFactory: DataSource.Factory<Int, OrderReview>)
            : LivePagedListBuilder<Int, OrderReview> {

        return LivePagedListBuilder(dataSourceFactory, config)
    }

    /** Builds the paged review list and submits each page to the adapter. **/
    fun fetchData() {
        val config = Constants.paginationConfig.build()
        // Each call replaces the factory and the paged LiveData, so the retry lambda and
        // updateOrder always act on the latest list.
        orderReviewDataFactory.value = OrderReviewDataFactory(loadingState)
        orderReviewPaginatedData = orderReviewDataFactory.value?.let {
            initializedPagedListBuilder(config, it).build()
        } ?: return
        // Observing with viewLifecycleOwner needs the view to exist, which is why this runs from
        // onViewCreated after init.
        orderReviewPaginatedData.observe(viewLifecycleOwner, Observer {
            mOrderReviewAdapter.submitList(it)
        })
    }
}
