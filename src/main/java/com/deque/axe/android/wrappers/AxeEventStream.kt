package com.deque.axe.android.wrappers

/**
 * Passes scan events to the listeners that are subscribed to it.
 */
class AxeEventStream {
    private val listeners = mutableListOf<(String) -> Unit>()

    fun subscribe(listener: (String) -> Unit) {
        listeners.add(listener)
    }

    fun emit(event: String) {
        listeners.forEach { it(event) }
    }
}
