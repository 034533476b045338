/*
 * Builds medication list data from the held last-dispensed info, prescriptions and total count.
 * The pair's two flags go by position as the third and fourth constructor arguments, and the
 * second may be null.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import org.kp.m.pharmacy.data.model.PrescriptionDetails

class ToMedicationsListData(
    private val lastDispensedRxInfoList: List<String>?,
    private val prescriptionDetailsList: List<PrescriptionDetails>,
    private val totalCount: Int
) : (Pair<Boolean, Boolean?>) -> MedicationListDataType.MedicationsListData {
    override fun invoke(it: Pair<Boolean, Boolean?>) = MedicationListDataType.MedicationsListData(
        lastDispensedRxInfoList,
        prescriptionDetailsList,
        it.first,
        it.second,
        totalCount = totalCount
    )
}
