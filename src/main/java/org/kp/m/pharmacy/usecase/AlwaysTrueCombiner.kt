package org.kp.m.pharmacy.usecase

import org.kp.mobile.core.DataResult

/**
 * Combines two DataResults, always returning a success of true.
 */
object AlwaysTrueCombiner : Function2<DataResult<*>, DataResult<*>, DataResult<*>> {
    /**
     * Both inputs are ignored, so an Error in either still gives Success(true).
     */
    override fun invoke(first: DataResult<*>, last: DataResult<*>): DataResult<*> {
        return DataResult.Success(true)
    }
}
