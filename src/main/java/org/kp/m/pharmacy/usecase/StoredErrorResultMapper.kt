package org.kp.m.pharmacy.usecase

import org.kp.mobile.core.DataResult

/**
 * Maps Unit to a stored error DataResult.
 */
class StoredErrorResultMapper(private val exception: Throwable) : Function1<Unit, DataResult<*>> {
    /**
     * The input is ignored; this always yields Error with the exception given at construction.
     */
    override fun invoke(it: Unit): DataResult<*> {
        return DataResult.Error(exception)
    }
}
