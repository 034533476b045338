/*
 * A singleton that maps any Int to Success(Unit) and ignores the argument.
 */
package org.kp.m.session.usecase

import org.kp.mobile.core.DataResult

object SuccessUnitResult : (Int) -> DataResult<Unit> {
    override fun invoke(p1: Int) = DataResult.Success(Unit)
}
