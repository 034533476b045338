package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Stateless singleton that returns a fixed audio recording start message each time it is invoked.
 */
internal object AudioRecordingStartLog : () -> String {
    override fun invoke(): String {
        return "Audio recording starts"
    }

}
