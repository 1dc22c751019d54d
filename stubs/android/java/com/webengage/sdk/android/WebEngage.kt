// Stand-in for the WebEngage analytics SDK (com.webengage.sdk.android), which no registry serves:
// keeps what the app hands it in memory and sends nothing anywhere.
package com.webengage.sdk.android

import android.app.Activity
import android.app.Application
import android.os.Bundle

object WebEngage {
    var config: WebEngageConfig? = null
        internal set
    var token: String? = null
        private set
    val received = mutableListOf<Map<String, String>>()
    private val analytics = Analytics()
    private val user = User()

    fun get(): WebEngage = this

    fun setRegistrationID(id: String?) {
        token = id
    }

    /**
     * Only stored here, whereas the WebEngage SDK's receive turns such a push payload into a shown
     * notification.
     */
    fun receive(data: Map<String, String>) {
        received += data
    }

    fun analytics() = analytics

    fun user() = user
}

class Analytics internal constructor() {
    val screens = mutableListOf<String>()

    fun screenNavigated(screenName: String) {
        screens += screenName
    }
}

class User internal constructor() {
    var id: String? = null
        private set
    val attributes = mutableMapOf<String, String?>()

    fun login(id: String) {
        this.id = id
    }

    fun logout() {
        id = null
        attributes.clear()
    }

    fun setEmail(email: String?) { attributes["email"] = email }
    fun setPhoneNumber(phone: String?) { attributes["phone"] = phone }
    fun setFirstName(name: String?) { attributes["first_name"] = name }
    fun setLastName(name: String?) { attributes["last_name"] = name }
}

class PushChannelConfiguration internal constructor(val name: String?, val description: String?, val importance: Int) {
    class Builder {
        private var name: String? = null
        private var description: String? = null
        private var importance = 0

        fun setNotificationChannelName(name: String) = apply { this.name = name }
        fun setNotificationChannelDescription(description: String) = apply { this.description = description }
        fun setNotificationChannelImportance(importance: Int) = apply { this.importance = importance }
        fun build() = PushChannelConfiguration(name, description, importance)
    }
}

class WebEngageConfig internal constructor(
    val webEngageKey: String?,
    val debugMode: Boolean,
    val pushChannel: PushChannelConfiguration?,
    val pushSmallIcon: Int,
    val pushLargeIcon: Int,
    val pushAccentColor: Int
) {
    class Builder {
        private var key: String? = null
        private var debug = false
        private var channel: PushChannelConfiguration? = null
        private var smallIcon = 0
        private var largeIcon = 0
        private var accent = 0

        fun setWebEngageKey(key: String) = apply { this.key = key }
        fun setDebugMode(debug: Boolean) = apply { this.debug = debug }
        fun setDefaultPushChannelConfiguration(channel: PushChannelConfiguration) = apply { this.channel = channel }
        fun setPushSmallIcon(icon: Int) = apply { smallIcon = icon }
        fun setPushLargeIcon(icon: Int) = apply { largeIcon = icon }
        fun setPushAccentColor(color: Int) = apply { accent = color }
        fun build() = WebEngageConfig(key, debug, channel, smallIcon, largeIcon, accent)
    }
}

/** Registering it hands the config to [WebEngage]; the activity events themselves are not recorded. */
class WebEngageActivityLifeCycleCallbacks(application: Application, config: WebEngageConfig) :
    Application.ActivityLifecycleCallbacks {
    init {
        WebEngage.config = config
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
