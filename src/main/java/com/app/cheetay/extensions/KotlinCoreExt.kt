/*
 * Small generic helpers: launching a suspend block in a scope, a lazy value cast down to a
 * subtype, and an apply-style block run on the receiver viewed as a subtype.
 */
package com.app.cheetay.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 *  Extra helper funcs
 **/

/**
 * creates coroutine and wraps it inside suspend block
 **/
fun <T> CoroutineScope.suspendBlock(block: suspend () -> T): Job = launch {
    // The block's result is dropped; callers only get the Job, to cancel or join.
    block()
}

fun <P, C : P> lazyCast(block: () -> Lazy<P>): Lazy<C> = lazy {
    // Runs once, on first access of the returned Lazy; any exception from the source Lazy or the
    // cast is logged and rethrown as ClassCastException.
    try {
        @Suppress("UNCHECKED_CAST")
        block().value as C
    } catch (e: Exception) {
        Timber.e(e)
        throw ClassCastException("Lazy cast cannot be completed. Please make sure you have specified class types correctly.")
    }
}

fun <P : Any, C : P> P.applyAs(block: C.() -> Unit): P {
    try {
        @Suppress("UNCHECKED_CAST")
        block(this as C)
        // Returns the receiver typed as P, so calls can be chained.
        return this
    } catch (e: Exception) {
        // Exceptions thrown inside block are also reported as ClassCastException.
        Timber.e(e)
        throw ClassCastException("applyAs cannot be completed. Please make sure you have specified class types correctly.")
    }
}
