/*
 * Builds a log line with the reason the selected ICE candidate pair changed, read from the event
 * when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

import org.webrtc.CandidatePairChangeEvent

class CandidatePairChangedMessage(private val event: CandidatePairChangeEvent) : () -> String {
    override fun invoke(): String {
        return "PeerConnection Selected candidate pair changed because: ${event.reason}"
    }
}
