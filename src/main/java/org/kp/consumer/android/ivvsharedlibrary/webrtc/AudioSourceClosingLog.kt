package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Stateless singleton that returns a fixed message saying the audio source is closing.
 */
internal object AudioSourceClosingLog : () -> String {
    override fun invoke(): String {
        return "Closing audio source."
    }

}
