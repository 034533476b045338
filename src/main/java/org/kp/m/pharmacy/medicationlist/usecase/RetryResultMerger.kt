/*
 * On a successful retry, applies the retry's refillable rx info to the earlier result; otherwise
 * the earlier result comes back unchanged.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import org.kp.mobile.core.DataResult
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.RxDetailsResponse

class RetryResultMerger(
    private val useCase: MedicationListUseCaseImpl,
    private val result: DataResult<MedicationListDataType.MedicationsListData>
) : (DataResult<RxDetailsResponse>) -> DataResult<MedicationListDataType.MedicationsListData> {
    override fun invoke(retryResult: DataResult<RxDetailsResponse>): DataResult<MedicationListDataType.MedicationsListData> {
        return if (retryResult is DataResult.Success) {
            // The earlier result must already be a Success whenever the retry succeeds, because
            // this cast throws ClassCastException otherwise.
            useCase.applyRefillableInfoOrder(
                result as DataResult.Success,
                retryResult.data.prescriptions.refillableRxInfo
            )
        } else {
            result
        }
    }
}
