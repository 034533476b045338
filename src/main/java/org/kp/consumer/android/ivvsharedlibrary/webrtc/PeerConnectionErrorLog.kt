package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Prefixes a peer connection error message with a fixed label before it is logged.
 */
internal class PeerConnectionErrorLog(private val errorMessage: String) : () -> String {
    override fun invoke(): String {
        return "Peerconnection error: $errorMessage"
    }
}
