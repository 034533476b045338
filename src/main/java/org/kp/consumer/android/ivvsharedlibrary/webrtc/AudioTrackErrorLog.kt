package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Prefixes an audio track error message with the callback name onWebRtcAudioTrackError.
 */
internal class AudioTrackErrorLog(private val errorMessage: String) : () -> String {
    override fun invoke(): String {
        return "onWebRtcAudioTrackError: $errorMessage"
    }

}
