/*
 * One-shot events from the filter view model: the chosen preferences, which may be null, or the
 * doctors already selected for the picker.
 */
package org.kp.m.pharmacy.filterMedlist.viewmodel

import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListUserPreferences
import org.kp.m.core.viewmodel.ViewModelMarker

sealed class FilterMedListEvent : ViewModelMarker {
    data class FilterResult(val filterData: MedicationListUserPreferences?) : FilterMedListEvent()
    data class LaunchMedListPrescribedByActivity(val selectedDoctors: List<String>) : FilterMedListEvent()
}
