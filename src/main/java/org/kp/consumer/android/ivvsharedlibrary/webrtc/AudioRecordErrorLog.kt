package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Prefixes an audio record error message with the callback name onWebRtcAudioRecordError.
 */
internal class AudioRecordErrorLog(private val errorMessage: String) : () -> String {
    override fun invoke(): String {
        return "onWebRtcAudioRecordError: $errorMessage"
    }

}
