/*
 * Wrap FragmentTransaction commits and back stack pops; the pop helpers log exceptions and never
 * rethrow them.
 */
package com.app.cheetay.extensions

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import timber.log.Timber

/**
 * commit is asynchronous and throws if the manager's state is already saved.
 */
inline fun FragmentManager.transact(action: FragmentTransaction.() -> Unit) {
    beginTransaction().apply {
        action()
    }.commit()
}

inline fun FragmentManager.transactAllowingStateLoss(action: FragmentTransaction.() -> Unit) {
    beginTransaction().apply {
        action()
    }.commitAllowingStateLoss()
}

fun FragmentManager.popBackStackToFragment(name: String?) {
    try {
        // The inclusive flag pops the named entry as well as everything above it.
        popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    } catch (e: Exception) {
        Timber.e(e)
    }
}

fun FragmentManager.popBackStackToFragmentImmediate(name: String?): Boolean {
    try {
        return popBackStackImmediate(
            name,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    } catch (e: Exception) {
        Timber.e(e)
    }
    // Also returned after a logged exception.
    return false
}
