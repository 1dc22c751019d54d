/*
 * Makes a MutableLiveData deliver each set or posted value at most once. A shared pending flag is
 * raised by setValue or postValue and cleared by the observer wrapper when it forwards the value.
 * The flag is shared, so with several observers only the first one called gets a given value.
 */
package com.app.cheetay.lifecycle

import android.os.Looper

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.app.cheetay.extensions.suspendBlock

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, object : Observer<T> {
            override fun onChanged(o: T) {
                // Clearing the flag here stops a value being sent again on redelivery, such as
                // when a new observer subscribes or a lifecycle restarts.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(o)
                }
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag must be raised before super.setValue, which dispatches to observers at once.
        pending.set(true)
        super.setValue(t)
    }

    override fun postValue(value: T?) {
        pending.set(true)
        super.postValue(value)
    }

    @MainThread
    fun emit(data: T? = null) {
        // On the main looper the value is set directly; otherwise setValue runs in a
        // Main-dispatcher scope through suspendBlock.
        if(Looper.myLooper() == Looper.getMainLooper()) setValue(data)
        else CoroutineScope(Dispatchers.Main).suspendBlock {
            setValue(data)
        }
    }

    @MainThread
    fun call(data: T? = null) {
        setValue(data)
    }

    @WorkerThread
    fun post(data: T? = null) {
        postValue(data)
    }
}
