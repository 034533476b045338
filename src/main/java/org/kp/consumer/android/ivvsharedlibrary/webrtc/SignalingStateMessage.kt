/*
 * Builds a log line with the new signaling state of the peer connection.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

import org.webrtc.PeerConnection

class SignalingStateMessage(private val newState: PeerConnection.SignalingState) : () -> String {
    override fun invoke(): String {
        return "PeerConnection SignalingState: $newState"
    }
}
