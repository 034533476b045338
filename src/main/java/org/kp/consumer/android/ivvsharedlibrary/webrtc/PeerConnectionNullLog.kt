package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Stateless singleton that returns a fixed message saying the peer connection is null.
 */
internal object PeerConnectionNullLog : () -> String {
    override fun invoke(): String {
        return "Peerconnection is null"
    }

}
