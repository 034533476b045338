package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Stateless singleton that returns a fixed audio playout start message each time it is invoked.
 */
internal object AudioPlayoutStartLog : () -> String {
    override fun invoke(): String {
        return "Audio playout starts"
    }

}
