/*
 * Launches the splash screen with the same main/launcher intent a home screen sends and checks
 * which activity it starts next. Without a prior sign-in that activity is the sign-up options
 * screen; after AppRunner.signIn it is the dashboard.
 */
package com.app.cheetay

import android.content.Intent
import com.app.cheetay.activities.DashboardActivity
import com.app.cheetay.activities.SplashActivity
import com.app.cheetay.v2.ui.activities.SignupOptionsActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J01: the launcher opens the splash screen, which routes each user to the first screen that fits. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @After
    fun endActivities() = AppRunner.endActivities()

    @Test
    fun newUserIsRoutedToSignUpOptions() {
        val splash = AppRunner.launch(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        assertEquals(SignupOptionsActivity::class.java, AppRunner.next(splash)?.javaClass)
    }

    @Test
    fun verifiedUserWithAddressIsRoutedToDashboard() {
        // Signing in before the launch is the only difference from the first test, and it changes
        // the expected next screen to the dashboard.
        AppRunner.signIn()
        val splash = AppRunner.launch(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        assertEquals(DashboardActivity::class.java, AppRunner.next(splash)?.javaClass)
    }
}
