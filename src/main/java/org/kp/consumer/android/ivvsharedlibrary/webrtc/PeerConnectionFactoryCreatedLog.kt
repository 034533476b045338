package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Stateless singleton that returns a fixed message saying the peer connection factory was created.
 */
internal object PeerConnectionFactoryCreatedLog : () -> String {
    override fun invoke(): String {
        return "Peer connection factory created."
    }

}
