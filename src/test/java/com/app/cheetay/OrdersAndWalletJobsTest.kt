/*
 * Checks the orders, reviews and wallet screens under Robolectric. Users and orders are set up
 * with direct HTTP calls to AppRunner.backend, and the results are read back the same way. Each
 * User object carries its own session cookie, which call updates from Set-Cookie, so several users
 * can act in one test without mixing sessions. withOrderSteps sets how fast the backend advances
 * orders and always puts the step back to 1 second, and setPaymentsApproved is turned on only
 * around the requests that must succeed. The roots, find and tap helpers search the activity
 * window plus the windows of dialog fragments, so forms shown in dialogs can be reached like views
 * on the page.
 */
package com.app.cheetay

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.app.cheetay.activities.DashboardActivity
import com.app.cheetay.v2.ui.order.MyOrdersActivity
import com.app.cheetay.v2.ui.order.OrderTrackingActivity
import com.app.cheetay.v2.ui.order.OrderTrackingFragment
import com.app.cheetay.v2.ui.order.OrderReviewActivity
import com.app.cheetay.v2.ui.activities.CommonFrameHolderActivity
import com.app.cheetay.v2.ui.wallet.WalletActivity
import com.app.cheetay.v2.utils.DeepLinksManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import playservices.Maps
import java.util.Base64

