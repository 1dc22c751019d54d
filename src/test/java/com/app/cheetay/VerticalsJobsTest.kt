/*
 * Drives the app end to end under Robolectric through the prescription, tiffin, Ramadan package,
 * subscription and errand flows. Each test signs in a new user through AppRunner, launches a
 * screen and clicks its views, then checks both what the screen shows and what the backend holds
 * through the repositories and NetworkManager. Helpers walk fragment trees and view hierarchies to
 * find lists, sheets and dialogs, and AppRunner.idleUntil polls for each state instead of waiting
 * a fixed time. An activity started for a result is built by hand from the intent its parent's
 * shadow recorded, so nextForResult must run before the child can be driven, and returnResult must
 * follow the child's finish for the parent to react.
 */
package com.app.cheetay

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.app.cheetay.activities.DashboardActivity
import com.app.cheetay.activities.SplashActivity
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.databinding.FragmentPackageDetailsBinding
import com.app.cheetay.databinding.ItemRamadanPackageBinding
import com.app.cheetay.databinding.ItemXoomPlanBinding
import com.app.cheetay.databinding.TiffinCategoryCardBinding
import com.app.cheetay.extensions.putPartnerCategoryExtra
import com.app.cheetay.ramadan.ui.PackageDetailsFragment
import com.app.cheetay.ramadan.ui.RamadanPackagesFragment
import com.app.cheetay.ui.fragments.accountTab.adapters.AccountTabMenuAdapter
import com.app.cheetay.v2.ui.cart.CartRepository
import com.app.cheetay.v2.ui.customer.ActivityCustomerInfo
import com.app.cheetay.v2.ui.dashBoard.homeScreen.HomeScreenFragment
import com.app.cheetay.v2.ui.food.DashboardPartnerFragment
import com.app.cheetay.v2.ui.prescription.EditPrescriptionBottomSheetFragment
import com.app.cheetay.v2.ui.prescription.PrescriptionActivity
import com.app.cheetay.v2.ui.prescription.SavedPrescriptionsFragment
import com.app.cheetay.v2.ui.prescription.UploadPrescriptionBottomSheetFragment
import com.app.cheetay.v2.ui.store.StorePageActivity
import com.app.cheetay.v2.ui.tiffin.DashboardTiffinFragment
import com.app.cheetay.v2.ui.xoom.XoomPlanDetailFragment
import com.app.cheetay.v2.widget.QuantityPicker
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.app.cheetay.AppRunner.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Jobs J34-J42: prescriptions, tiffin, Ramadan packages, Xoom, errands (J43 has no route; see the report). */
@RunWith(RobolectricTestRunner::class)
class VerticalsJobsTest {

    /**
     * Calls AppRunner.endActivities after every test, whether it passes or fails, so activities
     * launched in one test do not stay open into the next.
     */
    @After
    fun endActivities() = AppRunner.endActivities()

    /**
     * Grants storage and camera permissions through the application's shadow before any photo
     * sheet opens, so a permission check in the app finds them already held.
     */
    private fun grantPhotoPermissions() = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

