/*
 * Deep links are handled in two phases. parseLink classifies an incoming Uri and records the link
 * kind and its data, mostly in SessionRepository (deepLinkType, URLs, slugs, tokens) and partly in
 * OrderRepository, PartnerRepository and PreferencesRepository. Later, handleInAppDeepLink or
 * handleDeepLink reads the stored deepLinkType, opens the matching screen or dashboard tab, and
 * clears the stored data through resetDeepLink. parseLink must therefore run before the handling
 * calls, and the stored link survives between them. currentResolutionType is object-wide state:
 * handleDeepLink resets it, and its helpers raise it when they actually start something.
 */
package com.app.cheetay.v2.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Parcelable
import com.app.cheetay.R
import com.app.cheetay.activities.DashboardActivity
import com.app.cheetay.application.Constants
import com.app.cheetay.core.AppSupportActivity
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.repositories.PartnerRepository
import com.app.cheetay.data.repositories.PreferencesRepository
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.extensions.getParsedLinkArray
import com.app.cheetay.extensions.startPartnerActivity
import com.app.cheetay.extensions.toBooleanInt
import com.app.cheetay.v2.models.food.FoodType
import com.app.cheetay.v2.ui.activities.CommonFrameHolderActivity
import com.app.cheetay.v2.ui.food.Category
import com.app.cheetay.v2.ui.order.MyOrdersActivity
import com.app.cheetay.v2.ui.order.OrderRepository
import com.app.cheetay.v2.ui.order.OrderTrackingActivity
import com.app.cheetay.v2.ui.wallet.WalletActivity

object DeepLinksManager {

    /**
     * The repositories are fetched lazily through their getInstance singletons on first use, so
     * referencing this object alone does not create them.
     */
    private val orderRepository: OrderRepository by lazy { OrderRepository.getInstance() }
    private val restaurantRepository: PartnerRepository by lazy { PartnerRepository.getInstance() }
    private val sessionRepository: SessionRepository by lazy { SessionRepository.getInstance() }

    /**
     * Holds the outcome of the handleDeepLink call in progress; it is read only as that method's
     * return value.
     */
    private var currentResolutionType = LinkResolutionType.NONE

    /**
     * Only a VERIFY_EMAIL link, stored earlier by handleVerifyEmailLink, is acted on here; every
     * other stored type is left untouched for the later handling calls.
     */
    fun handleDeepLinkInSplashIfNecessary(context: Context) {
        if (sessionRepository.deepLinkType == Constants.DEEP_LINKS.VERIFY_EMAIL) {
            openInExternalWebBrowser(context, Uri.parse(sessionRepository.deepLinkUrl))
            resetDeepLink()
        }
    }

