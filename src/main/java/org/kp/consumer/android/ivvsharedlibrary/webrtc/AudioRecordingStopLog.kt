package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Stateless singleton that returns a fixed audio recording stop message each time it is invoked.
 */
internal object AudioRecordingStopLog : () -> String {
    override fun invoke(): String {
        return "Audio recording stops"
    }

}
