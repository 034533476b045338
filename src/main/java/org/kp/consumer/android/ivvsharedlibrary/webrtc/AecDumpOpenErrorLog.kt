/*
 * Builds a log message for a failed aecdump file open, adding the caught exception's full stack
 * trace after a fixed prefix.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

import java.io.IOException

internal class AecDumpOpenErrorLog(private val e: IOException) : () -> String {
    override fun invoke(): String {
        return "Can not open aecdump file ${e.stackTraceToString()}"
    }
}
