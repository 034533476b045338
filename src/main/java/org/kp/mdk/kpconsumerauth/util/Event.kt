package org.kp.mdk.kpconsumerauth.util

/**
 * Wraps a value posted through LiveData so that it is handled once.
 */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    /**
     * Returns the content on the first call only, null afterwards.
     */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
