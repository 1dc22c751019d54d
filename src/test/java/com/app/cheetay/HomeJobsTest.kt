/*
 * Drives the dashboard's home, food, deals and search screens under Robolectric, one test per job,
 * signed in with fixed e-mail addresses. home signs in, launches a dashboard and waits for the
 * home fragment's deals; foodDashboard goes one step further into the first vertical. Fragments
 * are reached by walking the whole fragment tree. List contents are read from the paged adapters'
 * current lists, not from drawn rows, while row and tap scroll and touch views as a user would.
 */
package com.app.cheetay

import com.app.cheetay.databinding.ItemFoodCardBinding
import androidx.databinding.DataBindingUtil
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.activities.DashboardActivity
import com.app.cheetay.ui.fragments.CuisinesFilterBottomSheetFragment
import com.app.cheetay.ui.fragments.RatingFilterBottomSheetFragment
import com.app.cheetay.v2.models.food.BasePartner
import com.app.cheetay.v2.models.food.DashboardItem
import com.app.cheetay.v2.models.food.FoodType
import com.app.cheetay.v2.ui.dashBoard.homeScreen.HomeScreenFragment
import com.app.cheetay.v2.ui.dashBoard.homeScreen.adapters.HomeDealsAdapter
import com.app.cheetay.v2.ui.food.DashboardPartnerFragment
import com.app.cheetay.v2.ui.paging.FoodItemsPaginatedActivity
import com.app.cheetay.v2.ui.paging.PagedFoodItemsFragment
import com.app.cheetay.v2.ui.search.SearchActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.app.cheetay.AppRunner.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home and discovery jobs (J16-J23), from the dashboard's home tab against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    /**
     * Ends the activities launched during each test.
     */
    @After
    fun endActivities() = AppRunner.endActivities()

    /**
     * JUnit builds a new instance for each test, so the property is set before every test's
     * activities start.
     */
    init {
        // As on a device: selecting no spinner position (-1) reports nothing selected.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    /**
     * Each call launches another dashboard, so a test can open home again to see what was kept, as
     * J22 does.
     */
    private fun home(email: String = "ali@example.com"): Pair<DashboardActivity, HomeScreenFragment> {
        AppRunner.signIn(email)
        val dashboard = AppRunner.launch(DashboardActivity::class.java)
        val home = find<HomeScreenFragment>(dashboard)!!
        // Deal rows appearing is taken as the sign that home has loaded; the wait is not asserted.
        AppRunner.idleUntil { home.mBinding.dealsLayout.rvDeals.childCount > 0 }
        return dashboard to home
    }

    /**
     * Flattens the fragment tree depth first, each fragment before its children, so find also sees
     * nested fragments.
     */
    private fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    private inline fun <reified T : Fragment> find(a: FragmentActivity): T? {
        var found: T? = null
        // Each poll takes the first fragment of type T and stops once it has a view; on timeout,
        // whatever was last found is returned, possibly null or without a view.
        AppRunner.idleUntil { found = all(a.supportFragmentManager.fragments).firstNotNullOfOrNull { it as? T }; found?.view != null }
        return found
    }

    /** Names of the partners a paged list holds once [done] holds for them. */
    private fun names(list: RecyclerView, done: (List<String>) -> Boolean = { it.isNotEmpty() }): List<String> {
        // Reads the adapter's list, so partners off screen count too. Null entries are dropped,
        // and dashboard items other than partner rows are skipped.
        fun now() = ((list.adapter as? PagedListAdapter<*, *>)?.currentList ?: emptyList<Any>()).filterNotNull()
            .mapNotNull { (it as? BasePartner ?: (it as DashboardItem).takeIf { d -> d.type == FoodType.PARTNERS }?.item)?.partnerName() }
        // The wait is not asserted; callers compare the list, which is read again afterwards.
        AppRunner.idleUntil { done(now()) }
        return now()
    }

    /**
     * Throws if no chip has that label.
     */
    private fun chip(food: Fragment, label: String): View =
        food.requireView().findViewById<ViewGroup>(R.id.chip_group).let { g -> (0 until g.childCount).map { g.getChildAt(it) }.first { (it as TextView).text == label } }

    /** Taps [view] as a finger does, at [x] (its centre unless given), through the window it is in: what covers it takes the tap. */
    private fun tap(view: View, x: Float = view.width / 2f) {
        // Asks scrolling parents to bring the view on screen before its window position is read.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))) // no frame draws it here; a chip finds its close icon where it was drawn
        // Window coordinates, since the events go to the root view: a view at (40, 300), 100 by 50
        // px, tapped by default at x = 50, gets them at (90, 325).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Sent through the root view, so whatever lies on top at that point receives the
            // events.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + x, at[1] + view.height / 2f, 0))
        // Runs the main looper, so work posted by the touch completes before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun foodDashboard(): Pair<DashboardActivity, DashboardPartnerFragment> {
        val (dashboard, home) = home()
        // The first vertical row opens the food dashboard.
        home.mBinding.verticalsLayout.verticalRv.getChildAt(0).performClick()
        return dashboard to find<DashboardPartnerFragment>(dashboard)!!
    }

    /** Scrolls the food dashboard to its first row that [matches] and returns that row's view. */
    private fun row(list: RecyclerView, matches: (DashboardItem) -> Boolean): View {
        var position = -1
        // Polls the adapter's current list for the first matching item, then scrolls there and
        // waits until its view holder exists.
        AppRunner.idleUntil { position = (list.adapter as? PagedListAdapter<*, *>)?.currentList.orEmpty().indexOfFirst { matches(it as DashboardItem) }; position >= 0 }
        list.scrollToPosition(position)
        AppRunner.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** J16 */
    @Test
    fun browsingHomeShowsVerticalsDealsPopularBrandsVouchersWalletAndAlert() {
        val (_, home) = home()
        val b = home.mBinding
        AppRunner.idleUntil { b.popularBrandsLayout.rvPopularBrands.childCount > 0 }
        // Every text under home's root is collected, and containsAll ignores order.
        val shown = texts(b.root)
        assertTrue(shown.containsAll(listOf("Food", "Grocery", "Pharmacy", "Ramadan", "Rs. 1,500", "Deliveries may take a little longer today.")))
        assertEquals(View.VISIBLE, b.dealsLayout.root.visibility)
        assertTrue(texts(b.dealsLayout.rvDeals).contains("Desi Dhaba"))
        assertEquals(View.VISIBLE, b.popularBrandsLayout.root.visibility)
        AppRunner.idleUntil { b.vouchersLayout.rvVouchers.childCount > 0 }
        assertTrue(texts(b.vouchersLayout.rvVouchers).containsAll(listOf("10% off your order", "WELCOME10", "Free delivery")))
    }

    /** J17 */
    @Test
    fun tappingTheHomeBannerOpensTheDealsTab() {
        val (dashboard, home) = home()
        // The banners sit in home's first child fragment.
        val banners = home.childFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.rv_banners)
        AppRunner.idleUntil { banners.childCount > 0 }
        banners.getChildAt(0).performClick()
        // The deals fragment must appear, and the bottom navigation must mark the deals tab.
        assertTrue(find<PagedFoodItemsFragment>(dashboard) != null)
        assertEquals(R.id.action_deals, dashboard.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
    }

    /** J18 */
    @Test
    fun filteringRestaurantsToXoomAndACuisineNarrowsTheList() {
        val (_, food) = foodDashboard()
        val list = food.requireView().findViewById<RecyclerView>(R.id.food_categories_rv)
        // Compared as a set, since order is not tested.
        assertEquals(setOf("Burger Hub", "Pizza Point", "Desi Dhaba"), names(list) { it.size == 3 }.toSet())
        // The XOOM chip toggles: the first click narrows the list to one partner, the second
        // brings back all three.
        chip(food, "XOOM").performClick()
        assertEquals(listOf("Burger Hub"), names(list) { it.size == 1 })
        chip(food, "XOOM").performClick()
        names(list) { it.size == 3 }
        chip(food, "Cuisines").performClick()
        val cuisines = find<CuisinesFilterBottomSheetFragment>(food.requireActivity())!!.requireView().findViewById<RecyclerView>(R.id.cuisines_rv)
        // The sheet must list exactly five cuisines, in the order asserted next.
        assertTrue(AppRunner.idleUntil { cuisines.childCount == 5 })
        assertEquals(listOf("Burgers", "Chinese", "Desi", "Desserts", "Pizza"), texts(cuisines))
        tap((0 until 5).map { cuisines.getChildAt(it) }.first { texts(it) == listOf("Desi") })
        // The Desi row is touched through tap, so the touch reaches whatever in the row handles
        // it; apply is found from the sheet's root view.
        cuisines.rootView.findViewById<View>(R.id.apply).performClick()
        // names waits for this exact list, not just for its size.
        assertEquals(listOf("Desi Dhaba"), names(list) { it == listOf("Desi Dhaba") })
    }

    /** J19 */
    @Test
    fun seeingAllTopRatedRestaurants() {
        val (dashboard, food) = foodDashboard()
        val list = food.requireView().findViewById<RecyclerView>(R.id.food_categories_rv)
        // Scrolls to the Top Rated row and uses its see-all link, which opens a new activity.
        row(list) { it.title == "Top Rated" }.findViewById<View>(R.id.tv_just_arrived_see_all).performClick()
        val all = AppRunner.next(dashboard) as FoodItemsPaginatedActivity
        val paged = find<PagedFoodItemsFragment>(all)!!.requireView().findViewById<RecyclerView>(R.id.paged_rv)
        assertEquals(setOf("Burger Hub", "Desi Dhaba"), names(paged) { it.size == 2 }.toSet())
        // Each card shows the delivery time and the distance each in its own place.
        val card = (0 until paged.childCount).firstNotNullOf { DataBindingUtil.getBinding<ItemFoodCardBinding>(paged.getChildAt(it)) }
        // Takes the first child with a food-card binding. The last word of "25 mins" is "mins" and
        // of "3.2 kms" is "kms", so a swap of time and distance fails.
        assertEquals(listOf("mins", "kms"), listOf(card.tvPartnerDeliveryTime, card.tvPartnerDistance).map { it.text.split(" ").last() })
    }

    /** J20 */
    @Test
    fun dealsTabListsPartnersWithDeals() {
        val (dashboard, _) = home()
        // Setting the selected item runs the navigation listener, as a tap would.
        dashboard.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_deals
        val deals = find<PagedFoodItemsFragment>(dashboard)!!.requireView().findViewById<RecyclerView>(R.id.paged_rv)
        assertEquals(setOf("Burger Hub", "Pizza Point", "Desi Dhaba"), names(deals) { it.size == 3 }.toSet())
    }

    /** J21 */
    @Test
    fun searchingSuggestsVendorsAndOpensTheChosenRestaurant() {
        val (dashboard, _) = home()
        dashboard.findViewById<View>(R.id.search_header_view).performClick()
        val search = AppRunner.next(dashboard) as SearchActivity
        // false types the query without submitting it, so the suggestions come from typing alone.
        search.findViewById<SearchView>(R.id.searchView).setQuery("pizza", false)
        AppRunner.idleUntil { search.findViewById<RecyclerView>(R.id.searchSuggestionsRv)?.childCount ?: 0 > 0 }
        val suggestions = search.findViewById<RecyclerView>(R.id.searchSuggestionsRv)
        assertEquals(listOf("Pizza Point"), texts(suggestions))
        suggestions.getChildAt(0).performClick()
        // The chosen restaurant is identified by the key_slug extra of the intent that was
        // started.
        val started = shadowOf(search).nextStartedActivity
        assertEquals("pizza-point", started.getStringExtra("key_slug"))
    }

    /** J22 */
    @Test
    fun favouritingAndUnfavouritingADealFromHome() {
        // The cast reaches the binding of the first deal's view holder.
        fun heart(home: HomeScreenFragment) = (home.mBinding.dealsLayout.rvDeals.findViewHolderForAdapterPosition(0) as HomeDealsAdapter.ViewHolder)
        val (_, home) = home("sara@example.com")
        // The first deal's model object; the wait below polls this same object, so the click must
        // change it.
        val deal = home.viewModel.dealLiveData.value!![0]
        assertEquals(false, deal.partnerIsFavourite())
        heart(home).binding.isFavouriteButton.performClick()
        AppRunner.idleUntil { deal.partnerIsFavourite() }
        // A freshly launched home must still show the deal as a favourite.
        val (_, again) = home("sara@example.com")
        assertEquals(true, again.viewModel.dealLiveData.value!![0].partnerIsFavourite())
        heart(again).binding.isFavouriteButton.performClick()
        AppRunner.idleUntil { !again.viewModel.dealLiveData.value!![0].partnerIsFavourite() }
        // A third home must show that the removal was kept too.
        assertEquals(false, home("sara@example.com").second.viewModel.dealLiveData.value!![0].partnerIsFavourite())
    }

    /** J23 */
    @Test
    fun sharingARestaurantOpensTheShareSheetWithItsLink() {
        val (dashboard, food) = foodDashboard()
        val list = food.requireView().findViewById<RecyclerView>(R.id.food_categories_rv)
        val card = row(list) { it.type == FoodType.PARTNERS }
        // The expected link carries the code of the first partner item, the same item that row
        // returned.
        val code = ((list.adapter as PagedListAdapter<*, *>).currentList!!.first { (it as DashboardItem).type == FoodType.PARTNERS } as DashboardItem).item!!.partnerCode()
        card.findViewById<View>(R.id.iv_share_deal).performClick()
        // The share action starts a chooser; the text of the wrapped intent holds the link.
        val chooser = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertTrue(text!!.contains("/$code?category=food"))
    }

    // ---- rules the jobs rest on ----

    /** J18: a filter nothing matches leaves the list empty and says so; its chip still takes the tap that removes it. */
    @Test
    fun ratingFilterWithNoMatchShowsTheNoResultsStateUntilRemoved() {
        val (_, food) = foodDashboard()
        val list = food.requireView().findViewById<RecyclerView>(R.id.food_categories_rv)
        names(list) { it.size == 3 }
        chip(food, "Rating").performClick()
        val sheet = find<RatingFilterBottomSheetFragment>(food.requireActivity())!!.requireView()
        (sheet.findViewById<ViewGroup>(R.id.rbVendor)).let { g -> (0 until g.childCount).map { g.getChildAt(it) as TextView }.first { it.text == "5" } }.performClick()
        // Applies the rating chosen in the group, the child whose text is "5".
        sheet.findViewById<View>(R.id.btn_apply).performClick()
        // The wait is unasserted; the next line asserts it.
        AppRunner.idleUntil { "No results match your filters" in texts(food.requireView()) }
        assertTrue("No results match your filters" in texts(food.requireView()))
        // { true } returns at once with the list as it stands, which must be empty.
        assertEquals(emptyList<String>(), names(list) { true })
        val rating = chip(food, "Rating")
        // Taps 4 px inside the chip's right edge, where its close icon is drawn, and so removes
        // the filter.
        tap(rating, rating.width - 4f)
        // With the filter gone, all three partners come back.
        assertEquals(3, names(list) { it.size == 3 }.size)
    }
}
