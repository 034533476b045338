package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Stateless singleton that returns a fixed message saying peerConnectionParameters is null.
 */
internal object PeerConnectionParamsNullLog : () -> String {
    override fun invoke(): String {
        return "peerConnectionParameters is null"
    }

}
