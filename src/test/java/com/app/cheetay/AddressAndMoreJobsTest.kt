/*
 * Drives whole user journeys through the app's real activities, repositories and network layer
 * under Robolectric, against the backend server that AppRunner starts. Each test first seeds a
 * user and addresses through repositories, then launches an activity. It clicks views or sends
 * touches and key events, and waits with AppRunner.idleUntil for the screen or the backend to
 * reach the expected state. Activities opened with AppRunner.launch or AppRunner.next are
 * recorded, so the @After hook can end them before the next test, which shares the JVM and the
 * repository singletons. The private helpers at the end find RecyclerView rows by their text, fill
 * the address form, and read back backend state for the assertions.
 */
package com.app.cheetay

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.app.cheetay.activities.DashboardActivity
import com.app.cheetay.activities.SplashActivity
import com.app.cheetay.activities.WebViewActivity
import com.app.cheetay.communication.models.PushInfo
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.repositories.AddressesRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.data.repositories.WalletRepository
import com.app.cheetay.utils.PreferenceUtils
import com.app.cheetay.v2.adapters.VerticalGridAdapter
import com.app.cheetay.v2.models.RegisterUser
import com.app.cheetay.v2.ui.address.ActivityUserAddress
import com.app.cheetay.v2.ui.address.AddAddressDetailFragment
import com.app.cheetay.v2.ui.address.FragmentConfirmPinLocation
import com.app.cheetay.v2.ui.address.FragmentLocationPermissionRequired
import com.app.cheetay.v2.ui.wallet.WalletActivity
import kotlinx.coroutines.runBlocking
import com.app.cheetay.AppRunner.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowViewRootImpl
import zendesk.chat.Chat
import zendesk.messaging.MessagingActivity
import java.time.Duration

