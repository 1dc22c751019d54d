package com.app.cheetay.application

import androidx.lifecycle.LiveData
import com.app.cheetay.extensions.toLiveData
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * A simple clean implementation of reactive event bus.
 *
 */
object RxBus {

    /**
     * The handler is global to RxJava, so setting it here replaces any app-wide one, and it only
     * takes effect once RxBus is first accessed.
     */
    init {
        // errors that reach no subscriber are only logged
        RxJavaPlugins.setErrorHandler { e -> Timber.e(e, "RxBus error not handled") }
    }

    /**
     * A collection of global event types to avoid collisions,
     * generally should be unique for each emitted event.
     */
    object Events {
        /**
         * Each value equals its own name, so the values stay unique as long as the names do.
         */
        const val AUTHORIZATION_FAILED = "AUTHORIZATION_FAILED"
        const val AUTHORIZATION_FORBIDDEN = "AUTHORIZATION_FORBIDDEN"
        const val PRODUCT_FAVORITE_CHANGED = "PRODUCT_FAVORITE_CHANGED"
        const val PARTNER_FAVORITE_CHANGED = "PARTNER_FAVORITE_CHANGED"
        const val CATEGORY_LAUNCH_CHANGED = "CATEGORY_LAUNCH_CHANGED"
    }

    /**
     * These go out on their own subject, so they never mix with Events on eventStateLiveData.
     */
    object NotificationAction {
        const val SUBMITTED_PRESCRIPTION_EXPIRED = "prescription-expired"
        const val SUBMITTED_PRESCRIPTION_REJECTED = "prescription-rejected"
        const val SUBMITTED_PRESCRIPTION_SAVED = "prescription-saved"
        const val SUBMITTED_PRESCRIPTION_VIEWED = "prescription-viewed"
        const val XOOM_SUBSCRIPTION_ADDITION = "xoom-subscription-addition"
        const val XOOM_SUBSCRIPTION_EXPIRED = "xoom-subscription-expired"
        const val XOOM_SUBSCRIPTION_EXPIRING_SOON = "xoom-subscription-expiring-soon"
    }

    /**
     * Emits global events via reactive subject.
     *
     * - Use `Events.X` constants for global identification
     */
    private val eventSubject = PublishSubject.create<String>()

    /**
     * A PublishSubject does not replay, so subscribers only see events emitted after they
     * subscribe.
     */
    fun getEventStateObservable(): Observable<String> = eventSubject

    val eventStateLiveData = eventSubject.toLiveData()

    fun onUserAuthorizationFailed() = eventSubject.onNext(Events.AUTHORIZATION_FAILED)

    fun onUserAuthorizationForbidden() = eventSubject.onNext(Events.AUTHORIZATION_FORBIDDEN)

    fun onCategoryLaunchChanged() = eventSubject.onNext(Events.CATEGORY_LAUNCH_CHANGED)

    /**
     * Emits notification action event; blank actions are ignored.
     */
    private val notificationActionSubject = PublishSubject.create<String>()

    fun getNotificationActionObservable(): Observable<String> = notificationActionSubject

    val notificationActionLiveData = notificationActionSubject.toLiveData()

    fun onActionNotificationReceived(action: String?) {
        // isNullOrBlank also rejects whitespace-only strings such as "  ", and it smart-casts
        // action to a non-null String here.
        if (!action.isNullOrBlank()) notificationActionSubject.onNext(action)
    }

    fun onProductFavoriteChanged() = eventSubject.onNext(Events.PRODUCT_FAVORITE_CHANGED)

    fun onPartnerFavouriteChanged() = eventSubject.onNext(Events.PARTNER_FAVORITE_CHANGED)
}
