/*
 * Receives the WebRTC audio track start and stop callbacks and logs them through Logger2.majorInfo
 * as playout start and stop messages.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.webrtc.audio.JavaAudioDeviceModule

internal class AudioTrackStateListener : JavaAudioDeviceModule.AudioTrackStateCallback {
    override fun onWebRtcAudioTrackStart() {
        Logger2.majorInfo(AudioPlayoutStartLog)
    }

    override fun onWebRtcAudioTrackStop() {
        Logger2.majorInfo(AudioPlayoutStopLog)
    }
}
