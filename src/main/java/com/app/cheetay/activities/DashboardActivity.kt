/*
 * Runs the main dashboard screen, where a bottom navigation bar swaps fragments into the content
 * container under a toolbar with an address picker and search bar. Most navigation works by
 * setting bottomNavigation.selectedItemId, which fires the item listener; that listener restyles
 * the toolbar and replaces the fragment. Partner categories go through
 * viewModel.navigateToPartner, and the selectedPartner observer turns each one into an in-place
 * fragment or a launch of a separate activity. Results from launched activities come back through
 * onActivityResult, keyed by request code, and usually end on the cart or home tab. A bound
 * location service and the RxBus subscriptions are set up during onCreate and released in
 * onDestroy.
 */
package com.app.cheetay.activities

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.HandlerCompat
import androidx.lifecycle.Observer
import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.InAppFeedbackManager
import com.app.cheetay.application.InAppUpdatesManager
import com.app.cheetay.application.RxBus
import com.app.cheetay.communication.DashboardCallback
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportActivity
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.databinding.ActivityDashboardBinding
import com.app.cheetay.extensions.clearActivityStack
import com.app.cheetay.extensions.isFinishingOrDestroyed
import com.app.cheetay.extensions.replaceFragmentInActivityIfNecessaryAllowingStateLoss
import com.app.cheetay.extensions.startPartnerActivity
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.services.LocationUpdatesService
import com.app.cheetay.ui.fragments.accountTab.AccountTabFragment
import com.app.cheetay.utils.PreferenceUtils
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.models.food.FoodType
import com.app.cheetay.v2.models.food.getTitle
import com.app.cheetay.v2.ui.activities.ErrandActivity
import com.app.cheetay.v2.ui.activities.SignupOptionsActivity
import com.app.cheetay.v2.ui.address.ActivityUserAddress
import com.app.cheetay.v2.ui.dashBoard.DashboardViewModel
import com.app.cheetay.v2.ui.dashBoard.homeScreen.HomeScreenFragment
import com.app.cheetay.v2.ui.food.Category
import com.app.cheetay.v2.ui.food.DashboardPartnerFragment
import com.app.cheetay.v2.ui.fragments.CartFragment
import com.app.cheetay.v2.ui.order.MyOrdersActivity
import com.app.cheetay.v2.ui.order.OrderReviewActivity
import com.app.cheetay.v2.ui.paging.PagedFoodItemsFragment
import com.app.cheetay.v2.ui.rating.RatingBottomSheet
import com.app.cheetay.v2.ui.rating.viewmodel.RatingViewModel
import com.app.cheetay.v2.ui.search.SearchActivity
import com.app.cheetay.v2.ui.tiffin.DashboardTiffinFragment
import com.app.cheetay.v2.ui.user.UserViewModel
import com.app.cheetay.v2.utils.DeepLinksManager
import com.app.cheetay.v2.utils.DialogUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * performNavigation further down is the DashboardCallback entry point, so other components can
 * switch this screen to a partner category.
 */
class DashboardActivity : AppSupportActivity(), DashboardCallback {
    /**
     * Built on first access through getViewModel with the shared factory. The dashboard model
     * holds the selected partner, the current address and the pending deep-link and group-order
     * state read throughout this class.
     */
    private val viewModel: DashboardViewModel by lazy {
        getViewModel(
            getViewModelFactory(),
            this,
            DashboardViewModel::class.java
        )
    }

    private val userViewModel: UserViewModel by lazy {
        getViewModel(
            getViewModelFactory(),
            this,
            UserViewModel::class.java
        )
    }

    private val ratingViewModel: RatingViewModel by lazy {
        getViewModel(
            getViewModelFactory(),
            this,
            RatingViewModel::class.java
        )
    }

    /**
     * Assigned first thing in onCreate; every view access below depends on that having happened.
     */
    private lateinit var binding: ActivityDashboardBinding
    private val disposables = CompositeDisposable()
    /**
     * Remembers the last rating sheet so observerLastOrderData does not stack a second sheet while
     * one is still visible.
     */
    private var ratingSheet: RatingBottomSheet? = null
    /**
     * Built in showAddressCaution during setupViews; showLocationPopup and onDestroy both assume
     * it is already initialised.
     */
    private lateinit var locationPopUp: PopupWindow

