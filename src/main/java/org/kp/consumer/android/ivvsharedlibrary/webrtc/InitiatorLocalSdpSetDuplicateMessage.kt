/*
 * Supplies a fixed log message saying the initiator's local SDP was set.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

object InitiatorLocalSdpSetDuplicateMessage : () -> String {
    override fun invoke(): String {
        return "Initiator Local SDP set succesfully"
    }
}
