package org.kp.consumer.android.ivvsharedlibrary.webrtc

import org.kp.consumer.android.ivvsharedlibrary.util.Resolution

/**
 * Resolution is formatted through its own toString each time this is invoked.
 */
internal class BffResolutionLog(private val resolution: Resolution) : () -> String {
    override fun invoke(): String {
        return "BFF resolution set: $resolution"
    }

}