    private val inAppFeedbackManager: InAppFeedbackManager by lazy {
        InAppFeedbackManager(this)
    }

    /**
     * Only assigned once the binding connects, so it must not be read before onServiceConnected
     * has run.
     */
    private lateinit var locationUpdatesService: LocationUpdatesService
    /**
     * Guards unbindService in onDestroy, so unbinding only happens after a successful connection.
     */
    private var locationServiceConnected: Boolean = false

    private val locationServiceConnection = object : ServiceConnection {
        // The cast only succeeds for a LocationUpdatesService binder from the same process.
        // Location updates are subscribed as soon as the binding is made.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as LocationUpdatesService.LocalBinder
            locationUpdatesService = binder.service
            locationUpdatesService.subscribeToLocationUpdates()
            locationServiceConnected = true
        }

        // Called only when the bound service is lost unexpectedly, so locationUpdatesService has
        // already been set by onServiceConnected.
        override fun onServiceDisconnected(arg0: ComponentName) {
            locationUpdatesService.unSubscribeFromLocationService()
            locationServiceConnected = false
        }
    }

    /**
     * The binding must exist before setupViews and the observers touch views. Group-order and
     * deep-link handling come after that, because they may launch other activities over the
     * dashboard.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        setupObservers()
        handleGroupOrderNavigation()
        handleDeepLink()
        viewModel.getLaunchCategories()
        userViewModel.fetchWalletBalance()
    }

    /**
     * Runs on every return to the screen, so the cart badge count is refreshed after visits to
     * other activities, but only for a logged-in user.
     */
    override fun onResume() {
        super.onResume()

        InAppUpdatesManager.handlePlayStoreInstallCallback(this, binding.constraintLayout)

        if (viewModel.isUserLoggedIn()) {
            viewModel.setNotificationCount()
        }
    }

    private fun navigateToHome() {
        binding.bottomNavigation.selectedItemId = R.id.action_home
    }

    /**
     * Only builds the popup; showLocationPopup decides when to show it. Because it is not
     * focusable, it does not take input from the screen, and with a background set, a touch
     * outside it dismisses it.
     */
    private fun showAddressCaution() {
        val contentView = layoutInflater.inflate(
            R.layout.popup_window_address_instructions, null, false
        )
        locationPopUp = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        )
        locationPopUp.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent))
        locationPopUp.isTouchable = true
        locationPopUp.isFocusable = false
        locationPopUp.isOutsideTouchable = true
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.bottomNavigation.setOnNavigationItemSelectedListener(
            onNavigationItemSelectedListener
        )
        showAddressCaution()

        // Deferred with post until the bar is laid out. Selecting home fires the listener, which
        // loads HomeScreenFragment as the first content.
        binding.bottomNavigation.post {
            binding.bottomNavigation.selectedItemId = R.id.action_home
        }

        binding.dashboardToolbarLayout.backButton.setOnClickListener {
            navigateToDashboard()
        }

        binding.dashboardToolbarLayout.addressPicker.tvAddress.setOnClickListener { addressClickedHandler() }
        binding.dashboardToolbarLayout.addressPicker.labelAddress.setOnClickListener { addressClickedHandler() }
        binding.dashboardToolbarLayout.addressPicker.iconDropdownAddress.setOnClickListener { addressClickedHandler() }

        // The binding reports back through locationServiceConnection, and locationServiceConnected
        // records the result for onDestroy.
        LocationUpdatesService.startLocationService(this, locationServiceConnection)

        // Handler() with no arguments uses this thread's looper, so the popup check runs on the
        // main thread 3000 ms after setup.
        HandlerCompat.postDelayed(Handler(), {
            showLocationPopup()
        }, null, 3000)

        // Taps on the home item come here: a HOME analytics event is logged and then the home tab
        // is selected.
        var itemView : View? = binding.bottomNavigation.findViewById(R.id.action_home)
        itemView?.setOnClickListener {
            eventsManager.selectCategory(Category.HOME, "Dashboard")
            navigateToDashboard()
        }

        // Search is started with request code 1, so an OK result from it opens the cart in
        // onActivityResult.
        binding.dashboardToolbarLayout.searchHeaderView.setOnClickListener {
            eventsManager.selectCategory(Category.SEARCH, "Dashboard")
            startActivityForResult(
                SearchActivity.getIntent(
                    this,
                    viewModel.selectedPartner.value
                ), 1
            )
        }

    }

    /**
     * The popup needs location enabled and a non-null, non-zero latitude and longitude from the
     * view model. It appears only when isUserInsideArea with radius 1500.0 returns false while the
     * home tab is selected. For example, the same position on the deals tab shows nothing.
     */
    private fun showLocationPopup() {
        if (viewModel.isLocationEnabled() && viewModel.getLatLng() != null && viewModel.getLatitude() != 0.0 && viewModel.getLongitude() != 0.0) {
            // getLatitude and getLongitude can return null, so the elvis returns keep LatLng from
            // getting a null.
            val latitude = viewModel.getLatitude() ?: return
            val longitude = viewModel.getLongitude() ?: return
            val partnerLatLng = LatLng(latitude, longitude)
            if (!viewModel.isUserInsideArea(LatLng(viewModel.getUserLatitude(), viewModel.getUserLongitude()), partnerLatLng, 1500.0)
                && binding.bottomNavigation.selectedItemId == R.id.action_home) {
                // Posted, and checked for a window token, because showing a PopupWindow needs the
                // anchor view to be attached to a window.
                binding.dashboardToolbarLayout.addressPicker.root.post {
                    if (binding.dashboardToolbarLayout.addressPicker.root.windowToken != null) {
                        locationPopUp.showAsDropDown(
                            binding.dashboardToolbarLayout.addressPicker.iconDropdownAddress,
                            binding.dashboardToolbarLayout.addressPicker.root.x.toInt(),
                            binding.dashboardToolbarLayout.addressPicker.root.y.toInt() + 40,
                            Gravity.BOTTOM
                        )
                    }
                }
            }
        }
    }

    private fun setupCurrentAddress() {
        val address = PreferenceUtils.getAddress(this)
        viewModel.setCurrentAddress(address)
    }

    private fun setupCurrentPaymentMethod() {
        val paymentMethod = PreferenceUtils.getPaymentMethod(this)
        viewModel.setCurrentPaymentMethod(paymentMethod)
    }

    private fun setupCurrentCard() {
        val card = PreferenceUtils.getSelectedCard(this)
        viewModel.setCurrentCard(card)
    }

    private fun addressClickedHandler() {
        val intent = Intent(this, ActivityUserAddress::class.java)
        intent.putExtra("SOURCE_ADDRESS_FLOW", "Dashboard")
        startActivity(intent)
    }

    /**
     * The address, card and payment method are loaded from preferences into the view model before
     * the observers attach, so the address observer's first value is the stored address. The two
     * Rx subscriptions are kept in disposables so onDestroy can clear them.
     */
    private fun setupObservers() {
        setupCurrentAddress()
        setupCurrentCard()
        setupCurrentPaymentMethod()
        setupCurrentCard()
        setupPartnerObserver()
        observeCurrentAddress()
        observeNotificationCount()
        observerLastOrderData()
        observeActiveOrderReview()
        disposables.add(
            observeAuthorizationEvents()
        )
        disposables.add(
            observeXoomSubscriptionEvents()
        )
    }

    /**
     * Each non-null review emitted, for example after checkRatingByOrderNumber, opens
     * OrderReviewActivity; null values are ignored.
     */
    private fun observeActiveOrderReview() {
        ratingViewModel.activeOrderReview.observe(
            this,
            Observer {
                it ?: return@Observer
                OrderReviewActivity.start(this, it)
            }
        )
    }

    /**
     * Turns the selected category into a fragment for the content container, or launches a
     * separate screen and yields null. Only TIFFIN and FOOD produce a fragment. NONE and any
     * unlisted category return before the analytics call.
     */
    private fun setupPartnerObserver() {
        viewModel.selectedPartner.observe(this, Observer {
            it ?: return@Observer
          val  fragment: AppSupportFragment? = when (it) {
                Category.TIFFIN -> DashboardTiffinFragment.newInstance()
                Category.PANTRY -> {
                    navigateToStore(PartnerCategory.PANTRY)
                    null
                }
                Category.PHARMA -> {
                    navigateToStore(PartnerCategory.PHARMA)
                    null
                }
                Category.ERRAND -> {
                    // Request code 6 has no branch in onActivityResult, so only the shared -22000
                    // result check applies to this screen.
                    startActivityForResult(
                        Intent(this, ErrandActivity::class.java),
                        6
                    )
                    null
                }
                Category.FOOD -> {
                    binding.constraintLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            baseContext,
                            R.color.white
                        )
                    )
                    DashboardPartnerFragment.newInstance(PartnerCategory.FOOD)
                }
                Category.RAMADAN -> {
                    navigateToRamadan()
                    null
                }
                Category.DEALS -> {
                    goToDeals()
                    null
                }
                else -> return@Observer
            }
            // Logged for every listed category, including those that only launched another
            // activity.
            eventsManager.selectCategory(it)
            fragment?.let {
                replaceFragmentInActivityIfNecessaryAllowingStateLoss(
                    fragment,
                    R.id.content
                )
                // The back button is shown only when a partner fragment replaces the content; any
                // tab change through manageSearchBarVisibility hides it again.
                adjustBackButton(true)
            }
        })
    }

    /**
     * Each address change updates the label and asks the view model again for launch availability;
     * a null address leaves the label empty.
     */
    private fun observeCurrentAddress() {
        viewModel.currentAddress.observe(this, Observer {
            binding.dashboardToolbarLayout.addressPicker.tvAddress.text = it?.location
            viewModel.getLaunchAvailability()
        })
    }

    /**
     * Each emission reuses or creates the cart badge; a count of zero or less hides it rather than
     * showing 0.
     */
    private fun observeNotificationCount() {
        viewModel.getNotificationsCount().observe(this, Observer {
            val badge = binding.bottomNavigation.getOrCreateBadge(R.id.action_cart)
            badge.backgroundColor = ContextCompat.getColor(
                applicationContext, R.color.colorSecondary
            )
            if (it.cartCount > 0) {
                badge.isVisible = true
                badge.number = it.cartCount
            } else {
                badge.isVisible = false
            }
        })
    }

    /**
     * A new sheet is created only when none exists or the previous one is no longer visible, so
     * repeated emissions do not open duplicate sheets.
     */
    private fun observerLastOrderData() {
        ratingViewModel.toReviewOrderDetails.observe(this, Observer {
            if (ratingSheet == null || ratingSheet?.isVisible == false) {
                ratingSheet = RatingBottomSheet()
                ratingSheet?.show(supportFragmentManager, null)
            }
        })
    }

    /**
     * The result arrives through the activeOrderReview observer, which opens the review screen.
     */
    fun checkRatingByOrderNumber() {
        ratingViewModel.fetchActiveOrderReview(true)
    }

    /**
     * take(1) means only the first authorization failure or forbidden event is handled, and the
     * subscription then completes. If the user is already logged out at that moment, nothing
     * happens and later events are ignored too.
     */
    private fun observeAuthorizationEvents(): Disposable {
        return RxBus.getEventStateObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                it == "AUTHORIZATION_FAILED" ||
                        it == "AUTHORIZATION_FORBIDDEN"
            }
            .take(1)
            .subscribe {
                if (viewModel.isUserLoggedIn()) {
                    viewModel.logout()
                    eventsManager.userLoggedOut()
                    viewModel.resetUser()

                    val intent = Intent(
                        this,
                        SignupOptionsActivity::class.java
                    )
                    // The activity stack is cleared, so back from the signup screen cannot return
                    // to the dashboard as a stale logged-in session.
                    intent.clearActivityStack()
                    startActivity(intent)
                    Toast.makeText(
                        this,
                        R.string.info_message_force_logout,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
    }

    /**
     * The filter passes only the three subscription actions. throttleFirst then lets through the
     * first event in each 5-second window, so events at 0 s, 2 s and 6 s trigger fetches at 0 s
     * and 6 s. The fetch is called on an io thread.
     */
    private fun observeXoomSubscriptionEvents(): Disposable = RxBus.getNotificationActionObservable()
            .observeOn(Schedulers.io())
            .filter {
                it == "xoom-subscription-addition" ||
                        it == "xoom-subscription-expired" ||
                        it == "xoom-subscription-expiring-soon"
            }
            .throttleFirst(5, TimeUnit.SECONDS)
            .subscribe { viewModel.fetchUserProfile() }

    /**
     * A no-op unless isNeeded is true; it then stores the flag and hands the LiveData to the
     * feedback manager.
     */
    private fun checkAndSetRatingManager(isNeeded: Boolean = false) {
        if (isNeeded) {
            userViewModel.appRatingNeeded.value = isNeeded
            this.inAppFeedbackManager.init(userViewModel.appRatingNeeded)
        }
    }

    /**
     * The search header shows only on home, and the toolbar hides only on account. The backgrounds
     * are bg_separator on home and white elsewhere. Every tab change hides the back button.
     */
    private fun manageSearchBarVisibility(item: MenuItem) {
        binding.dashboardToolbarLayout.searchHeaderView.visibility =
            if (item.itemId == R.id.action_home) View.VISIBLE else View.GONE
        binding.toolbar.visibility =
            if (item.itemId != R.id.action_account) View.VISIBLE else View.GONE
        binding.constraintLayout.setBackgroundColor(
            if (item.itemId != R.id.action_home)
                ContextCompat.getColor(baseContext, R.color.white)
            else
                ContextCompat.getColor(baseContext, R.color.bg_separator)
        )
        binding.content.setBackgroundColor(
            if (item.itemId != R.id.action_home)
                ContextCompat.getColor(baseContext, R.color.white)
            else
                ContextCompat.getColor(baseContext, R.color.bg_separator)
        )
        adjustBackButton(false)
    }

    /**
     * Returning true marks every tapped item as selected, including the cart when a logged-out
     * user is only shown the login dialog.
     */
    private val onNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            manageSearchBarVisibility(item)
            when (item.itemId) {
                // Resetting the partner to NONE means the partner observer returns early, so only
                // the home fragment is placed.
                R.id.action_home -> {
                    viewModel.navigateToPartner(Category.NONE)
                    replaceFragmentInActivityIfNecessaryAllowingStateLoss(
                        HomeScreenFragment.newInstance(),
                        R.id.content
                    )
                }
                R.id.action_deals -> {
                    eventsManager.selectCategory(Category.DEALS, "Dashboard")
                    openDealsFragment()
                }
                R.id.action_cart -> {
                    if (viewModel.isUserLoggedIn()) {
                        eventsManager.selectCategory(Category.ACTIVE_CART, "Dashboard")
                        openCartFragment()
                    } else {
                        // The dialog is skipped while the activity is finishing or destroyed, so
                        // no fragment transaction runs on a dead activity.
                        if (isFinishingOrDestroyed().not())
                            DialogUtils.showLoginDialog(this, supportFragmentManager)
                    }
                }
                R.id.action_account -> {
                    replaceFragmentInActivityIfNecessaryAllowingStateLoss(
                        AccountTabFragment(),
                        R.id.content
                    )
                }
            }
            true
        }

    /**
     * Initialised during construction, and read only from callbacks that run after onCreate.
     */
    private val eventsManager: EventsManager = EventsManager.getInstance()

    /**
     * Releases everything set up in onCreate: the Rx subscriptions, the address observer, the
     * popup, and the service binding if it connected.
     */
    override fun onDestroy() {
        disposables
            .clear()
        viewModel.currentAddress.removeObservers(this)
        locationPopUp.dismiss()
        if (locationServiceConnected) {
            unbindService(locationServiceConnection)
        }
        super.onDestroy()
    }

    /**
     * On the home tab with no partner selected, back asks for exit confirmation, and only YES
     * finishes. Anywhere else the content fragment gets the first chance, and if it declines, the
     * home tab is selected.
     */
    override fun onBackPressed() {
        if (viewModel.selectedPartner.value == Category.NONE &&
            binding.bottomNavigation.selectedItemId == R.id.action_home
        ) {
            if (isFinishingOrDestroyed().not()) {
                AlertMessageDialog.newInstance(
                    null,
                    "Are you sure you want to Exit?",
                    "YES",
                    "CANCEL"
                ).showDialog(
                    supportFragmentManager,
                    AlertDialogInterface.Callback { whichButton, result ->
                        if (whichButton == DialogInterface.BUTTON_POSITIVE)
                            finish()
                    })
            }

        } else {
            if (!isBackPressHandledByFragment()) {
                binding.bottomNavigation.selectedItemId = R.id.action_home
            }
        }
    }

    /**
     * The startup rating check runs for every result before dispatch. Request 2 is forwarded to
     * the content fragment on OK. Requests 8, 1 and 1699 open the cart on OK, and 1799 re-runs
     * deep-link handling. Request 1999 opens the cart on OK, or reloads the cart fragment when the
     * result code is 2 while the cart tab is showing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        checkAndSetRatingManager(viewModel.getAndResetStartupRating())
        when (requestCode) {
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    supportFragmentManager.findFragmentById(R.id.content)
                        ?.onActivityResult(
                            requestCode, resultCode, data
                        )
                }
            }
            8 -> {
                if (resultCode == Activity.RESULT_OK) {
                    goToCart()
                }
            }
            1,
            1699 -> {
                if (resultCode == Activity.RESULT_OK) {
                    goToCart()
                }
            }
            1799 -> {
                if (resultCode == Activity.RESULT_OK) {
                    handleDeepLink()
                }
            }
            1999 -> {
                if (resultCode == Activity.RESULT_OK) {
                    goToCart()
                } else if (resultCode == 2 &&
                    binding.bottomNavigation.selectedItemId == R.id.action_cart
                ) {
                    openCartFragment()
                }
            }
        }

        // Checked apart from the request code, so any screen returning -22000 sends the dashboard
        // back to the home tab.
        if (resultCode == -22000) {
            navigateToDashboard()
        }
    }

    /**
     * Setting the id that is already selected does not fire the selected listener, so the cart
     * fragment is opened directly in that case.
     */
    private fun goToCart() {
        if (binding.bottomNavigation.selectedItemId != R.id.action_cart) {
            binding.bottomNavigation.selectedItemId = R.id.action_cart
        } else {
            openCartFragment()
        }
    }

    /**
     * Home is selected first, because the home listener resets the partner to NONE; setting TIFFIN
     * afterwards keeps that reset from overwriting it.
     */
    fun goToTiffin() {
        binding.bottomNavigation.selectedItemId = R.id.action_home
        viewModel.navigateToPartner(Category.TIFFIN)
    }


    /**
     * A pending group-order slug opens the partner screen with request code 1 and branch override.
     * The slug is then reset so this runs only once.
     */
    private fun handleGroupOrderNavigation() {
        if (viewModel.getGroupOrderSlug().isNullOrEmpty().not()) {
            startPartnerActivity(
                viewModel.getGroupPartnerCategory(),
                1,
                Pair("key_slug", viewModel.getGroupOrderSlug()),
                Pair("should_override_branch", true)
            )
            viewModel.resetGroupOrderSlug()
        }
    }

    private fun goToDeals() {
        binding.bottomNavigation.setSelectedItemId(R.id.action_deals)
    }

    fun openMyOrders() {
        startActivityForResult(
            Intent(
                this,
                MyOrdersActivity::class.java
            ), 1699
        )
    }

    private fun handleDeepLink() {
        val returnValue = DeepLinksManager.handleDeepLink(this)
        if (returnValue != DeepLinksManager.LinkResolutionType.GENERAL) {
            checkAndSetRatingManager(viewModel.getAndResetStartupRating())
        }
    }

    /**
     * Without a pending type, the deals tab uses DEALS_RESTAURANT. The pending type is reset so
     * the next visit falls back to that default, and the third argument is true only for a
     * non-default type.
     */
    private fun openDealsFragment() {
        val dealPartnerType = viewModel.getDealPartnerType() ?: FoodType.DEALS_RESTAURANT
        viewModel.resetDealPartnerType()
        replaceFragmentInActivityIfNecessaryAllowingStateLoss(
            PagedFoodItemsFragment.getInstance(
                dealPartnerType.getTitle(),
                dealPartnerType
            ),
            R.id.content,
            dealPartnerType != FoodType.DEALS_RESTAURANT
        )
    }

    /**
     * The saved-basket flags are read and then cleared in DeepLinksManager, so only the next cart
     * opening uses them. The third argument is true for checkout or a non-zero basket id; for
     * example, a null flag and id 0 give false.
     */
    private fun openCartFragment() {
        val openCheckout = viewModel.isSavedBasket() ?: false
        val selectedBasketId: Long = viewModel.isSavedBasketId() ?: 0L
        DeepLinksManager.resetSavedBasketData()
        replaceFragmentInActivityIfNecessaryAllowingStateLoss(
            CartFragment.newInstance(openCheckout, selectedBasketId),
            R.id.content,
            openCheckout || selectedBasketId != 0L
        )
    }

    fun openDashboardTab(type: Category) {
        // Posted so the switch runs after any pending layout of the bar; categories not listed are
        // ignored.
        binding.bottomNavigation.post {
            when (type) {
                Category.DEALS -> goToDeals()

                Category.TIFFIN,
                Category.PANTRY,
                Category.FOOD,
                Category.PHARMA -> {
                    viewModel.navigateToPartner(type)
                }
                Category.RAMADAN -> navigateToRamadan()
                Category.ACTIVE_CART -> goToCart()
                else -> return@post
            }
        }
    }

    /**
     * The rating check runs before navigating. RAMADAN goes to home and XOOM to food.
     */
    override fun performNavigation(category: PartnerCategory, needRating: Boolean) {
        checkAndSetRatingManager(needRating)
        category?.let {
            // Any category not listed also lands on the home tab.
            when (it) {
                PartnerCategory.FOOD -> navigateToFood()
                PartnerCategory.PANTRY -> navigateToPantry()
                PartnerCategory.PHARMA -> navigateToPharma()
                PartnerCategory.RAMADAN -> navigateToHome()
                PartnerCategory.XOOM -> navigateToFood()
                else -> navigateToHome()
            }
        }
    }

    /**
     * Uses request code 8, so an OK result from this screen opens the cart.
     */
    private fun navigateToRamadan() {
        startPartnerActivity(
            PartnerCategory.RAMADAN,
            8
        )
    }

    /**
     * The pantry and pharma variants below follow the same order: home first, then the partner, so
     * the home reset does not overwrite the chosen partner.
     */
    private fun navigateToFood() {
        navigateToDashboard()
        viewModel.navigateToPartner(Category.FOOD)
    }

    private fun navigateToDashboard() {
        binding.bottomNavigation.selectedItemId = R.id.action_home
    }

    private fun navigateToPantry() {
        navigateToDashboard()
        viewModel.navigateToPartner(Category.PANTRY)
    }

    private fun navigateToPharma() {
        navigateToDashboard()
        viewModel.navigateToPartner(Category.PHARMA)
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the toolbar layout does not shift.
     */
    private fun adjustBackButton(isVisible: Boolean) {
        binding.dashboardToolbarLayout.backButton.visibility =
            if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Request code 1 means an OK result from the store screen opens the cart in onActivityResult.
     */
    private fun navigateToStore(category: PartnerCategory) {
        startPartnerActivity(
            category,
            1,
            Pair("key_slug", ""),
        )
    }
}
