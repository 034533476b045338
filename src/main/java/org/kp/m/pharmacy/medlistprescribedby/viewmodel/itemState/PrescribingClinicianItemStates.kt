/*
 * Builds the prescribing-clinician header and checkbox row states from MedPrescribedByScreenData,
 * and the row builder gets its accessibility text from checkBoxAda.
 */
package org.kp.m.pharmacy.medlistprescribedby.viewmodel.itemState

import org.kp.m.commons.content.AemContentHelper
import org.kp.m.pharmacy.data.model.aem.MedPrescribedByScreenData

fun MedPrescribedByScreenData.checkBoxAda(
    isChecked: Boolean,
    doctorName: String,
    itemPosition: Int,
    totalItems: Int
): String = when {
    // Fills the selected or unselected template with the doctor name, a one-based position and the
    // total, so itemPosition 0 of 3 gives "1" and "3".
    isChecked -> AemContentHelper.getAemFormatData(
        newSelectedADA, listOf(
            doctorName, (itemPosition + 1).toString(), totalItems.toString()
        )
    )
    else -> AemContentHelper.getAemFormatData(
        newUnselectedADA, listOf(
            doctorName, (itemPosition + 1).toString(), totalItems.toString()
        )
    )

}


fun MedPrescribedByScreenData.getPrescribingClinicianItemState(
    selectedDoctors: List<String>,
    checked: Boolean
): PrescribingClinicianItemState {
    return PrescribingClinicianItemState(
        prescribDoctor, when {
            // The header offers select all only when no doctor is selected and checked is false,
            // and clear all in every other case.
            selectedDoctors.isEmpty() && !checked -> selectAll
            else -> clearAll
        }, when {
            // The ADA text uses the same condition as the action label, so the two always match.
            selectedDoctors.isEmpty() && !checked -> selectAllADA
            else -> clearAllADA
        }
    )
}

fun MedPrescribedByScreenData.getPrescribingClinicianOptionsItemState(
    doctorName: String,
    isChecked: Boolean,
    showDivider: Boolean,
    itemPosition: Int,
    totalItems: Int
): PrescribingClinicianOptionsItemState {
    // itemPosition stays zero-based here, and only the ADA text shifts it by one.
    return PrescribingClinicianOptionsItemState(
        doctorNameLabel = doctorName,
        checkBoxADA = this.checkBoxAda(isChecked, doctorName, itemPosition, totalItems),
        isChecked = isChecked,
        showDivider = showDivider,
        itemPosition = itemPosition,
        totalItems = totalItems
    )
}
