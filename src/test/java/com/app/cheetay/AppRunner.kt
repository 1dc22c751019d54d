package com.app.cheetay

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.app.cheetay.communication.models.PushInfo
import com.app.cheetay.data.repositories.AddressesRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.services.LocationUpdatesService
import com.app.cheetay.utils.PreferenceUtils
import com.app.cheetay.v2.models.RegisterUser
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * Runs the app as Android would under Robolectric: against the backend stand-in on a free localhost port,
 * the main looper turning while network and background work go on, each started activity created from
 * the intent the app sent.
 */
object AppRunner {

    private val server: BackendServer by lazy {
        BackendServer.start(0).also {
            it.setOrderStepSeconds(1)
            System.setProperty("app.baseUrl", it.baseUrl())
        }
    }

    /** The backend stand-in; every run of the app reaches it first, so the app's start is done here too. */
    val backend: BackendServer
        get() {
            startProviders()
            return server
        }

    private var started: Application? = null

    /**
     * Android creates the content providers that the manifest declares (e.g. FacebookInitProvider, which
     * initialises the Facebook SDK) before the app starts; Robolectric leaves them out. Done once for each
     * app start, i.e. each new Application.
     */
    private fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        if (started === app) return
        started = app
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        app.packageManager.getPackageInfo(app.packageName, flags).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(app.classLoader.loadClass(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /**
     * Logs in through the app's own repository (as the log-in screen does) and, unless [withAddress] is false,
     * selects the user's first saved address as the delivery address, as the address picker does.
     * Seeded users (stubs/backend/seed.json): ali@example.com and sara@example.com, password Secret123.
     */
    fun signIn(email: String = "ali@example.com", password: String = "Secret123", withAddress: Boolean = true) {
        backend
        val repository = UserRepository.getInstance()
        val user = runBlocking {
            repository.loginUser(hashMapOf("username" to email, "password" to password, "device_info" to PushInfo("")), false)
            repository.fetchUserProfile(null, true).data
        }
        check(user != null) { "log-in failed for $email" }
        if (withAddress) user.userAddresses.firstOrNull()?.let {
            PreferenceUtils.saveAddress(ApplicationProvider.getApplicationContext(), it)
            repository.setCurrentAddress(it)
        }
    }

    private var users = 0

    /**
     * Registers a new user through the app's own repository, verifies the phone with the code the stand-in sent,
     * adds a home address in area 11 and signs in with it; returns the e-mail.
     */
    fun newUser(firstName: String, lastName: String): String {
        backend
        val email = "member${++users}@example.com"
        val phone = "+92345%07d".format(users)
        runBlocking {
            check(UserRepository.getInstance().registerUser(RegisterUser(firstName, lastName, email, phone, null, null, "Secret123", null, PushInfo(""))).success)
            UserRepository.getInstance().verifyPhoneOTP(hashMapOf("otp" to backend.lastOtp(phone), "phone_number" to phone))
            AddressesRepository.getInstance().addAddress(hashMapOf("delivery_area" to 11, "line1" to "1 Test Road", "label" to "Home"))
        }
        signIn(email)
        return email
    }

    /** Every text that [view] and the views inside it show. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Turns the main looper, its clock keeping pace with real time (so delayed posts run as on a device),
     * until [done] holds or [timeoutMs] passes; returns whether it holds.
     */
    fun idleUntil(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent()): T {
        backend
        return Robolectric.buildActivity(type, intent.setClassName("com.app.cheetay", type.name)).setup().also { controllers += it }.get()
    }

    private val controllers = mutableListOf<ActivityController<*>>()

    /**
     * The tests of a class share one JVM: activities a test leaves open would go on drawing and listening on the
     * app's event bus in the next test (e.g. a Dashboard logging out on a stray 401). Each test class ends
     * them after each test (@After), as Android does when their task is gone.
     */
    fun endActivities() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
    }

    /** Waits until [activity] starts another activity, then creates that one from its intent. */
    fun next(activity: Activity, timeoutMs: Long = 15000): Activity? {
        var started: Intent? = null
        idleUntil(timeoutMs) { started = shadowOf(activity).nextStartedActivity; started != null }
        val intent = started ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().also { controllers += it }.get()
    }

    /** Android hands the bound service's binder to whoever binds it; Robolectric needs it named. */
    fun bindLocationServiceAsAndroidWould() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(app, LocationUpdatesService::class.java)
        val service = Robolectric.buildService(LocationUpdatesService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, LocationUpdatesService::class.java), service.onBind(intent))
    }

    /** The phone's GPS reports this fix; the fused-location stand-in (stubs/robolectric) hands it to the app. */
    fun locateAt(latitude: Double, longitude: Double) {
        val manager = ApplicationProvider.getApplicationContext<Application>().getSystemService(LocationManager::class.java)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude
            it.longitude = longitude
            it.time = System.currentTimeMillis()
        })
    }

    /** The map that [fragment]'s map fragment (R.id.map) hands out once it is ready. */
    fun map(fragment: Fragment): GoogleMap {
        var map: GoogleMap? = null
        (fragment.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        check(idleUntil { map != null }) { "the map never became ready" }
        return map!!
    }

    /** Saves what [activity] shows as a PNG under target/screens/. */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screens/$name.png")
        out.parentFile!!.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }
}
