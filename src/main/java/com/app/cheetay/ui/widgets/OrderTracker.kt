/*
 * Polls a delegate for order tracking data at a fixed interval in seconds on a computation thread,
 * stopping once the order state reports complete. Results and errors are handed back to the
 * delegate on the main thread along with the tracking view. Since initialDelay is cleared whenever
 * the polling chain is built, only the first chain waits the initial delay.
 */
package com.app.cheetay.ui.widgets

import com.app.cheetay.data.models.OrderTracking
import com.app.cheetay.extensions.mapNotNull
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class OrderTracker<in C, out T : OrderTracking> internal constructor(
    private val tracker: OrderTrackingView, private val key: C,
    internal val delegate: OrderTrackingView.TrackingDelegate<C, T>,
    private var initialDelay: Long, private val refreshInterval: Long
) {

    // Polls the delegate until the order reaches a complete state; only the first subscription waits the initial delay.
    private val trackingObservable: Observable<T>
        get() = Observable.interval(initialDelay, refreshInterval, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .mapNotNull { delegate.getOrderTracking(key) }
            .takeUntil { it.orderState?.isComplete == true }
            .also { initialDelay = 0 }

    /**
     * Each call builds a new subscription, so the caller must dispose the returned Disposable to
     * stop polling before the order completes.
     */
    fun startTracking(): Disposable {
        return trackingObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { delegate.dispatchOrderTracking(tracker, it) },
                { delegate.dispatchError(tracker, it) })
    }
}
