package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Stateless singleton that returns a fixed message saying a video sender was found.
 */
internal object VideoSenderFoundLog : () -> String {
    override fun invoke(): String {
        return "Found video sender."
    }

}
