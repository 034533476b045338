package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Stateless singleton that returns a fixed message saying the external OpenSLES ADM is not
 * implemented.
 */
internal object ExternalOpenSlesNotImplementedLog : () -> String {
    override fun invoke(): String {
        return "External OpenSLES ADM not implemented yet."
    }

}
