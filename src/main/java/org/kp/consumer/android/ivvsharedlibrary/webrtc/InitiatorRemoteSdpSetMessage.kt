/*
 * Supplies a fixed log message saying the initiator's remote SDP was set.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

object InitiatorRemoteSdpSetMessage : () -> String {
    override fun invoke(): String {
        return "Initiator Remote SDP set succesfully"
    }
}
