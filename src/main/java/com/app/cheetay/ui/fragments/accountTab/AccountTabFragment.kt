/*
 * Renders the account tab as a vertical list of menu rows supplied by AccountTabViewModel, and
 * turns that view model's navigation strings into screen launches, dialogs or intents.
 * onCreateView inflates the binding and copies the referral amount from DashboardViewModel, then
 * onViewCreated attaches the adapter and registers the observers. For logged-in users,
 * notification and active-order counts are written into rows 1 and 0 of the adapter's current
 * list. This happens both when the counts arrive and after each list commit, so whichever arrives
 * last still shows the badges. Several screens are started through the hosting activity's
 * startActivityForResult, so their results return to that activity rather than to this fragment.
 */
package com.app.cheetay.ui.fragments.accountTab

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.cheetay.R
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.databinding.FragmentAccountTabBinding
import com.app.cheetay.extensions.clearActivityStack
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.startPartnerActivity
import com.app.cheetay.ui.fragments.accountTab.adapters.AccountTabMenuAdapter
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.dialog.ContactUsDialogFragment
import com.app.cheetay.v2.ui.activities.CommonFrameHolderActivity
import com.app.cheetay.v2.ui.activities.EditProfileFragment
import com.app.cheetay.v2.ui.activities.SignupOptionsActivity
import com.app.cheetay.v2.ui.activities.UserProfileFragment
import com.app.cheetay.v2.ui.address.ActivityUserAddress
import com.app.cheetay.v2.ui.customer.ActivityCustomerInfo
import com.app.cheetay.v2.ui.dashBoard.DashboardViewModel
import com.app.cheetay.v2.ui.favorites.UserFavoritesFragment
import com.app.cheetay.v2.ui.fragments.MyReviewsFragment
import com.app.cheetay.v2.ui.fragments.ReferAFriendFragment
import com.app.cheetay.v2.ui.notification.FragmentNotificationList
import com.app.cheetay.v2.ui.order.MyOrdersActivity
import com.app.cheetay.v2.utils.DialogUtils
import com.app.cheetay.v2.utils.NavigationUtils

class AccountTabFragment : AppSupportFragment() {


    /**
     * Resolved on first use with the hosting activity as the argument; reading it while the
     * fragment is detached throws IllegalStateException instead of yielding null.
     */
    private val dashBoardViewModel by lazy {
        (activity ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")).run {
            getViewModel<DashboardViewModel>(this)
        }
    }

    /**
     * Lazy like dashBoardViewModel, so the first access must come after attach; onCreateView is
     * the earliest caller and satisfies that.
     */
    private val viewModel: AccountTabViewModel by lazy {
        (context ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")).run {
            this@AccountTabFragment.getViewModel<AccountTabViewModel>(this)
        }
    }

    /**
     * Assigned in onCreateView; setupRecyclerView and the observers read it, so they must not run
     * before the view is created.
     */
    private lateinit var mBinding: FragmentAccountTabBinding
    /**
     * Created with the fragment instance, so it survives a destroyed view and is attached again to
     * the new RecyclerView in setupRecyclerView.
     */
    private val accountMenuAdapter = AccountTabMenuAdapter()

    override fun getViewResourceId(): Int {
        return R.layout.fragment_account_tab
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container, because the framework adds the returned
        // root itself.
        mBinding = DataBindingUtil.inflate(inflater, getViewResourceId(), container, false)
        dashBoardViewModel.fetchReferFriendAmount()
        // A one-time read, not a subscription: later changes to referFriendAmount do not reach
        // viewModel.referralAmount until the view is created again.
        viewModel.referralAmount.set(dashBoardViewModel.referFriendAmount.get())
        mBinding.viewModel = viewModel
        // Binding observations follow the view's lifecycle, so they stop when the view is
        // destroyed even though the fragment instance may remain.
        mBinding.lifecycleOwner = viewLifecycleOwner
        // Flushes the bindings now so the root already shows the initial values when it is
        // returned.
        mBinding.executePendingBindings()
        contentView = mBinding.root
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObserver()
    }

    private fun setupViews() {
        setupRecyclerView()
    }

    private fun setupObserver() {
        observeAccountMenuOptions()
        observeNavigation()
        observeXoomSubscription()
        observeNotificationCount()
    }

    private fun observeAccountMenuOptions() {
        viewModel.accountTabMenuList.observe(viewLifecycleOwner) {
            // The commit callback runs once the new list is applied, so currentList holds the new
            // rows here. Re-applying the cached counts restores badges that fresh row objects
            // would not carry. For example, counts of 3 notifications and 2 orders that arrived
            // before the list were skipped by the update methods, and are written into rows 1 and
            // 0 at this point.
            accountMenuAdapter.submitList(it) {
                if (viewModel.isLoggedIn()) {
                    viewModel.notificationCount.value?.let { counts ->
                        updateNotificationCount(counts.notificationCount)
                        updateOrdersUI(counts.activeOrdersCount)
                    }
                }
            }
        }
    }

