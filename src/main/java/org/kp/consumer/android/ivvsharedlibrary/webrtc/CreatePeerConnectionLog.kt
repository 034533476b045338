package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Stateless singleton that returns a fixed message marking the start of peer connection creation.
 */
internal object CreatePeerConnectionLog : () -> String {
    override fun invoke(): String {
        return "Create peer connection."
    }

}
