package com.app.cheetay.v2.utils

/**
 * Returns the elements in order only when none is null; otherwise closure must leave the caller by
 * return or throw.
 */
inline fun <T : Any> guardLet(vararg elements: T?, closure: () -> Nothing): List<T> {
    return if (elements.all { it != null }) {
        elements.filterNotNull()
    } else {
        // calls the function and exit
        // because of `Nothing` return type
        closure()
    }
}
