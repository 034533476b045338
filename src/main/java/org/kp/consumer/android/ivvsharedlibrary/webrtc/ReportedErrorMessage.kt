/*
 * Wraps a reported error string as a log message function that returns it unchanged.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

class ReportedErrorMessage(private val errorMsg: String) : () -> String {
    override fun invoke(): String {
        return errorMsg
    }
}
