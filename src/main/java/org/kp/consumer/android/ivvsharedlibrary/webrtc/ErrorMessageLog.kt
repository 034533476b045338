package org.kp.consumer.android.ivvsharedlibrary.webrtc

/**
 * Returns the given error text unchanged, with no prefix, on every call.
 */
internal class ErrorMessageLog(private val errorMsg: String) : () -> String {
    override fun invoke(): String {
        return errorMsg
    }
}
