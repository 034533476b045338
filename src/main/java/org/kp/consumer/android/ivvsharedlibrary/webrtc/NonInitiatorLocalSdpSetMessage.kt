/*
 * Supplies a fixed log message saying the non-initiator's local SDP was set.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

object NonInitiatorLocalSdpSetMessage : () -> String {
    override fun invoke(): String {
        return "Not Initiator Local SDP set succesfully"
    }
}
