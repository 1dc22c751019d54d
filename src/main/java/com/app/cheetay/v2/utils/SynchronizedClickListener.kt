package com.app.cheetay.v2.utils

import android.os.Handler
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.app.cheetay.application.Constants

import java.util.concurrent.atomic.AtomicBoolean

import timber.log.Timber

/**
 * Drops repeat clicks while one is being handled; the listener returns true to keep the lock or
 * false to release it at once.
 */
class SynchronizedClickListener(
    val lifecycleOwner: LifecycleOwner,
    private val apiState: LiveData<Constants.LOADING_STATE>? = null,
    private val onClickListener: (SynchronizedClickListener, View?) -> Boolean
) : View.OnClickListener {

    private val lock = AtomicBoolean(false)

    /**
     * Bound to the constructing thread's looper, so build this on the main thread.
     */
    private val handler = Handler()

    init {
        apiState?.observe(lifecycleOwner, Observer {
            // Any state other than LOADING releases the lock one second later.
            if (it != Constants.LOADING_STATE.LOADING) {
                // we will set no longer synchronized to prevent mark permanently
                scheduleUnlockToPreventInvalidState(1000L)
            }
        })
    }

    /**
     *  Will unlock the [lock] after the given [interval] on main thread handler
     */
    private fun scheduleUnlockToPreventInvalidState(interval: Long) {
        handler.postDelayed(
            {
                releaseLock()
            },
            interval
        )
    }

    private fun acquireLock() {
        try {
            lock.compareAndSet(false, true)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun releaseLock() {
        try {
            lock.compareAndSet(true, false)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onClick(v: View?) {
        synchronized(lock) {
            // A click arriving while locked is ignored.
            if (lock.get()) {
                // already synchronized so return here
                return
            }
            try {
                acquireLock()
                if (onClickListener.invoke(this, v).not()) {
                    // listener provides the control to stop the synchronized form here otherwise continue with regular behaviour
                    releaseLock()
                    return
                }
                // With no state to observe nothing else would release the lock, so it times out
                // after 1.5 seconds.
                if (apiState == null) {
                    // we will remove this lock automatically as no api is bound with the lock so it will get released...
                    scheduleUnlockToPreventInvalidState(1500L)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Cancels pending unlocks and releases the lock
     */
    fun removeLock() {
        // Clearing pending unlocks stops an old post from releasing a later lock.
        handler.removeCallbacksAndMessages(null)
        releaseLock()
    }
}
