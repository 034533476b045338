/*
 * Ignores its Unit input and returns the use case's update of reminder schedules for the expired
 * rx numbers.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import io.reactivex.Single

class RemoveExpiredRxs(
    private val useCase: MedicationListUseCaseImpl,
    private val expiredRxNumbers: List<String>
) : (Unit) -> Single<MedicationListDataType.MedicationsListData> {
    override fun invoke(it: Unit) = useCase.updateRttSchedulesForRxs(expiredRxNumbers)
}
