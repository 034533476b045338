/*
 * Maps any result, whether success or error, to the medication list data it was built with.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import org.kp.mobile.core.DataResult

class IgnoreResultReturnData(
    private val medicationsListData: MedicationListDataType.MedicationsListData
) : (DataResult<*>) -> MedicationListDataType.MedicationsListData {
    override fun invoke(it: DataResult<*>) = medicationsListData
}
