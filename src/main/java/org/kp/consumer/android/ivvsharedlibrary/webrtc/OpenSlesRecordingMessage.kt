/*
 * Supplies a fixed log message saying OpenSL ES does not support recording input audio.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

object OpenSlesRecordingMessage : () -> String {
    override fun invoke(): String {
        return "Recording of input audio is not supported for OpenSL ES"
    }
}
