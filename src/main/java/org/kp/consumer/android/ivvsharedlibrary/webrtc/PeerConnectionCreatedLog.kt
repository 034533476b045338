package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Stateless singleton that returns a fixed message saying the peer connection was created.
 */
internal object PeerConnectionCreatedLog  : () -> String {
    override fun invoke(): String {
        return "Peer connection created."
    }

}
