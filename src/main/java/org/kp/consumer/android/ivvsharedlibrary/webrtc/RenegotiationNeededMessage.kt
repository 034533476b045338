/*
 * Supplies a fixed log message for the onRenegotiationNeeded callback.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

object RenegotiationNeededMessage : () -> String {
    override fun invoke(): String {
        return "onRenegotiationNeeded"
    }
}
