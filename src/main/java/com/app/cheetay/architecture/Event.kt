package com.app.cheetay.architecture

/**
 * Wraps a value so it is consumed at most once, through getContentIfNotHandled.
 */
class Event<out T> private constructor(
        private val content: T
) {

    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            // The flag is set before the content is returned, so every later call gets null.
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content

    companion object {
        /**
         * Wraps a fresh Any, which gives a payload-free signal that is still non-null on first
         * read.
         */
        fun empty() = Event(Any())
        fun <T> create(content: T) = Event(content)
    }
}
