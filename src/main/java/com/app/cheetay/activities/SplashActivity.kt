/*
 * Acts as the launch screen: it inflates the layout, drops a duplicate launcher start, records any
 * incoming deep link, then attaches observers and starts the view model. Configurations from the
 * view model feed InAppUpdatesManager. Once that manager reports updates handled, the view model
 * verifies the app version and emits a navigation event. That event opens the next screen on a
 * cleared stack and closes this activity with a fade. Observers are attached before
 * viewModel.start() is called.
 */
package com.app.cheetay.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import bolts.AppLinks
import com.app.cheetay.R
import com.app.cheetay.application.InAppUpdatesManager
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.databinding.ActivitySplashBinding
import com.app.cheetay.extensions.clearActivityStack
import com.app.cheetay.extensions.doFullScreen
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.observeOnly
import com.app.cheetay.utils.PreferenceUtils
import com.app.cheetay.v2.ui.activities.SignupOptionsActivity
import com.app.cheetay.v2.ui.activities.VerifyPhoneActivity
import com.app.cheetay.v2.ui.address.ActivityUserAddress
import com.app.cheetay.v2.ui.user.SplashViewModel
import com.app.cheetay.v2.utils.DeepLinksManager
import com.app.cheetay.v2.utils.Utils

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding
    /**
     * Created lazily, so the view model is first built inside setupObservers, after the binding
     * exists.
     */
    private val viewModel: SplashViewModel by lazy { getViewModel(getViewModelFactory(), this, SplashViewModel::class.java) }

    private val inAppUpdatesManager: InAppUpdatesManager by lazy { InAppUpdatesManager(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)

        // Prevent Re-opening Activity If App Is already opened
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null) {
            // A MAIN/LAUNCHER intent arriving when this activity is not the task root finishes at
            // once. The return skips setContentView, deep link handling, observers and the
            // view-model start for that instance.
            if (intent.action == Intent.ACTION_MAIN) { finish(); return }
        }

        setContentView(binding.root)

        // Runs before the DeepLinksManager splash call on the next step, so a link carried by this
        // intent has already been handed to parseLink by then.
        handleDeepLink()

        DeepLinksManager.handleDeepLinkInSplashIfNecessary(context = this)

        setupObservers()
        viewModel.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The update manager returns true when it consumes the result; only otherwise does the
        // default handling run.
        if (!inAppUpdatesManager.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * with(binding.root) makes the root view the receiver, which is why the activity is referenced
     * as this@SplashActivity throughout.
     */
    private fun setupObservers() = with(binding.root) {
        this@SplashActivity.doFullScreen(this, true, true)

        // The predicate lets only a true value through, so false or null emissions never trigger
        // verifyAppVersion. The chain is: configurations, then handleAppUpdates, then
        // hasHandledUpdates true, then verifyAppVersion, then navigate.
        inAppUpdatesManager.hasHandledUpdates.observeOnly(Observer {
            viewModel.verifyAppVersion()
        }, this@SplashActivity) { it == true }

        /**
         *  Setup app version and rating prompt.
         */
        viewModel.configurations.observe(this@SplashActivity, Observer {
            // Handles in-app updates if necessary. If not, continues the app usual flow.
            inAppUpdatesManager.handleAppUpdates(it?.latestAppVersionAndroid, it?.minimumAppVersionAndroid)

            // Sets whether to ask for a rating on startup.
            SessionRepository.getInstance().askRatingOnStartup = it?.ratingPopup ?: false
        })

        /**
         * Navigation events.
         */
        viewModel.navigate.observe(this@SplashActivity, EventObserver { event ->
            when(event) {
                "NAVIGATE_TO_DASHBOARD" -> {
                    // A current address that is already set is kept; only a null one is filled
                    // from the address saved in preferences before opening the dashboard.
                    if (UserRepository.getInstance().currentAddress.value == null)
                        UserRepository.getInstance().setCurrentAddress(PreferenceUtils.getAddress(applicationContext))
                    startActivity(Intent(this@SplashActivity, DashboardActivity::class.java).apply { clearActivityStack() })
                }
                "NAVIGATE_TO_USER_VERIFICATION" -> startActivity(Intent(this@SplashActivity, VerifyPhoneActivity::class.java).apply { clearActivityStack() })
                "NAVIGATE_TO_SELECT_ADDRESS" -> startActivity(Intent(this@SplashActivity, ActivityUserAddress::class.java).apply { clearActivityStack(); putExtra("FIRST_FLOW", true) })
                "NAVIGATE_TO_SIGN_UP" -> startActivity(Intent(this@SplashActivity, SignupOptionsActivity::class.java).apply { clearActivityStack() })
                else -> return@EventObserver
            }
            // Reached only for the four known events. For any other string, the else branch
            // returns from the lambda, so nothing animates and the splash stays open.
            overridePendingTransition(R.anim.fade_in_splash, R.anim.fade_out_splash)
            finishAfterTransition()
        })
    }

    private fun handleDeepLink() {
        // Only VIEW intents carry deep links here; launcher starts return immediately.
        if (intent?.action != Intent.ACTION_VIEW) return

        // The Bolts App Link target URL is preferred and normalised through Utils before parsing.
        // When no such URL is found, the intent's raw data URI is parsed instead. With neither
        // present, nothing is parsed.
        AppLinks.getTargetUrlFromInboundIntent(this, intent)?.let { url ->
            DeepLinksManager.parseLink(Utils.getNormalizedUri(url))
        } ?: intent?.data?.let { data ->
            DeepLinksManager.parseLink(data)
        }
    }

}
