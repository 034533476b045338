/*
 * Builds a service-not-bound message ending with the exception's localized message.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

class ServiceNotBoundMessage(private val e: Exception) : () -> String {
    override fun invoke(): String = "The service is not bound ${e.localizedMessage}"
}
