/*
 * Wraps any downloaded byte array, including an empty one, in a success result without inspecting
 * it.
 */
package org.kp.m.locationsprovider.locationdb.repository.remote

import org.kp.mobile.core.DataResult

object ByteArrayResultMapper : (ByteArray) -> DataResult<ByteArray?> {
    override fun invoke(it: ByteArray): DataResult<ByteArray?> {
        return DataResult.Success(it)
    }

}
