/*
 * Runs once per process, before any activity, and sets up the shared state the screens rely on. It
 * plants a debug log tree, then initializes the session, preferences, location and events
 * singletons, then analytics, then screen tracking.
 */
package com.app.cheetay.application

import android.app.Application
import com.app.cheetay.analytics.AnalyticsManager
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.analytics.ScreenTracker
import com.app.cheetay.data.repositories.LocationRepository
import com.app.cheetay.data.repositories.PreferencesRepository
import com.app.cheetay.data.repositories.SessionRepository
import timber.log.Timber

/**
 * Sets up, before the first screen, the shared instances that throw until they are initialized.
 */
class CheetayApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        // Each of these instances throws if used before its init, so every call here must come
        // before the first screen touches it.
        SessionRepository.newInstance(this)
        PreferencesRepository.init(this)
        LocationRepository.init(this)
        EventsManager.init(this)
        AnalyticsManager.setupAnalytics(this)
        // Registered last, so that every other shared instance already exists when the first
        // screen is tracked.
        ScreenTracker.register(this)
    }
}
