package com.app.cheetay

import android.Manifest
import android.content.Intent
import android.net.Uri
import com.app.cheetay.activities.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start (README): the launcher intent, or with -Dlink=<url> the VIEW intent, to SplashActivity,
 * then each activity the app starts in turn, printing its class and saving a PNG of each screen.
 * Not part of the test run; started with `-Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val link = System.getProperty("link")
        val intent = if (link.isNullOrBlank()) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        else Intent(Intent.ACTION_VIEW, Uri.parse(link))
        println("backend stand-in: ${AppRunner.backend.baseUrl()}")
        // -Dlocation=<lat>,<lng>: the phone lets the app have its location, and its GPS reports that fix.
        System.getProperty("location")?.takeIf { it.isNotBlank() }?.split(",")?.let { (lat, lng) ->
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            AppRunner.bindLocationServiceAsAndroidWould()
            AppRunner.locateAt(lat.trim().toDouble(), lng.trim().toDouble())
        }
        var activity: android.app.Activity? = AppRunner.launch(SplashActivity::class.java, intent)
        var step = 1
        while (activity != null && step <= 5) {
            AppRunner.idleUntil(1500) { false }
            println("screen $step: ${activity.javaClass.name} -> ${AppRunner.screenshot(activity, "%02d-%s".format(step, activity.javaClass.simpleName))}")
            activity = AppRunner.next(activity, 10000)
            step++
        }
    }
}
