/*
 * Supplies a fixed log message saying the peer connection is null.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

object PeerConnectionNullMessage : () -> String {
    override fun invoke(): String {
        return "PeerConnection is null"
    }
}
