/*
 * Wraps an error string as a log message function that returns the string unchanged.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

class PeerConnectionErrorMessage(private val errorMessage: String) : () -> String {
    override fun invoke(): String {
        return errorMessage
    }
}
