/*
 * Supplies a fixed log message for a successful SDP set callback.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

object SetSuccessMessage : () -> String {
    override fun invoke(): String {
        return "onSetSuccess "
    }
}
