/*
 * Supplies a fixed log message for a candidate request that succeeded without returning a value.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object SendCandidateEmptySuccessMessage : Function0<String> {
    override fun invoke(): String =
        "sendNewCandidateRequest onSuccess called with no value"
}
