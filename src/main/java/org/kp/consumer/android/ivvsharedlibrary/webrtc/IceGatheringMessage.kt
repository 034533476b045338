/*
 * Builds a log line with the new ICE gathering state of the peer connection.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

import org.webrtc.PeerConnection

class IceGatheringMessage(private val newState: PeerConnection.IceGatheringState) : () -> String {
    override fun invoke(): String {
        return "PeerConnection IceGatheringState: $newState"
    }
}
