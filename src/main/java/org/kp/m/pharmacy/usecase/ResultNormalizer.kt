package org.kp.m.pharmacy.usecase

import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException

/**
 * Normalizes any DataResult to a bare Success or Error (strips out the data payload).
 */
object ResultNormalizer : Function1<DataResult<*>, DataResult<*>> {
    /**
     * The Success payload is dropped. Any result other than Success or Error becomes a
     * FAILED_DEPENDENCY error.
     */
    override fun invoke(it: DataResult<*>): DataResult<*> {
        return when (it) {
            is DataResult.Success -> DataResult.Success(Unit)
            is DataResult.Error -> DataResult.Error(it.exception)
            else -> DataResult.Error(RemoteApiException(RemoteApiError.FAILED_DEPENDENCY))
        }.exhaustive
    }
}
