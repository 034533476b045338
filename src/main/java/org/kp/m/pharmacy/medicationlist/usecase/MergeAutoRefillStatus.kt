/*
 * Combines the reminder mapping and the auto-refill status list into a copy of the held medication
 * list data. The reminder banner flag comes from the use case's check, and the auto-refill
 * entitlement comes from the pharmacy use case.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import org.kp.m.pharmacy.repository.local.model.AutoRefillLocalModel

class MergeAutoRefillStatus(
    private val medicationListData: MedicationListDataType.MedicationsListData,
    private val useCase: MedicationListUseCaseImpl
) : (ReminderActiveRxMapping, List<AutoRefillLocalModel>) -> MedicationListDataType.MedicationsListData {

    override fun invoke(
        mappingData: ReminderActiveRxMapping,
        autoRefillStatus: List<AutoRefillLocalModel>
    ): MedicationListDataType.MedicationsListData {
        return medicationListData.copy(
            showRemindersToTakeBanner = useCase.checkRemindersToTakeBannerVisibleCondition(mappingData, medicationListData),
            autoRefillStatus = autoRefillStatus,
            isUserEntitledToAutoRefill = useCase.pharmacyUseCase.isEntitledForAutoRefill()
        )
    }
}
