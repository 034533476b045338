package org.kp.mdk.kpmario.library.core.models

sealed class RemoteResult {
    /**
     * value is untyped, so callers must cast it to the type they asked for.
     */
    data class Success(val value: Any) : RemoteResult()
    data class Error(val remoteResultError: RemoteResultError) : RemoteResult()
}
