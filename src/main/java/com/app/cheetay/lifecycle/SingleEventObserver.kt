/*
 * Handles at most one value from the given LiveData: the first onChanged call detaches this
 * observer from that source, then passes the value to onChangeReceived.
 */
package com.app.cheetay.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

abstract class SingleEventObserver<T>(private val source: LiveData<T>) : Observer<T> {
    private val pending = AtomicBoolean(false)

    override fun onChanged(t: T) {
        // The flag only goes from false to true, so any later delivery is ignored.
        if (pending.compareAndSet(false, true)) {
            removeObserver()
            onChangeReceived(t)
        }
    }

    private fun removeObserver() {
        source.removeObserver(this)
    }

    abstract fun onChangeReceived(data: T)
}
