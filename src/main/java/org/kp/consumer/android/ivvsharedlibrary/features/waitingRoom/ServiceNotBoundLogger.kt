/*
 * Builds a log message when invoked, combining fixed text with the exception's localized message,
 * which appears as "null" when absent.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom

class ServiceNotBoundLogger(private val exception: Exception) : () -> String {

    override fun invoke(): String {
        return "The service is not bound ${exception.localizedMessage}"
    }
}
