package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Stateless singleton that returns a fixed message saying the peer connection has finished
 * closing.
 */
internal object PeerConnectionCloseDoneLog : () -> String {
    override fun invoke(): String  {
        return "Closing peer connection done."
    }

}
