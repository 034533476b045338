package org.kp.m.pharmacy.medicationlist.viewmodel

import org.kp.m.pharmacy.data.bff.model.LastDispensedRxInfo
import org.kp.m.pharmacy.medicationlist.usecase.MedicationListDataType

/**
 * Function class that takes a list of LastDispensedRxInfo, attaches to each prescription in prescriptionList
 * the entry with the same last dispensed NDC, and updates the view state with a copy of prescriptionList
 * holding the resulting list.
 */
internal class PrescriptionListUpdater(
    private val prescriptionList: MedicationListDataType.MedicationsListData,
    private val viewModel: MedicationListViewModel
) : (List<LastDispensedRxInfo>) -> Unit {
    override fun invoke(lastDispensedRxInfoList: List<LastDispensedRxInfo>) {
        // Each prescription takes the first entry with a matching last dispensed NDC.
        // Prescriptions with no match stay unchanged.
        val prescriptionDetailsList = prescriptionList.prescriptionDetailsList.map { prescriptionDetails ->
            lastDispensedRxInfoList.find { lastDispensedNDC -> prescriptionDetails.lastDispensedNDC == lastDispensedNDC.lastDispensedNDC }
                ?.let {
                    // apply sets lastDispensedRxInfo on the existing object, so entries in
                    // prescriptionList also change.
                    prescriptionDetails.apply { lastDispensedRxInfo = it }
                } ?: prescriptionDetails
        }

        // Only medicationSections is rebuilt. Other fields and the current user preferences carry
        // over.
        viewModel.mutableViewState.value =
            viewModel.getCurrentViewState().copy(
                medicationSections = viewModel.buildMedicationListItems(
                    prescriptionList.copy(prescriptionDetailsList = prescriptionDetailsList),
                    viewModel.getCurrentViewState().medicationListUserPreferences
                )
            )
        viewModel.pharmacyRefreshEventPublisher.clearDrugImageApiTrigger()
    }
}
