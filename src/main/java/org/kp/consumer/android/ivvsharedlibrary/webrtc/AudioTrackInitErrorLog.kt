package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Prefixes an audio track init error message with the callback name onWebRtcAudioTrackInitError.
 */
internal class AudioTrackInitErrorLog(private val errorMessage: String) : () -> String {
    override fun invoke(): String {
        return "onWebRtcAudioTrackInitError: $errorMessage"
    }

}
