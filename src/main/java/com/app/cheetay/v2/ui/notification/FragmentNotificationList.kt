/*
 * Shows the user's notifications as a paged list that can be filtered by category chips, and opens
 * a notification's launch link when it is tapped. Checking a chip runs applyFilter, which stores
 * the category in appliedFilter and calls fetchData. fetchData builds a new
 * NotificationDataFactory sharing loadingState and appliedFilter, wraps it in a
 * LivePagedListBuilder and feeds each PagedList to the adapter. loadingState also drives the
 * screenInfo view, whose retry action calls fetchData again. Opening the view marks all
 * notifications as seen through the view model.
 */
package com.app.cheetay.v2.ui.notification

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.app.cheetay.core.AppSupportActivity
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.databinding.FragmentNotificationsBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.replaceFragmentInActivity
import com.app.cheetay.v2.models.notification.Notification
import com.app.cheetay.v2.ui.activities.CommonFrameHolderActivity
import com.app.cheetay.v2.ui.communication.OnListItemClickListener
import com.app.cheetay.v2.utils.DeepLinksManager

class FragmentNotificationList : AppSupportFragment(), OnListItemClickListener<Notification> {

    /**
     * Assigned in onCreateView, so it may only be read once the view has been created.
     */
    lateinit var binding: FragmentNotificationsBinding

    /**
     * Replaced by a new LiveData on every fetchData call.
     */
    private lateinit var notificationPaginatedData: LiveData<PagedList<Notification>>

    /**
     * Holds the selected category name, or null when no category chip is checked. It is handed to
     * every data factory.
     */
    private val appliedFilter = MutableLiveData<String>()

    private var notificationAdapter = NotificationListAdapter(this)
    private val notificationDataFactory = MutableLiveData<NotificationDataFactory>()
    /**
     * Shared with each data factory and with screenInfo, which renders it.
     */
    private val loadingState = MutableLiveData<LOADING_STATE>()
    /**
     * Created on first access. It throws if the fragment is not attached to a context at that
     * moment.
     */
    private val viewModel: NotificationsViewModel by lazy {
        val context = context
                ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        getViewModel(context.getViewModelFactory(), this, NotificationsViewModel::class.java)
    }

    override fun getViewResourceId(): Int = R.layout.fragment_notifications

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<FragmentNotificationsBinding>(
            inflater,
            R.layout.fragment_notifications,
            container,
            false
    ).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        setupListeners()
        // Runs each time the view is created, including when the fragment returns from the back
        // stack.
        viewModel.markAllNotificationsAsSeen()
    }

    private fun setupListeners() {
        // The retry action reloads the list with the current filter.
        binding.screenInfo.init(viewLifecycleOwner, loadingState, View.OnClickListener {
            fetchData()
        })
        binding.ivSettingsNotifications.setOnClickListener {
            (activity as CommonFrameHolderActivity).replaceFragmentInActivity(
                    FragmentNotificationSettings.newInstance(),
                    R.id.fragment_container,
                    FragmentNotificationSettings::class.java.canonicalName
            )
        }

        // Any change in the chip group reloads the list.
        binding.filtersContainer.setOnCheckedChangeListener { _, _ ->
            applyFilter()
        }
        // The All chip is checked after the listener is attached. If the check were done first,
        // the listener could not be told about it.
        binding.filterAllChip.isChecked = true
    }


    private fun initRecyclerView() {
        binding.rvNotifications.run {
            layoutManager = LinearLayoutManager(this@FragmentNotificationList.context)
            adapter = notificationAdapter
            setHasFixedSize(true)
        }
    }

    /**
     * Pairs the data source factory with the paging config. Pages are only loaded once the built
     * LiveData is observed.
     */
    private fun initializedPagedListBuilder(
            config: PagedList.Config, dataSourceFactory: DataSource.Factory<Int, Notification>
    ): LivePagedListBuilder<Int, Notification> {
        return LivePagedListBuilder(dataSourceFactory, config)
    }


    /**
     * Each call starts a fresh data source with the current filter. The adapter then receives the
     * new list, replacing whatever was shown before.
     */
    private fun fetchData() {
        val config = Constants.paginationConfig.build()
        notificationDataFactory.value = NotificationDataFactory(loadingState, appliedFilter)
        val pagedListBuilder: LivePagedListBuilder<Int, Notification> =
                initializedPagedListBuilder(config, notificationDataFactory.value!!)
        notificationPaginatedData = pagedListBuilder.build()
        notificationPaginatedData.observe(viewLifecycleOwner, Observer {
            notificationAdapter.submitList(it)
        })
    }

    override fun onListItemClick(view: View, item: Notification, position: Int) {
        // Notifications whose link is null or blank do nothing when tapped.
        if (!item.launchUrl.isNullOrBlank()) {
            val deeplinkIntent = Uri.parse(item.launchUrl)
            DeepLinksManager.parseLink(deeplinkIntent)
            // The activity is passed as null when it is not an AppSupportActivity.
            DeepLinksManager.handleInAppDeepLink(activity as? AppSupportActivity)
        }
    }

    private fun applyFilter() {

        // The first checked chip in this order wins. For example, with only the Deals chip
        // checked, appliedFilter becomes "Deals".
        when {
            binding.filterTrackingChip.isChecked -> {
                appliedFilter.value = FILTER_TRACKING
            }
            binding.filterDealsChip.isChecked -> {
                appliedFilter.value = FILTER_DEALS
            }
            binding.filterReviewsChip.isChecked -> {
                appliedFilter.value = FILTER_REVIEWS
            }
            binding.filterSubscriptionChip.isChecked -> {
                appliedFilter.value = FILTER_SUBSCRIPTION
            }
            else -> {
                appliedFilter.value = null
            }
        }
        fetchData()
    }

    companion object {
        fun newInstance(): FragmentNotificationList {
            return FragmentNotificationList()
        }

        private const val FILTER_TRACKING = "Tracking"
        private const val FILTER_DEALS = "Deals"
        private const val FILTER_REVIEWS = "Reviews"
        private const val FILTER_SUBSCRIPTION = "Subscription"
    }
}
