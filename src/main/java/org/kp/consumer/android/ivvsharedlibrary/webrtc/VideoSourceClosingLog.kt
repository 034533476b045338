package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Stateless singleton that returns a fixed message saying the video source is closing.
 */
internal object VideoSourceClosingLog : () -> String {
    override fun invoke(): String {
        return "Closing video source."
    }

}
