/*
 * Supplies a fixed log message for switching the camera.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

object SwitchCameraMessage : () -> String {
    override fun invoke(): String {
        return "Switch camera"
    }
}
