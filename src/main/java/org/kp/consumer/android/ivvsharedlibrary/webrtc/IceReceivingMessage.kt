/*
 * Builds a log line saying whether the ICE connection is now receiving.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

class IceReceivingMessage(private val receiving: Boolean) : () -> String {
    override fun invoke(): String {
        return "PeerConnection IceConnectionReceiving changed to $receiving"
    }
}
