/*
 * Continues an Rx chain after a medication-list load. A successful result goes to the use case's
 * prescription count fetch, using the value held in the shared IntRef; any other result passes
 * through unchanged.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import io.reactivex.SingleSource
import io.reactivex.Single
import kotlin.jvm.internal.Ref
import org.kp.mobile.core.DataResult

class MedicationsListDataMapper(
    private val medicationListUseCase: MedicationListUseCaseImpl,
    private val count: Ref.IntRef
) : Function1<DataResult<MedicationListDataType>, SingleSource<DataResult<MedicationListDataType>>> {

    override fun invoke(result: DataResult<MedicationListDataType>): SingleSource<DataResult<MedicationListDataType>> {
        if (result is DataResult.Success) {
            // The cast assumes a Success here always carries MedicationsListData; any other
            // subtype throws ClassCastException.
            val medicationsListData = result.data as MedicationListDataType.MedicationsListData
            val fetchCount = medicationListUseCase.fetchPrescriptionCount(medicationsListData.prescriptionDetailsList, count.element)
            return fetchCount
        }
        return Single.just(result)
    }
}
