/*
 * Formats an audio track start failure as the callback name, then the error code in its string
 * form, a period and the message.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

import org.webrtc.audio.JavaAudioDeviceModule

internal class AudioTrackStartErrorLog(
    private val errorCode: JavaAudioDeviceModule.AudioTrackStartErrorCode,
    private val errorMessage: String
) : () -> String {
    override fun invoke(): String {
        return "onWebRtcAudioTrackStartError: $errorCode. $errorMessage"
    }

}
