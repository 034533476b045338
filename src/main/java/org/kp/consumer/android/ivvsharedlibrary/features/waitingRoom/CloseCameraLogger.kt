/*
 * Provides a fixed log line, returned unchanged each time it is invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom

object CloseCameraLogger : () -> String {

    override fun invoke(): String {
        return "closeCamera ran"
    }
}
