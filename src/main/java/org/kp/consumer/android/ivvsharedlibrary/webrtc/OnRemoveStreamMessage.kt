/*
 * Supplies a fixed log message for the peer connection's onRemoveStream callback.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

object OnRemoveStreamMessage : () -> String {
    override fun invoke(): String {
        return "PeerConnection onRemoveStream"
    }
}
