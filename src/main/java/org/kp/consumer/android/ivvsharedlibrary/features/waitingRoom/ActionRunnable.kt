/*
 * Adapts a String-returning function to Runnable and discards its result.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom

class ActionRunnable(private val action: () -> String) : Runnable {
    override fun run() {
        action.invoke()
    }
}
