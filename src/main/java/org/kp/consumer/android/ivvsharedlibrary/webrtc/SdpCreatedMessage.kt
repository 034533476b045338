/*
 * Builds a log line with only the type of a newly created session description, not its SDP text.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

import org.webrtc.SessionDescription

class SdpCreatedMessage(private val origSdp: SessionDescription) : () -> String {
    override fun invoke(): String {
        return "onCreateSuccess ${origSdp.type}"
    }
}
