/*
 * Holds either a value or an error kind; Error fits any RemoteResult.
 */
package org.kp.mdk.kpmario.library.core.models

sealed class RemoteResult<out T> {
    data class Success<out T>(val value: T) : RemoteResult<T>()
    data class Error(val remoteResultError: RemoteResultError) : RemoteResult<Nothing>()
}
