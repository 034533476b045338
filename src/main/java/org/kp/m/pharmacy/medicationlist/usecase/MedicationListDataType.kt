/*
 * Lists every state the medication list can report. Parameterless objects cover the loading,
 * empty, error and access outcomes, and one data class carries the loaded prescriptions along with
 * the flags that shape the screen.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.repository.local.model.AutoRefillLocalModel

sealed class MedicationListDataType {
    object InitialState : MedicationListDataType()
    object LoadingState : MedicationListDataType()
    object ErrorState : MedicationListDataType()
    object EmptyState : MedicationListDataType()
    object NoDataState : MedicationListDataType()
    object NoMedicationEntitlement : MedicationListDataType()
    object TeenAccessDenied : MedicationListDataType()
    object MedicationListForbidden : MedicationListDataType()
    object RxDetailsUnavailable : MedicationListDataType()
    object UpdatedMedicationData : MedicationListDataType()
    /**
     * Only prescriptionDetailsList must be given, because every other field has a default. A bare
     * construction therefore leaves all flags false, the lists empty and totalPrescriptionsCount
     * at zero. The two banner flags are nullable Booleans that default to null, which gives a
     * third case besides true and false.
     */
    data class MedicationsListData(
        val lastDispensedRxInfoList: List<String> = emptyList(),
        val prescriptionDetailsList: List<PrescriptionDetails>,
        val showRefillReminderBadge: Boolean = false,
        val showPharmacyNotificationsBanner: Boolean? = null,
        val filteredData: Boolean = false,
        val showRTTBanner: Boolean? = null,
        val totalPrescriptionsCount: Int = 0,
        val autoRefillStatus: List<AutoRefillLocalModel> = emptyList(),
        val autoRefillEntitlement: Boolean = false,
        val needRxRefresh: Boolean = false,
        val showRefillReminderBanner: Boolean = false,
        val reminderActiveRxMapping: ReminderActiveRxMapping? = null,
    ) : MedicationListDataType()
}
