/*
 * Supplies a fixed log message saying the AGC field trial is disabled.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

object AgcTrialMessage : () -> String {
    override fun invoke(): String {
        return "Disable WebRTC AGC field trial."
    }
}
