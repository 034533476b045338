/*
 * Rx mapper that stores the unfiltered prescription count in the shared IntRef, then returns the
 * list as filtered by the use case against the user's preferences.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import kotlin.jvm.internal.Ref
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListUserPreferences

class PrescriptionCountingMapper(
    private val count: Ref.IntRef,
    private val medicationListUseCase: MedicationListUseCaseImpl,
    private val medicationListUserPreferences: MedicationListUserPreferences
) : Function1<List<PrescriptionDetails>, List<PrescriptionDetails>> {

    override fun invoke(it: List<PrescriptionDetails>): List<PrescriptionDetails> {
        // The count is taken before filtering, so 5 fetched with 2 kept still stores 5.
        count.element = it.size
        return medicationListUseCase.filterPrescriptionsByPreferences(it, medicationListUserPreferences)
    }
}
