package org.kp.mdk.kpconsumerauth.util

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * [onEventUnhandledContent] is *only* called if the [Event]'s contents has not been handled.
 */
internal class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) :
    Observer<Event<T>> {
    override fun onChanged(event: Event<T>) {
        // A null result means the content was already handled, so the callback is skipped.
        event.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
