/*
 * Reacts to the microphone toggle by storing the checked state as audioStarted and passing it to
 * the WebRTC client when one exists. It then refreshes the controls.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import android.widget.CompoundButton

import org.kp.consumer.android.ivvsharedlibrary.util.Logger2

class MicrophoneCheckedListener(val fragment: VideoFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        Logger2.step(MicrophoneTapMessage(this))
        fragment.audioStarted = isChecked
        if (fragment.webRtcClient != null) {
            fragment.webRtcClient!!.setAudioEnabled(fragment.audioStarted)
        }
        // audioMuted is kept as the inverse, so checked means unmuted and unchecked means muted.
        fragment.audioMuted = !fragment.audioStarted
        fragment.resetVideoControls()
    }
}