    /**
     * Stores what the link means and opens nothing. The when branches below are tried in order and
     * the first match wins, and most of them test path.contains, so a path matches wherever the
     * constant appears in it. With shouldHandleExternalLinks false, unmatched or failing links are
     * dropped silently instead of being sent to the browser.
     */
    fun parseLink(uri: Uri, shouldHandleExternalLinks: Boolean = false) {
        var tempUri: Uri = uri
        var deepLinkUriString = uri.toString()
        var shouldOpenInExternalWeb = false
        try {
            // With shouldHandleExternalLinks true, a link whose host differs from the app's site
            // is stored as a WEB_BROWSER link at once, and none of the matching below runs.
            if (shouldHandleExternalLinks && uri.host != Uri.parse("https://www.deliveryapp.example/").host) {
                handleExternalBrowserLink(deepLinkUriString)
                return
            }
            if (deepLinkUriString.endsWith(".")) {
                // Drop a trailing '.' and parse the link again
                deepLinkUriString = deepLinkUriString.substring(0, deepLinkUriString.lastIndex)
                try {
                    tempUri = Uri.parse(deepLinkUriString)
                } catch (e: Exception) {
                    // Should open in external web browser.
                    shouldOpenInExternalWeb = true
                }
            }
        } catch (e: Exception) {
            // Should open in external web browser.
            shouldOpenInExternalWeb = true
        }
        // Any exception raised while trimming lands here as shouldOpenInExternalWeb, which skips
        // all matching.
        if (!shouldOpenInExternalWeb) {
            try {
                // A Uri without a path ends parsing here, even when external links are allowed, so
                // nothing at all is stored.
                val path = tempUri.path ?: return
                when {
                    // Unlike the branches after it, this test runs on the whole link string with
                    // one trailing '/' removed, so the query part counts as well.
                    deepLinkUriString.removeSuffix("/")
                        .endsWith(Constants.DEEP_LINKS.MY_ORDER.value) -> handleMyOrderTrackingLink()

                    path.contains(Constants.DEEP_LINKS.VERIFY_EMAIL.value) ->
                        handleVerifyEmailLink(deepLinkUriString)

                    path.contains(Constants.DEEP_LINKS.ORDER_TRACKING.value) ->
                        handleOrderTrackingLink(tempUri)

                    // The order review link is recognised by a query parameter name rather than by
                    // its path; this is the form that getOrderReviewDeepLink produces.
                    tempUri.queryParameterNames.contains(Constants.DEEP_LINKS.ORDER_REVIEW.value) ->
                        handleOrderReviewLink(tempUri)

                    path.contains(Constants.DEEP_LINKS.INVITE.value) -> handleReferralCodeLink(tempUri)

                    path.contains(Constants.DEEP_LINKS.TIFFIN.value) -> handleTiffinLink()

                    path.contains(Constants.DEEP_LINKS.BASKET.value) -> handleBasketLink()

                    path.contains(Constants.DEEP_LINKS.SAVED_BASKET.value) ->
                        handleSavedBasketLink(tempUri)

                    path.contains(Constants.DEEP_LINKS.DEALS.value) -> handleDealsLink(tempUri)

                    path.contains(Constants.DEEP_LINKS.WALLET.value) -> handleWalletLinks(tempUri)

                    path.contains(Constants.DEEP_LINKS.JOIN_ORDER.value) -> handleGroupOrderLink(tempUri)

                    path.contains(Constants.DEEP_LINKS.XOOM.value) -> handleXoomLink(tempUri)

                    // These four branches need the constant at the very end of the path, so
                    // "/x/food" and "/x/food/" match but "/food/x" does not.
                    path.removeSuffix("/").endsWith(Constants.DEEP_LINKS.PHARMA.value) ->
                        handlePharmaLink()

                    path.removeSuffix("/").endsWith(Constants.DEEP_LINKS.FOOD.value) -> handleFoodLink()

                    path.removeSuffix("/").endsWith(Constants.DEEP_LINKS.PANTRY.value) ->
                        handlePantryLink()

                    path.removeSuffix("/").endsWith(Constants.DEEP_LINKS.RAMADAN.value) ->
                        handleRamadanLink()

                    else -> {
                        // Anything unmatched is tried as a partner or product slug; it goes to the
                        // browser only when the slug is not recognised and external links are
                        // allowed.
                        val isDeepLinkHandled = handleSlugLink(tempUri)
                        if (!isDeepLinkHandled && shouldHandleExternalLinks) {
                            shouldOpenInExternalWeb = true
                        }
                    }
                }
            } catch (ex: Exception) {
                // Exceptions thrown by a handler also end up here; for example, a non-numeric
                // area_id makes toInt in handleGroupOrderLink throw, and the link then goes to the
                // browser when allowed.
                shouldOpenInExternalWeb = true
            }
        }
        if (shouldOpenInExternalWeb && shouldHandleExternalLinks) {
            handleExternalBrowserLink(deepLinkUriString)
        }
    }

    /**
     * The URL is kept so handleDeepLinkInSplashIfNecessary can later open it in an outside
     * browser.
     */
    private fun handleVerifyEmailLink(url: String) {
        sessionRepository.deepLinkType = Constants.DEEP_LINKS.VERIFY_EMAIL
        sessionRepository.deepLinkUrl = url
    }

    /**
     * handleDeepLink consumes this WEB_BROWSER type by offering the stored URL to another app.
     */
    private fun handleExternalBrowserLink(url: String) {
        sessionRepository.deepLinkType = Constants.DEEP_LINKS.WEB_BROWSER
        sessionRepository.deepLinkUrl = url
    }

