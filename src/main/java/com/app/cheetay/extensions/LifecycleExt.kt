/*
 * LiveData helpers for re-sending the current value, wrapping an Observer so it only receives some
 * changes, and mapping between a Boolean loading flag and LOADING_STATE.
 */
package com.app.cheetay.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.app.cheetay.application.Constants.LOADING_STATE
import com.app.cheetay.architecture.PredicateEventObserver
import com.app.cheetay.lifecycle.SingleEventObserver

fun <T> MutableLiveData<T>.update() {
    // Setting the same value again sends it to observers once more; setValue must run on the main
    // thread.
    value = value
}

fun <T> MutableLiveData<T>.postUpdate() {
    // Reads value now and posts it, so it can be called from any thread.
    postValue(value)
}

fun <T> LiveData<T>.observeOnce(observer: Observer<T?>, owner: LifecycleOwner? = null) {
    val wrappedObserver = object : SingleEventObserver<T>(this) {
        override fun onChangeReceived(data: T) = observer.onChanged(data)
    }
    // With no owner the wrapper goes to observeForever, which is tied to no lifecycle.
    if (owner == null) observeForever(wrappedObserver)
    else observe(owner, wrappedObserver)
}

// Sets the EMPTY state when the given list is null or empty, since the completed state
// alone doesn't tell an empty result apart.
fun MutableLiveData<LOADING_STATE>.checkEmptyState(list: List<Any>?) {
    if (list.isNullOrEmpty())
        value = LOADING_STATE.EMPTY
}

fun <T> LiveData<T>.observeOnly(observer: Observer<T?>, owner: LifecycleOwner? = null, predicate: (T) -> Boolean) {
    val wrappedObserver = object : PredicateEventObserver<T>(this, predicate) {
        override fun onChangeReceived(data: T) = observer.onChanged(data)
    }
    if (owner == null) observeForever(wrappedObserver)
    else observe(owner, wrappedObserver)
}

fun LiveData<Boolean>.transformToLoadingState(): LiveData<LOADING_STATE> = Transformations.map(this) {
    // Null and false both map to COMPLETED.
    if (it == true) LOADING_STATE.LOADING else LOADING_STATE.COMPLETED
}

fun LiveData<LOADING_STATE>.transformFromLoadingState(): LiveData<Boolean> = Transformations.map(this) {
    // Only LOADING gives true, so EMPTY and COMPLETED both give false.
    it == LOADING_STATE.LOADING
}
