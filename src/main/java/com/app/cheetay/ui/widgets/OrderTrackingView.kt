/*
 * A ConstraintLayout widget that shows one order's status title, its remaining-time text and a row
 * of step indicators for the order's progress. The caller installs an OrderTracker once, through
 * setActiveOrderTracker or setLiveOrderTracking. That tracker's startTracking() returns the
 * Disposable held here. Tracking runs only while the view is attached to a window, starts again on
 * attach or host resume, and is disposed after a 10-second delay on detach or pause, or at once on
 * destroy. Results go through TrackingDelegate.dispatchOrderTracking into updateOrderTracking,
 * which redraws the title, the time text and the indicators. One ReentrantLock guards the tracker
 * and its Disposable.
 */
package com.app.cheetay.ui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.app.cheetay.R
import com.app.cheetay.data.bo.LiveOrder
import com.app.cheetay.data.bo.Order
import com.app.cheetay.data.enums.OrderState
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.models.OrderTracking
import com.app.cheetay.extensions.getFormattedDateTime
import com.app.cheetay.extensions.timeInSeconds
import com.app.cheetay.extensions.getDimen
import com.app.cheetay.v2.utils.Utils

import io.reactivex.disposables.Disposable

import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

import timber.log.Timber

/**
 * The view registers itself as a lifecycle observer only when its context is a LifecycleOwner.
 * Otherwise only attach and detach start and stop tracking.
 */
class OrderTrackingView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), LifecycleObserver {

