package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Stateless singleton that returns a fixed message saying the peer connection factory does not
 * exist.
 */
internal object PeerConnectionFactoryNotCreatedLog : () -> String {
    override fun invoke(): String {
        return "PeerConnection factory is not created"
    }

}