    /** A small photo written where [file] says, as a camera or gallery app leaves one. */
    private fun photo(file: File = File.createTempFile("photo", ".jpg")): File = file.also { f ->
        f.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** A prescription saved by uploading it (as J34 does); returns its id. */
    private fun savedPrescription(name: String): Long = runBlocking {
        // An 8 by 8 JPEG written to a temp file is the uploaded image.
        val f = photo()
        // Sends the file as a multipart part named image with type image/jpeg, then unwraps two
        // nested data layers. A null at either layer throws and fails the calling test.
        UserRepository.getInstance().uploadPrescription(name, "", MultipartBody.Part.createFormData("image", f.name, f.asRequestBody("image/jpeg".toMediaType()))).data!!.data!!.id
    }

    /** Sends a saved prescription to Care Pharmacy (as J35 does). */
    private fun submitPrescription() = runBlocking {
        // The body names the signed-in session user, a freshly saved prescription id and partner
        // 301, the same partner id J36 passes to PrescriptionActivity. getUser() must be non-null,
        // so AppRunner.newUser has to run first.
        val body = mapOf("user" to SessionRepository.getInstance().getUser()!!.userId, "prescriptions" to listOf(savedPrescription("Old one")), "partner" to 301, "special_instructions" to "")
        // check throws IllegalStateException when the backend reports failure, which stops the
        // test before any screen opens.
        check(UserRepository.getInstance().placePrescriptionOrder(body).success)
    }

    /**
     * A getter, so every use calls NetworkManager.getInstance() again instead of keeping one
     * instance captured when the test object was built.
     */
    private val network get() = NetworkManager.getInstance()

    /** The user's open basket, as the backend holds it. */
    private fun basket() = runBlocking { CartRepository().fetchActiveCartDetails(isSelfPickup = false, includeSavedCount = false) }.data

    /** Names of the user's saved prescriptions, as the backend holds them. */
    private fun saved() = network.execute(network.getSavedPrescriptions(1, 20)).body()!!.data.results.map { it.name }

    /** Reference numbers and pharmacies of the user's submitted prescriptions, as the backend lists them. */
    private fun submitted() = network.execute(network.getSubmittedPrescriptions(1)).body()!!.data.results.map { it.referenceNumber to it.partner.name }

    /**
     * Reified shorthand: the type argument becomes the Class passed below, so callers can write
     * find<SomeFragment>(a) or let T be inferred from the assignment target. The cast throws if
     * the activity is not a FragmentActivity.
     */
    private inline fun <reified T : Fragment> find(a: Activity): T? = find(a as FragmentActivity, T::class.java)

    /**
     * Depth-first search that starts at the activity's top-level fragments and descends into each
     * child fragment manager. Returns the first match in that order, or null.
     */
    private fun <T : Fragment> find(a: FragmentActivity, type: Class<T>): T? {
        // A matching fragment is returned without looking at its children; otherwise its children
        // are searched before its later siblings. With top fragments [A, B], where A holds a child
        // C of the wanted type, C is returned before B is examined.
        fun walk(fs: List<Fragment>): T? = fs.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else walk(it.childFragmentManager.fragments) }
        return walk(a.supportFragmentManager.fragments)
    }

