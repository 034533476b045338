package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Stateless singleton that returns a fixed message saying the peer connection is closing.
 */
internal object PeerConnectionClosingLog : () -> String {
    override fun invoke(): String {
        return "Closing peer connection."
    }

}
