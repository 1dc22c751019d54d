/*
 * Drives the restaurant and store screens under Robolectric and checks the results on the server
 * side through plain HTTP calls to AppRunner.backend. Most tests first register a user with
 * newUser, whose session cookie stays in the session field so that later calls act as that user.
 * The app itself is signed in separately through AppRunner.signIn. Screens are opened by launching
 * activities with intents, views are found by their text or id and clicked, and each check polls
 * with AppRunner.idleUntil until the screen or the basket reaches the expected state.
 */
package com.app.cheetay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.app.cheetay.activities.DashboardActivity
import com.app.cheetay.activities.SplashActivity
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.repositories.PreferencesRepository
import com.app.cheetay.extensions.putPartnerCategoryExtra
import com.app.cheetay.v2.ui.restaurant.CommonBranchesFragment
import com.app.cheetay.v2.ui.restaurant.RestaurantItemFragment
import com.app.cheetay.v2.ui.restaurant.RestaurantPageActivity
import com.app.cheetay.v2.ui.store.StorePageActivity
import com.app.cheetay.v2.ui.viewmodels.BasePartnerDetailsViewModel
import com.app.cheetay.v2.widget.QuantityPicker
import com.app.cheetay.v2.widget.SuggestionSearchView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Restaurant and store ordering jobs (J24-J33), through the real screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderingJobsTest {

    @After
    fun endActivities() = AppRunner.endActivities()

    private val http = OkHttpClient()
    /**
     * Cookie header sent by call, in the form "sessionid=…". It is empty until newUser stores the
     * registration cookie, and joinsGroupOrderFromInviteLink swaps it to act as a different user.
     */
    private var session = ""

    /** Registers a fresh user with a verified phone and an address in Gulberg (area 11), then signs in. */
    private fun newUser(name: String = "Omar") {
        val n = (System.nanoTime() % 1_000_000_000).toString().padStart(9, '0')
        val res = call("POST", "v3/oscarapi/register",
            """{"first_name":"$name","email":"o$n@example.com","phone":"+923$n","password":"Secret123"}""")
        // Only the registration's cookie is kept. The verification and address calls send it, so
        // they apply to the account just created.
        session = res.second
        // AppRunner.backend reports the last OTP it issued for this phone, so the test verifies
        // the phone with the real code.
        call("POST", "accounts/verify_phone_sms_otp", """{"otp":"${AppRunner.backend.lastOtp("+923$n")}"}""")
        call("POST", "v3/oscarapi/address/add", """{"delivery_area":11,"line1":"1 Canal Road"}""")
        // Signs the app in with the same email, so the screens show the account that the HTTP
        // calls set up.
        AppRunner.signIn("o$n@example.com")
    }

    /** A call to the backend stand-in as the user of [newUser]; returns the answer's data and the session cookie. */
    private fun call(method: String, path: String, json: String? = null): Pair<JsonObject, String> {
        // A null json means the request has no body, which is what the GET calls here need.
        val body = json?.toRequestBody("application/json".toMediaType())
        // Every request carries the current session cookie. The response is closed by use once its
        // body has been read.
        http.newCall(Request.Builder().url(AppRunner.backend.baseUrl() + path).header("Cookie", session)
            .method(method, body).build()).execute().use { r ->
            val sid = r.headers("Set-Cookie").firstOrNull { it.startsWith("sessionid=") }?.substringBefore(';') ?: session
            // The body must parse as a JSON object; otherwise asJsonObject throws and the test
            // fails.
            return JsonParser.parseString(r.body!!.string()).asJsonObject to sid
        }
    }

    /**
     * Flattens the lines of every user entry in the basket into one list, so single() checks that
     * the basket holds exactly one line in total.
     */
    private fun basketLines() = call("GET", "v3/oscarapi/basket/").first.getAsJsonObject("data")
        .getAsJsonArray("users").flatMap { it.asJsonObject.getAsJsonArray("lines") }.map { it.asJsonObject }

    /**
     * Depth-first search for a shown TextView whose text equals the given string exactly. Buttons
     * count because they are TextViews. Returns the first match in child order, or null.
     */
    private fun View.find(text: String): View? {
        if (this is TextView && this.text.toString() == text && isShown) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(text)?.let { return it }
        return null
    }

    /** Clicks the visible view showing [text], or the nearest clickable parent of it. */
    private fun Activity.click(text: String) {
        // Waits for the text to appear before clicking, and fails with a message naming the
        // missing text.
        assertTrue("no '$text' on screen", AppRunner.idleUntil { window.decorView.find(text) != null })
        var v: View = window.decorView.find(text)!!
        // Climbs from the text to the nearest ancestor marked clickable. If none is clickable, it
        // stops at the top view, whose parent is not a View.
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        // The condition never holds, so this call only lets queued work run for the given limit
        // after the click.
        AppRunner.idleUntil(300) { false }
    }

    private fun openRestaurant(slug: String): RestaurantPageActivity {
        // Builds the same extras the page reads, the slug plus the branch override flag, and marks
        // the partner as food.
        val intent = Intent().putExtra("key_slug", slug).putExtra("should_override_branch", true)
        intent.putPartnerCategoryExtra(PartnerCategory.FOOD)
        val page = AppRunner.launch(RestaurantPageActivity::class.java, intent)
        // A non-empty restaurant name is the sign that the page has loaded its partner data.
        AppRunner.idleUntil { page.findViewById<TextView>(R.id.restaurant_name)?.text?.isNotEmpty() == true }
        return page
    }

    /** J24 */
    @Test
    fun opensRestaurantMenu() {
        AppRunner.signIn()
        val page = openRestaurant("burger-hub-gulberg")
        assertEquals("Burger Hub", page.findViewById<TextView>(R.id.restaurant_name).text.toString())
        assertTrue(AppRunner.idleUntil { page.window.decorView.find("Mushroom Melt") != null })
    }

    /** J25 */
    @Test
    fun addsMenuItemWithOptionsToCart() {
        newUser()
        val page = openRestaurant("burger-hub-gulberg")
        page.click("Classic Smash")
        // The item page opens as a RestaurantItemFragment and starts at a quantity of 1.
        assertTrue(AppRunner.idleUntil { page.supportFragmentManager.fragments.any { it is RestaurantItemFragment } })
        assertEquals(1, page.findViewById<QuantityPicker>(R.id.product_quantity).quantity)
        // The variant and the extra are chosen by their visible labels. The basket must later show
        // exactly these two choices.
        page.click("Double")
        page.click("Extra cheese")
        page.findViewById<View>(R.id.add_to_cart_button).performClick()
        // The view-cart button appears only once the add has gone through, so the basket is read
        // after that.
        assertTrue(AppRunner.idleUntil { page.findViewById<View>(R.id.view_cart_button)?.isShown == true })
        val line = basketLines().single()
        assertEquals(1, line.get("quantity").asInt)
        assertEquals("Double", line.get("variant").asString)
        assertEquals("Extra cheese", line.getAsJsonArray("attributes").single().asJsonObject.get("title").asString)
        // Tapping view cart closes the page with RESULT_OK, handing control back to the screen
        // that opened it.
        page.findViewById<View>(R.id.view_cart_button).performClick()
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    /** J26 */
    @Test
    fun switchesRestaurantBranch() {
        AppRunner.signIn()
        val page = openRestaurant("burger-hub-gulberg")
        // Reads the pickup branch text again on each call, so the polling below sees changes.
        fun branch() = page.findViewById<TextView>(R.id.text_pickup_branch).text.toString()
        assertTrue(branch().startsWith("Gulberg"))
        page.findViewById<View>(R.id.label_change).performClick()
        // The branch rows come once the map is ready.
        assertTrue(AppRunner.idleUntil { page.findViewById<RecyclerView?>(R.id.rv_addresses)?.adapter?.itemCount == 2 })
        // Selects the second branch row by its label and applies the choice.
        page.click("DHA Phase 5")
        page.findViewById<View>(R.id.btn_apply).performClick()
        // Waits for the branch picker to close before checking that the header and the menu now
        // belong to the new branch.
        assertTrue(AppRunner.idleUntil { page.supportFragmentManager.fragments.none { it is CommonBranchesFragment } })
        assertTrue(AppRunner.idleUntil { branch().startsWith("DHA Phase 5") })
        assertTrue(AppRunner.idleUntil { page.window.decorView.find("Mushroom Melt") != null })
    }

    /** J27 */
    @Test
    fun startsGroupOrderWithSpendingLimit() {
        newUser("Hina")
        val page = openRestaurant("burger-hub-gulberg")
        page.findViewById<View>(R.id.group_order_button).performClick()
        assertTrue(AppRunner.idleUntil { page.findViewById<SeekBar>(R.id.seekbar_group_limit) != null })
        // Setting progress to 50 is expected to show 500 as the per-person limit. The group order
        // later reports the same 500 as per_user_amount_limit.
        page.findViewById<SeekBar>(R.id.seekbar_group_limit).progress = 50
        assertEquals("500", page.findViewById<TextView>(R.id.group_limit).text.toString())
        page.findViewById<View>(R.id.initiate_group_order_button).performClick()
        // The group button stays attached but is hidden once the group order has started. This is
        // what tells the test the start went through.
        assertTrue(AppRunner.idleUntil { page.findViewById<View>(R.id.group_order_button)?.let { it.isAttachedToWindow && !it.isShown } == true })
        // The app stores the group token under the restaurant slug; !! fails the test if nothing
        // was stored.
        val token = PreferencesRepository.getInstance().getGroupOrder("burger-hub-gulberg")!!
        page.click("Sides & Shakes")
        page.click("Loaded Fries")
        page.findViewById<View>(R.id.add_to_cart_button).performClick()
        // A lambda, so each call fetches a fresh copy of the group order while polling.
        val group = { call("GET", "v3/group_order/?token=$token").first.getAsJsonObject("data") }
        assertTrue(AppRunner.idleUntil { group().getAsJsonObject("basket").get("total_quantity").asInt == 1 })
        assertEquals(500, group().get("per_user_amount_limit").asInt)
        val lines = group().getAsJsonObject("basket").getAsJsonArray("users").flatMap { it.asJsonObject.getAsJsonArray("lines") }
        assertEquals("Loaded Fries", lines.single().asJsonObject.get("product_name").asString)
    }

    /** J28 */
    @Test
    fun joinsGroupOrderFromInviteLink() {
        newUser("Host")
        // The host starts the group order through the API, and the answer's invite_link is what a
        // guest would receive.
        val link = call("POST", "v3/group_order/", """{"amount_limit":-1,"partner_slug":"burger-hub-gulberg","area_id":11}""")
            .first.getAsJsonObject("data").get("invite_link").asString
        // Keeps the host's cookie, because newUser replaces session with the guest's.
        val host = session
        newUser("Guest")
        // Android hands the link to the app only when it is on the app's own host.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Checks that the system resolves the link to SplashActivity before the test launches it
        // directly.
        assertEquals(SplashActivity::class.java.name, ApplicationProvider.getApplicationContext<Context>().packageManager.resolveActivity(view, 0)?.activityInfo?.name)
        val splash = AppRunner.launch(SplashActivity::class.java, view)
        // The splash screen starts another activity, which in turn opens the restaurant page. Each
        // next call moves one step along that chain.
        val page = AppRunner.next(AppRunner.next(splash)!!) as RestaurantPageActivity
        page.click("Sides & Shakes")
        page.click("Chocolate Shake")
        page.findViewById<View>(R.id.add_to_cart_button).performClick()
        // Reads the group order as the host again.
        session = host
        // The group token is read from the link's g_token query parameter.
        val users = { call("GET", "v3/group_order/?token=" + Uri.parse(link).getQueryParameter("g_token")).first
            .getAsJsonObject("data").getAsJsonObject("basket").getAsJsonArray("users").map { it.asJsonObject } }
        // Polls until a user entry whose name starts with "Guest" appears, then checks that the
        // guest's single line is the shake.
        assertTrue(AppRunner.idleUntil { users().any { it.get("user").asString.startsWith("Guest") } })
        val guest = users().single { it.get("user").asString.startsWith("Guest") }
        assertEquals("Chocolate Shake", guest.getAsJsonArray("lines").single().asJsonObject.get("product_name").asString)
    }

    private fun openStore(category: PartnerCategory): StorePageActivity {
        val intent = Intent().putExtra("key_slug", "")
        intent.putPartnerCategoryExtra(category)
        return AppRunner.launch(StorePageActivity::class.java, intent)
    }

    /** J29 */
    @Test
    fun opensPharmacyStoreForMyArea() {
        AppRunner.signIn()
        val store = openStore(PartnerCategory.PHARMA)
        // The category names appear once the store for the user's area has loaded. The status and
        // the prescription button are checked only after that.
        assertTrue(AppRunner.idleUntil { store.window.decorView.find("Vitamins") != null })
        assertTrue(store.window.decorView.find("Medicines") != null)
        assertEquals("Open", store.findViewById<TextView>(R.id.status_button).text.toString())
        assertTrue(store.findViewById<View>(R.id.uploadPrescriptionButton).isShown)
    }

    /** The add (+) button on the product card showing [title]. */
    /** The product page (a bottom sheet) once it names [product]. */
    private fun productSheet(product: String): View {
        // Polls the latest dialog, because the product page may be shown after the click returns.
        // The lambda stores the dialog's decor view in sheet, so the matching one is what gets
        // returned.
        var sheet: View? = null
        assertTrue("no product page for '$product'", AppRunner.idleUntil {
            sheet = ShadowDialog.getLatestDialog()?.window?.decorView
            sheet?.findViewById<TextView>(R.id.item_name)?.text?.toString() == product
        })
        return sheet!!
    }

    /**
     * Climbs from the product title to the first ancestor that contains an add-quantity button,
     * which is the product's card. It then returns that card's button, so the tap lands on the
     * right product.
     */
    private fun Activity.addButtonOf(title: String): View {
        assertTrue("no '$title' on screen", AppRunner.idleUntil { window.decorView.find(title) != null })
        var v: View = window.decorView.find(title)!!
        while (v.findViewById<View>(R.id.btn_add_quantity) == null) v = v.parent as View
        return v.findViewById(R.id.btn_add_quantity)
    }

    /** J30 */
    @Test
    fun browsesStoreCategoryAndAddsProducts() {
        newUser()
        val store = openStore(PartnerCategory.PANTRY)
        store.click("Dairy")
        store.addButtonOf("Fresh Milk 1L").performClick()
        // As a user does, the second tap waits until the store shows the line in its basket.
        val shown = ViewModelProvider(store)[BasePartnerDetailsViewModel::class.java].basket
        // Polls until the screen's basket has a line for some user, so the second tap acts on a
        // product the store already shows as in the basket.
        assertTrue(AppRunner.idleUntil { shown.value?.users?.any { it.basketItems.isNotEmpty() } == true })
        assertTrue(basketLines().any { it.get("quantity").asInt == 1 })
        store.addButtonOf("Fresh Milk 1L").performClick()
        // Two taps on the same product are expected to make one line of quantity 2, not two lines.
        assertTrue(AppRunner.idleUntil { basketLines().singleOrNull()?.get("quantity")?.asInt == 2 })
        assertEquals("Fresh Milk 1L", basketLines().single().get("product_name").asString)
    }

    /** J31 */
    @Test
    fun searchesProductsInsideStore() {
        newUser()
        val store = openStore(PartnerCategory.PANTRY)
        // The search header appears only after the store has loaded, and tapping it brings up the
        // suggestion search view.
        assertTrue(AppRunner.idleUntil { store.findViewById<View>(R.id.search_header_view)?.isShown == true })
        store.findViewById<View>(R.id.search_header_view).performClick()
        assertTrue(AppRunner.idleUntil { store.findViewById<SuggestionSearchView>(R.id.suggestionSearchView) != null })
        // Setting searchText runs the search. The test then expects the matching product card,
        // with its add button, on screen.
        store.findViewById<SuggestionSearchView>(R.id.suggestionSearchView).searchText = "rice"
        store.addButtonOf("Basmati Rice").performClick()
        assertTrue(AppRunner.idleUntil { basketLines().isNotEmpty() })
        assertEquals("Basmati Rice", basketLines().single().get("product_name").asString)
    }

    /** J32 */
    @Test
    fun opensProductDetailAddsItAndFavouritesIt() {
        newUser()
        val store = openStore(PartnerCategory.PANTRY)
        store.click("Dairy")
        store.click("Greek Yogurt")
        val sheet = productSheet("Greek Yogurt")
        // A lambda, so each poll reads the favourites list again.
        val favourites = { call("GET", "v3/oscarapi/user_favourites/?category=pantry").first.getAsJsonObject("data").getAsJsonArray("products") }
        // The favourite toggle on the product page changes the server's list straight away. The
        // test expects one product after the first tap and none after the second.
        sheet.findViewById<View>(R.id.item_favourite_toggle).performClick()
        assertTrue(AppRunner.idleUntil { favourites().size() == 1 })
        assertEquals("Greek Yogurt", favourites().single().asJsonObject.get("title").asString)
        // A second tap takes it off again.
        sheet.findViewById<View>(R.id.item_favourite_toggle).performClick()
        assertTrue(AppRunner.idleUntil { favourites().size() == 0 })
        // Adding from the product page puts the product in the basket.
        sheet.findViewById<View>(R.id.add_to_cart_button).performClick()
        assertTrue(AppRunner.idleUntil { basketLines().isNotEmpty() })
        assertEquals("Greek Yogurt", basketLines().single().get("product_name").asString)
        // Added, the detail closes as Back does: the store stays open on its listing.
        assertTrue(AppRunner.idleUntil { store.findNavController(R.id.navHost).currentDestination?.id == R.id.storePageFragment })
        assertFalse(store.isFinishing)
    }

    /** J32: on the page of a product sold in packings the user picks a packing and adds it. */
    @Test
    fun choosesAPackingOnTheProductPageAndAddsIt() {
        newUser()
        val store = openStore(PartnerCategory.PANTRY)
        store.click("Pantry")
        store.click("Basmati Rice")
        val sheet = productSheet("Basmati Rice")
        // The packing choices may load after the sheet opens, so the test waits for the "5 kg"
        // option before tapping it.
        assertTrue(AppRunner.idleUntil { sheet.find("5 kg") != null })
        sheet.find("5 kg")!!.performClick()
        // The product's details follow the chosen packing.
        assertTrue(AppRunner.idleUntil { AppRunner.texts(sheet.findViewById(R.id.product_attributes_description)).contains("5 kg") })
        sheet.findViewById<View>(R.id.add_to_cart_button).performClick()
        assertTrue(AppRunner.idleUntil { basketLines().isNotEmpty() })
        // The chosen packing must reach the basket line as its attribute_values.
        assertEquals("5 kg", basketLines().single().get("attribute_values").asString)
    }

    /** J33 */
    @Test
    fun viewsFavouriteRestaurantsAndProducts() {
        newUser()
        // The profile id is needed in the path that marks a restaurant as a favourite.
        val id = call("GET", "v3/oscarapi/user-profile").first.getAsJsonObject("data").get("id").asLong
        call("GET", "accounts/$id/favourite/?partner_id=103")
        // Marks one product as a favourite through the API, so the favourites screen has both a
        // restaurant and a product to show.
        call("POST", "v3/oscarapi/favourite_product/", """{"product_id":203,"stockrecord_id":3010203,"status":true}""")
        val dashboard = AppRunner.launch(DashboardActivity::class.java)
        // Switching the bottom navigation to the account tab brings the Favourites entry on
        // screen.
        dashboard.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_account
        dashboard.click("Favourites")
        val favourites = AppRunner.next(dashboard)!!
        assertTrue(AppRunner.idleUntil { favourites.window.decorView.find("Pizza Point") != null })
        // The product favourite appears on the Pharmacy tab, not on the restaurant list.
        favourites.click("Pharmacy")
        assertTrue(AppRunner.idleUntil { favourites.window.decorView.find("Vitamin C 1000mg") != null })
        favourites.click("Vitamin C 1000mg")
        // Tapping the product opens its store, and productSheet then checks that the store shows
        // that product's page.
        assertTrue(AppRunner.next(favourites) is StorePageActivity)
        productSheet("Vitamin C 1000mg")
    }

    // ---- rules the jobs rest on ----

    /** J25: an item from another restaurant asks before it replaces the cart, then replaces it. */
    @Test
    fun addingFromAnotherRestaurantReplacesCartAfterConfirming() {
        newUser()
        // Fills the basket through the API with an item from another restaurant before the page is
        // opened.
        call("POST", "v3/oscarapi/basket/add-product/", """{"url":"/oscarapi/products/4/","quantity":1,"stockrecord_id":1010004}""")
        val page = openRestaurant("pizza-point")
        page.click("Fajita")
        page.findViewById<View>(R.id.add_to_cart_button).performClick()
        // The add asks for confirmation first, and until "Yes" is tapped the basket still holds
        // only the earlier line.
        assertTrue(AppRunner.idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.find("Yes") != null })
        assertEquals("Loaded Fries", basketLines().single().get("product_name").asString)
        ShadowDialog.getLatestDialog().window!!.decorView.find("Yes")!!.performClick()
        // After confirming, the basket holds only the new item.
        assertTrue(AppRunner.idleUntil { basketLines().singleOrNull()?.get("product_name")?.asString == "Fajita" })
    }
}
