/*
 * Logs a peer connection state change when run. Unlike the ICE connection state, this state is
 * never null here.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.webrtc.PeerConnection

class PeerConnectionStateRunnable(private val state: PeerConnection.PeerConnectionState) : Runnable {

    override fun run() {
        Logger2.info({
            "PeerConnection PeerConnectionState: $state"
        })
    }
}
