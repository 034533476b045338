/*
 * Formats an audio record start failure as the callback name, then the error code in its string
 * form, a period and the message.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

import org.webrtc.audio.JavaAudioDeviceModule

internal class AudioRecordStartErrorLog(
    private val errorCode: JavaAudioDeviceModule.AudioRecordStartErrorCode,
    private val errorMessage: String
) : () -> String {
    override fun invoke(): String {
        return "onWebRtcAudioRecordStartError: $errorCode. $errorMessage"
    }
}