    private fun observeNavigation() {
        viewModel.navigate.observe(viewLifecycleOwner) {
            // Only unhandled content is acted on, so a value replayed to a new observer, for
            // example after the view is recreated, does not launch the screen again.
            it.getContentIfNotHandled()?.let { action ->
                when (action) {
                    "navigateToMyProfile" -> {
                        openMyProfileScreen()
                    }
                    "navigateToEditProfile" -> {
                        openEditProfileScreen()
                    }
                    "navigateToSavedAddresses" -> {
                        openSavedAddressesScreen()
                    }
                    "navigateToMyOrders" -> {
                        openMyOrdersScreen()
                    }
                    "navigateToNotifications" -> {
                        openNotificationsScreen()
                    }
                    "navigateToMyFavourites" -> {
                        openMyFavouritesScreen()
                    }
                    "navigateToXoomSubscription" -> {
                        openXoomSubscriptionScreen()
                    }
                    "navigateToDairySubscription" -> {
                        openDairySubscriptionScreen()
                    }
                    "navigateToRateApp" -> {
                        openRateAppScreen()
                    }
                    "navigateToReferFriend" -> {
                        openReferFriendScreen()
                    }
                    "navigateToMyReviews" -> {
                        openMyReviewsScreen()
                    }
                    "navigateToFaq" -> {
                        openFAQScreen()
                    }
                    "navigateToContactUs" -> {
                        openContactUsScreen()
                    }
                    "navigateToReportProblem" -> {
                        sendEmail()
                    }
                    "navigateToPrivacyPolicy" -> {
                        openPrivacyPolicyScreen()
                    }
                    "navigateToTermsAndConditions" -> {
                        openTermsAndConditionsScreen()
                    }
                    "navigateToPaymentMethods" -> {
                        openPaymentMethodsScreen()
                    }
                    "navigateToSingUp" -> {
                        openSignUpScreen()
                    }
                    "navigateToLogOut" -> {
                        openLogOutScreen()
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        with(mBinding.rvAccountMenus) {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                // Vertical is already the default orientation for LinearLayoutManager; it is set
                // here explicitly.
                orientation = RecyclerView.VERTICAL
            }
            adapter = accountMenuAdapter
        }
    }

    private fun observeXoomSubscription() {
        // The login check runs once, when the view is created. If the user logs in while this view
        // exists, no observer is added until the view is created again.
        if (viewModel.isLoggedIn()) {
            viewModel.xoomSubscriptionUpdated.observe(viewLifecycleOwner) {
                // The emitted value is ignored; each emission only triggers updateXoomSubscribed.
                viewModel.updateXoomSubscribed()
            }
        }
    }

    private fun observeNotificationCount() {
        if (viewModel.isLoggedIn()) {
            // This can fire before or after the menu list arrives; the position-based updates
            // below are skipped while currentList lacks the items and applied once it is committed.
            viewModel.notificationCount.observe(viewLifecycleOwner) {
                updateNotificationCount(it.notificationCount)
                updateOrdersUI(it.activeOrdersCount)
            }
        }
    }

    /**
     * Row 0 is treated as the orders entry. While the list is empty, getOrNull returns null and
     * the update is skipped. With activeOrdersCount 2 the row gets popCount 2 and the
     * ui_pending_item_text subtitle formatted with "2"; with 0 the subtitle becomes an empty
     * string.
     */
    private fun updateOrdersUI(activeOrdersCount: Int) {
        (accountMenuAdapter.currentList.getOrNull(0) ?: return).apply {
            popCount = activeOrdersCount
            subtitle = if (activeOrdersCount > 0)
                getString(R.string.ui_pending_item_text, activeOrdersCount.toString())
            else ""
        }
        // The row object is changed in place, which list diffing cannot detect, so an explicit
        // notifyItemChanged is needed for the row to redraw.
        accountMenuAdapter.notifyItemChanged(0)
    }

    /**
     * Row 1 is treated as the notifications entry; only its badge count changes. Like
     * updateOrdersUI, it returns early while the list has fewer than two rows.
     */
    private fun updateNotificationCount(notificationCount: Int) {
        (accountMenuAdapter.currentList.getOrNull(1) ?: return).apply {
            popCount = notificationCount
        }
        accountMenuAdapter.notifyItemChanged(1)
    }

    private fun openMyProfileScreen() {
        callCommonFrameHolderActivity(UserProfileFragment::class.java.name)
    }

    private fun openMyOrdersScreen() {
        // Launched through the activity, so the result for request code 1699 arrives in the
        // activity's onActivityResult. callCommonFrameHolderActivity uses the same code.
        activity?.startActivityForResult(
            Intent(
                activity,
                MyOrdersActivity::class.java
            ), 1699
        )
    }

    private fun openEditProfileScreen() {
        callCommonFrameHolderActivity(EditProfileFragment::class.java.name)
    }

    private fun openSavedAddressesScreen() {
        val intent = Intent(activity, ActivityUserAddress::class.java)
        // Identifies the flow that opened the address screen to ActivityUserAddress.
        intent.putExtra("SOURCE_ADDRESS_FLOW", "Dashboard")
        startActivity(intent)
    }

    private fun openRateAppScreen() {
        val uri: Uri = Uri.parse("https://play.google.com/store/apps/details?id=com.app.cheetay")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // Limiting the intent to the store app means resolveActivity returns null when that app is
        // absent; nothing is then shown and there is no fallback to a browser.
        goToMarket.setPackage("com.android.vending")
        val activity = activity
        if (activity != null && goToMarket.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(goToMarket)
        }
    }

    private fun openPaymentMethodsScreen() {
        val intent = Intent(context, ActivityCustomerInfo::class.java)
        intent.putExtra("CUSTOMER_INFO_ADDRESS_SCREEN_MODE", 2)
        startActivity(intent)
    }

    private fun openMyReviewsScreen() {
        callCommonFrameHolderActivity(MyReviewsFragment::class.java.name)
    }

    private fun openMyFavouritesScreen() {
        activity?.startActivityForResult(Intent(
            activity,
            CommonFrameHolderActivity::class.java
        ).apply {
            // Uses the same holder activity and extra key as callCommonFrameHolderActivity, but
            // with request code 1 and no fragment_data extra.
            putExtra("fragment_name", UserFavoritesFragment::class.java.name)
        }, 1)
    }

    private fun openContactUsScreen() {
        ContactUsDialogFragment.newInstance().showDialog(parentFragmentManager)
    }

    private fun openReferFriendScreen() {
        if (viewModel.isLoggedIn()) {
            callCommonFrameHolderActivity(
                ReferAFriendFragment::class.java.name,
                null
            )
        } else {
            // A guest gets the login dialog instead, hosted in this fragment's child fragment
            // manager.
            DialogUtils.showLoginDialog(
                requireContext(),
                childFragmentManager
            )
        }
    }

    private fun openNotificationsScreen() {
        activity?.startActivityForResult(Intent(
            activity,
            CommonFrameHolderActivity::class.java
        ).apply {
            // Request code 1799 keeps this result apart from the 1699 used for orders and the
            // other holder screens.
            putExtra("fragment_name", FragmentNotificationList::class.java.name)
        }, 1799)
    }

    private fun openXoomSubscriptionScreen() {
        activity?.let {
            // Does nothing while the fragment is detached; otherwise the partner screen is opened
            // with request code 1999.
            it.startPartnerActivity(PartnerCategory.XOOM, 1999)
        }
    }

    private fun openDairySubscriptionScreen() {
    }

    private fun sendEmail() {
        val recipients = arrayOf("problem-reports@mailhost.example")
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:") // only email apps should handle this
            putExtra(Intent.EXTRA_EMAIL, recipients)
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.report_a_problem_label))
        }

        try {
            // Without a context the method returns silently. A null resolveActivity also ends
            // without feedback, so the toast appears only if starting the chooser itself throws.
            if (intent.resolveActivity(context?.packageManager ?: return) != null) {
                startActivity(
                    Intent.createChooser(
                        intent,
                        getString(R.string.send_email_using_label)
                    )
                )
            }
        } catch (anf: ActivityNotFoundException) {
            Toast.makeText(
                context,
                getString(R.string.warning_label_no_email_available),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun openFAQScreen() {
        NavigationUtils.getInstance().openFAQs(requireContext())
    }

    private fun openPrivacyPolicyScreen() {
        NavigationUtils.getInstance().openPrivacyPolicy(requireContext())
    }

    private fun openTermsAndConditionsScreen() {
        NavigationUtils.getInstance().openTermsAndCondition(requireContext())
    }

    private fun openSignUpScreen() {
        val intent = Intent(context, SignupOptionsActivity::class.java)
        // clearActivityStack prepares the intent before the launch, and finishing the host
        // activity afterwards keeps Back from returning to this tab.
        clearActivityStack(intent)
        startActivity(intent)
        activity?.finish()
    }

    private fun openLogOutScreen() {
        val confirmText = getString(R.string.reconfirm_logout)
        val cancelText = getString(R.string.cancel)
        AlertMessageDialog.newInstance(
            message = confirmText,
            positiveButtonText = getString(R.string.ok),
            negativeButtonText = cancelText,
        ).showDialog(parentFragmentManager,
            callback = object : AlertDialogInterface.Callback {
                override fun onButtonClick(whichButton: Int, result: Array<Any?>) {
                    // Only the positive button logs out; the cancel button leaves the session as
                    // it is.
                    if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                        viewModel.performLogout()
                    }
                }
            })
    }

    /**
     * Passes the fragment class name and an optional bundle as extras. A null bundle is still
     * stored under fragment_data, so the holder sees that key with a null value.
     */
    private fun callCommonFrameHolderActivity(fragmentName: String, bundle: Bundle? = null) {
        activity?.startActivityForResult(Intent(
            activity,
            CommonFrameHolderActivity::class.java
        ).apply {
            putExtra("fragment_name", fragmentName)
            putExtra("fragment_data", bundle)
        }, 1699)
    }
}