/** Orders, reviews and wallet jobs (J55-J63), through the real screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrdersAndWalletJobsTest {

    @After
    fun endActivities() = AppRunner.endActivities()

    /** J55 */
    @Test
    fun seesActiveOrderInMyOrders() {
        val user = newUser()
        // A step every 60 seconds keeps the new order in its first state while the screen is
        // checked.
        withOrderSteps(60) {
            placeOrder(user)
            val orders = openMyOrders()
            assertTrue(AppRunner.idleUntil { orders.shows("Pending") })
        }
    }

    /** J56 */
    @Test
    fun tracksActiveOrderUntilDelivered() {
        val user = newUser()
        withOrderSteps(60) {
            val number = placeOrder(user)
            // Opens the order list directly; tapping the pending row starts the tracking screen
            // for that order.
            val orders = AppRunner.launch(MyOrdersActivity::class.java)
            orders.tap("Pending")
            val tracking = AppRunner.next(orders) as OrderTrackingActivity
            assertTrue(AppRunner.idleUntil { tracking.shows(tracking.getString(R.string.format_order_number, number)) })
            // The map inside the tracking fragment is taken out so that its Robolectric shadow can
            // be inspected.
            val map = AppRunner.map(tracking.supportFragmentManager.fragments.first { it is OrderTrackingFragment })
            // The tracking map pins the restaurant and the customer where they are.
            fun pins() = Shadow.extract<Maps.ShadowGoogleMap>(map).markers.map { it.title to it.position }
            assertTrue(AppRunner.idleUntil {
                // The comparison covers both the order and the exact positions of the two markers,
                // restaurant first.
                pins() == listOf("Burger Hub" to LatLng(31.5195, 74.354), "Test User" to LatLng(31.5204, 74.3587))
            })
            // Setting the step to 0 inside the block lets the order reach delivered, while
            // withOrderSteps still restores 1 afterwards.
            AppRunner.backend.setOrderStepSeconds(0)
            // Allows up to 30000 for the order to pass through its remaining states to delivered.
            assertTrue(AppRunner.idleUntil(30000) { tracking.shows(tracking.getString(R.string.message_order_delivered)) })
        }
    }

    /** J57 */
    @Test
    fun reordersPastOrder() {
        val user = newUser()
        // With a step of 0 the order is expected to be delivered at once, so it appears under past
        // orders.
        withOrderSteps(0) {
            placeOrder(user)
            val orders = openPastOrders()
            orders.tapId(R.id.reorder_button)
            // Reorder closes the order list with RESULT_OK, and the basket must then hold the
            // ordered product again.
            assertTrue(AppRunner.idleUntil { orders.isFinishing })
            assertEquals(Activity.RESULT_OK, shadowOf(orders).resultCode)
            val lines = call(user, "GET", "v3/oscarapi/basket/").getAsJsonObject("data").getAsJsonArray("users")
                .flatMap { it.asJsonObject.getAsJsonArray("lines") }.map { it.asJsonObject["product_name"].asString }
            assertEquals(listOf("Loaded Fries"), lines)
        }
    }

    /** J58 */
    @Test
    fun ratesDeliveredOrderAndAnswersSafetySurvey() {
        val user = newUser()
        withOrderSteps(0) {
            val number = placeOrder(user)
            val orders = openPastOrders()
            orders.tap("Review")
            // The rating form may show in a dialog, which find also searches.
            assertTrue(AppRunner.idleUntil { orders.find(R.id.rbVendor) != null })
            // All five bars get 4, so food_rating must be 4 whichever bar it comes from.
            for (id in listOf(R.id.rbVendor, R.id.rbRider, R.id.rbPackaging, R.id.rbTimeliness, R.id.rbQuality))
                (orders.find(id) as RatingBar).rating = 4f
            (orders.find(R.id.etReview) as EditText).setText("Hot and on time")
            orders.tapId(R.id.btnSubmit)
            // Submitting the ratings leads to the safety questions. The review is read back only
            // after they appear.
            assertTrue(AppRunner.idleUntil { orders.find(R.id.rv_questions) != null && orders.find(R.id.rb_yes) != null })
            val review = call(user, "GET", "v4/oscarapi/order/$number/review/").getAsJsonObject("data")
            assertEquals(4, review["food_rating"].asInt)
            assertEquals("Hot and on time", review["comments"].asString)
            val questions = orders.find(R.id.rv_questions) as RecyclerView
            for (i in 0 until questions.adapter!!.itemCount) {
                // RecyclerView creates views only for rows near the screen, so each row is
                // scrolled to and waited for before its "yes" is tapped.
                questions.scrollToPosition(i)
                AppRunner.idleUntil { questions.findViewHolderForAdapterPosition(i) != null }
                questions.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.rb_yes).performClick()
            }
            // The second submit sends the survey answers, and four of them are expected in the
            // order's sop_feedback.
            orders.tapId(R.id.btnSubmit)
            assertTrue(AppRunner.idleUntil { ShadowToast.getTextOfLatestToast() == "Thanks for your feedback." })
            val feedback = call(user, "GET", "v3/oscarapi/customer-orders/?order_number=$number").getAsJsonObject("data")
                .getAsJsonObject("order").getAsJsonArray("sop_feedback")
            assertEquals(4, feedback.size())
        }
    }

    /** J58: a review link whose token is Base64 of "<order number>:<rest>" opens the review of that order. */
    @Test
    fun reviewLinkWithAnEncodedTokenOpensThatOrdersReview() {
        val user = newUser()
        withOrderSteps(0) {
            val number = placeOrder(user)
            val orders = openPastOrders()
            // For example, order number 100023 becomes the text "100023:review", which is then
            // Base64-encoded into the token.
            val token = Base64.getEncoder().encodeToString("$number:review".toByteArray())
            // The link is given to parseLink first, and handleInAppDeepLink then acts on the open
            // orders screen, where the review form must appear.
            DeepLinksManager.parseLink(Uri.parse(DeepLinksManager.getOrderReviewDeepLink(token)))
            DeepLinksManager.handleInAppDeepLink(orders)
            assertTrue(AppRunner.idleUntil { orders.find(R.id.rbVendor) != null })
        }
    }

    /** J59 */
    @Test
    fun editsMyReview() {
        val user = newUser()
        val number = placeOrder(user)
        // The review is created through the API, so the edit flow starts with an existing rating
        // of 3 and "Cold".
        withOrderSteps(0) {
            val id = call(user, "GET", "v3/oscarapi/customer-orders/?order_number=$number").getAsJsonObject("data")
                .getAsJsonObject("order")["id"].asLong
            call(user, "POST", "v4/oscarapi/order/review-list/", """{"order":$id,"food_rating":3,"comments":"Cold"}""")
        }
        val dashboard = openAccountTab()
        dashboard.tap(dashboard.getString(R.string.label_filter_reviews))
        val reviews = AppRunner.next(dashboard) as CommonFrameHolderActivity
        reviews.tap("Burger Hub")
        val edit = AppRunner.next(reviews) as OrderReviewActivity
        assertTrue(AppRunner.idleUntil { edit.shows("Cold") })
        // The edit action is a toolbar action view, so the test clicks that view directly.
        edit.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.itemEdit).actionView!!.performClick()
        (edit.find(R.id.etReview) as EditText).setText("Warm after all")
        edit.tapId(R.id.btnSubmit)
        // Submitting the edit closes the review screen, and the server must then hold the new
        // comment.
        assertTrue(AppRunner.idleUntil { edit.isFinishing })
        assertEquals("Warm after all", call(user, "GET", "v4/oscarapi/order/$number/review/").getAsJsonObject("data")["comments"].asString)
    }

    /** J60 */
    @Test
    fun seesWalletBalanceAndHistory() {
        val user = newUser()
        fund(user, 500)
        val dashboard = AppRunner.launch(DashboardActivity::class.java)
        // The dashboard's cash text must include the funded amount before it is tapped to open the
        // wallet.
        assertTrue(AppRunner.idleUntil { dashboard.find(R.id.cheetay_cash_tv)?.let { (it as TextView).text.contains("500") } == true })
        dashboard.tapId(R.id.cheetay_cash_tv)
        val wallet = AppRunner.next(dashboard) as WalletActivity
        // The history row for the top-up from fund names the saved card with only its last four
        // digits shown.
        assertTrue(AppRunner.idleUntil { wallet.shows("Top-up from **** **** **** 1111") })
        assertTrue((wallet.find(R.id.balance_view) as TextView).text.contains("500"))
    }

    /** J61 */
    @Test
    fun topsUpWalletByCard() {
        val user = newUser()
        addCard(user)
        val wallet = topUpUpToCvv(700)
        // Payments are approved only around the final tap and switched off again in finally, so
        // later tests do not inherit approval.
        AppRunner.backend.setPaymentsApproved(true)
        try {
            wallet.tapId(R.id.done_button)
            assertTrue(AppRunner.idleUntil { wallet.shows("Rs. 700 added to your wallet") })
        } finally {
            AppRunner.backend.setPaymentsApproved(false)
        }
        assertTrue(AppRunner.idleUntil { (wallet.find(R.id.balance_view) as? TextView)?.text?.contains("700") == true })
        // The server balance must equal the 700 topped up, since nothing was in the wallet before.
        assertEquals(700.0, balance(user), 0.0)
    }

    /** J61: a card top-up the bank declines shows the bank's answer and adds nothing. */
    @Test
    fun declinedTopUpAddsNothing() {
        val user = newUser()
        addCard(user)
        val wallet = topUpUpToCvv(700)
        // addCard and topUpUpToCvv leave payments unapproved, so this tap gets the bank's refusal.
        wallet.tapId(R.id.done_button)
        assertTrue(AppRunner.idleUntil { wallet.shows("Your bank declined the top-up.") })
        assertEquals(0.0, balance(user), 0.0)
    }

    /** J62 */
    @Test
    fun sendsCreditsToFriend() {
        val user = newUser()
        fund(user, 500)
        // The friend only needs to exist, so the app is not signed in as them, and the next line
        // signs in as the sender.
        val friend = newUser(signIn = false, first = "Sana")
        AppRunner.signIn(user.email)
        val wallet = AppRunner.launch(WalletActivity::class.java)
        wallet.tapId(R.id.send_credits_button)
        AppRunner.idleUntil { wallet.find(R.id.friend_email_or_phone_input_text) != null }
        (wallet.find(R.id.amount_input_text) as EditText).setText("200")
        (wallet.find(R.id.friend_email_or_phone_input_text) as EditText).setText(friend.email)
        wallet.tapId(R.id.continue_button)
        assertTrue(AppRunner.idleUntil { wallet.find(R.id.friend_name_view)?.let { (it as TextView).text == "Sana User" } == true })
        wallet.tapId(R.id.confirm_button)
        // Worked numbers: 500 funded, 200 sent, so the friend must hold 200 and the sender 300.
        assertTrue(AppRunner.idleUntil { balance(friend) == 200.0 })
        assertEquals(300.0, balance(user), 0.0)
    }

    /** J63 */
    @Test
    fun requestsCreditsAndFriendPaysRequest() {
        val friend = newUser()
        fund(friend, 500)
        // The requester is created last and is signed in by newUser. The friend, funded with 500,
        // is signed in only later to pay.
        val user = newUser(first = "Hina")
        val wallet = AppRunner.launch(WalletActivity::class.java)
        wallet.tapId(R.id.request_credits_button)
        AppRunner.idleUntil { wallet.find(R.id.friend_email_or_phone_input_text) != null }
        (wallet.find(R.id.amount_input_text) as EditText).setText("150")
        (wallet.find(R.id.friend_email_or_phone_input_text) as EditText).setText(friend.email)
        wallet.tapId(R.id.confirm_button)
        assertTrue(AppRunner.idleUntil { wallet.shows("Request sent to Test User.") })
        // The friend opens the link of the notification the request sent them.
        val link = call(friend, "GET", "v3/oscarapi/notification-inbox/").getAsJsonObject("data").getAsJsonArray("results")
            .map { it.asJsonObject["launch_url"].asString }.first { it.contains("wallet") }
        AppRunner.signIn(friend.email)
        // The parsed link is followed when the dashboard starts, which opens the wallet on the
        // payment of this request.
        DeepLinksManager.parseLink(Uri.parse(link))
        val dashboard = AppRunner.launch(DashboardActivity::class.java)
        val paying = AppRunner.next(dashboard) as WalletActivity
        assertTrue(AppRunner.idleUntil { (paying.find(R.id.friend_name_view) as? TextView)?.text == "Hina User" })
        paying.tapId(R.id.confirm_button)
        // Paying the request moves the 150 to the requester, whose wallet was empty before.
        assertTrue(AppRunner.idleUntil { balance(user) == 150.0 })
    }

    // ---- helpers ----

    private class User(val email: String, val phone: String, var session: String = "")

    /**
     * One client is shared by every call; the cookies travel in each request's header, not in the
     * client.
     */
    private val http = OkHttpClient()

    /** Registers a user with a verified phone and an address in Gulberg (area 11); signs in as them unless told not to. */
    private fun newUser(signIn: Boolean = true, first: String = "Test"): User {
        /**
         * Nine time-based digits keep emails and phones unique. For example, 123456789012 gives
         * 456789012, so the phone is +923456789012.
         */
        val n = (System.nanoTime() % 1_000_000_000).toString().padStart(9, '0')
        val user = User("w$n@example.com", "+923$n")
        call(user, "POST", "v3/oscarapi/register",
            """{"first_name":"$first","last_name":"User","email":"${user.email}","phone":"${user.phone}","password":"Secret123"}""")
        call(user, "POST", "accounts/verify_phone_sms_otp", """{"otp":"${AppRunner.backend.lastOtp(user.phone)}"}""")
        call(user, "POST", "v3/oscarapi/address/add", """{"delivery_area":11,"line1":"1 Canal Road"}""")
        if (signIn) AppRunner.signIn(user.email)
        return user
    }

    /** A call to the backend stand-in as [user]; returns the answer. */
    private fun call(user: User, method: String, path: String, json: String? = null, form: RequestBody? = null): JsonObject {
        // A form body takes precedence over json. With neither, the request has no body.
        val body = form ?: json?.toRequestBody("application/json".toMediaType())
        http.newCall(Request.Builder().url(AppRunner.backend.baseUrl() + path).header("Cookie", user.session)
            .method(method, body).build()).execute().use { r ->
            r.headers("Set-Cookie").firstOrNull { it.startsWith("sessionid=") }?.let { user.session = it.substringBefore(';') }
            val text = r.body!!.string()
            // Bodies that are not JSON objects give an empty JsonObject instead of a parse error.
            return if (text.trimStart().startsWith("{")) JsonParser.parseString(text).asJsonObject else JsonObject()
        }
    }

    /** Places a cash order of one Loaded Fries from Burger Hub; returns its number. */
    private fun placeOrder(user: User): String {
        // The basket is filled through the API with a fixed product for area 11 before checkout.
        call(user, "POST", "v3/oscarapi/basket/add-product/?area_id=11", """{"url":"/products/4/","quantity":1}""")
        // Orders go to the user's first saved address, which newUser has added.
        val id = call(user, "GET", "v2/address/user-addresses/").getAsJsonObject("data").getAsJsonArray("user_addresses")[0]
            .asJsonObject["id"].asInt
        // Checkout answers with an array in data, and the order number is read from its first
        // entry.
        return call(user, "POST", "v3/oscarapi/checkout/", """{"address_id":$id,"payment_method":"COD"}""")
            .getAsJsonArray("data")[0].asJsonObject["number"].asString
    }

    private fun addCard(user: User) {
        // The profile id goes into the path of the card-saving request.
        val id = call(user, "GET", "v3/oscarapi/user-profile/").getAsJsonObject("data")["id"].asLong
        AppRunner.backend.setPaymentsApproved(true)
        try {
            // The card is saved only while payments are approved, and finally switches approval
            // off again even if the call fails.
            call(user, "POST", "stub/payments/add-card/$id", form = FormBody.Builder().add("number", "4111111111111111")
                .add("exp_month", "12").add("exp_year", "40").add("cvv", "123").build())
        } finally {
            AppRunner.backend.setPaymentsApproved(false)
        }
    }

    /** Opens the wallet, asks to top up [amount] by the saved card and stops at the CVV prompt. */
    private fun topUpUpToCvv(amount: Int): WalletActivity {
        val wallet = AppRunner.launch(WalletActivity::class.java)
        // The first tap opens the amount form, and the second, after the amount is entered, moves
        // on.
        wallet.tapId(R.id.top_up_button)
        AppRunner.idleUntil { wallet.find(R.id.amount_input_text) != null }
        (wallet.find(R.id.amount_input_text) as EditText).setText(amount.toString())
        wallet.tapId(R.id.top_up_button)
        assertTrue(AppRunner.idleUntil { wallet.find(R.id.next_button)?.isEnabled == true })
        // The first next leads to the card choice. Once the card list shows and next is enabled
        // again, the second next leads to the CVV prompt.
        wallet.tapId(R.id.next_button)
        assertTrue(AppRunner.idleUntil { wallet.find(R.id.card_options_list) != null && wallet.find(R.id.next_button)?.isEnabled == true })
        wallet.tapId(R.id.next_button)
        assertTrue(AppRunner.idleUntil { wallet.find(R.id.cvv_input_text) != null })
        (wallet.find(R.id.cvv_input_text) as EditText).setText("123")
        return wallet
    }

    /** Gives [user] a saved card and tops their wallet up by [amount] with it. */
    private fun fund(user: User, amount: Int) {
        addCard(user)
        // Uses the first saved card, which is the one addCard has just added for a new user.
        val card = call(user, "GET", "v3/oscarapi/customer/card-list/").getAsJsonObject("data").getAsJsonArray("results")[0]
            .asJsonObject["id"].asInt
        AppRunner.backend.setPaymentsApproved(true)
        try {
            call(user, "POST", "v3/oscarapi/wallet/topup/", """{"amount":$amount,"card_id":$card,"cvv_code":"123"}""")
        } finally {
            AppRunner.backend.setPaymentsApproved(false)
        }
    }

    /**
     * Reads the wallet balance from the server as a Double, so tests compare it with values such
     * as 200.0.
     */
    private fun balance(user: User) = call(user, "GET", "v3/oscarapi/wallet/balance/").getAsJsonObject("data")["wallet_balance"].asDouble

    /** Runs [block] with orders moving one tracking state every [seconds] (0 = delivered at once). */
    private fun withOrderSteps(seconds: Long, block: () -> Unit) {
        // Step 0 means delivered at once, and 60 keeps orders in place for the test's duration.
        AppRunner.backend.setOrderStepSeconds(seconds)
        try {
            block()
        } finally {
            // Restores one second per step even when the block throws.
            AppRunner.backend.setOrderStepSeconds(1)
        }
    }

    private fun openAccountTab(): DashboardActivity {
        val dashboard = AppRunner.launch(DashboardActivity::class.java)
        dashboard.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_account
        return dashboard
    }

    private fun openMyOrders(): MyOrdersActivity {
        val dashboard = openAccountTab()
        dashboard.tap(dashboard.getString(R.string.my_orders))
        return AppRunner.next(dashboard) as MyOrdersActivity
    }

    private fun openPastOrders(): MyOrdersActivity {
        val orders = AppRunner.launch(MyOrdersActivity::class.java)
        // Page 1 of the pager is the past orders tab. The wait ensures the delivered order is
        // listed before anything is tapped.
        orders.findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        assertTrue(AppRunner.idleUntil { orders.shows("Burger Hub") })
        return orders
    }

    /** The activity's window and the windows of the dialogs its fragments show. */
    private fun Activity.roots(): List<View> {
        // Collects fragments at every depth, so dialogs shown by child fragments are found too.
        fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        val dialogs = (this as? FragmentActivity)?.let { all(it.supportFragmentManager.fragments) }.orEmpty()
            .mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }
        // The activity window comes first and the dialog windows follow in fragment order.
        return listOf(window.decorView) + dialogs
    }

    /**
     * Depth-first search for a shown TextView with exactly this text. Buttons count because they
     * are TextViews.
     */
    private fun View.findText(text: String): View? {
        if (this is TextView && this.text.toString() == text && isShown) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
        return null
    }

    private fun Activity.shows(text: String) = roots().any { it.findText(text) != null }

    /**
     * Searches the roots in reverse, so a dialog window wins over the page when both hold the id,
     * and only shown views count.
     */
    private fun Activity.find(id: Int): View? = roots().asReversed().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { v -> v.isShown } }

    /** Clicks the visible view showing [text], or the nearest parent of it that takes clicks. */
    private fun Activity.tap(text: String) {
        assertTrue("no '$text' on screen", AppRunner.idleUntil { shows(text) })
        // Clicks the first match, searching the activity window before any dialog.
        roots().firstNotNullOf { it.findText(text) }.click()
    }

    private fun Activity.tapId(id: Int) {
        // The failure message names the missing view by its resource entry name.
        assertTrue("no view ${resources.getResourceEntryName(id)}", AppRunner.idleUntil { find(id) != null })
        find(id)!!.click()
    }

    private fun View.click() {
        var v = this
        // Climbs to the nearest ancestor with a click listener, not just one marked clickable, so
        // the tap reaches the view that handles it.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        // The condition never holds, so this only lets queued work run for the given limit after
        // the click.
        AppRunner.idleUntil(300) { false }
    }
}