    /**
     * Null until the first setter call, and never reset afterwards, so the criteria and delegate
     * are fixed for the life of the view.
     */
    private var orderTracker: OrderTracker<*, out OrderTracking>? = null
    /**
     * Non-null means a tracking subscription is running. startTracking refuses to start a second
     * one while this is set.
     */
    private var orderTrackerDisposable: Disposable? = null
    /**
     * The last full Order seen. It is read for the pickup flag and for the summary shown once the
     * order is complete.
     */
    private var cachedOrder: Order? = null
    /**
     * A single stored instance, so that removeCallbacks in startTracking can cancel a stop that is
     * still pending.
     */
    private val stopTrackingRunnable = Runnable { stopTracking() }
    private val transitionStatePendingDrawable by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.background_order_state_pending
        )
    }
    private val transitionStateProcessingDrawable by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.background_order_state_processing
        )
    }
    private val transitionStateCompleteDrawable by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.background_order_state_complete
        )
    }

    /**
     * The lock must be reentrant, because setOrderTrackerOnce calls startTracking while holding
     * it, and startTracking may call stopTracking while holding it.
     */
    private val reentrantLock = ReentrantLock()

    /**
     * Declaration order matters, because the indicator logic compares these values by ordinal.
     * INVALID comes first, so it ranks below every real step.
     */
    private enum class TrackingState {
        INVALID,
        PENDING,
        PROCESSED,
        PREPARING,
        PREPARED,
        PICKING_UP,
        DELIVERING,
        DELIVERED
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_order_tracking, this, true)
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.OrderTrackingView, 0, 0)
        try {
            minHeight = attributes.getDimensionPixelSize(
                R.styleable.OrderTrackingView_preferredHeight,
                getDimen(R.dimen.order_tracker_preferred_height)
            )
            val defaultHorizontalPadding = getDimen(R.dimen.margin_design_40)
            val paddingStart = attributes.getDimensionPixelSize(
                R.styleable.OrderTrackingView_paddingStart,
                defaultHorizontalPadding
            )
            // When only paddingStart is given, paddingEnd defaults to that resolved value, so the
            // padding stays symmetric.
            val paddingEnd = attributes.getDimensionPixelSize(
                R.styleable.OrderTrackingView_paddingEnd,
                paddingStart
            )

            // The existing top and bottom padding are kept; only the horizontal sides come from
            // attributes.
            setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
        } finally {
            attributes.recycle()
        }
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    /**
     * Returns false until an Order has been cached.
     */
    private fun isPickupOrder(): Boolean {
        val defaultValue = false
        return cachedOrder?.order?.isSelfPickup ?: defaultValue
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startTracking()
    }

    /**
     * The stop is scheduled rather than immediate, so a quick detach and reattach keeps the same
     * subscription.
     */
    override fun onDetachedFromWindow() {
        scheduleStopTracking()
        super.onDetachedFromWindow()
    }

    /**
     * Returns false and changes nothing if a tracker already exists. The first call creates the
     * tracker and tries to start it at once, which succeeds only if the view is already attached.
     */
    private fun <C, T : OrderTracking> setOrderTrackerOnce(
        criteria: C,
        trackingDelegate: TrackingDelegate<C, T>,
        initialDelay: Long,
        interval: Long
    ): Boolean {
        reentrantLock.withLock {
            if (orderTracker != null) return false
            orderTracker =
                OrderTracker(this, criteria, trackingDelegate, initialDelay, interval)
            startTracking()
        }
        return true
    }

    fun setActiveOrderTracker(
        partnerCategory: PartnerCategory,
        delegate: TrackingDelegate<PartnerCategory, OrderTracking>
    ) {
        // The category tracker uses the long interval for both its initial delay and its repeat
        // interval.
        setOrderTrackerOnce(
            partnerCategory,
            delegate,
            ORDER_TRACKING_REFRESH_INTERVAL_LONG,
            ORDER_TRACKING_REFRESH_INTERVAL_LONG
        )
    }

    /**
     * cachedOrder is set before the tracker exists, so the pickup flag is correct for the first
     * render. A later call still replaces the cached order, but it neither swaps the tracker nor
     * dispatches.
     */
    fun setLiveOrderTracking(order: Order, delegate: TrackingDelegate<String, LiveOrder>) {
        cachedOrder = order
        if (setOrderTrackerOnce(
                order.order.orderNumber, delegate,
                0, ORDER_TRACKING_REFRESH_INTERVAL_SHORT
            )
        ) {
            // Shows the given order straight away, without waiting for the tracker's first result.
            delegate.dispatchOrderTracking(this, order)
        }
    }

    fun updateOrderTracking(order: OrderTracking) {
        // Only an Order replaces the cache. Other OrderTracking values keep the previous order.
        cachedOrder = (order as? Order) ?: cachedOrder
        updateOrderStatusTitle(order)
        updateOrderDeliveryTime(order)
        updateOrderState(order.orderState)
    }

    /**
     * For any non-food partner, READY_AT_RESTAURANT gets the store-ready title instead of the
     * server summary.
     */
    private fun updateOrderStatusTitle(order: OrderTracking) {
        findViewById<TextView>(R.id.order_state_view).text =
            if (order.partnerCategory != PartnerCategory.FOOD &&
                order.orderState == OrderState.READY_AT_RESTAURANT
            ) {
                resources.getString(R.string.order_tracking_title_ready_at_store)
            } else {
                order.orderStateSummary
            }
    }

    /**
     * The colour span runs from colorSpanStartIndex to the end of the text. A negative index,
     * including the -1 that indexOf returns on no match, leaves the text uncoloured.
     */
    private fun setOrderDeliveryTimeText(text: String, colorSpanStartIndex: Int) {
        findViewById<TextView>(R.id.order_arrival_time_view).isVisible = text.isNotBlank()
        val spannableString = SpannableStringBuilder(text)
        if (colorSpanStartIndex > -1) {
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.colorSecondary
                    )
                ), colorSpanStartIndex, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        findViewById<TextView>(R.id.order_arrival_time_view).text = spannableString
    }

    private fun updateOrderDeliveryTime(order: OrderTracking) {
        // A completed order shows its summary text. Only DELIVERED colours the whole string,
        // starting at index 0.
        if (order.orderState?.isComplete == true) {
            setOrderDeliveryTimeText(
                OrderState.getSummary(context, cachedOrder, order.orderState),
                if (order.orderState == OrderState.DELIVERED) 0 else -1
            )
            return
        }
        // Seconds left until the promised time. This is negative once that time has passed.
        val promisedTime = order.promisedTime?.let { promised ->
            promised - Calendar.getInstance().timeInSeconds
        }
        // Both conversions truncate toward zero. For 9000 s, hours = 2 and minutes = 150, so the
        // second branch shows 2 hours and 150 − 120 = 30 minutes.
        val hours = TimeUnit.SECONDS.toHours(promisedTime ?: 0)
        val minutes = TimeUnit.SECONDS.toMinutes(promisedTime ?: 0)
        var colorSpanStartIndex = 0
        val timeText = when {
            // At 12 hours or more, for example 50000 s (13 hours), an absolute date and time is
            // shown instead of a countdown.
            promisedTime != null && hours >= 12 -> {
                val calendar = Calendar.getInstance().also {
                    it.timeInSeconds = order.promisedTime ?: it.timeInSeconds
                }
                val formattedTime = calendar.getFormattedDateTime()
                resources.getString(
                    if (isPickupOrder()) R.string.format_label_order_future_pick_up_time
                    else R.string.format_label_order_future_delivery_time,
                    formattedTime
                ).also {
                    colorSpanStartIndex = it.indexOf(formattedTime)
                }
            }
            promisedTime != null && hours >= 2 -> {
                val formattedTime = resources.getString(
                    R.string.format_order_delivery_time,
                    resources.getQuantityString(
                        R.plurals.format_label_hour,
                        hours.toInt(),
                        hours
                    ),
                    resources.getQuantityString(
                        R.plurals.format_label_min,
                        (minutes - TimeUnit.HOURS.toMinutes(hours)).toInt(),
                        minutes - TimeUnit.HOURS.toMinutes(hours)
                    )

                )
                resources.getString(
                    if (isPickupOrder()) R.string.format_label_order_pick_up_time
                    else R.string.format_label_order_delivery_time,
                    formattedTime
                ).also {
                    colorSpanStartIndex = it.indexOf(formattedTime)
                }
            }
            // This branch covers 0 to 119 minutes. It also catches a null promisedTime, which
            // gives 0 minutes, and small overruns: −30 s truncates to 0 minutes, while −90 s gives
            // −1 and falls to "arriving soon".
            minutes.toInt() >= 0 -> {
                resources.getQuantityString(
                    if (isPickupOrder()) R.plurals.format_label_order_pick_up_time
                    else R.plurals.format_label_order_arrival_time,
                    minutes.toInt(),
                    minutes.toString()
                ).also {
                    colorSpanStartIndex = it.indexOf(minutes.toString())
                }
            }
            else -> {
                resources.getString(R.string.order_status_arriving_soon)
            }
        }
        setOrderDeliveryTimeText(timeText, colorSpanStartIndex)
    }

    private fun updateOrderState(orderState: OrderState?) {
        // A null state leaves the indicators as they were.
        if (orderState == null) return
        val trackingState = when (orderState) {
            OrderState.UNVERIFIED,
            OrderState.PENDING -> TrackingState.PENDING
            OrderState.PROCESSING -> TrackingState.PROCESSED
            OrderState.READY_AT_RESTAURANT,
            OrderState.ASSIGNED -> TrackingState.PREPARING
            OrderState.READY_FOR_PICK_UP -> TrackingState.PREPARED
            OrderState.PICKED_UP -> TrackingState.PICKING_UP
            OrderState.RIDER_ON_THE_WAY -> TrackingState.DELIVERING
            OrderState.PICKED_UP_BY_CUSTOMER,
            OrderState.DELIVERED -> TrackingState.DELIVERED
            OrderState.INVALID,
            OrderState.PROBLEM,
            OrderState.CANCELLED,
            OrderState.FROZEN,
            OrderState.FAILED -> TrackingState.INVALID
        }
        // Icons mark steps the order has reached, and connector backgrounds mark the stretches
        // between them. For PREPARING: the pending icon is selected, the preparing connector shows
        // complete, the prepared icon is selected, and every later connector shows pending.
        // INVALID clears every icon and gives every connector the pending drawable.
        findViewById<ImageView>(R.id.order_state_pending_view).isSelected =
            getTrackingStateSelection(trackingState, TrackingState.PENDING)
        findViewById<View>(R.id.order_state_preparing_view).background =
            getTrackingStateDrawable(trackingState, TrackingState.PROCESSED)
        findViewById<ImageView>(R.id.order_state_prepared_view).isSelected =
            getTrackingStateSelection(trackingState, TrackingState.PREPARING)
        findViewById<View>(R.id.order_state_picking_up_view).background =
            getTrackingStateDrawable(trackingState, TrackingState.PREPARED)
        findViewById<ImageView>(R.id.order_state_picked_up_view).isSelected =
            getTrackingStateSelection(trackingState, TrackingState.PICKING_UP)
        findViewById<View>(R.id.order_state_delivering_view).background =
            getTrackingStateDrawable(trackingState, TrackingState.DELIVERING)
        findViewById<ImageView>(R.id.order_state_delivered_view).isSelected =
            getTrackingStateSelection(trackingState, TrackingState.DELIVERED)
    }

    private fun getTrackingStateSelection(
        actualState: TrackingState,
        expectedState: TrackingState
    ): Boolean {
        return actualState >= expectedState
    }

    /**
     * Equal gives the in-progress drawable, a later state gives complete, and an earlier state
     * gives pending.
     */
    private fun getTrackingStateDrawable(
        actualState: TrackingState,
        expectedState: TrackingState
    ): Drawable? {
        return when {
            actualState == expectedState -> transitionStateProcessingDrawable
            actualState > expectedState -> transitionStateCompleteDrawable
            else -> transitionStatePendingDrawable
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun scheduleStopTracking() {
        // getHandler() is null when the view is not attached, so the stop runs at once. Otherwise
        // it is delayed, and a resume or attach within the delay cancels it.
        val handler = handler
        if (handler == null) {
            stopTracking()
        } else {
            handler.postDelayed(stopTrackingRunnable, ORDER_TRACKING_DEBOUNCE_TIME)
        }
    }

    /**
     * Only the subscription is disposed. The tracker is kept, so startTracking can subscribe again
     * later.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun stopTracking() {
        reentrantLock.withLock {
            orderTrackerDisposable?.dispose()
            orderTrackerDisposable = null
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun startTracking() {
        // A pending delayed stop is cancelled first, so it cannot dispose the subscription this
        // call keeps or creates.
        handler?.removeCallbacks(stopTrackingRunnable)
        reentrantLock.withLock {
            // Make sure the view is still attached to window
            if (!isAttachedToWindow) {
                stopTracking()
                return
            }

            // Make sure previous disposable is null and tracker is valid
            if (orderTrackerDisposable != null || orderTracker == null) {
                // Skips when a subscription is already running or no tracker has been set yet.
                return
            }

            // Start tracking order
            orderTrackerDisposable = orderTracker?.startTracking()
        }
    }

    /**
     * Restarts the tracking, or reports an error to the delegate when no internet is available.
     */
    fun forceStartTracking() {
        // Without connectivity, the delegate gets an error with a null Throwable, and the current
        // subscription is left as it is.
        if (Utils.isInternetAvailable(context).not()) {
            orderTracker?.delegate?.dispatchError(this, null)
            return
        }
        // Disposing first is needed, because startTracking does nothing while a Disposable is
        // present.
        stopTracking()
        startTracking()
    }

    /**
     * C is the key the tracker polls with: a PartnerCategory for the active tracker, or an order
     * number for a live order.
     */
    interface TrackingDelegate<in C, out T : OrderTracking> {
        fun getOrderTracking(key: C): T?
        fun dispatchOrderTracking(tracker: OrderTrackingView, tracking: OrderTracking?) {
            tracking?.let {
                tracker.updateOrderTracking(it)
            }
        }

        /**
         * The default only logs. When ex is null, the logged message reads "null".
         */
        fun dispatchError(tracker: OrderTrackingView, ex: Throwable?) {
            Timber.e("Throwable ${ex?.message}")
        }
    }

    companion object {
        /**
         * The short interval serves a single live order, and the long one serves category
         * tracking. Both are passed unchanged to OrderTracker.
         */
        const val ORDER_TRACKING_REFRESH_INTERVAL_SHORT = 10L
        const val ORDER_TRACKING_REFRESH_INTERVAL_LONG = 40L
        const val ORDER_TRACKING_DEBOUNCE_TIME = 10000L // Milliseconds
    }
}
