/*
 * Configures the analytics and push SDKs at application start: setupAnalytics activates Facebook
 * app events, then initialises OneSignal, AppsFlyer and WebEngage in that order.
 * Config.FeatureToggles.ANALYTICS_LOGGING sets each SDK's log or debug level. ANALYTICS decides
 * whether AppsFlyer tracks or is stopped, and whether WebEngage is configured at all. AppsFlyer's
 * conversion callback forwards first-launch attribution data to EventsManager as an install event.
 */
package com.app.cheetay.analytics

import android.app.NotificationManager
import androidx.core.content.ContextCompat
import com.app.cheetay.R
import com.app.cheetay.application.CheetayApplication
import com.app.cheetay.application.Config
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.iid.FirebaseInstanceId
import com.onesignal.OneSignal
import com.webengage.sdk.android.PushChannelConfiguration
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks
import com.webengage.sdk.android.WebEngageConfig
import timber.log.Timber

object AnalyticsManager {

    fun setupAnalytics(application: CheetayApplication) {
        // Fires Install &/OR App Open Event For Facebook
        AppEventsLogger.activateApp(application)

        setupOneSignal(application)

        setupAppsFlyer(application)

        setupWebEngage(application)
    }

    private fun setupOneSignal(application: CheetayApplication) {
        // Notifications arriving while the app is in the foreground are shown as system
        // notifications. The device is unsubscribed when the user disables notifications.
        OneSignal.startInit(application)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init()

        // OneSignal Logging
        if (Config.FeatureToggles.ANALYTICS_LOGGING) OneSignal.setLogLevel(OneSignal.LOG_LEVEL.DEBUG, OneSignal.LOG_LEVEL.NONE)
        else OneSignal.setLogLevel(OneSignal.LOG_LEVEL.NONE, OneSignal.LOG_LEVEL.NONE)
    }

    private fun setupAppsFlyer(application: CheetayApplication) {
        // Conversion callbacks are registered through init on the AppsFlyer singleton below.
        val conversionListener: AppsFlyerConversionListener = object : AppsFlyerConversionListener {

            override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
                // The map value is typed Any, so this matches only when it is the String "true";
                // any other value, including a missing key, records no install event.
                if ("true" == conversionData["is_first_launch"]) {
                    EventsManager.getInstance().installEvent(conversionData)
                }
            }

            // Failures are only logged through Timber; no retry or fallback event is sent.
            override fun onConversionDataFail(errorMessage: String) {
                Timber.e("Error getting conversion data: $errorMessage")
            }

            override fun onAttributionFailure(errorMessage: String) {
                Timber.e("Error onAttributionFailure : $errorMessage")
            }

            override fun onAppOpenAttribution(conversionData: MutableMap<String, String>) {
            }
        }

        // Debug logging follows ANALYTICS_LOGGING. When ANALYTICS is off, stopTracking(true, …) is
        // called instead of startTracking after init.
        AppsFlyerLib.getInstance().run {
            init("YOUR_APPSFLYER_DEV_KEY", conversionListener, application)
            setDebugLog(Config.FeatureToggles.ANALYTICS_LOGGING)
            if (Config.FeatureToggles.ANALYTICS) startTracking(application)
            else stopTracking(true, application)
        }
    }

    private fun setupWebEngage(application: CheetayApplication) {
        // With ANALYTICS false, the whole WebEngage setup, including the push channel and token
        // registration, is skipped.
        if (Config.FeatureToggles.ANALYTICS) {
            // The default push channel takes its name and description from string resources, at
            // default importance.
            val pushChannelConfiguration: PushChannelConfiguration = PushChannelConfiguration.Builder()
                    .setNotificationChannelName(application.getString(R.string.channel_name_web_engage))
                    .setNotificationChannelDescription(application.getString(R.string.channel_description_web_engage))
                    .setNotificationChannelImportance(NotificationManager.IMPORTANCE_DEFAULT)
                    .build()


            val webEngageConfig = WebEngageConfig.Builder()
                    .setWebEngageKey("YOUR_WEBENGAGE_LICENSE_CODE")
                    .setDebugMode(Config.FeatureToggles.ANALYTICS_LOGGING)
                    .setDefaultPushChannelConfiguration(pushChannelConfiguration)
                    .setPushSmallIcon(R.drawable.ic_launcher_small)
                    .setPushLargeIcon(R.drawable.ic_launcher)
                    .setPushAccentColor(ContextCompat.getColor(application, R.color.colorSecondary))
                    .build()

            // The WebEngage config is applied through these activity lifecycle callbacks
            // registered on the application.
            application.registerActivityLifecycleCallbacks(WebEngageActivityLifeCycleCallbacks(application, webEngageConfig))
            // The Firebase instance ID token arrives asynchronously. Only on success is it passed
            // to WebEngage as the registration ID; there is no failure listener, so a failed
            // lookup registers nothing.
            FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { instanceIdResult ->
                val regID = instanceIdResult.token
                WebEngage.get().setRegistrationID(regID)
            }
        }
    }
}
