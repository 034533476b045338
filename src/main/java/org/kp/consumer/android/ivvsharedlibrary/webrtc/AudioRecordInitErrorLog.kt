package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Prefixes an audio record init error message with the callback name onWebRtcAudioRecordInitError.
 */
internal class AudioRecordInitErrorLog(private val errorMessage: String) : () -> String {
    override fun invoke(): String {
        return "onWebRtcAudioRecordInitError: $errorMessage"
    }

}
