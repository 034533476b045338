package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Stateless singleton that returns a fixed message saying a camera switch is skipped for a
 * non-camera capturer.
 */
internal object CameraSwitchUnsupportedLog : () -> String {
    override fun invoke(): String {
        return "Will not switch camera, video caputurer is not a camera"
    }

}