    /**
     * Only the referral code is stored; deepLinkType is not changed, so the handling calls have
     * nothing to open for this link. A link without a "ref" parameter stores null.
     */
    private fun handleReferralCodeLink(uri: Uri) {
        sessionRepository.referralCode = uri.getQueryParameter("ref")
    }

    /**
     * This setter and the five after it record only the link kind; handleDeepLink turns each kind
     * into a dashboard tab.
     */
    private fun handlePharmaLink() {
        sessionRepository.deepLinkType = Constants.DEEP_LINKS.PHARMA
    }

    private fun handleFoodLink() {
        sessionRepository.deepLinkType = Constants.DEEP_LINKS.FOOD
    }

    private fun handlePantryLink() {
        sessionRepository.deepLinkType = Constants.DEEP_LINKS.PANTRY
    }

    private fun handleRamadanLink() {
        sessionRepository.deepLinkType = Constants.DEEP_LINKS.RAMADAN
    }

    private fun handleTiffinLink() {
        sessionRepository.deepLinkType = Constants.DEEP_LINKS.TIFFIN
    }

    private fun handleBasketLink() {
        sessionRepository.deepLinkType = Constants.DEEP_LINKS.BASKET
    }

    /**
     * The slug is the element at index 1 of the path's getParsedLinkArray result, or null when
     * that array has fewer than two elements; openXoom passes it on as "xoom_slug".
     */
    private fun handleXoomLink(uri: Uri) {
        sessionRepository.deepLinkType = Constants.DEEP_LINKS.XOOM
        val slug = uri.path
        if (slug != null) {
            val data = slug.getParsedLinkArray()
            sessionRepository.xoomSlugs = data.getOrNull(1)
        }
    }

    /**
     * The path is split on '/' with trailing empty parts dropped, and the element at index 1
     * becomes the basket id. For example, "/x/123/" gives "x/123/", then ["x", "123"], so
     * savedBasketId is 123. A non-numeric part stores null, and a one-part path leaves the id
     * unchanged.
     */
    private fun handleSavedBasketLink(uri: Uri) {
        sessionRepository.deepLinkType = Constants.DEEP_LINKS.SAVED_BASKET
        sessionRepository.isSavedBasket = true
        val url = uri.path?.replace("https://www.deliveryapp.example/", "")?.replaceFirst("/", "")
        val splitURL = url?.split("/")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        if (splitURL != null && splitURL.size > 1) {
            sessionRepository.savedBasketId = splitURL[1].toLongOrNull()
        }
    }

    /**
     * A trailing '/' is removed from the category before lookup. PHARMA and PANTRY get their own
     * deal types, and every other result, including a missing or unknown category, falls back to
     * restaurant deals.
     */
    private fun handleDealsLink(uri: Uri) {
        sessionRepository.deepLinkType = Constants.DEEP_LINKS.DEALS
        val category = uri.getQueryParameter("category")?.removeSuffix("/")
        SessionRepository.getInstance().dealPartnerType = when (PartnerCategory.findByCategory(category)) {
            PartnerCategory.PHARMA -> FoodType.DEALS_PHARMA
            PartnerCategory.PANTRY -> FoodType.DEALS_PANTRY
            else -> FoodType.DEALS_RESTAURANT
        }
    }

    private fun handleMyOrderTrackingLink() {
        sessionRepository.deepLinkType = Constants.DEEP_LINKS.MY_ORDER
    }

