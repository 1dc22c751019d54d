/*
 * Counts down, once a second, to a prescription's expiry time, or shows a feedback message once
 * feedback has arrived. requestUpdate picks the mode from a DataProvider and stores the expiry. It
 * then starts an RxJava interval that ticks off the main thread and updates the views on it.
 * Attaching or showing the window resumes the countdown from the stored expiry, and detaching or
 * hiding disposes it, under trackerLock.
 */
package com.app.cheetay.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import com.app.cheetay.R
import com.app.cheetay.extensions.getDimen
import com.app.cheetay.extensions.getTimeInSeconds
import com.app.cheetay.extensions.toTimeString

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock
import kotlin.math.max

import timber.log.Timber

class PrescriptionTrackingCardView(context: Context, attrs: AttributeSet) : CardView(context, attrs) {

    /**
     * onCountdownComplete has an empty default, so implementers may skip it.
     */
    interface Callback {
        fun onUploadAgain()
        fun onDismissPrescription()
        fun onCountdownComplete() {}
    }

    /**
     * expiryTime is subtracted from getTimeInSeconds, so it must use the same unit.
     */
    interface DataProvider {
        val expiryTime: Long
        val pharmacyName: String?
        val isFeedbackReceived: Boolean
        val feedback: String?
    }

    init {
        // With attachToRoot true the returned view is this card, so the card setters below apply
        // to it.
        LayoutInflater.from(context).inflate(R.layout.widget_prescription_tracking, this, true).apply {
            findViewById<Button>(R.id.upload_again_button).setOnClickListener {
                this@PrescriptionTrackingCardView.callback?.onUploadAgain()
            }
            findViewById<ImageButton>(R.id.dismiss_button).setOnClickListener {
                this@PrescriptionTrackingCardView.callback?.onDismissPrescription()
            }

            setCardBackgroundColor(ContextCompat.getColor(context, R.color.prescription_tracker_card_background))
            radius = getDimen(R.dimen.prescription_tracker_corner_radius).toFloat()
            cardElevation = getDimen(R.dimen.prescription_tracker_card_elevation).toFloat()

            val rootTracker = findViewById<ImageView>(R.id.background_tracker)
            val tracker = findViewById<ImageView>(R.id.background_tracker)
            // Starts the tracker image at full screen width; onSizeChanged later rescales it to
            // the container.
            rootTracker.layoutParams = tracker.layoutParams.apply {
                width = resources.displayMetrics.widthPixels
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resumeTracking()
    }

    override fun onDetachedFromWindow() {
        stopTracking()
        super.onDetachedFromWindow()
    }

    /**
     * Showing the window again recomputes the remaining time from the clock, so time spent hidden
     * is not lost.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            resumeTracking()
        } else {
            stopTracking()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posted so the container width is read after layout, and zero widths are skipped; a 1000
        // px container gives a 1090 px image.
        findViewById<ImageView>(R.id.background_tracker).post {
            if (findViewById<ConstraintLayout>(R.id.tracker_container).width > 0) {
                findViewById<ImageView>(R.id.background_tracker).layoutParams = findViewById<ImageView>(R.id.background_tracker).layoutParams.apply {
                    width = (findViewById<ConstraintLayout>(R.id.tracker_container).width * 1.09).toInt()
                }
            }
        }
    }

    fun setTrackerActionListener(listener: PrescriptionTrackingCardView.Callback) {
        callback = listener
    }

    private var callback: Callback? = null
    private var timeTrackerDisposable: Disposable? = null
    /**
     * Null means there is nothing to resume, as after feedback has been shown.
     */
    private var trackingExpiryTime: Long? = null
    /**
     * Reentrant, so resumeTracking can call stopTracking while already holding it.
     */
    private val trackerLock = ReentrantLock()

    fun requestUpdate(provider: DataProvider) {
        if (provider.isFeedbackReceived) {
            // Cleared first so a later attach or visibility change does not restart the timer.
            this.trackingExpiryTime = null
            setFeedbackView(provider)
            stopTracking()
            findViewById<Group>(R.id.timer_group).visibility = View.GONE
            findViewById<Group>(R.id.feedback_group).visibility = View.VISIBLE
        } else {
            startTracking(provider)
            findViewById<Group>(R.id.feedback_group).visibility = View.GONE
            findViewById<Group>(R.id.timer_group).visibility = View.VISIBLE
        }
    }

    private fun setFeedbackView(provider: DataProvider) {
        findViewById<TextView>(R.id.feedback_message_view).text = provider.feedback
    }

    private fun stopTracking() {
        trackerLock.withLock {
            timeTrackerDisposable?.dispose()
            timeTrackerDisposable = null
        }
    }

    private fun startTracking(provider: DataProvider) {
        findViewById<TextView>(R.id.pharmacy_name_view).text = provider.pharmacyName
        this.trackingExpiryTime = provider.expiryTime
        resumeTracking(provider.expiryTime)
    }

    private fun resumeTracking(expiryTime: Long? = this.trackingExpiryTime) {
        trackerLock.withLock {
            // Disposes any running timer so repeated resumes never leave two subscriptions writing
            // to the view.
            stopTracking()

            expiryTime?.let { expiry ->
                val timeout = max(expiry - Calendar.getInstance().getTimeInSeconds(), 0L)
                // The remaining time is clamped at zero. With expiry 125 s ahead, ticks 0 to 125
                // arrive, and takeUntil lets the last one through. The view shows 2 and 5 first
                // and ends at 0 and 0. An expiry already past emits a single tick at zero.
                timeTrackerDisposable =
                    Observable
                        .interval(0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.computation())
                        .takeUntil { it >= timeout }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            val remainingTime = timeout - it
                            findViewById<TextView>(R.id.timer_view).text = context.getString(
                                    R.string.prescription_tracker_timer_format,
                                    TimeUnit.SECONDS.toMinutes(remainingTime).toTimeString,
                                    (remainingTime % 60).toTimeString)

                            // Runs once, on the final tick, and runs immediately when the expiry
                            // has already passed.
                            if (remainingTime == 0L) {
                                callback?.onCountdownComplete()
                            }
                        }, {
                            // Errors are only logged; the last time shown stays on screen.
                            Timber.e("${javaClass.simpleName} ${it.message}")
                        })
            }
        }
    }
}
