/*
 * Maps an upstream Boolean result to a medication-list request for a fixed relId, so it can be
 * used as an Rx flatMap step.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import io.reactivex.Single
import io.reactivex.SingleSource
import org.kp.mobile.core.DataResult

class MedicationListFromServiceMapper(
    private val medicationListUseCase: MedicationListUseCaseImpl,
    private val relId: String
) : Function1<DataResult<Boolean>, SingleSource<DataResult<MedicationListDataType>>> {

    override fun invoke(it: DataResult<Boolean>): SingleSource<DataResult<MedicationListDataType>> {
        // Only a Success holding true forces a refresh; any other result, such as Success(false),
        // asks for a normal fetch.
        val isForceRefresh = it is DataResult.Success && it.data
        val medicationListFromService = medicationListUseCase.getMedicationListFromService(relId, isForceRefresh)
        return medicationListFromService

    }
}
