/*
 * Runs after a local session description has been set. It logs the SDP text and its type, then
 * sends the client's localSdp to the events callback as a call request. The description property
 * is public because LocalSdpMessage and SetLocalSdpTypeMessage read it.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.webrtc.SessionDescription

class SetLocalSdpRunnable(
    private val observer: SdpObserverImpl,
    val description: SessionDescription
) : Runnable {
    override fun run() {
        // Does nothing if the peer connection is gone or the client has set its error flag, so no
        // call request is sent for a closed or failed session.
        if (observer.peerConnectionClient.peerConnection != null && !observer.peerConnectionClient.isError) {
            Logger2.info(LocalSdpMessage(this))
            Logger2.info(SetLocalSdpTypeMessage(this))
            observer.peerConnectionClient.events.onCallRequest(observer.peerConnectionClient.localSdp)
        }
    }
}
