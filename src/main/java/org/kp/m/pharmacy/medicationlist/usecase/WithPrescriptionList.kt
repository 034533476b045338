/*
 * Returns a copy of the held medication list data with its prescription list replaced by the
 * incoming one; all other fields are kept.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import org.kp.m.pharmacy.data.model.PrescriptionDetails

class WithPrescriptionList(
    private val medicationsListData: MedicationListDataType.MedicationsListData
) : (List<PrescriptionDetails>) -> MedicationListDataType.MedicationsListData {
    override fun invoke(it: List<PrescriptionDetails>) = medicationsListData.copy(prescriptionDetailsList = it)
}
