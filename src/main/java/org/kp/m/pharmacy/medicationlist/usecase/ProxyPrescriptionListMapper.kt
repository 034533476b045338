/*
 * Picks the next step after a Boolean result for a selected proxy. A Success with true loads Rx
 * details for the proxy's relationshipId over the given prescriptions, then passes that result
 * through MedicationsListDataMapper. Any other result goes straight to the prescription count
 * fetch for the same list.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import io.reactivex.Single
import io.reactivex.SingleSource
import kotlin.jvm.internal.Ref
import org.kp.mobile.core.DataResult
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.pharmacy.data.model.PrescriptionDetails

class ProxyPrescriptionListMapper(
    private val medicationListUseCase: MedicationListUseCaseImpl,
    private val selectedProxy: Proxy,
    private val prescriptionList: List<PrescriptionDetails>,
    private val count: Ref.IntRef
) : Function1<DataResult<Boolean>, SingleSource<DataResult<MedicationListDataType>>> {

    override fun invoke(
        result: DataResult<Boolean>
    ): SingleSource<DataResult<MedicationListDataType>> {
        return if ((result is DataResult.Success && result.data)) {
            medicationListUseCase.getRXDetailsList(selectedProxy.relationshipId, prescriptionList)
                .flatMap(
                    MedicationsListDataMapper(
                        medicationListUseCase,
                        count
                    )
                )
        } else {
            // count.element is read at the moment invoke runs, so the fetch sees whatever an
            // earlier step stored in the shared IntRef.
            medicationListUseCase.fetchPrescriptionCount(
                prescriptionList,
                count.element
            )
        }
    }
}
