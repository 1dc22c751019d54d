/*
 * Drives the app's cart, checkout and payment screens under Robolectric, one test per job, against
 * a backend reached over HTTP at AppRunner.backend.baseUrl(). Each test builds its own state
 * first: newUser registers and signs in a fresh account, and saveCard and addProduct seed cards
 * and basket lines. Only then does openCart launch the dashboard and wait for the cart to load.
 * The UI is driven by clicks, swipes and dialog buttons, each followed by a wait on
 * AppRunner.idleUntil, and results are checked on screen and, through get, in the backend's JSON.
 * Child screens are taken with AppRunner.next and, when they finish with a result, handed back
 * through returnResult.
 */
package com.app.cheetay

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.app.cheetay.activities.DashboardActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.application.Config
import com.app.cheetay.data.repositories.PartnerRepository
import com.app.cheetay.data.repositories.SessionRepository
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Jobs J44-J54: the cart, its checkout and the payment methods, through the dashboard's cart tab. */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobsTest {

    @After
    fun endActivities() = AppRunner.endActivities()

    /** J44 */
    @Test
    fun changeQuantityAndDeleteLineInCart() {
        newUser()
        addProduct(4, 2)
        val dashboard = openCart()
        assertEquals("Burger Hub", text(dashboard, R.id.title))
        // Two of product 4 come to Rs. 700, so each is Rs. 350; the quantity click adds one,
        // giving 3 × 350 = Rs. 1,050 below.
        assertEquals("Rs. 700", text(dashboard, R.id.subTotal))
        dashboard.findViewById<View>(R.id.add_quantity_button).performClick()
        assertTrue(AppRunner.idleUntil { text(dashboard, R.id.subTotal) == "Rs. 1,050" })
        assertEquals("3", text(dashboard, R.id.quantity_text))
        // A long click on the cart's only line raises a delete confirmation, whose positive button
        // removes the line.
        dashboard.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performLongClick()
        clickDialog(R.id.positive_button)
        // With its last line gone the cart layout stops showing, which is how the test sees that
        // the cart is empty.
        assertTrue(AppRunner.idleUntil { !dashboard.findViewById<View>(R.id.parentLayout).isShown })
    }

    /** J45 */
    @Test
    fun applyAndRemovePromoCode() {
        newUser()
        addProduct(3, 2)
        val dashboard = openCart()
        // Items at Rs. 750 sold at Rs. 675: the subtotal is before discounts, the bill adds up.
        val bill = { listOf(R.id.subTotal, R.id.deliveryFee, R.id.discount, R.id.total).map { text(dashboard, it) } }
        // Worked: 1,500 = 2 × 750, the sale takes 2 × (750 − 675) = 150 off, and 1,500 + 60 − 150
        // = 1,410.
        assertEquals(listOf("Rs. 1,500", "Rs. 60", "Rs. 150", "Rs. 1,410"), bill())
        dashboard.findViewById<View>(R.id.addPromoCode).performClick()
        dashboard.findViewById<EditText>(R.id.code).setText("WELCOME10")
        dashboard.findViewById<View>(R.id.applyCode).performClick()
        // Only the discount is waited on; the list after it checks that, of the rest of the bill,
        // only the total moved.
        assertTrue(AppRunner.idleUntil { text(dashboard, R.id.discount) == "Rs. 285" })
        // 1,500 + 60 − 285 = 1,275.
        assertEquals(listOf("Rs. 1,500", "Rs. 60", "Rs. 285", "Rs. 1,275"), bill())
        // Cancel on an applied code removes it, restoring the sale-only discount of 150 and the
        // total of 1,410.
        dashboard.findViewById<View>(R.id.cancel).performClick()
        assertTrue(AppRunner.idleUntil { text(dashboard, R.id.discount) == "Rs. 150" })
        assertEquals("Rs. 1,410", text(dashboard, R.id.total))
        // Closed and opened again, the input is empty and takes another code.
        dashboard.findViewById<View>(R.id.cancel).performClick()
        dashboard.findViewById<View>(R.id.addPromoCode).performClick()
        val code = dashboard.findViewById<EditText>(R.id.code)
        // The three values are compared as strings, so one assertion covers the field's text,
        // whether it can be edited and whether apply shows.
        assertEquals(listOf("", "true", "true"), listOf(code.text.toString(), "${code.isEnabled}", "${dashboard.findViewById<View>(R.id.applyCode).isShown}"))
    }

    /** J46 */
    @Test
    fun saveCartForLaterThenReopenAndDeleteSavedCart() {
        newUser()
        addProduct(4, 1)
        val dashboard = openCart()
        dashboard.findViewById<View>(R.id.moveToSavedCart).performClick()
        // A lambda, so each check looks the list up again and gets the current view, or null
        // before it exists.
        val saved = { dashboard.findViewById<RecyclerView>(R.id.saved_carts) }
        assertTrue(AppRunner.idleUntil { saved()?.childCount == 1 })
        // Once a saved cart exists, the tabs between the active and saved carts must show.
        assertTrue(dashboard.findViewById<View>(R.id.cart_type_tabs).isShown)
        // Reopen it: it becomes the active cart again.
        saved()!!.getChildAt(0).findViewById<View>(R.id.moveToCart).performClick()
        assertTrue(AppRunner.idleUntil { text(dashboard, R.id.title) == "Burger Hub" && dashboard.findViewById<View>(R.id.parentLayout).isShown })
        // Save it again, open its detail and delete it.
        dashboard.findViewById<View>(R.id.moveToSavedCart).performClick()
        assertTrue(AppRunner.idleUntil { saved()?.childCount == 1 })
        // Clicking the saved row itself, not its moveToCart button, opens the cart's detail as a
        // new activity.
        saved()!!.getChildAt(0).performClick()
        val detail = AppRunner.next(dashboard)!!
        assertTrue(AppRunner.idleUntil { detail.findViewById<RecyclerView>(R.id.recyclerView).childCount == 1 })
        detail.findViewById<View>(R.id.deleteCart).performClick()
        clickDialog(R.id.positive_button)
        val message = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message)?.text?.toString() }
        // This wait is not asserted; if the text never arrives, the assertEquals below reports the
        // message that is shown.
        AppRunner.idleUntil { message() == "Cart Deleted Successfully" }
        assertEquals("Cart Deleted Successfully", message())
        clickDialog(R.id.positive_button)
        // Confirming the success dialog must finish the detail screen.
        assertTrue(detail.isFinishing)
        // The backend's saved-basket list is read directly, so the delete is proven on the server
        // as well as on screen.
        assertTrue(get("v3/oscarapi/basket/saved/").contains("\"data\":[]"))
    }

    /** J47 */
    @Test
    fun scheduleDeliveryForTomorrow() {
        newUser()
        addProduct(4, 1)
        val dashboard = openCart()
        // Before anything is chosen, the delivery time reads as the soonest option.
        assertEquals("ASAP (30 mins)", text(dashboard, R.id.tv_delivery_time))
        dashboard.findViewById<View>(R.id.tv_delivery_time).performClick()
        assertTrue(AppRunner.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val sheet = ShadowDialog.getLatestDialog()
        // The schedule option in the sheet brings up the date and time spinners.
        sheet.findViewById<View>(R.id.schedule_method_rb).performClick()
        // Position 1 is the second entry of the date spinner; the time spinner has a selection
        // only after a date is set, hence the wait.
        sheet.findViewById<Spinner>(R.id.dateSpinner).setSelection(1)
        assertTrue(AppRunner.idleUntil { sheet.findViewById<Spinner>(R.id.timeSpinner).selectedItem != null })
        sheet.findViewById<View>(R.id.btn_apply).performClick()
        assertTrue(AppRunner.idleUntil { text(dashboard, R.id.tv_delivery_time)!!.startsWith("Scheduled on") })
        // Checking out asks to agree to the later delivery first.
        swipe(dashboard.findViewById(R.id.performCheckout))
        // Confirms the prompt about the later delivery; order_number_view showing means the order
        // was placed.
        clickDialog(R.id.positive_button)
        assertTrue(AppRunner.idleUntil { dashboard.findViewById<View>(R.id.order_number_view).isShown })
    }

    /** J48 */
    @Test
    fun chooseSavedCardForPaymentAfterDeletingAnother() {
        newUser()
        // Both cards are saved through the gateway before the cart opens, so the card screen lists
        // two rows.
        saveCard("4242424242424242")
        saveCard("5555555555554444")
        addProduct(4, 1)
        val dashboard = openCart()
        val cards = choosePayment(dashboard, "Credit / Debit Card")
        val list = { cards.findViewById<RecyclerView>(R.id.payment_options_list) }
        assertTrue(AppRunner.idleUntil { list().childCount == 2 })
        // Row 1 is the second card; deleting it leaves the 4242 card, as the last assertion shows.
        list().getChildAt(1).findViewById<View>(R.id.icon_delete).performClick()
        // Deleting takes two dialogs in a row, each closed with its positive button.
        clickDialog(R.id.positive_button)
        clickDialog(R.id.positive_button)
        assertTrue(AppRunner.idleUntil { list().childCount == 1 })
        // The backend must report one card, showing that the delete reached the server.
        assertTrue(get("v3/oscarapi/customer/card-list/").contains("\"count\":1"))
        list().getChildAt(0).findViewById<View>(R.id.rb_payment_option).performClick()
        cards.findViewById<View>(R.id.next_button).performClick()
        assertTrue(cards.isFinishing)
        // Picking the card and pressing next closes the card screen; the cart then shows the card
        // masked down to its last four digits.
        assertTrue(AppRunner.idleUntil { text(dashboard, R.id.tv_payment_detail) == "**** **** **** 4242" })
    }

    /** J49 */
    @Test
    fun addNewPaymentCard() {
        newUser()
        addProduct(4, 1)
        val cards = choosePayment(openCart(), "Credit / Debit Card")
        // The toolbar's add item opens a WebView, found by id once it exists.
        shadowOf(cards).clickMenuItem(R.id.add_payment_option)
        assertTrue(AppRunner.idleUntil { cards.findViewById<WebView>(R.id.web_view) != null })
        val web = cards.findViewById<WebView>(R.id.web_view)
        val page = Config.Resources.addNewCard(SessionRepository.getInstance().getUser()!!.userId)
        // The WebView must have been pointed at the gateway's add-card page for this user's id.
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        // Approval is switched on before the form is posted, so the gateway saves the card.
        AppRunner.backend.setPaymentsApproved(true)
        // browse posts the card form to that page and passes the page's console message into the
        // WebView; after that, a row ending in 4444 must appear.
        browse(web, page, "number=5555555555554444&exp_month=11&exp_year=2031&cvv=321&name=Test")
        assertTrue(AppRunner.idleUntil { cards.findViewById<TextView>(R.id.rb_payment_option)?.text?.endsWith("4444") == true })
    }

    /** J50 */
    @Test
    fun checkOutPayingCashOnDelivery() {
        newUser()
        addProduct(4, 1)
        val dashboard = openCart()
        // No payment method is chosen, so the cart stays on cash on delivery and the swipe places
        // the order directly.
        swipe(dashboard.findViewById(R.id.performCheckout))
        assertTrue(AppRunner.idleUntil { dashboard.findViewById<View>(R.id.order_number_view).isShown })
    }

    /** J50 */
    @Test
    fun checkOutPayingPartlyWithWalletCredits() {
        // Signing up with this referral token puts Rs. 100 in the wallet. The cart applies it
        // against Rs. 410 (the Rs. 350 item plus Rs. 60 delivery), leaving 410 − 100 = 310 to pay
        // in cash.
        newUser(referral = "ALI100")
        addProduct(4, 1)
        val dashboard = openCart()
        assertEquals("Rs. 100 paid from your wallet", text(dashboard, R.id.label_partiall_payment))
        assertEquals("Rs. 310 to pay by Cash on Delivery", text(dashboard, R.id.label_remaining_amount))
        // Turned off, the cart is priced without the wallet; the switch stays there to turn it on again.
        dashboard.findViewById<View>(R.id.switch_partial_payment).performClick()
        dashboard.findViewById<View>(R.id.add_quantity_button).performClick()
        // The quantity click reprices the cart: 2 × 350 = Rs. 700.
        assertTrue(AppRunner.idleUntil { text(dashboard, R.id.subTotal) == "Rs. 700" })
        // After repricing, the switch must come back shown but off.
        assertTrue(AppRunner.idleUntil { dashboard.findViewById<SwitchCompat>(R.id.switch_partial_payment)?.let { it.isShown && !it.isChecked } == true })
        // Turned on again, so the checkout spends the wallet.
        dashboard.findViewById<View>(R.id.switch_partial_payment).performClick()
        swipe(dashboard.findViewById(R.id.performCheckout))
        assertTrue(AppRunner.idleUntil { dashboard.findViewById<View>(R.id.order_number_view).isShown })
        // A zero balance afterwards shows that the whole Rs. 100 went into the order.
        assertTrue(get("v3/oscarapi/wallet/balance").contains("\"wallet_balance\":0.0"))
    }

    /** J51 */
    @Test
    fun checkOutPayingBySavedCardWith3DSecure() {
        newUser()
        saveCard("4242424242424242")
        addProduct(4, 1)
        val dashboard = openCart()
        choosePayment(dashboard, "Credit / Debit Card").let { cards ->
            AppRunner.idleUntil { cards.findViewById<View>(R.id.rb_payment_option) != null }
            cards.findViewById<View>(R.id.rb_payment_option).performClick()
            cards.findViewById<View>(R.id.next_button).performClick()
        }
        // saveCard turns approval off when it ends, so it is switched on again here for the
        // checkout.
        AppRunner.backend.setPaymentsApproved(true)
        swipe(dashboard.findViewById(R.id.performCheckout))
        AppRunner.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The CVV dialog asks for the card's security code before the payment goes ahead.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.cvv_input_text).setText("123")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.done_button).performClick()
        // Confirming the CVV opens the 3-D Secure screen as a new activity.
        val verify = AppRunner.next(dashboard)!!
        val web = verify.findViewById<WebView>(R.id.web_view)
        // The posted form names the saved card by its backend id and carries the Rs. 410 order
        // total.
        browse(web, Config.Resources.cardPayment3DSecure(), "bankcard=${cardId()}&cvv_code=123&basket_id=0&price=410")
        // Without this step the dashboard never learns that the verification screen finished, and
        // no order number would show.
        returnResult(verify, dashboard)
        assertTrue(AppRunner.idleUntil { dashboard.findViewById<View>(R.id.order_number_view).isShown })
    }

    /** J52 */
    @Test
    fun checkOutPayingWithSimSimWallet() {
        newUser()
        addProduct(4, 1)
        val dashboard = openCart()
        choosePayment(dashboard, "SimSim")
        // A local helper, so the same path can run twice: first declined, then approved.
        fun payBySimSim() {
            swipe(dashboard.findViewById(R.id.performCheckout))
            val simsim = AppRunner.next(dashboard)!!
            simsim.findViewById<EditText>(R.id.phone_input_text).setText("03001234567")
            simsim.findViewById<View>(R.id.action_button).performClick()
            assertTrue(AppRunner.idleUntil { simsim.findViewById<View>(R.id.one_time_password_group).isShown })
            // The one-time password is read back from the backend for the number entered; once it
            // is filled, the action button must be enabled.
            simsim.findViewById<EditText>(R.id.one_time_password_view).setText(AppRunner.backend.lastOtp("03001234567"))
            assertTrue(simsim.findViewById<View>(R.id.action_button).isEnabled)
            simsim.findViewById<View>(R.id.action_button).performClick()
            returnResult(simsim, dashboard)
        }
        // The wallet declines: the cart says why and the order can be paid again.
        payBySimSim()
        // Only a dialog that is still showing counts, so the message of an earlier, closed dialog
        // cannot satisfy the wait.
        val message = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.message)?.text?.toString() }
        assertTrue(AppRunner.idleUntil { message() == "The SimSim payment was not approved." })
        clickDialog(R.id.positive_button)
        // The second attempt is approved.
        AppRunner.backend.setPaymentsApproved(true)
        payBySimSim()
        assertTrue(AppRunner.idleUntil { dashboard.findViewById<View>(R.id.order_number_view).isShown })
    }

    /** J53 */
    @Test
    fun checkOutPayingWithBankAlfalahWallet() {
        newUser()
        addProduct(4, 1)
        val dashboard = openCart()
        choosePayment(dashboard, "Alfalah Wallet")
        AppRunner.backend.setPaymentsApproved(true)
        swipe(dashboard.findViewById(R.id.performCheckout))
        val bank = AppRunner.next(dashboard)!!
        bank.findViewById<EditText>(R.id.number_input_text).setText("123456789012345")
        bank.findViewById<EditText>(R.id.phone).setText("001234567")
        // An incomplete e-mail shows its error and sends nothing.
        bank.findViewById<EditText>(R.id.email_input_text).setText("vera@")
        bank.findViewById<View>(R.id.btn_next).performClick()
        // The condition never holds, so this is an unasserted wait for the given limit, giving any
        // request from the click time to run before the check.
        AppRunner.idleUntil(1000) { false }
        // The e-mail field must show an error, and the SMS code field must not have appeared.
        assertEquals(listOf(true, false), listOf(bank.findViewById<TextInputLayout>(R.id.email_input).error != null, bank.findViewById<View>(R.id.sms_input_text)?.isShown == true))
        bank.findViewById<EditText>(R.id.email_input_text).setText("vera@example.com")
        bank.findViewById<View>(R.id.btn_next).performClick()
        assertTrue(AppRunner.idleUntil { bank.findViewById<View>(R.id.sms_input_text)?.isShown == true })
        // The code entered is the one the backend last issued for 03001234567.
        bank.findViewById<EditText>(R.id.sms_input_text).setText(AppRunner.backend.lastOtp("03001234567"))
        bank.findViewById<View>(R.id.btn_done).performClick()
        returnResult(bank, dashboard)
        assertTrue(AppRunner.idleUntil { dashboard.findViewById<View>(R.id.order_number_view).isShown })
    }

    /** J54 */
    @Test
    fun checkOutPayingWithJazzCash() {
        newUser()
        addProduct(4, 1)
        val dashboard = openCart()
        choosePayment(dashboard, "JazzCash")
        AppRunner.backend.setPaymentsApproved(true)
        swipe(dashboard.findViewById(R.id.performCheckout))
        val jazz = AppRunner.next(dashboard)!!
        (jazz.findViewById<TextInputLayout>(R.id.phone_input_layout)).editText!!.setText("001234567")
        // JazzCash takes only a phone number; after next, returnResult waits for the screen to
        // finish and passes its result on.
        jazz.findViewById<View>(R.id.btn_next).performClick()
        returnResult(jazz, dashboard)
        assertTrue(AppRunner.idleUntil { dashboard.findViewById<View>(R.id.order_number_view).isShown })
        // The app asks the user to approve the payment in the wallet app.
        assertEquals(dashboard.getString(R.string.jazz_cash_info), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message).text.toString())
    }

    /**
     * Resets payment approval after every test, so a test that needs approved payments must turn
     * approval on itself.
     */
    @After
    fun declinePayments() = AppRunner.backend.setPaymentsApproved(false)

    /** Opens the cart's payment row and picks [label]; returns the payment screen (still open for a card). */
    private fun choosePayment(dashboard: DashboardActivity, label: String): Activity {
        // The current customer-details fragment is kept, so the wait below can tell a fresh one
        // apart from it.
        val details = customerDetails(dashboard)
        dashboard.findViewById<View>(R.id.container_payment_card).performClick()
        // The payment options open as a new activity on top of the dashboard.
        val options = AppRunner.next(dashboard)!!
        val list = options.findViewById<RecyclerView>(R.id.payment_options_list)
        // row scrolls position by position until it finds the label. The wait is unasserted, and
        // the !! below fails if the row never appeared.
        AppRunner.idleUntil { row(list, label) != null }
        row(list, label)!!.performClick()
        // Waits until the click has checked the row's radio button before pressing next.
        AppRunner.idleUntil { row(list, label)?.findViewById<RadioButton>(R.id.payment_option_radio_button)?.isChecked == true }
        options.findViewById<View>(R.id.next_button).performClick()
        // Cards come with the gateway's compliance notice first.
        if (label == "Credit / Debit Card") clickDialog(R.id.positive_button)
        // Other methods close the screen; the cart is fetched again for the new method.
        else assertTrue(AppRunner.idleUntil { options.isFinishing && customerDetails(dashboard)?.isResumed == true &&
            customerDetails(dashboard) !== details && text(dashboard, R.id.tv_payment_detail) == label })
        // For a card, the returned activity is the card list, still open; for other methods it is
        // already finishing.
        return options
    }

    /** The cart's customer-details part (address, time, payment), replaced each time the cart arrives. */
    private fun customerDetails(dashboard: DashboardActivity) = dashboard.supportFragmentManager.findFragmentById(R.id.content)
        ?.childFragmentManager?.findFragmentById(R.id.cart_container)?.childFragmentManager?.findFragmentById(R.id.address)

    /** Hands the result [child] finished with back to [parent], as Android does. */
    private fun returnResult(child: Activity, parent: Activity) {
        // Waits for the child to finish, so that its result code and result intent are set.
        assertTrue(AppRunner.idleUntil { child.isFinishing })
        // Robolectric does not pass an activity's result to its caller by itself; receiveResult
        // hands it to parent as a returned result.
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** Plays the browser for [web]: posts [form] to [url] and hands the page's console message to the page's chrome client. */
    private fun browse(web: WebView, url: String, form: String) {
        // The page is not run in the WebView. Instead, the first console.log("...") literal in the
        // HTML returned by the post is taken: console.log("abc") gives abc. The !! fails when
        // there is none.
        val message = Regex("console\\.log\\(\"([^\"]*)\"\\)").find(postForm(url, form))!!.groupValues[1]
        shadowOf(web).webChromeClient.onConsoleMessage(ConsoleMessage(message, url, 1, ConsoleMessage.MessageLevel.LOG))
    }

    /**
     * Takes the first "id": number in the card-list JSON; {"results":[{"id":17}]} gives 17. With
     * one saved card, that is its id.
     */
    private fun cardId(): Int = Regex("\"id\":(\\d+)").find(get("v3/oscarapi/customer/card-list/"))!!.groupValues[1].toInt()

    /**
     * Reads a backend path with the app's current session cookie, so the answer is for the
     * signed-in user; with no session, an empty cookie is sent.
     */
    private fun get(path: String): String =
        OkHttpClient().newCall(Request.Builder().url(AppRunner.backend.baseUrl() + path)
            .header("Cookie", SessionRepository.getInstance().getSession().orEmpty()).build()).execute().use { it.body!!.string() }


    /** The payment-option row showing [label], scrolling the list to it as the user would. */
    private fun row(list: RecyclerView, label: String): View? {
        // With no adapter the range is empty, and null is returned.
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            // Idles the main looper 50 ms after each scroll, so the RecyclerView lays out the rows
            // for that position before they are searched.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
                row.findViewById<TextView>(R.id.payment_option_radio_button)?.text == label }?.let { return it }
        }
        return null
    }

    /** Drags the swipe button from its left edge to its right edge. */
    private fun swipe(button: View) {
        // One timestamp serves as the down time of both events.
        val t = SystemClock.uptimeMillis()
        // Down at x 0 and up at x = width, both 10 px from the top, with no move events between
        // them: a single jump across the whole button.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 10f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, button.width.toFloat(), 10f, 0))
    }

    /** Saves a card for the signed-in user through the card page of the payment gateway. */
    private fun saveCard(number: String) {
        val user = SessionRepository.getInstance().getUser()!!.userId
        // The gateway saves a card only while payments are approved; the finally block switches
        // approval off again even if the check fails.
        AppRunner.backend.setPaymentsApproved(true)
        try {
            val page = postForm(Config.Resources.addNewCard(user), "number=$number&exp_month=12&exp_year=2030&cvv=123&name=Test")
            // The check's message is the whole page, so a failure shows what the gateway returned.
            check(page.contains("Card Saved Successfully")) { page }
        } finally {
            AppRunner.backend.setPaymentsApproved(false)
        }
    }

    /**
     * Posts a url-encoded form to a full url, not to a backend path, and returns the body as text.
     */
    private fun postForm(url: String, form: String): String =
        OkHttpClient().newCall(Request.Builder().url(url)
            .post(form.toRequestBody("application/x-www-form-urlencoded".toMediaType())).build()).execute().use { it.body!!.string() }

    /**
     * Null when the activity has no such view, which lets waits poll before the view exists.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

    /** Clicks [buttonId] on the dialog showing now (waiting for it), and waits until it closes. */
    private fun clickDialog(buttonId: Int) {
        // Asserted, so a dialog that never appears fails the test here; the wait for it to close
        // is not asserted.
        assertTrue(AppRunner.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(buttonId).performClick()
        AppRunner.idleUntil { !dialog.isShowing }
    }

    private fun openCart(): DashboardActivity {
        // Launched only after the user and basket exist, so the cart's first fetch already sees
        // them.
        val dashboard = AppRunner.launch(DashboardActivity::class.java)
        dashboard.findViewById<View>(R.id.action_cart).performClick()
        // The cart counts as loaded once its layout shows and the payment row has text; tests
        // click only after that.
        assertTrue(AppRunner.idleUntil { dashboard.findViewById<View>(R.id.parentLayout)?.isShown == true &&
            text(dashboard, R.id.tv_payment_detail).isNullOrEmpty().not() })
        return dashboard
    }

    /**
     * runBlocking lets the suspending repository call run on the test thread; the product url is
     * built from the backend's base url and the id.
     */
    private fun addProduct(id: Int, quantity: Int) = runBlocking {
        val r = PartnerRepository.getInstance().addProductToBasket(
            hashMapOf("url" to "${AppRunner.backend.baseUrl()}v3/oscarapi/products/$id/", "quantity" to quantity), isForced = true)
        // A failed add stops the test with the repository's message.
        check(r.isSuccessful) { r.message ?: "add failed" }
    }

    /** Registers a fresh user with one address in Gulberg (area 11) and signs the app in as them. */
    private fun newUser(referral: String = ""): String {
        // n is below 10^8, so "%09d" always gives nine digits and the phone eleven characters: n =
        // 1234567 gives 03001234567. The same n also varies the e-mail.
        val n = System.nanoTime() % 100000000
        val email = "checkout$n@example.com"
        // Registration returns the session cookie, which the address request then sends.
        val session = post("v3/oscarapi/register", """{"first_name":"Test","last_name":"Buyer","email":"$email",
            "phone":"03${"%09d".format(n)}","password":"Secret123","referral_token":"$referral"}""", null)
        // The address is added for the new user, in delivery area 11.
        post("v3/oscarapi/address/add", """{"delivery_area":11,"line1":"5 Test Street","label":"Home"}""", session)
        // The app itself is signed in by e-mail; the cookie from registration serves only these
        // two requests.
        AppRunner.signIn(email)
        return email
    }

    /**
     * Sends JSON to a backend path, with a cookie when one is given, and returns the session
     * cookie for later requests.
     */
    private fun post(path: String, json: String, cookie: String?): String {
        val request = Request.Builder().url(AppRunner.backend.baseUrl() + path)
            .post(json.toRequestBody("application/json".toMediaType()))
        // header is called on the builder only for its effect; its return value is not needed.
        cookie?.let { request.header("Cookie", it) }
        // A non-success status fails the check, with the response body as the message.
        OkHttpClient().newCall(request.build()).execute().use { r ->
            check(r.isSuccessful) { r.body?.string() ?: "" }
            // Keeps the name=value part of each Set-Cookie and joins them: "sessionid=a; Path=/"
            // and "csrftoken=b; Secure" give "sessionid=a; csrftoken=b". With no Set-Cookie, the
            // given cookie is passed back, or an empty string.
            return r.headers("Set-Cookie").joinToString("; ") { it.substringBefore(';') }.ifEmpty { cookie ?: "" }
        }
    }
}
