/*
 * Passes an Event's content to the callback only the first time any observer reads it; null events
 * or null content are skipped.
 */
package com.app.cheetay.architecture

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventReceived: (data: T) -> Unit) : Observer<Event<T>> {

    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let { data ->
            onEventReceived(data)
        }
    }
}
