/*
 * Supplies a constant log message through a no-argument function returning fixed text.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom

object ServiceNullLogger : () -> String {
    override fun invoke(): String {
        return "service is null"
    }
}
