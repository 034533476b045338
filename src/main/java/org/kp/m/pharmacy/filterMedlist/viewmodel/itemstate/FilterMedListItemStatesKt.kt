/*
 * Turns FilterMedListScreenData into item states for the filter screen's sections. The fill-status
 * builder copies labels straight across but picks each option's ADA text by the
 * showAvailableToFill flag, so the two options are always described as opposites. The
 * prescribed-by builder falls back to the any-doctor texts when no doctor is chosen.
 */
package org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate

import org.kp.m.pharmacy.data.model.aem.FilterMedListScreenData
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListUserPreferences

fun FilterMedListScreenData.getFillStatusItemState(
    showAvailableToFill: Boolean
): FillStatusItemState {
    val fillStatusLabel = this.fillStatus
    val fillStatusLabelADA = this.fillStatusADA
    val availableToFill = this.availableToFill
    val allPrescriptions = this.allPrescriptions
    // For example, true yields availableToFillSelectedADA here and allPrescriptionsNotSelectedADA
    // below.
    val availableToFillADA = getAvailableToFillAdaContent(showAvailableToFill)
    val allPrescriptionsADA = getAllPrescriptionsAdaContent(showAvailableToFill)
    return FillStatusItemState(
        fillStatusLabel,
        fillStatusLabelADA,
        availableToFill,
        availableToFillADA,
        allPrescriptions,
        allPrescriptionsADA,
        showAvailableToFill
    )
}

/**
 * Returns the selected or not-selected variant; either may be null.
 */
fun FilterMedListScreenData.getAvailableToFillAdaContent(
    showAvailableToFill: Boolean
): String? {
    return if (showAvailableToFill) {
        this.availableToFillSelectedADA
    } else {
        this.availableToFillNotSelectedADA
    }
}

// "All prescriptions" is the selected option only when "available to fill" is not
fun FilterMedListScreenData.getAllPrescriptionsAdaContent(
    showAvailableToFill: Boolean
): String? {
    return if (showAvailableToFill) {
        this.allPrescriptionsNotSelectedADA
    } else {
        this.allPrescriptionsSelectedADA
    }
}

fun FilterMedListScreenData.getPrescribedByFilItemState(
    selectedDoctor: String?,
    medListPreferences: MedicationListUserPreferences?
): PrescribedByFilterItemState {
    val prescribedByTxt = this.prescribedBy
    val prescribedByADA = this.prescribedByADA
    // A null, empty or whitespace-only selectedDoctor shows anyDoctor; otherwise the doctor name
    // is shown as given.
    val prescribedByOption =
        if (selectedDoctor.isNullOrBlank()) this.anyDoctor else selectedDoctor
    // A chosen doctor has no separate ADA text, so the name itself is used.
    val prescribedByOptionADA =
        if (selectedDoctor.isNullOrBlank()) this.anyDoctorADA else selectedDoctor
    // Null when the preferences or their doctor data are missing.
    val doctors = medListPreferences?.prescribedByDoctors?.doctors
    val chevronAda = this.selectPrescByADA
    return PrescribedByFilterItemState(
        prescribedByTxt, prescribedByADA, prescribedByOption,
        prescribedByOptionADA, doctors, chevronAda
    )
}

fun FilterMedListScreenData.getResetFiltersItemState(): ResetFiltersItemState {
    return ResetFiltersItemState(this.resetFilters, this.resetFiltersADA)
}
