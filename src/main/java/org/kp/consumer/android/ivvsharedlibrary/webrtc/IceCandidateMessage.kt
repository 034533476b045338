/*
 * Builds a log line for a new ICE candidate together with the observer's iceState, which is read
 * at the moment the message is invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

import org.webrtc.IceCandidate

class IceCandidateMessage(
    private val observer: PeerConnectionObserver,
    private val candidate: IceCandidate
) : () -> String {

    override fun invoke(): String {
        return "PeerConnection OnIceCandidate: $candidate state: ${observer.iceState}"
    }
}
