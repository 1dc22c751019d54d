/*
 * Observes a LiveData until a value passes the predicate. It then detaches itself and hands that
 * value to onChangeReceived, once.
 */
package com.app.cheetay.architecture

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

abstract class PredicateEventObserver<T>(private val source: LiveData<T>, private val predicate: (T) -> Boolean) : Observer<T> {
    private val pending = AtomicBoolean(false)

    override fun onChanged(valueChanged: T) {
        if (predicate(valueChanged)) {
            // The atomic flag keeps a later matching value from firing a second time.
            if (pending.compareAndSet(false, true))  {
                removeObserver()
                onChangeReceived(valueChanged)
            }
        }
    }

    private fun removeObserver() {
        source.removeObserver(this)
    }

    abstract fun onChangeReceived(valueChanged: T)
}
