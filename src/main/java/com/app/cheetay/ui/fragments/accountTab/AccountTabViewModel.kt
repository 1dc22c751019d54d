/*
 * Builds the Account tab's menu and turns taps on it into navigation requests. The constructor
 * picks one ordered list of AccountTabMenuModel rows, based on whether a user is logged in and on
 * feature toggles, and publishes it once through accountTabMenuList. Each row's onClick, like
 * openMyProfile and performLogout, ends in navigateTo, which emits one of the companion's string
 * keys on navigate for the screen to act on. Notification and subscription state come straight
 * from UserRepository, while isXoomSubscribed holds a copy that only updateXoomSubscribed
 * refreshes. Nothing shown rebuilds the list after construction, so a later change of login state
 * is not reflected in it.
 */
package com.app.cheetay.ui.fragments.accountTab

import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.Config
import com.app.cheetay.architecture.Event
import com.app.cheetay.data.repositories.ResourcesRepository
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.ui.fragments.accountTab.adapters.AccountTabMenuModel
import com.app.cheetay.v2.models.NotificationCounts
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only resources has no default; the session, user and analytics collaborators fall back to their
 * getInstance singletons.
 */
class AccountTabViewModel(
    private val resources: ResourcesRepository,
    private val sessionRepository: SessionRepository = SessionRepository.getInstance(),
    private val userRepository: UserRepository = UserRepository.getInstance(),
    private val eventManager: EventsManager = EventsManager.getInstance()
) : ViewModel() {

    /**
     * Exposes the repository's LiveData directly; this class never writes to it.
     */
    val xoomSubscriptionUpdated: LiveData<Boolean>
        get() = userRepository.xoomSubscriptionUpdated

    private val _navigate = MutableLiveData<Event<String>>()
    val notificationCount: LiveData<NotificationCounts>
        get() = userRepository.notificationCount
    val navigate: LiveData<Event<String>>
        get() = _navigate

    /**
     * Starts at 0, and nothing sets it before init builds the refer-a-friend row, so that row's
     * subtitle is empty at construction. Later set() calls do not update the row that was already
     * built.
     */
    val referralAmount = ObservableInt(0)
    /**
     * Snapshot taken once at construction; it changes only when updateXoomSubscribed is called.
     */
    val isXoomSubscribed = MutableLiveData(userRepository.isXoomSubscribed())

    fun isLoggedIn() = sessionRepository.isUserLoggedIn()

    fun isWalletEnabled() = Config.FeatureToggles.WALLET

    fun isReferralEnabled() = Config.FeatureToggles.REFER_FRIENDS

    fun isReportProblemEnabled() = Config.FeatureToggles.REPORT_PROBLEM

    // This build's environment is production, so staging-only items stay hidden
    fun isStaging() = "production" != "production"


    val appVersionText: String
        get() = resources.getString(R.string.app_version_format, "3.10.11")

    /**
     * Computed on every read, so it reflects the session at the time of access, unlike the menu
     * list.
     */
    val userNameGreetings: String
        get() {
            val res = if (sessionRepository.isUserLoggedIn()) {
                R.string.hello_name_title_format
            } else {
                R.string.hello_simple
            }

            // The full name is passed as the format argument for both resources; when getUser()
            // returns null, that argument is null too.
            return resources.getString(res, sessionRepository.getUser()?.userFullName)
        }

    /**
     * Read only when getLoggedInAsMenuOption runs during init, so the row keeps the name from
     * construction time.
     */
    val loggedInAs
        get() = resources.getString(R.string.ui_logged_as_text, sessionRepository.getUser()?.userFullName)

    /**
     * Must stay declared above the init block: Kotlin runs property initializers and init blocks
     * in source order, so if it were declared below, it would still be null when init assigns to
     * it.
     */
    val accountTabMenuList: MutableLiveData<ArrayList<AccountTabMenuModel>> = MutableLiveData()

    init {
        val menuItemList = ArrayList<AccountTabMenuModel>()

        // Positional adds need the list to be filled in order: add(0) on an empty list and then
        // add(1) on a one-item list are valid. Adding at index 1 first would throw
        // IndexOutOfBoundsException because the index would be greater than the size.
        if (isLoggedIn()) {
            menuItemList.add(
                ORDERS_MENU_INDEX,
                getMyOrdersMenuOption()
            )
            var notificationMenu = getNotificationsMenuOption()
            // Notifications, payment methods and Xoom each get showSectionDivider, which splits
            // the logged-in menu into groups after those rows.
            notificationMenu.showSectionDivider = true
            menuItemList.add(
                NOTIFICATION_MENU_INDEX,
                notificationMenu
            )
            menuItemList.add(getMyDetailsMenuOption())
            menuItemList.add(getSavedAddressesMenuOption())
            var menuOption = getPaymentMethodsMenuOption()
            menuOption.showSectionDivider = true
            menuItemList.add(menuOption)
            menuOption = getXoomMenuOption()
            menuOption.showSectionDivider = true
            menuItemList.add(menuOption)
            menuItemList.add(getReviewsMenuOption())
            menuItemList.add(getFavouritesMenuOption())

            // Feature toggles are read only here, so changing them after construction does not add
            // or remove rows.
            if (isReferralEnabled())
                menuItemList.add(getReferFriendMenuOption())

            menuItemList.add(getFaqMenuOption())
            menuItemList.add(getRateTheAppMenuOption())

            if (isReportProblemEnabled())
                menuItemList.add(getReportProblemMenuOption())

            menuItemList.add(getContactUsMenuOption())
            menuItemList.add(getPrivacyPolicyMenuOption())
            menuItemList.add(getTermsAndConditionMenuOption())
            menuItemList.add(getLogOutMenuOption())
            // Added last and without onClick, so it shows the signed-in name but does nothing when
            // tapped.
            menuItemList.add(getLoggedInAsMenuOption())
        } else {
            menuItemList.add(getFaqMenuOption())

            var menuOption = getContactUsMenuOption()
            menuOption.showSectionDivider = true
            menuItemList.add(menuOption)

            menuOption = getSignUpMenuOption()
            menuOption.showSectionDivider = true
            menuItemList.add(menuOption)
            menuItemList.add(getPrivacyPolicyMenuOption())
            menuItemList.add(getTermsAndConditionMenuOption())
        }

        // The version row is appended after every other row, in both branches, and only when
        // isStaging() returns true.
        if (isStaging())
            menuItemList.add(getAppVersionMenuOption())

        // Assigned with setValue, which LiveData allows only on the main thread, so this ViewModel
        // must be constructed there.
        accountTabMenuList.value = menuItemList
    }

    private fun getMyOrdersMenuOption(): AccountTabMenuModel {
        return AccountTabMenuModel(
            iconLeft = resources.getDrawable(R.drawable.ic_order_icon_rounded_orange),
            title = resources.getString(R.string.my_orders),
            onClick = { navigateTo(NAVIGATE_TO_MY_ORDERS) }
        )
    }

    private fun getNotificationsMenuOption(): AccountTabMenuModel {
        return AccountTabMenuModel(
            iconLeft = resources.getDrawable(R.drawable.ic_bell_icon_rounded_orange),
            title = resources.getString(R.string.text_label_notifications),
            onClick = { navigateTo(NAVIGATE_TO_NOTIFICATIONS) }
        )
    }

    private fun getDairySubscriptionMenuOption(): AccountTabMenuModel {
        return AccountTabMenuModel(
            iconLeft = resources.getDrawable(R.drawable.ic_subscription_icon_rounded_orange),
            title = resources.getString(R.string.subscriptions_label),
            onClick = { navigateTo(NAVIGATE_TO_DAIRY_SUBSCRIPTION) }
        )
    }

    private fun getMyDetailsMenuOption(): AccountTabMenuModel {
        return AccountTabMenuModel(
            iconLeft = resources.getDrawable(R.drawable.ic_user_icon_rounded_orange),
            title = resources.getString(R.string.my_details_label),
            onClick = { navigateTo(NAVIGATE_TO_EDIT_PROFILE) }
        )
    }

    private fun getSavedAddressesMenuOption(): AccountTabMenuModel {
        return AccountTabMenuModel(
            iconLeft = resources.getDrawable(R.drawable.ic_addresses_icon_rounded_orange),
            title = resources.getString(R.string.saved_address_label),
            onClick = { navigateTo(NAVIGATE_TO_SAVED_ADDRESSES) }
        )
    }

    private fun getPaymentMethodsMenuOption(): AccountTabMenuModel {
        return AccountTabMenuModel(
            iconLeft = resources.getDrawable(R.drawable.ic_payments_icon_rounded_orange),
            title = resources.getString(R.string.payment_methods_label),
            onClick = { navigateTo(NAVIGATE_TO_PAYMENT_METHODS) }

        )
    }

    private fun getXoomMenuOption(): AccountTabMenuModel {
        return AccountTabMenuModel(
            iconLeft = resources.getDrawable(R.drawable.ic_xoom_icon_rounded_green),
            title = resources.getString(R.string.xoom),
            subtitle = resources.getString(R.string.xoom_description_label),
            onClick = { navigateTo(NAVIGATE_TO_XOOM_SUBSCRIPTION) }
        )
    }

    private fun getReviewsMenuOption(): AccountTabMenuModel {
        return AccountTabMenuModel(
            iconLeft = resources.getDrawable(R.drawable.ic_reviews_icon_rounded_orange),
            title = resources.getString(R.string.label_filter_reviews),
            onClick = { navigateTo(NAVIGATE_TO_MY_REVIEWS) }
        )
    }

    private fun getFavouritesMenuOption(): AccountTabMenuModel {
        return AccountTabMenuModel(
            iconLeft = resources.getDrawable(R.drawable.ic_fav_icon_rounded_orange),
            title = resources.getString(R.string.favourites_label),
            onClick = { navigateTo(NAVIGATE_TO_MY_FAVOURITES) }
        )
    }

    /**
     * The subtitle is chosen from referralAmount at build time: 0 gives an empty string, while 150
     * is formatted into R.string.ui_referral_amount.
     */
    private fun getReferFriendMenuOption(): AccountTabMenuModel {
        return AccountTabMenuModel(
            iconLeft = resources.getDrawable(R.drawable.ic_refer_friend_icon_rounded_orange),
            title = resources.getString(R.string.refer_a_friend),
            subtitle = if (referralAmount.get() > 0)
                resources.getString(R.string.ui_referral_amount, referralAmount.get())
            else
                "",
            onClick = { navigateTo(NAVIGATE_TO_REFER_FRIEND) }
        )
    }

    private fun getFaqMenuOption(): AccountTabMenuModel {
        return AccountTabMenuModel(
            iconLeft = resources.getDrawable(R.drawable.ic_question_icon_rounded_orange),
            title = resources.getString(R.string.faq_label),
            onClick = { navigateTo(NAVIGATE_TO_FAQ) }
        )
    }

    private fun getRateTheAppMenuOption(): AccountTabMenuModel {
        return AccountTabMenuModel(
            iconLeft = resources.getDrawable(R.drawable.ic_star_icon_rounded_orange),
            title = resources.getString(R.string.rate_the_app_label),
            onClick = { navigateTo(NAVIGATE_TO_RATE_APP) }
        )
    }

    private fun getReportProblemMenuOption(): AccountTabMenuModel {
        return AccountTabMenuModel(
            iconLeft = resources.getDrawable(R.drawable.ic_question_icon_rounded_orange),
            title = resources.getString(R.string.report_a_problem_label),
            onClick = { navigateTo(NAVIGATE_TO_REPORT_PROBLEM) }
        )
    }

    private fun getContactUsMenuOption(): AccountTabMenuModel {
        return AccountTabMenuModel(
            iconLeft = resources.getDrawable(R.drawable.ic_chat_icon_rounded_orange),
            title = resources.getString(R.string.contact_us),
            onClick = { navigateTo(NAVIGATE_TO_CONTACT_US) }
        )
    }

    /**
     * Sets iconRight explicitly to the empty drawable instead of leaving the model's default.
     */
    private fun getSignUpMenuOption(): AccountTabMenuModel {
        return AccountTabMenuModel(
            iconLeft = resources.getDrawable(R.drawable.ic_signup_icon_rounded_orange),
            title = resources.getString(R.string.signup_login),
            iconRight = resources.getDrawable(R.drawable.empty),
            onClick = { navigateTo(NAVIGATE_TO_SIGN_UP) }
        )
    }

    /**
     * The privacy and terms rows have only a right-hand diagonal-arrow icon and a small title.
     */
    private fun getPrivacyPolicyMenuOption(): AccountTabMenuModel {
        return AccountTabMenuModel(
            iconRight = resources.getDrawable(R.drawable.ic_arrow_diagonal),
            title = resources.getString(R.string.privacy_policy_account_label),
            isTitleSmall = true,
            onClick = { navigateTo(NAVIGATE_TO_PRIVACY_POLICY) }
        )
    }

    private fun getTermsAndConditionMenuOption(): AccountTabMenuModel {
        return AccountTabMenuModel(
            iconRight = resources.getDrawable(R.drawable.ic_arrow_diagonal),
            title = resources.getString(R.string.terms_and_conditions_label),
            isTitleSmall = true,
            onClick = { navigateTo(NAVIGATE_TO_TERMS_CONDITIONS) }
        )
    }

    /**
     * The logout row only emits NAVIGATE_TO_LOG_OUT; it does not call performLogout itself.
     */
    private fun getLogOutMenuOption(): AccountTabMenuModel {
        return AccountTabMenuModel(
            title = resources.getString(R.string.logout),
            isTitleSmall = true,
            titleColor = resources.getColor(R.color.red),
            onClick = { navigateTo(NAVIGATE_TO_LOG_OUT) }
        )
    }

    /**
     * Like the app-version row, this one uses extra-small gray text and no click handler.
     */
    private fun getLoggedInAsMenuOption(): AccountTabMenuModel {
        return AccountTabMenuModel(
            title = loggedInAs,
            isTitleExtraSmall = true,
            titleColor = resources.getColor(R.color.sub_text_color_light_gray),
            iconRight = resources.getDrawable(R.drawable.empty)
        )
    }

    private fun getAppVersionMenuOption(): AccountTabMenuModel {
        return AccountTabMenuModel(
            title = appVersionText,
            isTitleExtraSmall = true,
            titleColor = resources.getColor(R.color.sub_text_color_light_gray),
            iconRight = resources.getDrawable(R.drawable.empty)
        )
    }

    /**
     * Does nothing for guests, so no navigation event is emitted.
     */
    fun openMyProfile() {
        if (isLoggedIn()) {
            navigateTo(NAVIGATE_TO_MY_PROFILE)
        }
    }

    /**
     * Runs inside viewModelScope, so clearing the ViewModel cancels the work. The three teardown
     * calls run in this order on the IO dispatcher: repository logout, then the analytics event,
     * then the session reset.
     */
    fun performLogout() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                userRepository.logout()
                eventManager.userLoggedOut()
                sessionRepository.reset()
            }

            // Runs only after withContext returns, back on the scope's main dispatcher, where
            // setValue is allowed. If any teardown step throws, this line is skipped and no
            // navigation is emitted.
            navigateTo(NAVIGATE_TO_SIGN_UP)
        }
    }

    /**
     * Each call wraps the key in a new Event and sets it with setValue, so callers must be on the
     * main thread; the menu rows' onClick lambdas run wherever the UI invokes them.
     */
    private fun navigateTo(navigateTo: String) {
        _navigate.value = Event.create(navigateTo)
    }

    /**
     * Copies the repository's current flag into isXoomSubscribed; this must be called on the main
     * thread because it uses setValue.
     */
    fun updateXoomSubscribed() {
        isXoomSubscribed.value = userRepository.isXoomSubscribed()
    }

    /**
     * The string values, not the constant names, are what observers of navigate receive.
     */
    companion object {
        const val NAVIGATE_TO_NOTIFICATIONS = "navigateToNotifications"
        const val NAVIGATE_TO_SAVED_ADDRESSES = "navigateToSavedAddresses"
        const val NAVIGATE_TO_PAYMENT_METHODS = "navigateToPaymentMethods"
        const val NAVIGATE_TO_MY_ORDERS = "navigateToMyOrders"
        const val NAVIGATE_TO_EDIT_PROFILE = "navigateToEditProfile"
        const val NAVIGATE_TO_MY_PROFILE = "navigateToMyProfile"
        const val NAVIGATE_TO_SIGN_UP = "navigateToSingUp"
        const val NAVIGATE_TO_PRIVACY_POLICY = "navigateToPrivacyPolicy"
        const val NAVIGATE_TO_TERMS_CONDITIONS = "navigateToTermsAndConditions"
        const val NAVIGATE_TO_LOG_OUT = "navigateToLogOut"
        const val NAVIGATE_TO_MY_FAVOURITES = "navigateToMyFavourites"
        const val NAVIGATE_TO_FAQ = "navigateToFaq"
        const val NAVIGATE_TO_RATE_APP = "navigateToRateApp"
        const val NAVIGATE_TO_REPORT_PROBLEM = "navigateToReportProblem"
        const val NAVIGATE_TO_CONTACT_US = "navigateToContactUs"
        const val NAVIGATE_TO_MY_REVIEWS = "navigateToMyReviews"
        const val NAVIGATE_TO_REFER_FRIEND = "navigateToReferFriend"
        const val NAVIGATE_TO_DAIRY_SUBSCRIPTION = "navigateToDairySubscription"
        const val NAVIGATE_TO_XOOM_SUBSCRIPTION = "navigateToXoomSubscription"

        /**
         * The logged-in list is built around these two positions, so orders is row 0 and
         * notifications is row 1.
         */
        const val ORDERS_MENU_INDEX = 0
        const val NOTIFICATION_MENU_INDEX = 1
    }
}
