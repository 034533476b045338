/*
 * Supplies a fixed log message saying microphone input is being recorded to a file.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

object RecordingEnabledMessage : () -> String {
    override fun invoke(): String {
        return "Enable recording of microphone input audio to file"
    }
}
