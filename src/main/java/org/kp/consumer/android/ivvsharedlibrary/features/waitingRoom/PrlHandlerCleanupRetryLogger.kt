/*
 * Returns the same text as PrlHandlerCleanupLogger, so log lines from the two look identical.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom

object PrlHandlerCleanupRetryLogger : () -> String {
    override fun invoke(): String {
        return "prlHandler removeCallbacksAndMessages ran"
    }
}