    /**
     * The link first counts as a plain WALLET link. It is raised to REQUEST_CREDITS_FROM_WALLET
     * only when the path does not end (case-insensitively) in either wallet constant and its last
     * segment yields a non-blank token.
     */
    private fun handleWalletLinks(link: Uri) {
        sessionRepository.deepLinkType = Constants.DEEP_LINKS.WALLET
        link.path?.removeSuffix("/")?.also {
            when {
                it.endsWith(Constants.DEEP_LINKS.REQUEST_CREDITS_FROM_WALLET.value, true) ||
                        it.endsWith(Constants.DEEP_LINKS.WALLET.value, true) -> {
                    // Nothing more to do for these links.
                }

                else -> {
                    val token = try {
                        // When Utils.getBase64DecodedString throws IllegalArgumentException, the
                        // raw last segment is used as the token.
                        Utils.getBase64DecodedString(link.lastPathSegment)
                    } catch (e: IllegalArgumentException) {
                        // If decoding fails, proceed with the original value.
                        link.lastPathSegment
                    }
                    if (!token.isNullOrBlank()) {
                        sessionRepository.deepLinkType = Constants.DEEP_LINKS.REQUEST_CREDITS_FROM_WALLET
                        sessionRepository.requestCreditsFromWalletToken = token
                    }
                }
            }
        }
    }

    /**
     * Returns true only when partner or product data was stored. With a recognised "category"
     * query parameter, it stores a partner link whose slug is the element at index 1, or the only
     * element. For example, "/a/b?category=c" gives slug "b", and "/b?category=c" also gives "b".
     * Otherwise, a path of three or more parts that starts with a category, such as "/c/42/p",
     * stores a product link ("c", 42, "p"); a non-numeric id is passed as null.
     */
    private fun handleSlugLink(link: Uri): Boolean {
        val slug = link.path?.replace("https://www.deliveryapp.example/", "")?.replaceFirst("/", "")
        val splitSlug = slug?.split("/")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        if (splitSlug.isNullOrEmpty()) {
            return false
        }
        val partnerCategory = link.getQueryParameter("category")
        return if (PartnerCategory.findByCategory(partnerCategory) != null) {
            // openRestaurantSlug later treats only the value 1 from this conversion as an area
            // override.
            val areaOverwrite = link.getQueryParameter("area_overwrite")?.toBooleanInt()
            sessionRepository.setupPartnerDeepLink(
                partnerCategory,
                if (splitSlug.size > 1) splitSlug[1] else splitSlug[0],
                areaOverwrite
            )
            true
        } else if (splitSlug.size >= 3 && PartnerCategory.findByCategory(splitSlug[0]) != null) {
            sessionRepository.setupProductDeepLink(
                splitSlug[0],
                splitSlug[1].toIntOrNull(),
                splitSlug[2]
            )
            true
        } else {
            false
        }
    }

    /**
     * Nothing is stored unless g_token, g_slug and category are all present and non-blank. This
     * handler does not set deepLinkType, so the handling calls do nothing for a group order link.
     * A missing area_id is passed as null, while a non-numeric one throws.
     */
    private fun handleGroupOrderLink(groupOrderLink: Uri) {
        val token = groupOrderLink.getQueryParameter("g_token")
        val slug = groupOrderLink.getQueryParameter("g_slug")
        val areaId = groupOrderLink.getQueryParameter("area_id")?.toInt()
        val partnerCategory = groupOrderLink.getQueryParameter("category")
        if (!token.isNullOrBlank() && !slug.isNullOrBlank() && !partnerCategory.isNullOrBlank()) {
            PreferencesRepository.getInstance().setGroupOrderToken(token, slug)
            PreferencesRepository.getInstance().setGroupOrderAreaId(areaId, slug)
            restaurantRepository.groupOrderSlug = slug
            restaurantRepository.groupPartnerCategory = PartnerCategory.findByCategory(partnerCategory)
        }
    }

    /**
     * The "order" query parameter is used first. Without it, the last path segment is decoded,
     * falling back to the raw segment if decoding throws, and the text before the first ':' is
     * taken, so a decoded "123:abc" gives order "123". The type is set only when an order number
     * was found.
     */
    private fun handleOrderTrackingLink(link: Uri) {
        var orderNumber = link.getQueryParameter("order")
        if (orderNumber.isNullOrBlank()) {
            val decodedData = try {
                Utils.getBase64DecodedString(link.lastPathSegment)
            } catch (e: IllegalArgumentException) {
                link.lastPathSegment
            }
            orderNumber = decodedData?.split(":")?.firstOrNull()
        }
        if (!orderNumber.isNullOrBlank()) {
            orderRepository.setLiveOrder(orderNumber)
            sessionRepository.deepLinkType = Constants.DEEP_LINKS.ORDER_TRACKING
        }
    }

