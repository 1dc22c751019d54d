/*
 * Reports screen views to EventsManager from two sources: activity resumes via
 * Application.ActivityLifecycleCallbacks, and ON_RESUME events from any Lifecycle registered here.
 * Only owners implementing TraceableScreen are reported; the safe casts yield null for others. One
 * lazily created instance is shared by every registration. Both register methods remove it before
 * adding it, so repeated calls do not stack duplicate callbacks, and ON_DESTROY detaches it from
 * the owner's lifecycle.
 */
package com.app.cheetay.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class ScreenTracker : Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * The screen name is capped at its first 36 characters; a 40-character name loses its last 4.
     * A null screen or name sends nothing, and screenNameOverride is passed through unchanged.
     */
    private fun trackScreen(activity: Activity?, screen: TraceableScreen?) {
        val screenName = screen?.screenName?.take(36)
        if (screen != null && screenName != null) eventsManager.trackScreen(activity, screenName, screen.screenNameOverride)
    }

    companion object {

        private val sInstance: ScreenTracker by lazy { ScreenTracker() }
        val instance: ScreenTracker get() = sInstance

        /**
         * Registers the tracker to the application's activity lifecycle callbacks.
         *
         * @param application - The application to register events to.
         */
        fun register(application: Application) {
            with(application) {
                // Removing first keeps a second register call from adding the same callbacks
                // twice.
                unregisterActivityLifecycleCallbacks(instance)
                registerActivityLifecycleCallbacks(instance)
            }
        }

        fun register(owner: Lifecycle) {
            owner.run {
                removeObserver(instance)
                addObserver(instance)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        trackScreen(activity, activity as? TraceableScreen)
    }

    /**
     * Tracks the resumed fragment or activity that owns the lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun trackScreen(owner: LifecycleOwner) {
        // A fragment reports through its host activity, which can be null for a detached fragment.
        // Owners that are neither a fragment nor an activity are ignored.
        when (owner) {
            is Fragment -> trackScreen(owner.activity, owner as? TraceableScreen)
            is Activity -> trackScreen(owner, owner as? TraceableScreen)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stopTracking(owner: LifecycleOwner) {
        // Removing the shared instance on destroy stops a destroyed owner's lifecycle from keeping
        // it registered.
        owner.lifecycle.removeObserver(instance)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Resolved on first use, which is the first screen actually tracked.
     */
    private val eventsManager: EventsManager by lazy { EventsManager.getInstance() }
}
