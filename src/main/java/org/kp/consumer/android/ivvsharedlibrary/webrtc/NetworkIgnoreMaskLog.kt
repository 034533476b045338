package org.kp.consumer.android.ivvsharedlibrary.webrtc

import org.webrtc.PeerConnectionFactory

/**
 * Reads the mask when invoked, not when this object is built.
 */
internal class NetworkIgnoreMaskLog(private val options: PeerConnectionFactory.Options) : () -> String {
    override fun invoke(): String {
        return "Factory networkIgnoreMask option: ${options.networkIgnoreMask}"
    }
}
