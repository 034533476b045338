/*
 * Provides a constant log line returned unchanged each time it is invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom

object OpenCameraLogger : () -> String {
    override fun invoke(): String {
        return "openCamera ran"
    }
}
