package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Stateless singleton that returns a fixed message saying the bandwidth message was shown.
 */
internal object BandwidthMessageShownLog : () -> String {
    override fun invoke(): String {
        return "Bandwidth message shown"
    }

}
