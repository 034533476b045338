/*
 * Reacts to the camera toggle by storing the checked state on VideoFragment and passing it to the
 * WebRTC client. It then shows or hides the camera-off icon and refreshes the controls. Each
 * client call is skipped while webRtcClient is null.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView

import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2

class CameraCheckedListener(val fragment: VideoFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        Logger2.step(CameraTapMessage(this))
        fragment.videoEnabled = isChecked
        if (fragment.webRtcClient != null) {
            fragment.webRtcClient!!.setVideoEnabled(fragment.videoEnabled)
        }
        // The video source is restarted only when video is being enabled while isRunning is true.
        if (fragment.videoEnabled && fragment.isRunning) {
            if (fragment.webRtcClient != null) {
                fragment.webRtcClient!!.startVideoSource()
            }
        }
        if (fragment.videoEnabled) {
            (fragment.requireView().findViewById<View>(R.id.camera_off) as ImageView).visibility =
                View.INVISIBLE
        } else {
            (fragment.requireView().findViewById<View>(R.id.camera_off) as ImageView).visibility =
                View.VISIBLE
        }
        // isRunning is set to the inverse of videoEnabled. Turning the camera off sets it true, so
        // the next enable restarts the source, and that enable then sets it false.
        fragment.isRunning = !fragment.videoEnabled
        fragment.resetVideoControls()
    }
}
