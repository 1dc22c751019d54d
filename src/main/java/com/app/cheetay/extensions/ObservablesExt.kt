/*
 * Turns RxJava streams into LiveData through LiveDataReactiveStreams, first turning non-Flowable
 * types into a Flowable, and adds a mapNotNull operator for Observable.
 */
package com.app.cheetay.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

fun <T> Flowable<T>.toLiveData(): LiveData<T> = LiveDataReactiveStreams.fromPublisher(this)

/**
 * LATEST keeps only the newest item when the LiveData side falls behind.
 */
fun <T> Observable<T>.toLiveData(backPressureStrategy: BackpressureStrategy = BackpressureStrategy.LATEST): LiveData<T> =
    LiveDataReactiveStreams.fromPublisher(this.toFlowable(backPressureStrategy))

fun <T> Single<T>.toLiveData(): LiveData<T> = LiveDataReactiveStreams.fromPublisher(this.toFlowable())

fun <T> Maybe<T>.toLiveData(): LiveData<T> = LiveDataReactiveStreams.fromPublisher(this.toFlowable())

inline fun <T, R : Any> Observable<T>.mapNotNull(crossinline mapFunc: T.() -> R?): Observable<R> =
    flatMap { s: T ->
        s.mapFunc()?.let {
            // A null result becomes an empty Observable, so it is left out of the output.
            Observable.just(it)
        } ?: Observable.empty()
    }
