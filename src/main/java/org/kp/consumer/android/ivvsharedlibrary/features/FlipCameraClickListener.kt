/*
 * Handles a flip-camera tap by logging the tap and the switch, then asking the WebRTC client to
 * switch cameras. No switch happens when there is no client.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import android.view.View

import org.kp.consumer.android.ivvsharedlibrary.util.Logger2

class FlipCameraClickListener(val fragment: VideoFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        Logger2.step(FlipCameraTapMessage(this))
        Logger2.info(SwitchCameraMessage)
        if (fragment.webRtcClient != null) {
            fragment.webRtcClient!!.switchCamera()
        }
    }
}
