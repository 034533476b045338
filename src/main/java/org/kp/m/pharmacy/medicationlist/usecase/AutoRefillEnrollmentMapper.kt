/*
 * Fetches auto-refill enrollment status only when the prescription call had no error. In every
 * case the incoming medication list data passes through unchanged, even when that fetch fails.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import io.reactivex.Single

class AutoRefillEnrollmentMapper(
    private val prescriptionApiError: Throwable?,
    private val useCase: MedicationListUseCaseImpl
) : (MedicationListDataType.MedicationsListData) -> Single<MedicationListDataType.MedicationsListData> {
    override fun invoke(medicationsListData: MedicationListDataType.MedicationsListData): Single<MedicationListDataType.MedicationsListData> {
        return if (prescriptionApiError == null) {
            // The fetched status is dropped here; only the call itself matters to this step.
            useCase.pharmacyUseCase.fetchAutoRefillEnrollmentStatus()
                .map { medicationsListData }
                .onErrorReturn { medicationsListData }
        } else {
            Single.just(medicationsListData)
        }
    }

}
