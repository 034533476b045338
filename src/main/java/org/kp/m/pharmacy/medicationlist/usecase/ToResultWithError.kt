/*
 * Wraps the data as Partial with the prescription error only when the prescription list is empty
 * and an error exists. In every other case it is Success, even when an error is present.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import org.kp.mobile.core.DataResult

class ToResultWithError(
    private val prescriptionApiError: Throwable?
) : (MedicationListDataType.MedicationsListData) -> DataResult<MedicationListDataType.MedicationsListData> {
    override fun invoke(it: MedicationListDataType.MedicationsListData) =
        if (it.prescriptionDetailsList.isEmpty() && prescriptionApiError != null)
            DataResult.Partial(
                error = prescriptionApiError,
                data = it
            ) else DataResult.Success(it)
}
