/*
 * Callback that takes an entitlement lookup result and writes it into a reference cell shared with
 * the caller.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel

import kotlin.jvm.internal.Ref
import org.kp.mobile.core.DataResult

// Stores the entitlement flag on success, logs an error otherwise.
class EntitlementResultHandler(
    private val isEntitled: Ref.ObjectRef<Boolean?>,
    private val viewModel: PrescriptionDetailViewModel
) : Function1<DataResult<Any?>, Unit> {
    override fun invoke(result: DataResult<Any?>) {
        // A non-success result leaves the stored flag as it was.
        if (result is DataResult.Success<*>)
            // Success data must be a Boolean or null for this cast to pass.
            isEntitled.element = result.data as Boolean?
        else
            viewModel.logger.e("Pharmacy:PrescriptionDetailViewModel", "Error while getting the entitlement for AFCCostNPMOO")
    }

}
