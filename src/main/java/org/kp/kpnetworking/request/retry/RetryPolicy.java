package org.kp.kpnetworking.request.retry;

import kotlin.coroutines.Continuation;

import okhttp3.Call;

/**
 * Use this interface to define how retries and the number of retries take place
 */
public interface RetryPolicy {

    /**
     * Retries the given okHttp call
     * @return the call to use for the retry
     */
    Object retry(Call call, Continuation<? super Call> continuation);

    /**
     *
     * @param statusCode to use to determine if the code should be retried
     */
    boolean shouldRetryRequest(int statusCode);
}
