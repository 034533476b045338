/*
 * Returns a fixed text saying the service is null when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object ServiceNullLog : () -> String {
    override fun invoke(): String = "service is null"
}
