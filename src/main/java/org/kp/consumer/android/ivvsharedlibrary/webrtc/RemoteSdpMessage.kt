/*
 * Builds a log line with the full SDP text of a remote session description.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

import org.webrtc.SessionDescription

class RemoteSdpMessage(private val origSdp: SessionDescription) : () -> String {
    override fun invoke(): String {
        return "Remote SDP: ${origSdp.description}"
    }
}
