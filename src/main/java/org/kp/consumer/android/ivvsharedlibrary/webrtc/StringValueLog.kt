package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Wraps a single string and returns it exactly as given from every invoke.
 */
internal class StringValueLog(private val it: String) : () -> String {
    override fun invoke(): String {
        return it
    }
}
