package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Stateless singleton that returns a fixed message saying capture is stopping.
 */
internal object CaptureStoppingLog : () -> String {
    override fun invoke(): String {
        return "Stopping capture."
    }

}
