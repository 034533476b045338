/*
 * Ignores its Int argument and returns on every call the result object it was built with.
 */
package org.kp.m.session.usecase

import org.kp.mobile.core.DataResult

class ConstantResultMapper(private val result: DataResult<Any>) : (Int) -> DataResult<Any> {
    override fun invoke(p1: Int): DataResult<Any> {
        return result
    }
}
