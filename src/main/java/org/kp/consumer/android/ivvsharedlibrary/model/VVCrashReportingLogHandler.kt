/*
 * Callback contract for recording non-fatal exceptions, log messages and custom string key-value
 * pairs.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

interface VVCrashReportingLogHandler {
    fun crashReportingRecordNonFatal(exception: Exception)
    fun crashReportingLog(message: String)
    fun crashReportingCustomValue(key: String, value: String)
}