    private fun handleOrderReviewLink(link: Uri) {
        // Without an order_token parameter nothing is stored. The returns inside this block leave
        // the whole function.
        link.getQueryParameter("order_token")?.let {
            var orderNumber = it
            try {
                // A Base64 token decodes to "<order number>:<rest>", and the order number is taken
                // from it. A plain order number, which decodes to no ':', is used whole.
                val decoded = Utils.getBase64DecodedString(orderNumber)
                if (decoded.contains(":")) {
                    orderNumber = decoded.split(":").firstOrNull() ?: return
                }
            } catch (e: IllegalArgumentException) {
                // If decoding fails, take the order number from the raw token.
                orderNumber = orderNumber.split(":").firstOrNull() ?: return
                e.printStackTrace()
            }
            if (!orderNumber.isNullOrBlank()) {
                orderRepository.setActiveOrder(orderNumber)
                sessionRepository.deepLinkType = Constants.DEEP_LINKS.ORDER_REVIEW
            }
        }
    }

    /**
     * The dashboard-related types lead only to navigateToDashboardActivity, and their stored link
     * is not cleared here. All other types are handled and cleared right away through
     * handleDeepLink. A null activity does nothing for the first group, and for the rest it still
     * clears most types.
     */
    fun handleInAppDeepLink(activity: AppSupportActivity?) {
        when (sessionRepository.deepLinkType) {
            Constants.DEEP_LINKS.PHARMA,
            Constants.DEEP_LINKS.FOOD,
            Constants.DEEP_LINKS.PANTRY,
            Constants.DEEP_LINKS.RAMADAN,
            Constants.DEEP_LINKS.TIFFIN,
            Constants.DEEP_LINKS.DEALS,
            Constants.DEEP_LINKS.BASKET,
            Constants.DEEP_LINKS.SAVED_BASKET,
            Constants.DEEP_LINKS.MY_ORDER -> {
                activity?.navigateToDashboardActivity()
            }
            else -> {
                handleDeepLink(activity)
            }
        }
    }

    fun isOrderReview(): Boolean {
        return sessionRepository.deepLinkType == Constants.DEEP_LINKS.ORDER_REVIEW
    }

    /**
     * Every branch except the final else ends by calling resetDeepLink, either directly or in its
     * helper. A link whose screen cannot be opened from this context, for example a dashboard tab
     * from a non-dashboard activity, is therefore dropped. The returned value is NONE unless a
     * helper actually started something.
     */
    fun handleDeepLink(deepLinkedContext: Context?): LinkResolutionType {
        currentResolutionType = LinkResolutionType.NONE
        // As written, this is true when the context is not a DashboardActivity, including null;
        // request code 1 below is passed only when the context is the dashboard.
        val isParentDashboard = deepLinkedContext !is DashboardActivity
        when (sessionRepository.deepLinkType) {
            Constants.DEEP_LINKS.PHARMA -> handleDashboardTabLink(deepLinkedContext, Category.PHARMA)
            Constants.DEEP_LINKS.PANTRY -> handleDashboardTabLink(deepLinkedContext, Category.PANTRY)
            Constants.DEEP_LINKS.FOOD -> handleDashboardTabLink(deepLinkedContext, Category.FOOD)
            Constants.DEEP_LINKS.RAMADAN -> handleDashboardTabLink(deepLinkedContext, Category.RAMADAN)
            Constants.DEEP_LINKS.TIFFIN -> handleDashboardTabLink(deepLinkedContext, Category.TIFFIN)
            Constants.DEEP_LINKS.DEALS -> handleDashboardTabLink(deepLinkedContext, Category.DEALS)
            Constants.DEEP_LINKS.BASKET,
            Constants.DEEP_LINKS.SAVED_BASKET -> handleDashboardTabLink(deepLinkedContext, Category.ACTIVE_CART)

            Constants.DEEP_LINKS.WALLET,
            Constants.DEEP_LINKS.REQUEST_CREDITS_FROM_WALLET -> callWallet(deepLinkedContext)

            Constants.DEEP_LINKS.ORDER_TRACKING -> callOrderTracking(deepLinkedContext)

            // The order review branch never sets currentResolutionType, so this call returns NONE
            // even when a rating check runs.
            Constants.DEEP_LINKS.ORDER_REVIEW -> callOrderReview(deepLinkedContext)

            Constants.DEEP_LINKS.MY_ORDER -> {
                (deepLinkedContext as? DashboardActivity)?.let {
                    it.openMyOrders()
                    currentResolutionType = LinkResolutionType.GENERAL
                }
                resetDeepLink()
            }

            Constants.DEEP_LINKS.PARTNER -> openRestaurantSlug(
                deepLinkedContext,
                if (isParentDashboard) null else 1
            )

            Constants.DEEP_LINKS.PRODUCT -> openProductSlug(deepLinkedContext)

            Constants.DEEP_LINKS.XOOM -> openXoom(deepLinkedContext, if (isParentDashboard) null else 1)

            Constants.DEEP_LINKS.WEB_BROWSER -> {
                openInExternalWebBrowser(deepLinkedContext, Uri.parse(sessionRepository.deepLinkUrl))
                resetDeepLink()
            }

            else -> {
                // Nothing to handle
            }
        }
        return currentResolutionType
    }

