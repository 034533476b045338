/*
 * Supplies a fixed log message saying the video source has stopped.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

object StoppedVideoSourceMessage : () -> String {
    override fun invoke(): String {
        return "Stopped video source."
    }
}
