/*
 * Receives the WebRTC audio record start and stop callbacks and passes each one to
 * Logger2.majorInfo with the matching fixed recording message object.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.webrtc.audio.JavaAudioDeviceModule

internal class AudioRecordStateListener : JavaAudioDeviceModule.AudioRecordStateCallback {
    override fun onWebRtcAudioRecordStart() {
        Logger2.majorInfo(AudioRecordingStartLog)
    }

    override fun onWebRtcAudioRecordStop() {
        Logger2.majorInfo(AudioRecordingStopLog)
    }
}
