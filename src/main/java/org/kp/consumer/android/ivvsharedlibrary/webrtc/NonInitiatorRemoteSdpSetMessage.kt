/*
 * Supplies a fixed log message saying the non-initiator's remote SDP was set.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

object NonInitiatorRemoteSdpSetMessage : () -> String {
    override fun invoke(): String {
        return "Not Initiator Remote SDP set succesfully"
    }
}
