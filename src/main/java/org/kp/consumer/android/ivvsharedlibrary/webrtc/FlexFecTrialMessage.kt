/*
 * Supplies a fixed log message saying the FlexFEC field trial is enabled.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

object FlexFecTrialMessage : () -> String {
    override fun invoke(): String {
        return "Enable FlexFEC field trial."
    }
}
