package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Stateless singleton that returns a fixed message saying the peer connection factory is closing.
 */
internal object PeerConnectionFactoryClosingLog : () -> String {
    override fun invoke(): String {
        return "Closing peer connection factory."

    }

}
