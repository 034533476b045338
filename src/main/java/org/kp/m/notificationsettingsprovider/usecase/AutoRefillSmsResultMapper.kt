/*
 * Normalizes an auto refill SMS lookup result: a success is rewrapped with the same data, and
 * every other result becomes an error with a fixed message.
 */
package org.kp.m.notificationsettingsprovider.usecase

import org.kp.mobile.core.DataResult
import org.kp.mobile.core.getExhaustive

object AutoRefillSmsResultMapper : (DataResult<Any>) -> DataResult<Any> {
    override fun invoke(it: DataResult<Any>): DataResult<Any> {
        return when (it) {
            is DataResult.Success ->
                DataResult.Success(it.data)
            else -> {
                // Any non-success outcome is replaced by this single error, and the incoming
                // error's cause is not carried over.
                DataResult.Error(
                    IllegalStateException("Could not fetch auto refill notification message from SMS channel")
                )
            }
        }.getExhaustive()
    }
}
