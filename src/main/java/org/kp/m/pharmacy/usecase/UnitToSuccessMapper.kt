/*
 * Turns a completed Unit signal into a success result with no payload.
 */
package org.kp.m.pharmacy.usecase

import org.kp.mobile.core.DataResult

/**
 * Maps Unit to DataResult.Success.
 */
object UnitToSuccessMapper : Function1<Unit, DataResult<Unit>> {
    override fun invoke(it: Unit): DataResult<Unit> = DataResult.Success(Unit)
}