    /**
     * The tab opens only when the context is a DashboardActivity; the link is cleared in every
     * case.
     */
    private fun handleDashboardTabLink(deepLinkedContext: Context?, category: Category) {
        (deepLinkedContext as? DashboardActivity)?.let {
            currentResolutionType = LinkResolutionType.DASHBOARD
            it.openDashboardTab(category)
        }
        resetDeepLink()
    }

    /**
     * A non-Activity or null context opens nothing and leaves NONE, but the stored link is still
     * cleared.
     */
    private fun openXoom(context: Context?, requestCode: Int?) {
        (context as? Activity)?.let { activity ->
            currentResolutionType = LinkResolutionType.GENERAL
            activity.startPartnerActivity(
                PartnerCategory.XOOM,
                requestCode,
                Pair("xoom_slug", sessionRepository.xoomSlugs)
            )
        }
        resetDeepLink()
    }

    /**
     * One VIEW intent is built for each activity that can show the Uri, skipping those in this
     * app's own package. The first intent becomes the chooser's target and the rest are offered as
     * EXTRA_INITIAL_INTENTS. For example, three matching activities, one of them this app's, give
     * one target plus one initial intent. When only this app matches, or the context is null,
     * nothing starts.
     */
    private fun openInExternalWebBrowser(deepLinkedContext: Context?, data: Uri) {
        // Turns the given intent into a chooser, after excluding this app
        deepLinkedContext?.also { context ->
            val webIntent  = Intent(Intent.ACTION_VIEW, data)
            val packageManager: PackageManager? = context.packageManager
            packageManager?.let {
                val queryIntentActivities: List<ResolveInfo>? = it.queryIntentActivities(webIntent, 0)
                queryIntentActivities?.let { activities ->
                    if (!activities.isNullOrEmpty()) {
                        val chooserIntents = ArrayList<Intent>()

                        for (resInfo in activities) {
                            val info: ActivityInfo = resInfo.activityInfo
                            if (info.packageName != "com.app.cheetay") { // Ignore this app's package
                                chooserIntents.add(
                                    Intent(Intent.ACTION_VIEW, data).setPackage(info.packageName)
                                )
                            }
                        }

                        if (chooserIntents.isNotEmpty()) {
                            val chooser = Intent.createChooser(
                                chooserIntents.removeAt(0),
                                context.resources.getString(R.string.link_chooser_title)
                            )
                            chooser.putExtra(
                                Intent.EXTRA_INITIAL_INTENTS,
                                chooserIntents.toTypedArray<Parcelable>()
                            )

                            context.startActivity(chooser)
                        }
                    }
                }
            }
        }
    }