    /** The first list inside [v]. */
    private fun list(v: View): RecyclerView? = v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }

    /**
     * Covers only the rows currently laid out as children, not the adapter's full item count. A
     * null list gives an empty result, because the range is 0 until 0 and the !! is never reached.
     */
    private fun rows(list: RecyclerView?) = (0 until (list?.childCount ?: 0)).map { list!!.getChildAt(it) }

    /** Creates the activity [from] started for a result; returns it and the intent that started it. */
    private fun nextForResult(from: Activity): Pair<Activity, Intent> {
        // Polls until the shadow records a start for result. The peek leaves the entry in place so
        // the next line can take it.
        AppRunner.idleUntil { shadowOf(from).peekNextStartedActivityForResult() != null }
        // Taking the recorded start removes it, so a later call waits for the next start instead
        // of returning this one again.
        val started = shadowOf(from).nextStartedActivityForResult!!
        // Loads the component's class by name, so any explicit intent works. An implicit intent
        // with no component fails on the !!.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.intent.component!!.className) as Class<Activity>
        // Robolectric does not create the started activity itself. Building it from the same
        // intent and calling setup takes it through create, start and resume, so its views exist
        // when it is returned.
        return Robolectric.buildActivity(type, started.intent).setup().get() to started.intent
    }

    /** Hands the result [child] finished with back to [parent], as the platform does. */
    private fun returnResult(parent: Activity, child: Activity, started: Intent) {
        // The child must be finishing before its shadow's result code and result intent are read;
        // otherwise the result set at finish would be missed.
        assertTrue(AppRunner.idleUntil { child.isFinishing })
        // receiveResult matches the original request by its intent and delivers the result to the
        // parent's onActivityResult, the path the parent uses to learn the outcome.
        shadowOf(parent).receiveResult(started, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** The app's message dialog on screen (in the activity or any of its fragments), if any. */
    private fun dialogIn(fm: FragmentManager): DialogFragment? = fm.fragments.firstNotNullOfOrNull {
        (it as? DialogFragment)?.takeIf { d -> d.dialog?.isShowing == true && d.view?.findViewById<View>(R.id.positive_button) != null } ?: dialogIn(it.childFragmentManager)
    }

    /** Waits for the app's message dialog, presses its positive button and returns its message. */
    private fun confirm(a: Activity): String {
        val fm = (a as FragmentActivity).supportFragmentManager
        // A dialog counts only when it is showing and has a positive_button view. The search goes
        // through nested child managers, and any other dialog fragment is passed over.
        assertTrue(AppRunner.idleUntil { dialogIn(fm) != null })
        // Looked up again after the wait, because the polling lambda returns only a boolean.
        val view = dialogIn(fm)!!.requireView()
        // The message is read before the click, since pressing the button may dismiss the dialog
        // and tear down its view.
        val message = view.findViewById<TextView>(R.id.message).text.toString()
        view.findViewById<View>(R.id.positive_button).performClick()
        return message
    }

    /** Opens the photo sheet with [button] and picks the gallery or camera in it. */
    private fun choosePhotoSource(a: Activity, button: Int, source: Int): Intent {
        // The sheet is found by fragment type once it has a view. It starts the gallery or camera
        // activity for a result, so the intent is taken from the activity's shadow.
        a.findViewById<View>(button).performClick()
        var sheet: UploadPrescriptionBottomSheetFragment? = null
        assertTrue(AppRunner.idleUntil { sheet = find(a); sheet?.view != null })
        sheet!!.requireView().findViewById<View>(source).performClick()
        assertTrue(AppRunner.idleUntil { shadowOf(a).peekNextStartedActivityForResult() != null })
        // The caller gets this intent so it can check its action and later pass the same intent to
        // receiveResult, which routes the answer back to this request.
        return shadowOf(a).nextStartedActivityForResult!!.intent
    }

    /**
     * Success is detected by the retry button becoming visible. Callers check the success label
     * text separately.
     */
    private fun successShown(a: Activity) = AppRunner.idleUntil { a.findViewById<View>(R.id.btn_retry)?.isShown == true }

    /**
     * Throws if the activity has no view with this id, so callers use it only once the screen is
     * known to be up.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** The dashboard's home screen with its vertical titled [title] tapped. */
    private fun openVertical(title: String): DashboardActivity {
        val dashboard = AppRunner.launch(DashboardActivity::class.java)
        var tiles: RecyclerView? = null
        // A local function, so each poll reads the current value of tiles, which is assigned only
        // once the home fragment's binding exists.
        fun tile() = rows(tiles).firstOrNull { title in texts(it) }
        // The fragment and its vertical list both appear asynchronously. Each poll reassigns tiles
        // and succeeds only when a laid-out tile contains the title among its texts.
        assertTrue(AppRunner.idleUntil { tiles = find<HomeScreenFragment>(dashboard)?.mBinding?.verticalsLayout?.verticalRv; tile() != null })
        // Clicks the tile's row view itself. Callers follow the result with nextForResult or a
        // fragment lookup.
        tile()!!.performClick()
        return dashboard
    }

    /** The account tab's menu row titled [title], clicked; returns the activity it starts. */
    private fun openFromAccountTab(title: String): Activity {
        val dashboard = AppRunner.launch(DashboardActivity::class.java)
        // Selecting the account tab changes the dashboard's content, so the menu list appears only
        // after this click.
        dashboard.findViewById<View>(R.id.action_account).performClick()
        var menu: RecyclerView? = null
        // The wait's result is not asserted. An empty menu instead fails at the !! or the index
        // lookup below.
        AppRunner.idleUntil { menu = dashboard.findViewById(R.id.rvAccountMenus); (menu?.adapter?.itemCount ?: 0) > 0 }
        // indexOfFirst gives -1 when no item has the title, and the view holder lookup below then
        // fails.
        val position = (menu!!.adapter as AccountTabMenuAdapter).currentList.indexOfFirst { it.title == title }
        // Scrolling comes first because findViewHolderForAdapterPosition returns null for a row
        // that is not laid out.
        menu!!.scrollToPosition(position)
        AppRunner.idleUntil { menu!!.findViewHolderForAdapterPosition(position) != null }
        // The click goes to main_layout inside the row, not to the row's root view.
        menu!!.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.main_layout).performClick()
        // The menu row starts its screen for a result, so the screen is built from the recorded
        // intent and returned without that intent.
        return nextForResult(dashboard).first
    }

    /** J34 */
    @Test
    fun uploadingAPrescriptionAtCheckoutAttachesItToTheCart() {
        AppRunner.newUser("Vera", "Test")
        grantPhotoPermissions()
        // The screen the checkout's prescription row opens.
        val info = AppRunner.launch(ActivityCustomerInfo::class.java, Intent().putExtra("CUSTOMER_INFO_ADDRESS_SCREEN_MODE", 6))
        // Checking the upload option before pressing the action button selects the upload path.
        // The screen it starts for a result is then built by nextForResult.
        info.findViewById<RadioButton>(R.id.rb_upload_prescription).isChecked = true
        info.findViewById<View>(R.id.btn_action).performClick()
        val (rx, started) = nextForResult(info)
        val gallery = choosePhotoSource(rx, R.id.upload_prescription_button, R.id.gallery_option)
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        // The gallery's answer, a file URI to a fresh photo, comes back as RESULT_OK through the
        // same intent so it reaches the request.
        shadowOf(rx).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo())))
        // One row in the prescription list shows the picked photo was accepted.
        assertTrue(AppRunner.idleUntil { rx.findViewById<RecyclerView>(R.id.prescription_recycler_view)?.childCount == 1 })
        rx.findViewById<EditText>(R.id.special_instructions_input_text).setText("Twice a day")
        rx.findViewById<View>(R.id.save_prescription_button).performClick()
        assertTrue(successShown(rx))
        // Checks the backend, not the screen: exactly one prescription attached to the basket,
        // with the typed instructions saved alongside it.
        val attached = runBlocking { UserRepository.getInstance().getBasketPrescriptions() }.data!!.data!!
        assertEquals(1, attached.prescriptions.size)
        assertEquals("Twice a day", attached.instructions)
        // Pressing the success screen's button finishes it, so its result can be handed back to
        // the customer info screen.
        rx.findViewById<View>(R.id.btn_retry).performClick()
        returnResult(info, rx, started)
        assertTrue(AppRunner.idleUntil { info.isFinishing })
        // The repository's preference records the upload choice after the result returns.
        assertEquals("upload_prescription", UserRepository.getInstance().prescriptionPreference.value)
    }

    /** J35 */
    @Test
    fun sendingAPrescriptionToThePharmacyShowsItsReferenceNumber() {
        AppRunner.newUser("Vera", "Test")
        grantPhotoPermissions()
        // Opens the store page in the pharma category and waits for its upload prescription button
        // to become visible before clicking it.
        val store = AppRunner.launch(StorePageActivity::class.java, Intent().putExtra("key_slug", "").apply { putPartnerCategoryExtra(PartnerCategory.PHARMA) })
        assertTrue(AppRunner.idleUntil { store.findViewById<View>(R.id.uploadPrescriptionButton)?.isShown == true })
        store.findViewById<View>(R.id.uploadPrescriptionButton).performClick()
        val (rx, _) = nextForResult(store)
        val camera = choosePhotoSource(rx, R.id.upload_prescription_button, R.id.camera_option)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The camera app writes its photo to the file behind the app's FileProvider address.
        val out = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The file takes the last segment of the output URI as its name and is placed in the
        // activity's external Pictures directory. It is written before receiveResult, because the
        // app can only read the photo from that file.
        photo(File(rx.getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.lastPathSegment!!))
        // The data intent is null, as from a camera that saves only to EXTRA_OUTPUT.
        shadowOf(rx).receiveResult(camera, Activity.RESULT_OK, null)
        // The save button is polled because it becomes visible only after the returned photo is
        // handled.
        assertTrue(AppRunner.idleUntil { rx.findViewById<View>(R.id.save_prescription_button)?.isShown == true })
        rx.findViewById<EditText>(R.id.special_instructions_input_text).setText("Deliver by evening")
        rx.findViewById<View>(R.id.save_prescription_button).performClick()
        assertTrue(successShown(rx))
        assertEquals("Prescription submitted", text(rx, R.id.label_success))
        // The reference number on the success screen must match the only entry the backend lists,
        // paired with the pharmacy's name.
        assertEquals(listOf(text(rx, R.id.order_number_view) to "Care Pharmacy"), submitted())
    }

    /** J36 */
    @Test
    fun renamingAndDeletingASavedPrescription() {
        AppRunner.newUser("Vera", "Test")
        // Seeds one saved prescription through the repository, so the saved list should hold a
        // single row.
        savedPrescription("Blood test")
        // As the pharmacy's "upload prescription" button opens it (J35).
        val rx = AppRunner.launch(PrescriptionActivity::class.java, Intent().putExtra("ARG_PRESCRIPTION_TYPE_CART", false).putExtra("ARG_PARTNER_ID", 301))
        rx.findViewById<View>(R.id.saved_prescription_clickable_text).performClick()
        var list: RecyclerView? = null
        // The list is the first RecyclerView under the fragment's view. It is found again on each
        // poll, since the fragment is created asynchronously.
        assertTrue(AppRunner.idleUntil { list = find<SavedPrescriptionsFragment>(rx)?.view?.let { list(it) }; rows(list).isNotEmpty() })
        assertTrue("Blood test" in texts(rows(list).single()))
        // Opening the single row shows its detail screen, which has the edit button.
        rows(list).single().performClick()
        // Local, so the rename and the delete can each reopen the edit sheet from the detail's
        // edit button.
        fun editSheet(): View {
            assertTrue(AppRunner.idleUntil { rx.findViewById<View>(R.id.edit_button) != null })
            rx.findViewById<View>(R.id.edit_button).performClick()
            var sheet: EditPrescriptionBottomSheetFragment? = null
            assertTrue(AppRunner.idleUntil { sheet = find(rx); sheet?.view?.isShown == true })
            return sheet!!.requireView()
        }
        editSheet().apply {
            findViewById<EditText>(R.id.add_name_input_text).setText("Skin cream")
            findViewById<View>(R.id.save_prescription_button).performClick()
        }
        // Both the screen and the backend must show the new name. Each is polled because the save
        // completes asynchronously.
        assertTrue(AppRunner.idleUntil { text(rx, R.id.prescription_name_text) == "Skin cream" })
        assertTrue(AppRunner.idleUntil { saved() == listOf("Skin cream") })
        // Delete asks for confirmation, which confirm accepts.
        editSheet().findViewById<View>(R.id.delete_prescription_button).performClick()
        confirm(rx)
        // After the delete, the saved list fragment is visible again and the backend holds no
        // saved prescriptions.
        assertTrue(AppRunner.idleUntil { find<SavedPrescriptionsFragment>(rx)?.view?.isShown == true })
        assertEquals(emptyList<String>(), saved())
    }

    /** J37 */
    @Test
    fun trackingSubmittedPrescriptionsAndCancellingOne() {
        AppRunner.newUser("Vera", "Test")
        // Seeds one submitted prescription, so a tracking entry exists before the dashboard loads.
        submitPrescription()
        val dashboard = openVertical("Food")
        var food: DashboardPartnerFragment? = null
        // The see-all button lives in the vertical's partner fragment and is found once that
        // fragment's view has it.
        assertTrue(AppRunner.idleUntil { food = find(dashboard); food?.view?.findViewById<View>(R.id.see_all_button) != null })
        food!!.requireView().findViewById<View>(R.id.see_all_button).performClick()
        // See-all starts the tracking screen for a result.
        val (tracking, _) = nextForResult(dashboard)
        assertTrue(AppRunner.idleUntil { tracking.findViewById<View>(R.id.dismiss_button) != null })
        assertEquals("Care Pharmacy", text(tracking, R.id.pharmacy_name_view))
        // Dismissing asks for confirmation. Once it is accepted, the dismiss button disappears and
        // the backend lists no submitted prescriptions.
        tracking.findViewById<View>(R.id.dismiss_button).performClick()
        confirm(tracking)
        assertTrue(AppRunner.idleUntil { tracking.findViewById<View>(R.id.dismiss_button) == null })
        assertEquals(emptyList<Pair<String, String>>(), submitted())
    }

    /** J38 */
    @Test
    fun orderingTheWeeklyTiffinPlanFromItsLink() {
        AppRunner.newUser("Vera", "Test")
        // A VIEW intent to the splash screen, delivered the way a tapped web link would be.
        val splash = AppRunner.launch(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.deliveryapp.example/tiffin")))
        // AppRunner.next returns the activity the splash starts, expected to be the dashboard
        // holding the tiffin fragment.
        val dashboard = AppRunner.next(splash)!!
        var plans: RecyclerView? = null
        assertTrue(AppRunner.idleUntil { plans = find<DashboardTiffinFragment>(dashboard)?.view?.findViewById(R.id.tiffin_categories_rv); rows(plans).isNotEmpty() })
        // Rows are data-bound, so the card's binding gives the plan model directly. The first row
        // must be the weekly plan.
        val weekly = DataBindingUtil.getBinding<TiffinCategoryCardBinding>(rows(plans).first())!!
        assertEquals("Weekly Lunch Plan", weekly.tiffinCategory!!.getPlanName())
        // Choosing the plan must leave the quantity picker at 1 before adding to the cart.
        weekly.rbPlanSelection.performClick()
        assertEquals(1, dashboard.findViewById<QuantityPicker>(R.id.quantity_selector).quantity)
        dashboard.findViewById<View>(R.id.add_to_cart_button).performClick()
        // The dialog's message confirms the add. The basket is then fetched twice, each call a
        // separate blocking request.
        assertEquals("Added to cart", confirm(dashboard))
        assertEquals("Daily Tiffin", basket()!!.partner.name)
        assertEquals(1, basket()!!.linesQuantity)
    }

    /** J39 */
    @Test
    fun buyingARamadanPackage() {
        AppRunner.newUser("Vera", "Test")
        val dashboard = openVertical("Ramadan")
        // The Ramadan tile starts its activity for a result. started is kept so the result can be
        // handed back later.
        val (ramadan, started) = nextForResult(dashboard)
        var packages: RecyclerView? = null
        // Matches rows by the package name on each row's binding, not by on-screen text.
        fun row(name: String) = rows(packages).map { DataBindingUtil.getBinding<ItemRamadanPackageBinding>(it)!! }.firstOrNull { it.packageItem?.name == name }
        assertTrue(AppRunner.idleUntil { packages = find<RamadanPackagesFragment>(ramadan)?.view?.let { list(it) }; row("Iftar Box") != null })
        row("Iftar Box")!!.containerPackageDetails.performClick()
        var details: PackageDetailsFragment? = null
        // The details are ready once their item list has rows. The package's contents are then
        // checked in that list.
        assertTrue(AppRunner.idleUntil { details = find(ramadan); rows(details?.view?.let { list(it) }).isNotEmpty() })
        assertTrue("Dates 1 kg" in texts(list(details!!.requireView())!!))
        DataBindingUtil.getBinding<FragmentPackageDetailsBinding>(details!!.requireView())!!.addToCartButton.performClick()
        // The basket is polled because adding completes asynchronously. A quantity of 1 means the
        // package was added once.
        assertTrue(AppRunner.idleUntil { basket()?.linesQuantity == 1 })
        ramadan.onBackPressed()
        // The package list's cart bar now counts the package; it leads to the cart tab.
        var bar: View? = null
        // The bar is the parent of the view-cart label. It must show the count, the label and the
        // price together.
        assertTrue(AppRunner.idleUntil { bar = ramadan.findViewById<View>(R.id.tv_view_cart)?.parent as View?; bar?.let { texts(it).containsAll(listOf("1", "View Cart", "Rs. 1,950")) } == true })
        bar!!.performClick()
        // The Ramadan activity finishes after the bar click. Handing its result to the dashboard
        // is what switches the bottom navigation to the cart tab.
        returnResult(dashboard, ramadan, started)
        assertTrue(AppRunner.idleUntil { dashboard.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId == R.id.action_cart })
        assertEquals("Ramadan Bazaar", basket()!!.partner.name)
    }

    /** J40 */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) // the swipe button draws its drag frame past its edge
    fun subscribingToTheXoomFreeTrial() {
        AppRunner.newUser("Vera", "Test")
        val xoom = openFromAccountTab("XOOM")
        val plans = xoom.findViewById<RecyclerView>(R.id.rv_xoom_plans)
        fun card(name: String) = rows(plans).map { DataBindingUtil.getBinding<ItemXoomPlanBinding>(it)!! }.firstOrNull { it.xoomPlan?.name == name }
        assertTrue(AppRunner.idleUntil { card("Xoom Free Trial") != null })
        // Swipe the carousel to the trial card, choose it, then swipe to order.
        plans.scrollBy(card("Xoom Free Trial")!!.root.left, 0)
        assertTrue(AppRunner.idleUntil { xoom.findViewById<View>(R.id.slide_to_order).isShown })
        card("Xoom Free Trial")!!.btnSelect.performClick()
        val slide = xoom.findViewById<View>(R.id.slide_to_order)
        assertTrue(AppRunner.idleUntil { slide.isEnabled })
        // One timestamp serves as both down time and event time for all three events, so they form
        // a single gesture.
        val t = SystemClock.uptimeMillis()
        // A drag across the control: down at x 0, then move and up at its full width, with y held
        // at 1.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to slide.width.toFloat(), MotionEvent.ACTION_UP to slide.width.toFloat())
            .forEach { (action, x) -> slide.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 1f, 0)) }
        assertTrue(successShown(xoom))
        assertEquals("Your XOOM free trial has started", text(xoom, R.id.label_success))
        // The profile's subscription flag is polled because it updates only after the checkout
        // completes.
        assertTrue(AppRunner.idleUntil { UserRepository.getInstance().isXoomSubscribed() })
    }

    /** J41 */
    @Test
    fun viewingAndCancellingTheXoomSubscription() {
        AppRunner.newUser("Vera", "Test")
        // Subscribed to the free trial as J40 does.
        runBlocking {
            // Express checkout with these ids and the xoom category subscribes the user without
            // the UI. The profile is then refetched so the app reads the new subscription.
            check(network.execute(network.performExpressCheckout(hashMapOf("product_id" to 502, "partner_id" to 601, "quantity" to 1, "category" to "xoom"))).isSuccessful)
            UserRepository.getInstance().fetchUserProfile(null)
        }
        val xoom = openFromAccountTab("XOOM")
        var detail: XoomPlanDetailFragment? = null
        assertTrue(AppRunner.idleUntil { detail = find(xoom); detail?.view?.findViewById<View>(R.id.details)?.isShown == true })
        assertEquals("7 days left", text(xoom, R.id.tv_membership_days))
        // The cancel label is reached through the fragment's binding. It asks for confirmation,
        // which confirm accepts.
        detail!!.binding.tvLabelCancelMembership.performClick()
        confirm(xoom)
        assertTrue(successShown(xoom))
        assertEquals("Sorry to see you go", text(xoom, R.id.label_success))
        // After cancelling, the backend answers 404 for plan detail 11.
        assertEquals(404, network.execute(network.getXoomPlanDetail(11)).code())
    }

    /** J42 */
    @Test
    fun requestingAnErrandThroughLiveChat() {
        AppRunner.newUser("Vera", "Test")
        val dashboard = openVertical("Errands")
        // The errands tile starts its form screen for a result.
        val (errand, _) = nextForResult(dashboard)
        assertTrue(AppRunner.idleUntil { errand.findViewById<View>(R.id.btn_start_chat)?.isShown == true })
        // Name and phone come from the profile.
        assertEquals("Vera Test", errand.findViewById<EditText>(R.id.name_input).text.toString())
        errand.findViewById<EditText>(R.id.pickup_input).setText("Liberty Market")
        errand.findViewById<EditText>(R.id.dropoff_input).setText("12 Main Boulevard")
        errand.findViewById<View>(R.id.btn_start_chat).performClick()
        // Starting the chat is also a start for result. started lets the chat's result go back to
        // the form.
        val (chat, started) = nextForResult(errand)
        assertEquals("Errands", chat.title)
        // The form goes to the agent as the first chat message.
        assertTrue(AppRunner.idleUntil { texts(chat.window.decorView).any { "Liberty Market" in it && "12 Main Boulevard" in it && "Vera Test" in it } })
        // The end-chat control is matched by its label among the window's touchable views, not by
        // an id.
        chat.window.decorView.let { root -> (root as ViewGroup).touchables.first { (it as? TextView)?.text == "End chat" } }.performClick()
        returnResult(errand, chat, started)
        // The form finishes once the chat's result arrives.
        assertTrue(AppRunner.idleUntil { errand.isFinishing })
    }
}
