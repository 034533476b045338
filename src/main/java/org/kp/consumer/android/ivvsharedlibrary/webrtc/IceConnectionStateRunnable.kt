/*
 * Logs an ICE connection state change when run. The state is nullable, and a null state is printed
 * as the text null.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.webrtc.PeerConnection

class IceConnectionStateRunnable(private val state: PeerConnection.IceConnectionState?) : Runnable {
    override fun run() {
        Logger2.info({
            "PeerConnection IceConnectionState: $state"
        })
        val peerConnectionState = PeerConnection.IceConnectionState.NEW
    }
}