    /**
     * A logged-out user or a null context opens nothing, yet the link is cleared. A plain wallet
     * link passes a null token.
     */
    private fun callWallet(deepLinkedContext: Context?) {
        if (sessionRepository.isUserLoggedIn() && deepLinkedContext != null) {
            currentResolutionType = LinkResolutionType.GENERAL
            deepLinkedContext.startActivity(
                WalletActivity.newInstance(
                    deepLinkedContext,
                    sessionRepository.requestCreditsFromWalletToken
                )
            )
        }
        resetDeepLink()
    }

    /**
     * Tracking opens only for a logged-in user while orderRepository reports an active order;
     * otherwise the link is dropped.
     */
    private fun callOrderTracking(deepLinkedContext: Context?) {
        if (sessionRepository.isUserLoggedIn() && orderRepository.isOrderActive && deepLinkedContext != null) {
            currentResolutionType = LinkResolutionType.GENERAL
            deepLinkedContext.startActivity(
                Intent(deepLinkedContext, OrderTrackingActivity::class.java)
            )
        }
        resetDeepLink()
    }

    private fun callOrderReview(deepLinkedContext: Context?) {
        if (sessionRepository.isUserLoggedIn() && orderRepository.isOrderActive) {
            checkRatingByOrderNumber(deepLinkedContext)
        }
        resetDeepLink()
    }

    /**
     * Only these three activity types can run the rating check; any other context, including null,
     * is ignored.
     */
    private fun checkRatingByOrderNumber(deepLinkedContext: Context?) {
        when (val activity = deepLinkedContext) {
            is DashboardActivity -> activity.checkRatingByOrderNumber()
            is CommonFrameHolderActivity -> activity.checkRatingByOrderNumber()
            is MyOrdersActivity -> activity.checkRatingByOrderNumber()
        }
    }

    /**
     * A null or blank partnerSlug opens nothing. The category defaults to FOOD, and
     * should_override_branch is true only when the stored areaOverwrite is 1.
     */
    private fun openRestaurantSlug (deepLinkedContext: Context?, requestCode: Int? = null) {
        sessionRepository.partnerSlug?.let { slug ->
            if (slug.isNotBlank()) {
                (deepLinkedContext as? Activity)?.let { activity ->
                    currentResolutionType = LinkResolutionType.GENERAL
                    activity.startPartnerActivity(
                        sessionRepository.partnerCategory ?: PartnerCategory.FOOD,
                        requestCode,
                        Pair("key_slug", sessionRepository.partnerSlug),
                        Pair("should_override_branch", sessionRepository.areaOverwrite == 1)
                    )
                }
            }
        }
        resetDeepLink()
    }

    /**
     * Product links fall back to the STORE category and always start without a request code.
     */
    private fun openProductSlug (deepLinkedContext: Context?) {
        sessionRepository.productSlug?.let { slug ->
            if (slug.isNotBlank()) {
                (deepLinkedContext as? Activity)?.let { activity ->
                    currentResolutionType = LinkResolutionType.GENERAL
                    activity.startPartnerActivity(
                        sessionRepository.partnerCategory ?: PartnerCategory.STORE,
                        null, // no request code
                        Pair("product_slug", sessionRepository.productSlug),
                        Pair("partner_id", sessionRepository.partnerId)
                    )
                }
            }
        }
        resetDeepLink()
    }

    fun resetDeepLink() {
        sessionRepository.resetDeepLinkData()
    }

    /**
     * This clears only the two saved-basket fields that handleSavedBasketLink sets, and it is
     * separate from resetDeepLink.
     */
    fun resetSavedBasketData() {
        sessionRepository.isSavedBasket = null
        sessionRepository.savedBasketId = null
    }

    fun getOrderReviewDeepLink(orderNumber: String): String {
        // The order review constant is used as the query parameter name, which is the form
        // parseLink's queryParameterNames test recognises.
        return "https://www.deliveryapp.example/?${Constants.DEEP_LINKS.ORDER_REVIEW.value}=$orderNumber"
    }

    // Result of handleDeepLink:
    //      NONE      - the deep link was not handled
    //      GENERAL   - another activity was started to handle the deep link
    //      DASHBOARD - a tab on the dashboard was opened for the deep link
    enum class LinkResolutionType {
        NONE, DASHBOARD, GENERAL
    }
}
