package org.kp.kpnetworking.request.retry

import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.Call
import org.kp.kpnetworking.NetworkLog

/**
 * This class is used to configure how automatic retries will be performed for network requests.
 * @property maxRetries The maximum number of retry attempts.
 * @property retryHttpStatusCodeFilter A list of HTTP status codes that should trigger a retry.
 * @property backOffBase The base multiplier for the exponential back-off delay.
 * @property initialBackOffMillis The base delay time in milliseconds that the exponential factor is applied to.
 * @property ioDispatcher The Coroutine dispatcher to use for suspending functions.
 */
class RetryConfig(
    private val maxRetries: Int = 0,
    private val retryHttpStatusCodeFilter: List<Int> = retryStatusCodes,
    private val backOffBase: Int = 2,
    private val initialBackOffMillis: Long = 500L,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): RetryPolicy {

    /**
     * Counted per instance and reset once a request is no longer retried, so later requests
     * start with a fresh count. With the default maxRetries of 0, no request is retried.
     */
    private val retryAttempt = AtomicInteger(0)

    /**
     * Calculates the time in milliseconds to wait before the next retry attempt.
     * @param retryAttempt The current attempt number.
     * @return The calculated back-off time in milliseconds.
     */
    fun backOffStrategyTime(retryAttempt: Int): Long {
        // With the defaults, attempt 1 waits 500 × 2¹ = 1000 ms, attempt 2 waits 2000 ms and
        // attempt 3 waits 4000 ms.
        val backOffMillis = (initialBackOffMillis * backOffBase.toDouble().pow(retryAttempt.toDouble())).toLong()
        NetworkLog.i("RetryConfig", "Retrying request in $backOffMillis milliseconds.")
        return backOffMillis
    }

    /**
     * Implements the RetryPolicy interface.
     * This method is called to retry the given request.
     * It introduces a delay based on the backoff strategy and
     * then makes a clone of the call for the next retry attempt.
     * @param call The original Call object that needs to be retried.
     * @return An identical, ready-to-execute Call instance for retry attempt.
     */
    override suspend fun retry(call: Call): Call =
        withContext(ioDispatcher) {
            // Incremented before the delay, so the first retry already waits initialBackOffMillis
            // × backOffBase, never the bare initial value.
            val attempt = retryAttempt.incrementAndGet()
            delay(backOffStrategyTime(attempt))
            NetworkLog.i("RetryConfig", "Retry attempt: $attempt")
            // The executed call cannot run again, so an unexecuted copy of the same request is
            // returned.
            call.clone()
        }

    /**
     * Implements the RetryPolicy interface.
     * This method determines whether a request should be retried based on the response's status code.
     * @param statusCode The HTTP status code from the failed request.
     * @return `true` if the request should be retried, `false` otherwise.
     */
    override fun shouldRetryRequest(statusCode: Int): Boolean =
        (retryHttpStatusCodeFilter.contains(statusCode) && retryAttempt.get() < maxRetries && maxRetries > 0)
            .also { if (!it) retryAttempt.set(0) }

    companion object {
        /**
         * Only these server errors retry by default. 504 and 4xx responses are returned as they
         * are.
         */
        private val retryStatusCodes = arrayListOf(500, 501, 502, 503)
    }
}
