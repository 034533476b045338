/*
 * Supplies a fixed log message for the peer connection's onAddStream callback.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

object OnAddStreamMessage : () -> String {
    override fun invoke(): String {
        return "PeerConnection onAddStream"
    }
}