/** Delivery address jobs (J12-J15) and the account tab's notification, referral and help jobs (J64-J70). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class AddressAndMoreJobsTest {

    /**
     * Runs after each test and ends every activity AppRunner built, so none of them keeps reacting
     * to events while the next test runs.
     */
    @After
    fun endActivities() = AppRunner.endActivities()

    /** J12 */
    @Test
    fun newUserAllowsLocationAndReachesTheDashboardWithTheAreaTheyAreIn() {
        // The fresh user has no saved address, and the test expects the splash to route to
        // ActivityUserAddress for that reason.
        newVerifiedUser()
        // This must happen before the splash starts, because Robolectric gives the app no binder
        // when it binds LocationUpdatesService unless one is registered here.
        AppRunner.bindLocationServiceAsAndroidWould()
        // The GPS fix is simulated before launch, so a location is already available once
        // permission is granted.
        AppRunner.locateAt(31.4712, 74.4071)
        val splash = AppRunner.launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN))
        // next waits until the splash starts an activity and builds that activity from its intent;
        // the cast fails the test if the splash went anywhere else.
        val screen = AppRunner.next(splash) as ActivityUserAddress
        assertTrue(AppRunner.idleUntil { screen.content() is FragmentLocationPermissionRequired })
        screen.findViewById<View>(R.id.enable).performClick()
        // The system's permission dialog opens; the user allows what the app asks for.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).nextStartedActivity.action)
        // Robolectric records the request but never answers it, so the test grants every requested
        // permission to the application itself.
        val request = shadowOf(screen).lastRequestedPermission
        shadowOf(screen.application).grantPermissions(*request.requestedPermissions)
        // This delivers the result by hand, with one GRANTED entry for each requested permission;
        // for example, two requested permissions give two GRANTED entries.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        val dashboard = AppRunner.next(screen)
        assertTrue(dashboard is DashboardActivity)
        val address = UserRepository.getInstance().currentAddress.value!!
        // The current address is the one built from the location fix, and the test expects it to
        // carry id -1 and area 12.
        assertEquals(listOf(-1, 12), listOf(address.id, address.areaId))
        // The toolbar text updates asynchronously, so the test polls for it instead of reading it
        // once.
        assertTrue(AppRunner.idleUntil { dashboard!!.findViewById<TextView>(R.id.tv_address).text.toString() == "DHA Phase 5" })
    }

    /** J13 */
    @Test
    fun newUserAddsAnAddressByCityAreaAndStreetAndReachesTheDashboard() {
        newVerifiedUser()
        val splash = AppRunner.launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN))
        val screen = AppRunner.next(splash) as ActivityUserAddress
        assertTrue(AppRunner.idleUntil { screen.content() is FragmentLocationPermissionRequired })
        // Declining location sends the user to the manual address form.
        screen.findViewById<View>(R.id.not_now).performClick()
        assertTrue(AppRunner.idleUntil { screen.content() is AddAddressDetailFragment })
        // The user first picks another city, then changes it.
        pickCity(screen, "Karachi")
        // Typing "Gul" is expected to narrow the area suggestions to a single entry, Gulberg.
        fillAddress(screen, "Lahore", "Gul", "Gulberg", "7 Canal View")
        screen.findViewById<View>(R.id.save).performClick()
        assertTrue(AppRunner.idleUntil { screen.content() is FragmentConfirmPinLocation })
        // The loading overlay lifts once the map is ready and its camera has settled on the area.
        assertTrue(AppRunner.idleUntil { !screen.findViewById<View>(R.id.screen_info).isShown })
        // The map is read after the overlay lifts; its camera target is the pin that the saved
        // address must match.
        val map = AppRunner.map(screen.content()!!)
        // The button is pressed with real touch events dispatched through the window, rather than
        // with performClick.
        tap(screen.findViewById(R.id.btn_add_address))
        val dashboard = AppRunner.next(screen)
        assertTrue(dashboard is DashboardActivity)
        val saved = savedAddresses()
        // Exactly one address is saved, and its location is the typed street.
        assertEquals(listOf("7 Canal View"), saved.map { it.location })
        // The new address also becomes the user's selected address.
        assertEquals(saved[0].id, UserRepository.getInstance().addressId)
        // Both coordinates must equal the camera target to within 1e-6 degrees.
        val pin = map.cameraPosition.target
        assertEquals(pin.latitude, saved[0].latitude, 1e-6)
        assertEquals(pin.longitude, saved[0].longitude, 1e-6)
    }

    /** J14 */
    @Test
    fun userPicksAnotherSavedAddressFromTheDashboardToolbar() {
        newVerifiedUser()
        // This first address becomes the current one, because addressId is still 0; the second is
        // only saved, and its id is kept in other.
        addAddress(11, "Home", "1 Gulberg Road")
        val other = addAddress(12, "Work", "2 DHA Avenue")
        val dashboard = openDashboard()
        dashboard.findViewById<View>(R.id.tv_address).performClick()
        val screen = AppRunner.next(dashboard) as ActivityUserAddress
        // Rows bind only after the address list loads, so the test waits for the target label to
        // appear.
        assertTrue(AppRunner.idleUntil { rowOf(screen, "2 DHA Avenue") != null })
        rowOf(screen, "2 DHA Avenue")!!.performClick()
        // Runs the work that the row click posted, before save is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.save).performClick()
        // Saving is expected to finish the address screen; the dashboard then picks up the new
        // address id and its label.
        assertTrue(AppRunner.idleUntil { screen.isFinishing })
        assertTrue(AppRunner.idleUntil { UserRepository.getInstance().addressId == other })
        assertTrue(AppRunner.idleUntil {
            dashboard.findViewById<TextView>(R.id.tv_address).text.toString() == "2 DHA Avenue"
        })
    }

    /** J15 */
    @Test
    fun homeShowsOnlyTheVerticalsLaunchedInTheUsersArea() {
        // Signs in a seeded user, with that user's first saved address selected.
        AppRunner.signIn("sara@example.com")
        val dashboard = openDashboard()
        // Searches the view tree depth-first for the first RecyclerView whose adapter is
        // VerticalGridAdapter, and returns null while none is inflated.
        fun grid(v: View): RecyclerView? = if (v is RecyclerView && v.adapter is VerticalGridAdapter) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { grid(g.getChildAt(it)) } }
        // This counts laid-out child views, not adapter items, so it holds only once both cells
        // are on screen.
        assertTrue(AppRunner.idleUntil { grid(dashboard.window.decorView)?.childCount == 2 })
        val verticals = grid(dashboard.window.decorView)!!
        // The first non-blank text in each cell is taken as its title, in on-screen order.
        assertEquals(listOf("Food", "Grocery"), (0 until 2).map { texts(verticals.getChildAt(it)).first { t -> t.isNotBlank() } })
    }

    /** J64 */
    @Test
    fun userReadsTheNotificationInboxAndOpensACreditRequest() {
        // me is the e-mail of the first user; a second user is then registered before the credit
        // request is made.
        val me = newVerifiedUser()
        newVerifiedUser()
        runBlocking { check(WalletRepository.getInstance().requestCredits(300, me).success) }
        // Signs back in as me without selecting an address, since me has none yet; addAddress
        // saves one next.
        AppRunner.signIn(me, "Secret123", withAddress = false)
        addAddress(11, "Home", "1 Gulberg Road")
        NetworkManager.getInstance().let { check(it.execute(it.performExpressCheckout(hashMapOf("product_id" to 502))).isSuccessful) }
        // The inbox must start with three unread notifications, counted by the backend.
        assertEquals(3, unreadNotifications())
        val dashboard = openDashboard()
        openAccountMenu(dashboard, "Notifications")
        val inbox = AppRunner.next(dashboard)!!
        val list = inbox.findViewById<RecyclerView>(R.id.rv_notifications)
        assertTrue(AppRunner.idleUntil { list.childCount == 3 })
        // Opening the inbox is expected to mark them all read on the server.
        assertTrue(AppRunner.idleUntil { unreadNotifications() == 0 })
        inbox.findViewById<View>(R.id.filter_subscription_chip).performClick()
        // The subscription chip filters the list to one row, and the all chip brings back all
        // three.
        assertTrue(AppRunner.idleUntil { list.childCount == 1 })
        assertEquals(listOf("Your Xoom Free Trial subscription is active."), texts(list.getChildAt(0)).filter { it.contains("subscription") })
        inbox.findViewById<View>(R.id.filter_all_chip).performClick()
        assertTrue(AppRunner.idleUntil { list.childCount == 3 })
        (0 until 3).map { list.getChildAt(it) }.first { texts(it).any { t -> t.contains("requested Rs.300") } }.performClick()
        // Tapping the row whose text contains the credit request is expected to open
        // WalletActivity.
        assertEquals(WalletActivity::class.java.name, shadowOf(inbox).nextStartedActivity?.component?.className)
    }

    /** J65 */
    @Test
    fun userTurnsOffPromotionNotifications() {
        newVerifiedUser()
        addAddress(11, "Home", "1 Gulberg Road")
        val dashboard = openDashboard()
        openAccountMenu(dashboard, "Notifications")
        val inbox = AppRunner.next(dashboard) as AppCompatActivity
        inbox.findViewById<View>(R.id.iv_settings_notifications).performClick()
        // Waits for three laid-out rows in the settings list.
        assertTrue(AppRunner.idleUntil { inbox.findViewById<RecyclerView?>(R.id.rv_notification_settings)?.childCount == 3 })
        val list = inbox.findViewById<RecyclerView>(R.id.rv_notification_settings)
        (0 until 3).map { list.getChildAt(it) }.first { texts(it).contains("Offers and promotions") }
            .findViewById<View>(R.id.switch_setting).performClick()
        // Saving sends the toggled switch to the backend, which is then read back directly.
        inbox.findViewById<View>(R.id.btn_save).performClick()
        assertTrue(AppRunner.idleUntil { ShadowToast.getTextOfLatestToast() == "Settings updated" })
        val saved = NetworkManager.getInstance().let { it.execute(it.getNotificationSettings()) }.body()!!.data
        // Only the promotions setting flips to false; the other two keep true.
        assertEquals(mapOf("order_updates" to true, "promotions" to false, "wallet" to true), saved.associate { it.key to it.value })
    }

    /** J66 */
    @Test
    fun userCopiesAndSharesTheReferralCode() {
        newVerifiedUser()
        addAddress(11, "Home", "1 Gulberg Road")
        val dashboard = openDashboard()
        openAccountMenu(dashboard, "Refer a Friend")
        val refer = AppRunner.next(dashboard)!!
        val code = refer.findViewById<TextView>(R.id.referral_code)
        // The referral code arrives asynchronously, so the test waits for non-blank text.
        assertTrue(AppRunner.idleUntil { code.text.isNotBlank() })
        refer.findViewById<View>(R.id.copy_referral_code).performClick()
        val clipboard = refer.getSystemService(ClipboardManager::class.java)
        // The copy action must put exactly the shown code into the first clip item.
        assertEquals(code.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        refer.findViewById<View>(R.id.btn_share_referral_code).performClick()
        // Sharing goes through a chooser, and the shared text sits in the wrapped intent's
        // EXTRA_TEXT.
        val chooser = shadowOf(refer).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text is passed as the assertion message, so a failure prints it.
        assertTrue(shared, shared.contains(code.text.toString()))
    }

    /** J67 */
    @Test
    fun userStartsASupportChatFromContactUs() {
        newVerifiedUser()
        addAddress(11, "Home", "1 Gulberg Road")
        val dashboard = openDashboard()
        openAccountMenu(dashboard, "Contact Us")
        // Contact Us opens a dialog; the test waits until that dialog contains the chat option.
        assertTrue(AppRunner.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.chat) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.chat).performClick()
        val chat = AppRunner.next(dashboard)!!
        // The form is prefilled from the profile: newVerifiedUser registers the first name New and
        // the last name User.
        assertEquals("New User", chat.findViewById<TextView>(R.id.text_name_input).text.toString())
        chat.findViewById<EditText>(R.id.order_id_input).setText("1001")
        chat.findViewById<EditText>(R.id.questions_input).setText("Late Order")
        chat.findViewById<View>(R.id.btn_start_chat).performClick()
        assertEquals(MessagingActivity::class.java.name, shadowOf(chat).nextStartedActivity?.component?.className)
        // Moves the main looper clock on by two seconds, so work the chat start posts with a delay
        // has run before the providers are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("Customer Service", Chat.providers().chatProvider().department)
        val note = Chat.providers().profileProvider().note!!
        // The note must contain both the order id and the question typed into the form.
        assertTrue(note, note.contains("1001") && note.contains("Late Order"))
    }

    /** J68 */
    @Test
    fun userWithADeliveredOrderIsAskedToRateTheAppAndRatesIt() {
        // Signs in the default seeded user with an address; the test then expects the rating
        // prompt to appear for that account.
        AppRunner.signIn()
        val splash = AppRunner.launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN))
        val dashboard = AppRunner.next(splash) as DashboardActivity
        // Picks the most recently shown dialog with this exact message, since other dialogs may be
        // open as well.
        fun dialog() = ShadowDialog.getShownDialogs().lastOrNull {
            it.findViewById<TextView?>(R.id.message)?.text?.toString() == "Enjoying the app? Please rate us."
        }
        assertTrue(AppRunner.idleUntil { dialog() != null })
        val dialog = dialog()!!
        dialog.findViewById<View>(R.id.positive_button).performClick()
        val store = shadowOf(dashboard).nextStartedActivity
        // The positive button must start an intent aimed at the store app's package.
        assertEquals("com.android.vending", store.`package`)
        // After rating, the backend configuration is expected to report ratingPopup as false; it
        // is fetched again on each poll.
        assertTrue(AppRunner.idleUntil { runBlocking { UserRepository.getInstance().getConfigurations().data?.ratingPopup } == false })
    }

    /** J69 */
    @Test
    fun userReadsTheFaqs() {
        newVerifiedUser()
        addAddress(11, "Home", "1 Gulberg Road")
        val dashboard = openDashboard()
        openAccountMenu(dashboard, "FAQs")
        val page = AppRunner.next(dashboard)!!
        assertEquals(WebViewActivity::class.java, page.javaClass)
        // The WebView is expected to be the first child of the activity's content view; its last
        // loaded URL is the FAQ page.
        assertEquals("https://www.shop.example/faqs", shadowOf(page.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView).lastLoadedUrl)
    }

    /** J70 */
    @Test
    fun userReportsAProblemByEmail() {
        newVerifiedUser()
        addAddress(11, "Home", "1 Gulberg Road")
        val dashboard = openDashboard()
        // Registers a mail app that resolves mailto: for ACTION_SENDTO, so the package manager
        // reports a handler when the row is tapped.
        shadowOf(dashboard.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.mail"; name = "Compose" } })
        openAccountMenu(dashboard, "Report a Problem")
        val chooser = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The wrapped mail intent must carry exactly one recipient, and the menu title as its
        // subject.
        assertEquals(listOf("problem-reports@mailhost.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Report a Problem", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    /**
     * Returns the fragment currently in the R.id.content container, or null while it is empty.
     */
    private fun ActivityUserAddress.content() = supportFragmentManager.findFragmentById(R.id.content)

    /** Opens the account tab and taps the menu row with this title. */
    private fun openAccountMenu(dashboard: DashboardActivity, title: String) {
        dashboard.findViewById<View>(R.id.action_account).performClick()
        // Only laid-out rows are searched, and the title must equal one whole text in the row; the
        // inner main_layout is what gets clicked.
        fun row() = dashboard.findViewById<RecyclerView?>(R.id.rvAccountMenus)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(title) }
        }
        // The title doubles as the failure message, so a missing row names itself.
        assertTrue(title, AppRunner.idleUntil { row() != null })
        row()!!.findViewById<View>(R.id.main_layout).performClick()
    }

    /**
     * Reads the unread count from the backend without going through the UI; body()!! fails the
     * test on an error response.
     */
    private fun unreadNotifications() =
        NetworkManager.getInstance().let { it.execute(it.getNotificationCount()) }.body()!!.data.notificationCount

    /**
     * Searches only the laid-out rows and matches the whole label text; it returns the label
     * TextView itself, which the caller clicks.
     */
    private fun rowOf(screen: ActivityUserAddress, text: String): View? =
        screen.findViewById<RecyclerView?>(R.id.rv_my_addresses)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.address_label) }
                .firstOrNull { it.text.toString() == text }
        }

    /** Picks [city] in the city spinner and waits for its areas. */
    private fun pickCity(screen: Activity, city: String) {
        val spinner = screen.findViewById<Spinner>(R.id.city_spinner)
        // Waits for more than one spinner entry, meaning the cities have loaded.
        assertTrue(AppRunner.idleUntil { spinner.adapter.count > 1 })
        // Android tells the listener once, after layout; Robolectric's own shortcut would tell it twice.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val areaView = screen.findViewById<AutoCompleteTextView>(R.id.address_area)
        // The current adapter is kept so the wait below can tell that a new area list has arrived.
        val before = areaView.adapter
        // first() throws if no entry's toString equals the city.
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it).toString() == city })
        // Holds only when the area field has a different adapter object, and that adapter has at
        // least one area.
        assertTrue(AppRunner.idleUntil { areaView.adapter !== before && (areaView.adapter?.count ?: 0) > 0 })
    }

    private fun fillAddress(screen: Activity, city: String, typed: String, area: String, street: String) {
        pickCity(screen, city)
        val areaView = screen.findViewById<AutoCompleteTextView>(R.id.address_area)
        // Reports window focus to the view tree; the autocomplete updates its list only when the
        // field has focus and its window has focus too.
        Shadow.extract<ShadowViewRootImpl>(screen.window.decorView.parent).callWindowFocusChanged(true)
        areaView.requestFocus()
        // Appends one character at a time and idles after each, so filtering runs on every
        // keystroke, as typing would.
        typed.forEach { areaView.append(it.toString()); shadowOf(Looper.getMainLooper()).idle() }
        // The typed prefix must leave exactly one suggestion.
        assertTrue(AppRunner.idleUntil { areaView.adapter.count == 1 })
        // On a device the filtered suggestions open by themselves; Robolectric leaves the list closed.
        areaView.showDropDown()
        shadowOf(Looper.getMainLooper()).idle()
        // DPAD_DOWN highlights the first suggestion and ENTER picks it, which writes its text into
        // the field.
        for (key in listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER)) {
            areaView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            areaView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
        }
        assertEquals(area, areaView.text.toString())
        screen.findViewById<EditText>(R.id.street_address).setText(street)
    }

    /**
     * Opens the dashboard directly, without going through the splash.
     */
    private fun openDashboard() = AppRunner.launch(DashboardActivity::class.java)

    /** A finger tap on the middle of [view], dispatched through its window as the touch screen would. */
    private fun tap(view: View) {
        // For example, a view at window position (100, 200) that is 80 by 40 gives a tap at (140,
        // 220).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        // The down and up events share one down time, and the up event comes 100 ms later; both go
        // to the root view, so the window routes them.
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0))
        // Runs the click that the up event posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Fetches the saved addresses from the backend through the repository; the !! calls fail the
     * test if none come back.
     */
    private fun savedAddresses() = runBlocking { AddressesRepository.getInstance().fetchMyAddress().data!!.userAddresses!! }

    /** Saves an address for the signed-in user through the app's repository; returns its id. */
    private fun addAddress(areaId: Int, label: String, street: String): Int = runBlocking {
        // The call fails with the server's message if no address comes back.
        val address = AddressesRepository.getInstance().addAddress(hashMapOf("delivery_area" to areaId, "label" to label, "line1" to street))
            .let { checkNotNull(it.data) { it.message ?: "" } }
        // Only when no address is selected yet does the new one become the current address, in
        // preferences and in the repository.
        if (UserRepository.getInstance().addressId == 0) {
            PreferenceUtils.saveAddress(ApplicationProvider.getApplicationContext(), address)
            UserRepository.getInstance().setCurrentAddress(address)
        }
        // Lets observers of the current address run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
        address.id
    }

    /** Registers a new user and verifies the phone through the app's repository, as sign-up does. */
    private fun newVerifiedUser(): String {
        // Reading backend starts the server and the app's content providers if they are not
        // running yet.
        AppRunner.backend
        // Clears the data that earlier tests left in both repositories.
        UserRepository.getInstance().clearData()
        AddressesRepository.getInstance().clearData()
        shadowOf(Looper.getMainLooper()).idle()
        // n has at most eight digits, so the e-mail and phone are fresh on each call.
        val n = System.nanoTime() % 100000000
        val email = "user$n@example.com"
        // Zero-pads to nine digits; for example, n = 1234567 gives +923001234567.
        val phone = "+923" + String.format("%09d", n)
        val repository = UserRepository.getInstance()
        runBlocking {
            check(repository.registerUser(RegisterUser("New", "User", email, phone, null, null, "Secret123", null, PushInfo(""))).success)
            // Verifies the phone with the last OTP the backend recorded for that number.
            check(repository.verifyPhoneOTP(hashMapOf("phone_number" to phone, "otp" to AppRunner.backend.lastOtp(phone)!!)).success)
            // Loads the profile into the repository, as sign-up does after verification.
            repository.fetchUserProfile(null, true)
        }
        return email
    }
}
