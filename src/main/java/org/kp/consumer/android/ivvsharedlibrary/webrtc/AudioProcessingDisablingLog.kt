package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Stateless singleton that returns a fixed message saying audio processing is being disabled.
 */
internal object AudioProcessingDisablingLog : () -> String {
    override fun invoke(): String {
        return "Disabling audio processing"
    }

}
