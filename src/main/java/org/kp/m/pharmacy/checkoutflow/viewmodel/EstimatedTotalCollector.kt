/*
 * Stores a successful DataResult's payload in a caller-owned Ref holder so it can be read later;
 * results that are not Success leave the holder unchanged.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel

import kotlin.jvm.internal.Ref
import org.kp.mobile.core.DataResult
import org.kp.m.pharmacy.checkoutflow.usecase.EstimatedTotalSectionDetails
import org.kp.mobile.core.exhaustive

internal class EstimatedTotalCollector(
    private val estimatedTotalSectionDetails: Ref.ObjectRef<EstimatedTotalSectionDetails?>
) : (DataResult<*>) -> Unit {
    /**
     * Null success data stores null, and data of another type makes the cast throw
     * ClassCastException.
     */
    override fun invoke(result: DataResult<*>) {
        when (result) {
            is DataResult.Success -> estimatedTotalSectionDetails.element =
                result.data as EstimatedTotalSectionDetails?
            else -> Unit
        }.exhaustive
    }
}
