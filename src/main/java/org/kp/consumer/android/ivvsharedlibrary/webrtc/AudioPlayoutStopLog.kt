package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Stateless singleton that returns a fixed audio playout stop message each time it is invoked.
 */
internal object AudioPlayoutStopLog : () -> String {
    override fun invoke(): String {
        return "Audio playout stops"
    }

}
